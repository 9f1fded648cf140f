/*
 * Base for Glide modules that inherits an empty registerComponents, adds an empty applyOptions and
 * always reports enabled, so subclasses override only what they need.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseAppModule extends BaseRegistrar implements AppModuleCallback {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    public boolean isEnabled() {
        return true;
    }
}
