package app.substitutions

import com.oracle.svm.core.annotate.Delete
import com.oracle.svm.core.annotate.TargetClass
import uo.c_2

/**
 * This target class is deleted at image build, so reachable uses fail there.
 */
@Delete
@TargetClass(c_2::class)
internal class DeletedTargetC
