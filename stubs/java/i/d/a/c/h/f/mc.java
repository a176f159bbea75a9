// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class mc {
    public String p;
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<mc> CREATOR = new Parcelable.Creator<mc>() {
        @Override
        public mc createFromParcel(Parcel in) {
            mc r = new mc();
            r.p = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public mc[] newArray(int size) {
            return new mc[size];
        }
    };
}
