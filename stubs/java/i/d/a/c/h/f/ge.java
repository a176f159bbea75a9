// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ge {
    public String o;
    public String q;
    public long r;
    public boolean s;
    public String u;
    public String v;
    public boolean w;
    private String f_;

    public String f() {
        return f_;
    }
    public static final Parcelable.Creator<ge> CREATOR = new Parcelable.Creator<ge>() {
        @Override
        public ge createFromParcel(Parcel in) {
            ge r = new ge();
            r.o = in.readString();
            r.q = in.readString();
            r.r = in.readLong();
            r.s = in.readInt() != 0;
            r.u = in.readString();
            r.v = in.readString();
            r.w = in.readInt() != 0;
            r.f_ = in.readString();
            return r;
        }

        @Override
        public ge[] newArray(int size) {
            return new ge[size];
        }
    };
}
