// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ic {
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<ic> CREATOR = new Parcelable.Creator<ic>() {
        @Override
        public ic createFromParcel(Parcel in) {
            ic r = new ic();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public ic[] newArray(int size) {
            return new ic[size];
        }
    };
}
