// Stand-in for WebRTC's VideoEncoder (relocated into this package by the SDK): the type an encoder
// factory hands out.
package com.baijiayun;

public interface VideoEncoder {
}
