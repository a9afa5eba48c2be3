/*
 * Dispatches incoming Binder transactions for a service interface by code. Codes 1 to 3 each cast
 * this to MultiInstanceInvalidationService.b, so only that subclass can serve them. Code 1 reads a
 * callback binder and a name, passes both to o and replies with its int. Code 2 reads a callback
 * and an int id, unregisters the callback from j and removes the id from i. Code 3 reads an id and
 * a string array, hands them to k and writes no reply.
 */
package app.dispatch2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            parcelCheck(data);
            // A null binder gives a null callback, which is passed on as is; a binder from another
            // process arrives wrapped in Proxy.
            MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
            String name = data.readString();
            int result = ((MultiInstanceInvalidationService.b) this).o(callback, name);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        } else if (code == 2) {
            parcelCheck(data);
            MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
            int clientId = data.readInt();
            MultiInstanceInvalidationService.b serviceBinder = (MultiInstanceInvalidationService.b) this;
            // Both removals happen under the lock on j, so code synchronized on j never sees the
            // callback gone while the id is still present.
            synchronized (serviceBinder.this$0.j) {
                serviceBinder.this$0.j.unregister(callback);
                serviceBinder.this$0.i.remove(Integer.valueOf(clientId));
            }
            reply.writeNoException();
            return true;
        } else if (code == 3) {
            parcelCheck(data);
            int clientId = data.readInt();
            String[] tables = data.createStringArray();
            ((MultiInstanceInvalidationService.b) this).k(clientId, tables);
            return true;
        } else if (code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // interface descriptor query
            reply.writeString("androidx.room.IMultiInstanceInvalidationService");
            return true;
        }
    }

    private static void parcelCheck(Parcel data) {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
    }
}
