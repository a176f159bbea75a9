// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class dd {
    public static final Parcelable.Creator<dd> CREATOR = new Parcelable.Creator<dd>() {
        @Override
        public dd createFromParcel(Parcel in) {
            dd r = new dd();
            return r;
        }

        @Override
        public dd[] newArray(int size) {
            return new dd[size];
        }
    };
}
