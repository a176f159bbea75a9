// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class rd {
    public String o;
    public static final Parcelable.Creator<rd> CREATOR = new Parcelable.Creator<rd>() {
        @Override
        public rd createFromParcel(Parcel in) {
            rd r = new rd();
            r.o = in.readString();
            return r;
        }

        @Override
        public rd[] newArray(int size) {
            return new rd[size];
        }
    };
}
