// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class vc {
    public String q;
    private String f_;

    public String f() {
        return f_;
    }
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

    public static final Parcelable.Creator<vc> CREATOR = new Parcelable.Creator<vc>() {
        @Override
        public vc createFromParcel(Parcel in) {
            vc r = new vc();
            r.q = in.readString();
            r.f_ = in.readString();
            r.g_ = Factor.read(in);
            return r;
        }

        @Override
        public vc[] newArray(int size) {
            return new vc[size];
        }
    };
}
