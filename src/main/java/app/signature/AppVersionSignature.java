/*
 * Builds a disk-cache Key from the app's version code and keeps one per package name in the
 * concurrent CACHE, so every caller in a process shares the same key until clearCache() empties
 * the map. getSignature checks the map first and creates a key through createSignature only on a
 * miss. createSignature looks up the package's PackageInfo, turns its versionCode into a string
 * and wraps it in an ObjectKey. When the lookup fails, a random UUID string is used instead, so
 * that key matches no key created before.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * A factory class that obtains and caches the
 * {@link Key} for a particular version of an app.
 */
public final class AppVersionSignature {
    public static final String TAG = "AppVersionSignature";
    public static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    public static String getVersionCode(@Nullable PackageInfo packageInfo) {
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    // One cached key per package name.
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = CACHE.get(packageName);

        if (result == null) {
            result = createSignature(context);
            // putIfAbsent settles a race between threads that both missed: the thread that loses
            // drops its own key and returns the one already in the map.
            Key currentResult = CACHE.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }

        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionCode = getVersionCode(packageInfo);

        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        CACHE.clear();
    }
}
