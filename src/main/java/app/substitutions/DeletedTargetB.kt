/*
 * Deletes AndroidPlatform from the native image, and any reachable use fails the image build.
 */
package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import okhttp3.internal.platform.AndroidPlatform

@Delete
@TargetClass(AndroidPlatform::class)
internal class DeletedTargetB
