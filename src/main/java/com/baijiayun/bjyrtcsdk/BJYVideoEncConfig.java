/*
 * Defines the video encoding presets for this config. Each preset pairs a named resolution with a
 * frame rate and start, minimum and maximum bitrates, and is appended to the inherited
 * lstVideoProps list when initSupportedVideoPropList runs.
 */
package com.baijiayun.bjyrtcsdk;

public class BJYVideoEncConfig extends VideoEncConfig {
    @Override
    protected void initSupportedVideoPropList() {
        // The values after the resolution are start, minimum and maximum bitrate, then frame rate;
        // mobileHD below starts at 1000, floors at 1000, caps at 1200 and runs at 20 fps.
        lstVideoProps.add(new BJYVideoProps("mobileQVGA", new VideoBaseProps.VideoResolution(320,240),100,100,200,15));
        lstVideoProps.add(new BJYVideoProps("mobileVGA", new VideoBaseProps.VideoResolution(640,480),200,200,300,15));
        lstVideoProps.add(new BJYVideoProps("mobileHD", new VideoBaseProps.VideoResolution(1280,720),1000,1000,1200,20));
        lstVideoProps.add(new BJYVideoProps("mobileFULLHD", new VideoBaseProps.VideoResolution(1920,1080),2000,2000,3000,20));
        lstVideoProps.add(new BJYVideoProps("mobile240x180", new VideoBaseProps.VideoResolution(240,180),100,100,150,15));
        lstVideoProps.add(new BJYVideoProps("mobile320x180", new VideoBaseProps.VideoResolution(320,180),100,100,200,15));
        lstVideoProps.add(new BJYVideoProps("mobile480x360", new VideoBaseProps.VideoResolution(480,360),200,200,280,15));
        lstVideoProps.add(new BJYVideoProps("mobile640x360", new VideoBaseProps.VideoResolution(640,360),200,180,300,15));
        lstVideoProps.add(new BJYVideoProps("mobile960x720", new VideoBaseProps.VideoResolution(960,720),800,700,1000,20));
   }

   /**
    * As a non-static inner class, each instance needs an enclosing BJYVideoEncConfig, which the
    * list entries above receive implicitly.
    */
   public class BJYVideoProps extends VideoBaseProps {
        public int startBitrate;
        public int minBitrate;
        BJYVideoProps(String name, VideoBaseProps.VideoResolution resolution, int startBitrate, int minBitrate, int bitRate, int frameRate) {
            // The superclass takes frame rate before bitrate, the reverse of this constructor's
            // order, and its bitRate is what toString reports as the maximum.
            super(name,resolution,frameRate,bitRate);
            this.startBitrate = startBitrate;
            this.minBitrate = minBitrate;
        }
       @Override
       public String toString() {
           // For mobileHD this yields [mobileHD, 1280x720@20fps, min:1000, max:1200, start:1000].
           return "["+name+", "+resolution.width+"x"+resolution.height+"@"+frameRate+"fps"+", min:"+minBitrate+
                   ", max:"+bitRate+", start:"+startBitrate+"]"; }
    }
}
