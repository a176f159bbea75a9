// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class td {
    public String o;
    public static final Parcelable.Creator<td> CREATOR = new Parcelable.Creator<td>() {
        @Override
        public td createFromParcel(Parcel in) {
            td r = new td();
            r.o = in.readString();
            return r;
        }

        @Override
        public td[] newArray(int size) {
            return new td[size];
        }
    };
}
