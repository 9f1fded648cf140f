package app.substitutions

import com.oracle.svm.core.annotate.Substitute
import com.oracle.svm.core.annotate.TargetClass
import okhttp3.internal.platform.Jdk9Platform
import okhttp3.internal.platform.Platform

@TargetClass(Platform.Companion::class)
public class DefaultInstanceSubstitution {
    /**
     * Replaces the target's findPlatform() in the native image, and throws if
     * Jdk9Platform.buildIfSupported() returns null.
     */
    @Substitute
    public fun findPlatform(): Platform {
        return Jdk9Platform.buildIfSupported()!!
    }
}
