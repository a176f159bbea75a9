/*
 * Defines a Binder interface for sending a notification to another process, plus the Stub and
 * Proxy classes that carry the call. asInterface turns a raw IBinder into a usable handle. It
 * returns the object that lives in the same process when the binder has one, and otherwise wraps
 * the binder in a Proxy. Proxy.notify packs its arguments into a Parcel in a fixed order and sends
 * them as one one-way transaction. When that transaction is not handled and a default instance has
 * been registered, the call goes to that instance.
 */
package android.support.v4.app;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {

    abstract class Stub extends Binder implements INotificationSideChannel {

        public static class Proxy implements INotificationSideChannel {
            /**
             * A single static slot that every Proxy shares; getDefaultImpl reads it, and notify
             * consults it only when transact returns false.
             */
            public static INotificationSideChannel sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The descriptor token goes first so the receiving side can check that the
                    // parcel is meant for this interface before it reads the fields.
                    data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // A 1 or 0 flag comes before the notification so the reader knows whether a
                    // Notification body follows; a null notification sends only the 0.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // one-way call; falls back to the registered local instance when the transaction is not handled
                    if (mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        data.recycle();
                        return;
                    } else {
                        ((Proxy) sDefaultImpl).notify(packageName, id, tag, notification);
                        data.recycle();
                        return;
                    }
                } catch (Throwable e) {
                    data.recycle();
                    throw e;
                }
            }
        }

        public static INotificationSideChannel getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static INotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            // A null result means the binder belongs to another process, so a Proxy wraps it; a
            // local object is returned directly without marshalling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof INotificationSideChannel)) {
                return new Proxy(iBinder);
            }
            return (INotificationSideChannel) queryLocalInterface;
        }
    }
}
