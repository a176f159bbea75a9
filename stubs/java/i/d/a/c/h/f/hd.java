// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class hd {
    public static final Parcelable.Creator<hd> CREATOR = new Parcelable.Creator<hd>() {
        @Override
        public hd createFromParcel(Parcel in) {
            hd r = new hd();
            return r;
        }

        @Override
        public hd[] newArray(int size) {
            return new hd[size];
        }
    };
}
