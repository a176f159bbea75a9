// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class kc {
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<kc> CREATOR = new Parcelable.Creator<kc>() {
        @Override
        public kc createFromParcel(Parcel in) {
            kc r = new kc();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public kc[] newArray(int size) {
            return new kc[size];
        }
    };
}
