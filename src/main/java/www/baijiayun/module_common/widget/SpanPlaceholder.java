/*
 * An empty package-private class with no fields or methods.
 */
package www.baijiayun.module_common.widget;

class SpanPlaceholder {
}
