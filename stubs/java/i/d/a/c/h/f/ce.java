// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ce {
    public static final Parcelable.Creator<ce> CREATOR = new Parcelable.Creator<ce>() {
        @Override
        public ce createFromParcel(Parcel in) {
            ce r = new ce();
            return r;
        }

        @Override
        public ce[] newArray(int size) {
            return new ce[size];
        }
    };
}
