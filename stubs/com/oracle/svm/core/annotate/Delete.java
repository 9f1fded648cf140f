// Stand-in for GraalVM native-image's com.oracle.svm.core.annotate.Delete, which no jar on Maven
// Central holds. Marks a target class (or member) that the native image leaves out.
package com.oracle.svm.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Delete {
}
