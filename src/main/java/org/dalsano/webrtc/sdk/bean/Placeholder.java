/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.dalsano.webrtc.sdk.bean;

class Placeholder {

}
