/*
 * Forwards coroutine exceptions to the platform's uncaught-exception pre-handler on Android
 * versions below API 28, and does nothing on newer versions. The pre-handler getter on Thread is
 * found by reflection once and cached in _preHandler, where the instance itself means not looked
 * up yet, so null can mean looked up and absent.
 */
package app.crash;

import kotlinx.coroutines.CoroutineExceptionHandler;

import androidx.annotation.Nullable;

import android.os.Build;

import app.coroutines.AbstractCoroutineElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class FallbackExceptionHandler extends AbstractCoroutineElement implements CoroutineExceptionHandler {
   // Holds this instance until the reflective lookup has run, then the found Method or null
   @Nullable
   private volatile Object _preHandler = this;

   public FallbackExceptionHandler() {
      super(CoroutineExceptionHandler.Key);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      if (Build.VERSION.SDK_INT < 28) {
         Object cached = this._preHandler;
         Thread.UncaughtExceptionHandler preHandler = null;
         Method method;
         if (cached != this) {
            method = (Method)cached;
         } else {
            Method missing;
            try {
               method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               // A getter that is not both public and static is treated as absent, because it is
               // later invoked with a null receiver.
               if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                  method = null;
               }
            } catch (Throwable error) {
               missing = null;
               method = missing;
            }

            this._preHandler = method;
         }

         Object handlerObject;
         if (method != null) {
            try {
               handlerObject = method.invoke((Object)null, (Object[])null);
            } catch (IllegalAccessException | InvocationTargetException error) {
               // CoroutineExceptionHandler declares no checked exceptions: a failing getter is rethrown unchecked.
               throw new IllegalStateException(error);
            }
         } else {
            handlerObject = null;
         }

         // Rejects a null or unexpected return, so only a real handler receives the exception,
         // reported against the current thread.
         if (handlerObject instanceof Thread.UncaughtExceptionHandler) {
            preHandler = (Thread.UncaughtExceptionHandler)handlerObject;
         }

         if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exception);
         }

      }
   }
}
