// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class qe {
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<qe> CREATOR = new Parcelable.Creator<qe>() {
        @Override
        public qe createFromParcel(Parcel in) {
            qe r = new qe();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public qe[] newArray(int size) {
            return new qe[size];
        }
    };
}
