package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.b_2

/**
 * Removed from the native image, so any reachable reference is a build-time error.
 */
@Delete
@TargetClass(b_2::class)
internal class DeletedTargetB
