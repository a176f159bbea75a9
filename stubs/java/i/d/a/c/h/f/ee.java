// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ee {
    public static final Parcelable.Creator<ee> CREATOR = new Parcelable.Creator<ee>() {
        @Override
        public ee createFromParcel(Parcel in) {
            ee r = new ee();
            return r;
        }

        @Override
        public ee[] newArray(int size) {
            return new ee[size];
        }
    };
}
