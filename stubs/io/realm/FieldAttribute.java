/*
 * Stand-in for Realm's FieldAttribute (Realm's database engine is native and cannot run on the
 * JVM; see io.realm.Realm in stubs/). The code passes none.
 */
package io.realm;

public enum FieldAttribute {
}
