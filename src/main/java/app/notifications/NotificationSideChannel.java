/*
 * A Binder interface for a notification side channel, with Stub for the receiving side and Proxy
 * for the sending side. Both sides share one descriptor and fixed parcel layouts. Transaction 1
 * carries a tag, an id, a string slot and an optional Notification behind a 0/1 flag. Transaction
 * 2 carries a string, an int and a string, and transaction 3 carries one string. Proxy sends
 * notifyWithId as a one-way call. Stub.onTransact reads each layout in the same order and then
 * dispatches to the abstract methods.
 */
package app.notifications;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted interface name that both sides write and check.
     */
    String INTERFACE_DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int defaultCode = 0;

        public static final class Proxy implements NotificationSideChannel {
            /**
             * The remote binder that notifyWithId transacts on.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notifyWithId(String tag, int id, Notification notification) throws RemoteException {
                // The write order must match the reads for code 1 in Stub.onTransact: token, tag,
                // id, a null string, then the flag and the notification.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.INTERFACE_DESCRIPTOR);
                    data.writeString(tag);
                    data.writeInt(id);
                    data.writeString(null);
                    // The leading flag lets the reader tell a missing notification (0) from a
                    // present one (1).
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes the call one-way, so no reply parcel is passed.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public final void cancel() throws RemoteException {
                throw null;
            }

            @Override
            public final void cancelAll() throws RemoteException {
                throw null;
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface returns it to
            // callers in the same process.
            attachInterface(this, INTERFACE_DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = INTERFACE_DESCRIPTOR;
            // Only user-range codes carry the interface token, so only they are checked, and a
            // mismatch throws SecurityException.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION replies with the descriptor.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 1) {
                String tag = data.readString();
                int id = data.readInt();
                // The string slot the proxy fills with null is read and dropped, which keeps the
                // read position aligned for the flag.
                data.readString();
                Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                notifyWithId(tag, id, notification);
                return true;
            } else if (code == 2) {
                // Code 2 reads its arguments only to consume them, because cancel takes none.
                data.readString();
                data.readInt();
                data.readString();
                cancel();
                return true;
            } else if (code != 3) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.readString();
                cancelAll();
                return true;
            }
        }
    }

    void cancel() throws RemoteException;

    void cancelAll() throws RemoteException;

    /**
     * On the Stub side, this receives the values unpacked from transaction 1, and notification may
     * be null.
     */
    void notifyWithId(String tag, int id, Notification notification) throws RemoteException;
}
