// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class pd {
    public ll o;
    public static final Parcelable.Creator<pd> CREATOR = new Parcelable.Creator<pd>() {
        @Override
        public pd createFromParcel(Parcel in) {
            pd r = new pd();
            r.o = ll.CREATOR.createFromParcel(in);
            return r;
        }

        @Override
        public pd[] newArray(int size) {
            return new pd[size];
        }
    };
}
