/*
 * Binder interface type whose descriptor is a dotted name, built by replacing each '$' with '.'.
 */
package app.data;

import android.os.IInterface;

import app.support.InternalApi;

@InternalApi
public interface MultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
