/*
 * The app's flag of whether its process is in the foreground (started), kept by
 * ProcessLifecycleObserver; the shrinker moved it into this class.
 */
package androidx.camera.core.impl.utils.executor;

public final class h_2 {
    public static volatile boolean b;
}
