/*
 * Defines a Binder interface with one call, onInvalidation, that carries an array of table names
 * between processes. Stub is the receiving side: it registers itself under a descriptor string and
 * turns transaction code 1 back into an onInvalidation call. asInterface returns the object itself
 * when the binder is local, and otherwise wraps it in Proxy. Proxy writes the same descriptor
 * token and the array into a Parcel and sends code 1 one-way. Both sides must use the identical
 * descriptor, or enforceInterface rejects the call.
 */
package app.dispatch2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int NO_FLAGS = 0;

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        // Code 1 is the call the Proxy below sends; other codes go to Binder's own handling.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws SecurityException if the parcel does not start with the token Proxy
                // writes, so a mismatched caller never reaches onInvalidation.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                onInvalidation(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (localInterface == null || !(localInterface instanceof MultiInstanceInvalidationCallback)) {
                return new Proxy(binder);
            }
            return (MultiInstanceInvalidationCallback) localInterface;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onInvalidation(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // one-way call; a failed transaction is ignored
                    if (!this.mRemote.transact(1, data, null, 1)) {
                        int flags = Stub.NO_FLAGS;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }
        }
    }
}
