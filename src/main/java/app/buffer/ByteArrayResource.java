/*
 * Wraps a byte array as a Glide Resource. get returns the same array on every call, the size is
 * the array length, and recycling releases nothing.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array is rejected here, so getSize never dereferences null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
