// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class bd {
    public String p;
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<bd> CREATOR = new Parcelable.Creator<bd>() {
        @Override
        public bd createFromParcel(Parcel in) {
            bd r = new bd();
            r.p = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public bd[] newArray(int size) {
            return new bd[size];
        }
    };
}
