package com.netease.insightar.ar;

/** One tracking result of the AR algorithm: its state and the camera it was seen from. */
public class InsightARResult {
    public int state;
    public int reason;
    public int sceneType;
    /**
     * The references are final: the members' fields are filled in, but the objects are never
     * swapped.
     */
    public final CameraParam param = new CameraParam();
    public final CameraPose camera = new CameraPose();

    /** The camera image size, its field of view and focal length (x, y). */
    public static class CameraParam {
        public int width;
        public int height;
        /**
         * Index 0 is x and index 1 is y, as in focalLength.
         */
        public float[] fov = new float[2];
        public float[] focalLength = new float[2];
    }

    /** The camera's position and rotation in the scene's coordinates. */
    public static class CameraPose {
        public float[] center_u3d = new float[3];
        public float[] quaternion_u3d = new float[4];
    }
}
