package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.a_2

/**
 * The native-image build removes this target class, and any reachable use fails the build.
 */
@Delete
@TargetClass(a_2::class)
internal class DeletedTargetA
