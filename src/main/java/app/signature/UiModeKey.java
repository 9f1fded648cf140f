/*
 * Key that pairs another key with a UI mode value; two keys are equal only when both parts match.
 * The digest holds the wrapped key's bytes first, then uiMode as 4 big-endian bytes. forContext
 * pairs the app version key from AppVersionSignature with the context's night bits.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} that mixes the night mode bits of the UI mode into the app version key.
 */
public final class UiModeKey implements Key {
    public final int uiMode;
    public final Key key;

    public UiModeKey(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static Key forContext(@NonNull Context context) {
        Key key = AppVersionSignature.getSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;

        // Only the night bits are kept, so other uiMode bits such as the UI mode type do not split
        // the cache; only the undefined, no and yes night values remain.
        uiMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(uiMode, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeKey) {
            UiModeKey other = (UiModeKey) o;
            return uiMode == other.uiMode && key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }
}
