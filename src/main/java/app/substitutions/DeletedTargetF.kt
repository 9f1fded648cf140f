package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.g_2

/**
 * This target class is deleted from the image, so reachable uses fail at build time.
 */
@Delete
@TargetClass(g_2::class)
internal class DeletedTargetF
