/*
 * Declares a package-private class with no fields or methods.
 */
package www.baijiayun.module_common.network;

class ReservedHolder {
}
