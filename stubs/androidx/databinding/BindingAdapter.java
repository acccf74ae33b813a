/*
 * Stand-in for androidx.databinding:databinding-common (BindingAdapter), which is not served: marks
 * a static method that sets a layout attribute; the generated bindings call such methods directly.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
