/*
 * Client side of a Binder interface with three calls. The Proxy packs each call's arguments into a
 * Parcel headed by the interface token and sends it to the remote binder under a fixed transaction
 * code. It then turns the int in the reply into a boolean. Remote exceptions are rethrown by
 * readException before the result is read, and both parcels are recycled in a finally block
 * whether the call succeeds or throws.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService
extends IInterface {
    public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    public boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    public boolean warmup(long value) throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements ICustomTabsService {
        public static final int FIRST_TRANSACTION = 0;

        public static class Proxy
        implements ICustomTabsService {
            /**
             * The binder that every transaction is sent through; asBinder hands it back unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // The receiving side checks this token before reading arguments, so it must
                    // match the service's descriptor exactly.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? (ICustomTabsCallback.Stub) callback : null);
                    // Nullable arguments are written as a 1 or 0 flag, followed only for 1 by the
                    // object, so the reader knows whether to unparcel anything.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeTypedList(list);
                    // Each method uses its own transaction code, which must match the number the
                    // service dispatches on; flag 0 makes this a blocking call that waits for the
                    // reply.
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true; 0 means false.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Here the callback is written without a flag; a null callback passes through
                    // the cast and is written as a null binder.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    boolean result = false;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long l) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(l);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    boolean result = false;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
