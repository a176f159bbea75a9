// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class fd {
    public static final Parcelable.Creator<fd> CREATOR = new Parcelable.Creator<fd>() {
        @Override
        public fd createFromParcel(Parcel in) {
            fd r = new fd();
            return r;
        }

        @Override
        public fd[] newArray(int size) {
            return new fd[size];
        }
    };
}
