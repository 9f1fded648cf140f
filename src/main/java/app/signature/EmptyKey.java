/*
 * Shared key that adds nothing to a disk-cache digest; getInstance returns the static INSTANCE,
 * and toString reports it as EmptySignature.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** A {@link Key} that does nothing. */
public final class EmptyKey implements Key {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @NonNull
    public static EmptyKey getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
