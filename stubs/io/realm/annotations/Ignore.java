/*
 * Stand-in for Realm's @Ignore (Realm's database engine is native and cannot run on the JVM; see
 * io.realm.Realm in stubs/).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
