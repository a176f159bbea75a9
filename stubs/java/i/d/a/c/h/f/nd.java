// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class nd {
    public i.d.c.s.a p;
    public String q;
    private String f_;

    public String f() {
        return f_;
    }
    public static final Parcelable.Creator<nd> CREATOR = new Parcelable.Creator<nd>() {
        @Override
        public nd createFromParcel(Parcel in) {
            nd r = new nd();
            r.p = in.readInt() != 0 ? new i.d.c.s.a() : null;
            r.q = in.readString();
            r.f_ = in.readString();
            return r;
        }

        @Override
        public nd[] newArray(int size) {
            return new nd[size];
        }
    };
}
