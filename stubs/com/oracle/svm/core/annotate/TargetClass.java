// Stand-in for GraalVM native-image's com.oracle.svm.core.annotate.TargetClass, which no jar on
// Maven Central holds. Marks a class whose members replace those of the target class in a native
// image; the Android build does not read it.
package com.oracle.svm.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * GraalVM's TargetClass gives value a default and can take className instead; this stub has only
 * value, which must be given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TargetClass {
    /** The class whose members are replaced or deleted. */
    Class<?> value();
}
