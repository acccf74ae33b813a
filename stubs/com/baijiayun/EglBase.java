// Stand-in for WebRTC's EglBase (relocated into this package by the SDK): only the shared-context
// type that the encoder factory accepts.
package com.baijiayun;

public interface EglBase {
    interface Context {
    }
}
