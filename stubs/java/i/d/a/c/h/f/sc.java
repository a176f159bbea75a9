// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class sc {
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<sc> CREATOR = new Parcelable.Creator<sc>() {
        @Override
        public sc createFromParcel(Parcel in) {
            sc r = new sc();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public sc[] newArray(int size) {
            return new sc[size];
        }
    };
}
