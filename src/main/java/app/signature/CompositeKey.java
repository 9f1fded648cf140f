/*
 * Cache key built from a name, a timestamp and a version; equals, hashCode and the disk-cache
 * digest all use these same three values. A null url is stored as an empty string, so null and ""
 * give equal keys.
 */
package app.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A key made of a name, a timestamp and a version.
 */
public class CompositeKey implements Key {
    @NonNull
    public final String name;
    public final long timestamp;
    public final int version;

    public CompositeKey(@Nullable String url, long lastModified, int signature) {
        this.name = (url != null)?url:"";
        this.timestamp = lastModified;
        this.version = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Twelve bytes, big-endian: the 8-byte timestamp then the 4-byte version. The name's bytes
        // in Key's CHARSET follow, so a change to any field changes the digest.
        byte[] data = ByteBuffer.allocate(12)
                .putLong(timestamp)
                .putInt(version)
                .array();

        messageDigest.update(data);
        messageDigest.update(name.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompositeKey that = (CompositeKey) o;

        if (timestamp != that.timestamp) return false;
        if (version != that.version) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + version;
        return result;
    }
}
