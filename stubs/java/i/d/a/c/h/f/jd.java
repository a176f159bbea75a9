// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class jd {
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<jd> CREATOR = new Parcelable.Creator<jd>() {
        @Override
        public jd createFromParcel(Parcel in) {
            jd r = new jd();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public jd[] newArray(int size) {
            return new jd[size];
        }
    };
}
