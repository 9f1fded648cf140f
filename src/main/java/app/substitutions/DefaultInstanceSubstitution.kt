package app.substitutions

import com.oracle.svm.core.annotate.Substitute
import com.oracle.svm.core.annotate.TargetClass
import uo.f_2
import uo.h_2

@TargetClass(h_2.a_2::class)
public class DefaultInstanceSubstitution {
    /**
     * Replaces the target's a() in the native image, and throws if f_2.g.a() returns null.
     */
    @Substitute
    public fun a(): h_2 {
        return f_2.g.a()!!
    }
}
