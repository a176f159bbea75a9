// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class zc {
    public static final Parcelable.Creator<zc> CREATOR = new Parcelable.Creator<zc>() {
        @Override
        public zc createFromParcel(Parcel in) {
            zc r = new zc();
            return r;
        }

        @Override
        public zc[] newArray(int size) {
            return new zc[size];
        }
    };
}
