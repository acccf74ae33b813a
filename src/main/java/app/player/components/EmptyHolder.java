/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package app.player.components;

class EmptyHolder {
}
