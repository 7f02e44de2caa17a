/*
 * Sets the static flag h_2.b to true when the observed owner starts and to false when it stops, so
 * the flag follows the started state.
 */
package app.messaging;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleObserver implements DefaultLifecycleObserver {

   @Override
   public final void onStart(LifecycleOwner owner) {
      androidx.camera.core.impl.utils.executor.h_2.b = true;
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      androidx.camera.core.impl.utils.executor.h_2.b = false;
   }
}
