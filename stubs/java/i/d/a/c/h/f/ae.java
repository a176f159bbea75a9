// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ae {
    public static final Parcelable.Creator<ae> CREATOR = new Parcelable.Creator<ae>() {
        @Override
        public ae createFromParcel(Parcel in) {
            ae r = new ae();
            return r;
        }

        @Override
        public ae[] newArray(int size) {
            return new ae[size];
        }
    };
}
