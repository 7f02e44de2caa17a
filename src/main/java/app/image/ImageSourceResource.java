/*
 * Cache resource that wraps one payload and picks its value, size, class and recycling behaviour
 * by the type tag fixed in its constructor. Every method switches on that tag. The default branch
 * stands for the file case, because the constructors only ever set 0, 1 or 2. Only the byte-array
 * and file constructors pass their argument through NullChecks.checkNotNull.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/** Holds a byte array (type 0), an animated drawable (type 1) or a file (type 2). */
public final class ImageSourceResource implements Resource {
    /**
     * Set once by a constructor; it decides which cast every method applies to value.
     */
    public final int type;
    public final Object value;

    public ImageSourceResource(AnimatedImageDrawable animatedImageDrawable) {
        this.type = 1;
        this.value = animatedImageDrawable;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return (AnimatedImageDrawable) this.value;
            default:
                return (File) this.value;
        }
    }

    /**
     * Animated drawables are sized as bytes per ARGB_8888 pixel times width times height times
     * two. For example, with 4 bytes per pixel, 100 by 50 gives 4*100*50*2 = 40000. Byte arrays
     * report their length, and files report a flat 1.
     */
    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * ((AnimatedImageDrawable) this.value).getIntrinsicWidth() * ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * 2;
            default:
                return 1;
        }
    }

    /**
     * A file reports the runtime class of its object, while an animated drawable reports the
     * general Drawable class.
     */
    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return byte[].class;
            case 1:
                return Drawable.class;
            default:
                return ((File) this.value).getClass();
        }
    }

    /**
     * Only the animated drawable holds anything to release: it is stopped and its animation
     * callbacks are cleared. The other two payloads are left untouched.
     */
    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                Object obj = this.value;
                ((AnimatedImageDrawable) obj).stop();
                ((AnimatedImageDrawable) obj).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    public ImageSourceResource(byte[] bytes) {
        this.type = 0;
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ImageSourceResource(File file) {
        this.type = 2;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }
}
