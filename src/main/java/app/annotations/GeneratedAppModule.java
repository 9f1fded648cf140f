/*
 * Marks a type with a name string, "GlideApp" unless given; kept in class files, not readable at
 * run time.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GeneratedAppModule {
    String glideName() default "GlideApp";
}
