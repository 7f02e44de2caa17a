/*
 * Sends invalidation callbacks over a Binder: onInvalidated writes the interface token and table
 * names into a pooled Parcel and transacts on remote, which must be set before use, with no reply
 * parcel.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationCallbackProxy implements MultiInstanceInvalidationCallback {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void onInvalidated(String[] tables) throws RemoteException {
      Parcel data = Parcel.obtain();

      try {
         data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
         data.writeStringArray(tables);
         this.remote.transact(1, data, (Parcel)null, 1);
      } finally {
         data.recycle();
      }

   }
}
