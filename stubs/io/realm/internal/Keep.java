/*
 * Stand-in for Realm's io.realm.internal.Keep marker (Realm's library is native inside and is not
 * on the class path; see io.realm.Realm in stubs/).
 */
package io.realm.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Keep {
}
