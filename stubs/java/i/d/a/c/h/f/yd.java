// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class yd {
    public String p;
    private String f_;

    public String f() {
        return f_;
    }
    public static final Parcelable.Creator<yd> CREATOR = new Parcelable.Creator<yd>() {
        @Override
        public yd createFromParcel(Parcel in) {
            yd r = new yd();
            r.p = in.readString();
            r.f_ = in.readString();
            return r;
        }

        @Override
        public yd[] newArray(int size) {
            return new yd[size];
        }
    };
}
