// Stand-in for the SDK's hardware H264 encoder (a media device): the encoder the H264 factory
// hands out; nothing here encodes on the JVM.
package com.baijiayun.bjyrtcsdk.Codec;

import com.baijiayun.VideoEncoder;

public class H264Encoder implements VideoEncoder {
}
