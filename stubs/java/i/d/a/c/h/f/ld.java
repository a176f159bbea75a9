// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ld {
    public i.d.c.s.a p;
    private String f_;

    public String f() {
        return f_;
    }
    public static final Parcelable.Creator<ld> CREATOR = new Parcelable.Creator<ld>() {
        @Override
        public ld createFromParcel(Parcel in) {
            ld r = new ld();
            r.p = in.readInt() != 0 ? new i.d.c.s.a() : null;
            r.f_ = in.readString();
            return r;
        }

        @Override
        public ld[] newArray(int size) {
            return new ld[size];
        }
    };
}
