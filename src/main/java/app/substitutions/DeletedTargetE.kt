/*
 * Removes Jdk8WithJettyBootPlatform from the native image, so any reachable use fails the build.
 */
package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import okhttp3.internal.platform.Jdk8WithJettyBootPlatform

@Delete
@TargetClass(Jdk8WithJettyBootPlatform::class)
internal class DeletedTargetE
