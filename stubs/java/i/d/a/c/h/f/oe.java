// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class oe {
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<oe> CREATOR = new Parcelable.Creator<oe>() {
        @Override
        public oe createFromParcel(Parcel in) {
            oe r = new oe();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public oe[] newArray(int size) {
            return new oe[size];
        }
    };
}
