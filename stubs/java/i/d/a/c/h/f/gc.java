// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class gc {
    public String p;
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<gc> CREATOR = new Parcelable.Creator<gc>() {
        @Override
        public gc createFromParcel(Parcel in) {
            gc r = new gc();
            r.p = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public gc[] newArray(int size) {
            return new gc[size];
        }
    };
}
