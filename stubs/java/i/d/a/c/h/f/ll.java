// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ll {
    public long p;
    public boolean q;
    public boolean u;
    public ak w;
    private String f_;

    public String f() {
        return f_;
    }
    public static final Parcelable.Creator<ll> CREATOR = new Parcelable.Creator<ll>() {
        @Override
        public ll createFromParcel(Parcel in) {
            ll r = new ll();
            r.p = in.readLong();
            r.q = in.readInt() != 0;
            r.u = in.readInt() != 0;
            r.f_ = in.readString();
            return r;
        }

        @Override
        public ll[] newArray(int size) {
            return new ll[size];
        }
    };
}
