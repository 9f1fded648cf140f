/*
 * Marks a method with one class value; the mark stays in class files but cannot be read by
 * reflection at run time.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ExcludedModule {

    Class<?> value();
}
