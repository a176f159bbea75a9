// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class wd {
    public static final Parcelable.Creator<wd> CREATOR = new Parcelable.Creator<wd>() {
        @Override
        public wd createFromParcel(Parcel in) {
            wd r = new wd();
            return r;
        }

        @Override
        public wd[] newArray(int size) {
            return new wd[size];
        }
    };
}
