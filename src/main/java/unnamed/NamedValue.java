/*
 * Runtime-retained annotation with one string value, empty by default, that can be read by
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedValue {

    String value() default "";
}
