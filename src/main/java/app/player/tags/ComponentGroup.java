/*
 * Type annotation kept in class files but not at runtime. It lists component group names and
 * defaults to "default".
 */
package app.player.tags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ComponentGroup {
    String[] group() default GroupDefaults.DEFAULT_GROUP;
}
