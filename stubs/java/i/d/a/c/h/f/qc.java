// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class qc {
    public String q;
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<qc> CREATOR = new Parcelable.Creator<qc>() {
        @Override
        public qc createFromParcel(Parcel in) {
            qc r = new qc();
            r.q = in.readString();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public qc[] newArray(int size) {
            return new qc[size];
        }
    };
}
