/*
 * Runtime-retained javax.inject scope annotation, declared like ActivityScope but distinct from
 * it.
 */
package scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ApplicationScope {
}
