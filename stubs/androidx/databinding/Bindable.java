/*
 * Stand-in for androidx.databinding:databinding-common (Bindable), which is not served: marks a
 * getter or field of a binding as observable. Only read by the data binding compiler.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
