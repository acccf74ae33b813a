/*
 * Builds the fixed table of camera encoding presets for the BRTC engine. Each preset pairs a name
 * with an OptionsInfo holding width, height, frame rate and bitrate, wrapped in a BRTCVideoProps
 * and appended to the base class's lstVideoProps. The base VideoEncConfig can then list, select
 * and update presets through that list, and each overridden public method here only delegates to
 * it. What this class adds is the preset list and the link between each base prop and its engine
 * config object, which BRTCVideoProps.updateProps keeps in step.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;

import org.jaltavia.engine2.model.param.OptionsInfo;

public class BRTCVideoEncConfig extends VideoEncConfig {

    /**
     * Fills a new OptionsInfo's nested resolution, bitRate and frameRate, passing the bitrate
     * argument through unchanged; createParam(640, 480, 15, 300) yields a 640x480, 15 fps config
     * with bitRate 300.
     */
    OptionsInfo createParam(int width, int height, int fps, int bitrateKbps) {
        OptionsInfo brtcVideoEncoderConfig = new OptionsInfo();
        brtcVideoEncoderConfig.resolution.width = width;
        brtcVideoEncoderConfig.resolution.height = height;
        brtcVideoEncoderConfig.bitRate = bitrateKbps;
        brtcVideoEncoderConfig.frameRate = fps;
        return brtcVideoEncoderConfig;
    }

    @Override
    public VideoBaseProps getSelectedVideoProp() {
        return super.getSelectedVideoProp();
    }

    @Override
    public VideoBaseProps getVideoProp(int width, int height) {
        return super.getVideoProp(width, height);
    }

    @Override
    protected void initSupportedVideoPropList() {
        // Appends 19 presets, all at 15 fps, in this order rather than sorted by size, with
        // bitrate growing roughly with pixel count, e.g. 160x90 at 100 up to 1280x720 at 1200.
        lstVideoProps.add(new BRTCVideoProps("mobileQVGA", createParam(320, 240, 15, 250)));
        lstVideoProps.add(new BRTCVideoProps("mobileVGA", createParam(640, 480, 15, 300)));
        lstVideoProps.add(new BRTCVideoProps("mobileHD", createParam(1280, 720, 15, 1200 )));
        lstVideoProps.add(new BRTCVideoProps("mobile160x90", createParam(160, 90, 15, 100 )));
        lstVideoProps.add(new BRTCVideoProps("mobile120x120", createParam(120, 120, 15, 80 )));
        lstVideoProps.add(new BRTCVideoProps("mobile160x160", createParam(160, 160, 15, 100 )));
        lstVideoProps.add(new BRTCVideoProps("mobile270x270", createParam(270, 270, 15, 200 )));
        lstVideoProps.add(new BRTCVideoProps("mobile160x120", createParam(160, 120, 15, 100 )));
        lstVideoProps.add(new BRTCVideoProps("mobile240x180", createParam(240, 180, 15, 150 )));
        lstVideoProps.add(new BRTCVideoProps("mobile256x144", createParam(256, 144, 15, 150 )));
        lstVideoProps.add(new BRTCVideoProps("mobile280x210", createParam(280, 210, 15, 200 )));
        lstVideoProps.add(new BRTCVideoProps("mobile320x180", createParam(320, 180, 15, 250 )));
        lstVideoProps.add(new BRTCVideoProps("mobile400x300", createParam(400, 300, 15, 300 )));
        lstVideoProps.add(new BRTCVideoProps("mobile480x270", createParam(480, 270, 15, 350 )));
        lstVideoProps.add(new BRTCVideoProps("mobile480x360", createParam(480, 360, 15, 400 )));
        lstVideoProps.add(new BRTCVideoProps("mobile480x480", createParam(480, 480, 15, 350 )));
        lstVideoProps.add(new BRTCVideoProps("mobile640x360", createParam(640, 360, 15, 550 )));
        lstVideoProps.add(new BRTCVideoProps("mobile960x540", createParam(960, 540, 15, 850 )));
        lstVideoProps.add(new BRTCVideoProps("mobile960x720", createParam(960, 720, 15, 1000)));


    }

    @Override
    public void printSupportedVideoProps() {
        super.printSupportedVideoProps();
    }

    @Override
    public boolean selectVideoByResolution(int width, int height) {
        return super.selectVideoByResolution(width, height);
    }

    @Override
    public void updateVideoPropByName(
            String strName,
            int frameRate,
            int minBitrate,
            int maxBitrate,
            int reserved1,
            int reserved2) {
        super.updateVideoPropByName(strName, frameRate, minBitrate, maxBitrate, reserved1, reserved2);
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to its enclosing
     * BRTCVideoEncConfig and can only be created through one.
     */
    public class BRTCVideoProps extends VideoBaseProps {

        public BRTCVideoProps(String name, OptionsInfo videoEncoderConfig) {
            // The base class receives copies of the four values taken from the engine config.
            super(name, new VideoBaseProps.VideoResolution(videoEncoderConfig.resolution.width, videoEncoderConfig.resolution.height), videoEncoderConfig.frameRate, videoEncoderConfig.bitRate);
            // Keeps the very OptionsInfo that createParam built, so updateProps writes into the
            // same object the preset list holds.
            brtcVideoEncoderConfig = videoEncoderConfig;

        }

        public OptionsInfo brtcVideoEncoderConfig;


        @Override
        public String toString() {
            // Prints the engine config's bitrate after "min:" and the base bitRate after "max:";
            // the two differ only between a change to the base bitRate and the next updateProps.
            return "[" + name + ", " + resolution.width + "x" + resolution.height + "" + "@" + frameRate + "fps, " + "min:" + brtcVideoEncoderConfig.bitRate + ", max:" + bitRate + "]";
        }

        @Override
        public void updateProps() {
            // Copies only frame rate and bitrate back into the engine config; a resolution change
            // on the base prop does not reach brtcVideoEncoderConfig.
            brtcVideoEncoderConfig.frameRate = this.frameRate;
            brtcVideoEncoderConfig.bitRate = this.bitRate;
        }


    }
}
