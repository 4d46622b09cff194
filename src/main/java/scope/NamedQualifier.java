/*
 * Runtime qualifier that tells same-type bindings apart by a string; leaving value out means
 * "Application".
 */
package scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQualifier {

    String value() default "Application";
}
