/*
 * Key that wraps one non-null object: equality and hashing delegate to that object, while the
 * disk-cache digest is the bytes of its toString() in Key's CHARSET.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

/** A basic {@link Key} implementation for objects. */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Null is rejected here, so equals, hashCode and the digest can use object without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
