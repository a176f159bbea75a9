// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class ie {
    public Info o;
    public String p;
    public String q;
    public long r;
    public boolean s;
    public String u;
    public String v;
    public boolean w;

    public static class Info {
        public String r;
        private String h;

        public String h() {
            return h;
        }

        static Info read(Parcel in) {
            Info i = new Info();
            i.r = in.readString();
            i.h = in.readString();
            return i;
        }
    }

    public static final Parcelable.Creator<ie> CREATOR = new Parcelable.Creator<ie>() {
        @Override
        public ie createFromParcel(Parcel in) {
            ie r = new ie();
            r.o = Info.read(in);
            r.p = in.readString();
            r.q = in.readString();
            r.r = in.readLong();
            r.s = in.readInt() != 0;
            r.u = in.readString();
            r.v = in.readString();
            r.w = in.readInt() != 0;
            return r;
        }

        @Override
        public ie[] newArray(int size) {
            return new ie[size];
        }
    };
}
