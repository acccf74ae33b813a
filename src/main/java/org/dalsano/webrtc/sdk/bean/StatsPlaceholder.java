/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package org.dalsano.webrtc.sdk.bean;

class StatsPlaceholder {
}
