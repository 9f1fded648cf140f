package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.e_2

/**
 * Removed from the native image, so any reachable reference fails the build.
 */
@Delete
@TargetClass(e_2::class)
internal class DeletedTargetE
