/*
 * Rewinder factory for ByteBuffer data. It reports ByteBuffer as its data class and builds each
 * rewinder as f_2(20, buffer).
 */
package app.image;

import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferLoaderFactory implements DataRewinder.Factory {
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final DataRewinder build(Object obj) {
        // Input that is not a ByteBuffer fails here with ClassCastException.
        return new ByteBufferRewinder((ByteBuffer) obj);
    }
}
