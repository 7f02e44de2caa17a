/*
 * Binder callback contract carrying invalidated table names; the descriptor replaces each '$' with
 * '.' and is written as the interface token.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;

import app.support.InternalApi;

@InternalApi
public interface MultiInstanceInvalidationCallback extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void onInvalidated(String[] tables) throws RemoteException;
}
