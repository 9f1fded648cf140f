/*
 * Hook that receives a context and GlideBuilder so it can set Glide options.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface AppModuleCallback {
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
