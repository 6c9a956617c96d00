package app.notifications;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Built at runtime by swapping '$' for '.', giving the dotted descriptor that both sides must
     * share.
     */
    String INTERFACE_DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int defaultCode = 0;

        public static final class Proxy implements NotificationSideChannel {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Field order must match onTransact: token, tag, id, an always-null string, a presence
             * flag, then the notification.
             */
            @Override
            public final void notifyWithId(String tag, int id, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(NotificationSideChannel.INTERFACE_DESCRIPTOR);
                    obtain.writeString(tag);
                    obtain.writeInt(id);
                    obtain.writeString(null);
                    if (notification != null) {
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so no reply parcel is passed.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Recycled in finally so the parcel returns to the pool even if transact
                    // throws.
                    obtain.recycle();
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
            attachInterface(this, INTERFACE_DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = INTERFACE_DESCRIPTOR;
            // Only user transaction codes (1 through 0xFFFFFF) carry the interface token; system
            // codes such as the descriptor query do not.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; it replies with the descriptor.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 1) {
                String tag = data.readString();
                int id = data.readInt();
                // Skips the unused string written in its place by the proxy.
                data.readString();
                // A nonzero flag means a notification follows in the parcel.
                Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                notifyWithId(tag, id, notification);
                return true;
            } else if (code == 2) {
                // Arguments are read to stay aligned with the sender's layout, though they are
                // discarded.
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

    void notifyWithId(String tag, int id, Notification notification) throws RemoteException;
}
