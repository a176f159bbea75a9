// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class xc {
    public String p;
    private Factor g_;

    public Factor g() {
        return g_;
    }

    public static class Factor {
        public String o;
        public String p;

        static Factor read(Parcel in) {
            Factor f = new Factor();
            f.o = in.readString();
            f.p = in.readString();
            return f;
        }
    }

    public static final Parcelable.Creator<xc> CREATOR = new Parcelable.Creator<xc>() {
        @Override
        public xc createFromParcel(Parcel in) {
            xc r = new xc();
            r.p = in.readString();
            r.g_ = Factor.read(in);
            return r;
        }

        @Override
        public xc[] newArray(int size) {
            return new xc[size];
        }
    };
}
