package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.d_2

/**
 * The native-image build strips this target class, and a reachable use fails the build.
 */
@Delete
@TargetClass(d_2::class)
internal class DeletedTargetD
