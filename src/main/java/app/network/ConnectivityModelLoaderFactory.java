/*
 * Bundles several services built from one Context: a Glide model loader factory, package manager
 * lookups, a check whether the caller is an instant app, and a provider for the
 * ConnectivityManager.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;

import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import javax.inject.Provider;
import com.google.android.gms.common.wrappers.InstantApps;

public final class ConnectivityModelLoaderFactory implements ModelLoaderFactory, Provider {
   public final int mode;
   public final Context context;

   public ConnectivityModelLoaderFactory(Context context, int mode) {
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final ModelLoader build(MultiModelLoaderFactory factory) {
      // Mode 2 builds the loader with 0, and every other mode, including unknown ones, uses 1; the
      // factory argument is unused.
      switch(this.mode) {
      case 2:
         return new MediaStoreImageThumbLoader(this.context);
      default:
         return new MediaStoreVideoThumbLoader(this.context);
      }
   }

   @Override
   public final void teardown() {
   }

   /**
    * Takes flags first, the reverse of the PackageManager argument order; an unknown package
    * throws NameNotFoundException.
    */
   public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public final boolean isCallerInstantApp() {
      int callingUid = Binder.getCallingUid();
      int myUid = android.os.Process.myUid();
      Context appContext = this.context;
      // Outside a Binder call the calling uid equals this process's uid, so local calls check this
      // app directly.
      if (callingUid == myUid) {
         return InstantApps.isInstantApp(appContext);
      } else {
         String nameForUid = appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
         // A uid with no package name counts as not an instant app.
         if (nameForUid != null) {
            return appContext.getPackageManager().isInstantApp(nameForUid);
         } else {
            return false;
         }
      }
   }

   @Override
   public final Object get() {
      // Looks up the system service under the name "connectivity", the value of
      // Context.CONNECTIVITY_SERVICE.
      return (ConnectivityManager)this.context.getSystemService("connectivity");
   }
}
