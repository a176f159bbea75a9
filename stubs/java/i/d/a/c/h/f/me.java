// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

import android.os.Parcel;
import android.os.Parcelable;

public class me {
    private String g_;

    public String g() {
        return g_;
    }
    public static final Parcelable.Creator<me> CREATOR = new Parcelable.Creator<me>() {
        @Override
        public me createFromParcel(Parcel in) {
            me r = new me();
            r.g_ = in.readString();
            return r;
        }

        @Override
        public me[] newArray(int size) {
            return new me[size];
        }
    };
}
