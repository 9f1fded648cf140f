/*
 * Removes BouncyCastlePlatform from the native image, so a reachable use fails the build.
 */
package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import okhttp3.internal.platform.BouncyCastlePlatform

@Delete
@TargetClass(BouncyCastlePlatform::class)
internal class DeletedTargetC
