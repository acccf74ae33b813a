/*
 * Stand-in for Realm's @RealmModule (Realm's database engine is native and cannot run on the JVM;
 * see io.realm.Realm in stubs/): names the model classes a configuration holds.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    Class<?>[] classes() default {};
}
