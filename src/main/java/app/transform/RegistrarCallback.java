/*
 * Hook that gets the context, Glide instance and Registry for registering components.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface RegistrarCallback {
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
