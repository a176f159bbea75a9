// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class oc {
    public String q;
    private String f_;

    public String f() {
        return f_;
    }
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<oc> CREATOR = new Parcelable.Creator<oc>() {
        @Override
        public oc createFromParcel(Parcel in) {
            oc r = new oc();
            r.q = in.readString();
            r.f_ = in.readString();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public oc[] newArray(int size) {
            return new oc[size];
        }
    };
}
