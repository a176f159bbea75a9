// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ke {
    public String o;
    public String p;
    public static final Parcelable.Creator<ke> CREATOR = new Parcelable.Creator<ke>() {
        @Override
        public ke createFromParcel(Parcel in) {
            ke r = new ke();
            r.o = in.readString();
            r.p = in.readString();
            return r;
        }

        @Override
        public ke[] newArray(int size) {
            return new ke[size];
        }
    };
}
