package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wraps a {@link ByteBuffer} to allow multiple reads from the same buffer.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    /**
     * The buffer is held, not copied, so every rewind hands back the same instance the caller
     * passed in.
     */
    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
