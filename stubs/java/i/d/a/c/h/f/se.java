// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class se {
    public String o;
    public String p;
    public i.d.c.s.a q;
    public static final Parcelable.Creator<se> CREATOR = new Parcelable.Creator<se>() {
        @Override
        public se createFromParcel(Parcel in) {
            se r = new se();
            r.o = in.readString();
            r.p = in.readString();
            r.q = in.readInt() != 0 ? new i.d.c.s.a() : null;
            return r;
        }

        @Override
        public se[] newArray(int size) {
            return new se[size];
        }
    };
}
