package android.support.v4.app;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {

    abstract class a_2 extends Binder implements INotificationSideChannel {

        public static class a_3 implements INotificationSideChannel {
            public static INotificationSideChannel b;
            public IBinder a_4;

            public a_3(IBinder iBinder) {
                a_4 = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return a_4;
            }

            public void a(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The interface token must be written before any other data, or the receiving
                    // side will reject the transaction.
                    data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // A leading 1 or 0 tells the reader whether a Notification parcel follows, so
                    // a null notification can still be sent.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // one-way call; falls back to the registered local instance when the transaction is not handled
                    if (a_4.transact(1, data, null, 1) || a_2.a() == null) {
                        data.recycle();
                        return;
                    } else {
                        ((a_3) b).a(packageName, id, tag, notification);
                        data.recycle();
                        return;
                    }
                } catch (Throwable e) {
                    // The parcel is recycled on every path, including when the call throws, and
                    // the error is then rethrown unchanged.
                    data.recycle();
                    throw e;
                }
            }
        }

        public static INotificationSideChannel a() {
            return a_3.b;
        }

        /**
         * A null binder yields null instead of a proxy.
         */
        public static INotificationSideChannel a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            // When the binder lives in the same process, its local object is returned directly.
            // Otherwise calls are wrapped in a proxy that goes through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof INotificationSideChannel)) {
                return new a_3(iBinder);
            }
            return (INotificationSideChannel) queryLocalInterface;
        }
    }
}
