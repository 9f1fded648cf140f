// Stand-in for GraalVM native-image's com.oracle.svm.core.annotate.Substitute, which no jar on
// Maven Central holds. Marks a method that replaces the same-named method of the target class.
package com.oracle.svm.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Substitute {
}
