/*
 * Bridges Java and a native 3D rendering engine. The i3d* native methods carry calls into the
 * engine, and the private methods hand requests to one OnInsightArRenderInnerCallback: events,
 * image saves, hit tests, HTTP and third-party requests, sockets, downloads, soft input, key-value
 * settings, text images and the app key. That callback field is the only mutable state.
 * setCallback ignores null, so clearCallback is the only way to unset it. With no callback, each
 * forwarder does nothing or returns a fixed default, so every value-returning forwarder still
 * returns something.
 */
package com.netease.insightar.view;

import android.view.Surface;

import com.netease.insightar.ar.callback.OnInsightArRenderInnerCallback;

public class InsightARPlayer {
    private static final String TAG = "InsightARPlayer";

    /**
     * Receives forwarded requests and every loadScene result; null until setCallback and again
     * after clearCallback.
     */
    private OnInsightArRenderInnerCallback callback;

    public InsightARPlayer(){
    }

    /**
     * init wraps this call and sets the log level first; the status code comes back unchanged.
     */
    public native int i3dInitNative(
            int width,
            int height,
            int density,
            String witchDir,
            boolean glfw3_offscreen,
            int buildType,
            boolean isI90Device);

    public native void i3dSurfaceChangedNative(int width, int height, int density, int fps);

    public native void i3dUpdateNative();

    public native void i3dDestroyNative();

    /**
     * Argument order is id, action, x, time, y, with y after the timestamp; x and y are both int,
     * so swapping them still compiles.
     */
    public native void i3dInjectTouchNative(int id, int action, int x, double time, int y);

    public native int i3dLoadSceneNative(String path, String sceneName);

    public native void i3dPauseNative();

    public native void i3dResumeNative();

    public native void i3dAddAnchorNative(String name, int handle, float[] p, float[] mx, float[] my);

    public native void i3dUpdateAnchorNative(String name, int handle, float[] p, float[] mx, float[] my);

    public native void i3dRemoveAnchorNative(String name);

    /**
     * Takes the same url, method, params and long handler shape that rendererNetworkRequest passes
     * to the callback.
     */
    public native void i3dSetRequestResult(String url, String method, String params, long handler);

    /**
     * Mirrors rendererThirdApiRequest's url, method, params and long handler shape.
     */
    public native void i3dSetThirdApiRequestResult(String url, String method, String params, long handler);

    public native void i3dSetInputStringNative(String s);

    public native void i3dSetInputCanceledNative(boolean b);

    public native void i3dSoftInputClosedNative();

    public native void i3dSetNotchInfo(boolean is_fullscreen, int notch_height);

    public native void i3dSetTcpConnectStatus(int socket, String ip, long port);

    public native void i3dSetTcpReceiveData(byte[] data, long socket);

    /**
     * url and long requestId parallel the url and long resId given to rendererStartDownload.
     */
    public native void i3dSetRendererDownloadProgress(String url,float progress,long requestId);

    public native void i3dSetRendererDownloadComplete(String url,String path,long requestId);

    public native void i3dSetRendererDownloadError(String url,String path,String error,long requestId);

    public native void i3dSetARResultNative(int trackableID, int state, int type, float[] matrix,float[] vertex);

    public native String i3dGetErrorDescNative(Surface s);

    public native int i3dGetErrorNative();

    public native void i3dDetectingResultTracking(String content, int count);

    public native String i3dShoudChangeTextNative(String origin, int start, int before, String content);

    public native int i3dShowWatermarkPosition(int pos);

    public native String i3dRegisterNative(String json);

    public native boolean i3dConfigCameraNative(int width, int height, float focal, float far, float near, int bpp, Object buffer, int cameraID);

    /**
     * Static, so it can be called without creating a player.
     */
    public native static int i3dGetVersionNative();

    public native void i3dAddNewModelPathNative(String path);

    public native void i3dClearAssetsPathsNative(String[] paths);

    public native int i3dSetLogLevel(int level);

    public native void i3dSetArCodeInfo(String type, boolean status, String content, String vertexs);

    public native void i3dDoStringNaive(String gmCmd);

    /**
     * Sets log level 0 before calling i3dInitNative.
     */
    public int init(int width, int height, int density, String witchDir, boolean glfw3_offscreen, int buildType, boolean isI90Device) {
        i3dSetLogLevel(0);
        return i3dInitNative(width, height, density, witchDir, glfw3_offscreen, buildType, isI90Device);
    }

    /**
     * The result goes to onRenderException on every load, including 0 (LOAD_SUCCESS), with a null
     * second argument, so the callback must check the code itself; the same value is also
     * returned.
     */
    public int loadScene(String path,String sceneName) {
        int ret = i3dLoadSceneNative(path,sceneName);
        if(callback != null) {
            callback.onRenderException(ret,null);
        }
        return ret;
    }

    /**
     * setCallback refuses null, so this is the only way to drop the listener.
     */
    public void clearCallback(){
        callback = null;
    }

    public void onSurfaceChanged(int width, int height, int density, int fps){
        i3dSurfaceChangedNative(width,height,density,fps);
    }

    /**
     * A null argument is ignored and the previous callback stays in place.
     */
    public void setCallback(OnInsightArRenderInnerCallback callback) {
        if (callback == null){
            return;
        }
        this.callback = callback;
    }

    /**
     * Dropped silently when no callback is set.
     */
    private void on3DEventMessage(int type, int param1, int param2, String message){
        if(callback == null){
            return;
        }
        callback.on3DEventMessage(type,param1,param2,message);
    }

    private void rendererProcessSaveImage(String filepath, byte[] rgbaData, int width, int height, int orientation){
        if(callback == null){
            return;
        }
        callback.processSaveImage(filepath,rgbaData,width,height,orientation);
    }

    /**
     * Without a callback, returns a new three-element array of zeros.
     */
    private float[] iarGetLastHitTest(float x, float y, float screen_x, float screen_y) {
        if(callback==null){
            return new float[3];
        }
        return callback.iarGetLastHitTest(x,y,screen_x,screen_y);
    }

    /**
     * The handler value is passed through untouched.
     */
    private void rendererNetworkRequest(String url, String method, String paramsJson, long handler) {
        if(callback != null){
            callback.startRendererRequest(url,method,paramsJson,handler);
        }
    }

    /**
     * Same pass-through as rendererNetworkRequest, but to the callback's third-party request
     * method.
     */
    private void rendererThirdApiRequest(String url, String method, String paramsJson, long handler) {
        if(callback != null){
            callback.sharedArThirdApiRequest(url,method,paramsJson,handler);
        }
    }

    private void rendererSwitchCamera() {
        if(callback != null){
            callback.processSwitchCamera();
        }
    }

    private void showSoftInput( String curText, int maxCharSize, boolean isMultiline, int type, boolean isPassword, String hintText, int imeOption) {
        if(callback != null){
            callback.showSoftInput(curText, maxCharSize, isMultiline, type, isPassword, hintText, imeOption);
        }
    }

    private void hideSoftInput() {
        if(callback != null){
            callback.hideSoftInput();
        }
    }

    private void setSoftInputStr(String inputStr) {
        if(callback != null){
            callback.setSoftInputStr(inputStr);
        }
    }

    private void reportChangeText(String before, int start, int end, String after) {
        if(callback != null){
            callback.reportChangeText(before, start, end, after);
        }
    }

    /**
     * Returns an empty string, not null, when no callback is set; getAppKey returns null in the
     * same case.
     */
    private String getInputStr() {
        if(callback != null){
            return callback.getInputStr();
        }
        return "";
    }

    private void rendererCreateSocket(String ip, int port, long timestamp) {
        if(callback != null){
            callback.createSocket(ip,port,timestamp);
        }
    }

    private void rendererDisconnectSocket() {
        if(callback != null){
            callback.disconnectSocket();
        }
    }

    private void rendererSendSocketMessage(byte[] data) {
        if(callback != null){
            callback.sendSocketMessage(data);
        }
    }

    private void rendererGetSocketResult(long socket) {
        if(callback != null){
            callback.receiveSocketData(socket);
        }
    }

    /**
     * Both the string id and the long resId go to the callback as given.
     */
    private void rendererStartDownload(String url, String id, long resId) {
        if(callback != null){
            callback.startRendererDownload(url,id, resId);
        }
    }

    private void rendererCancelDownload(String url) {
        if(callback != null){
            callback.cancelDownload(url);
        }
    }

    /**
     * Setting writes are dropped when no callback is set.
     */
    private void putSettingIntItem(String key, int val){
        if(callback == null){
            return;
        }
        callback.putSettingIntItem(key,val);
    }

    private void putSettingFloatItem(String key, float val){
        if(callback == null){
            return;
        }
        callback.putSettingFloatItem(key,val);
    }

    private void putSettingStringItem(String key, String val){
        if(callback == null){
            return;
        }
        callback.putSettingStringItem(key,val);
    }

    private void putSettingBooleanItem(String key, boolean val){
        if(callback == null){
            return;
        }
        callback.putSettingBooleanItem(key,val);
    }
    private void putSettingLongItem(String key, long val){
        if(callback == null){
            return;
        }
        callback.putSettingLongItem(key,val);
    }


    /**
     * Each getter returns the caller's default when no callback is set.
     */
    private int getSettingIntItem(String key, int defaultVal){
        if(callback == null){
            return defaultVal;
        }
        return callback.getSettingIntItem(key,defaultVal);
    }

    private float getSettingFloatItem(String key, float defaultVal){
        if(callback == null){
            return defaultVal;
        }
        return callback.getSettingFloatItem(key,defaultVal);
    }

    private String getSettingStringItem(String key, String defaultVal){
        if(callback == null){
            return defaultVal;
        }
        return callback.getSettingStringItem(key,defaultVal);
    }

    private boolean getSettingBooleanItem(String key, boolean defaultVal){
        if(callback == null){
            return defaultVal;
        }
        return callback.getSettingBooleanItem(key,defaultVal);
    }

    private long getSettingLongItem(String key, long defaultVal){
        if(callback == null){
            return defaultVal;
        }
        return callback.getSettingLongItem(key,defaultVal);
    }

    private void deleteSettingItem(String key) {
        if(callback == null){
            return;
        }
        callback.deleteSettingItem(key);
    }

    /**
     * Reports false when no callback is set.
     */
    private boolean containsSettingItem(String key) {
        if(callback == null){
            return false;
        }
        return callback.containsSettingItem(key);
    }

    private void deleteAllSettingItem() {
        if(callback == null){
            return;
        }
        callback.deleteAllSettingItem();
    }

    /**
     * Parameters follow the same order as BitmapTextView's full constructor, including padding as
     * left, bottom, right, top.
     */
    private byte[] getTextImageBuffer(String text,int imgWidth, int imgHeight, int paddingLeft,
                                      int paddingBottom, int paddingRight, int paddingTop, String typeface, float textSize,
                                      float strokeWidth, int typefaceStyle, float letterSpace, float lineSpace,
                                      int textColor, int gravity) {
        if(callback != null){
            return callback.getTextImageBuffer(text,imgWidth,imgHeight,paddingLeft,paddingBottom,paddingRight,paddingTop,
                    typeface,textSize,strokeWidth,typefaceStyle,letterSpace,lineSpace,textColor,gravity);
        }
        // Without a callback the result is a zero-length array.
        return new byte[0];
    }

    private String getAppKey(){
        if(callback == null){
            return null;
        }
        return callback.getAppKey();
    }

    /**
     * Result codes: 0 is success, the version pair is -1 and +1, and the failure codes lie far
     * below, so compare exactly rather than by sign.
     */
    public static final int LOAD_SUCCESS = 0;
    public static final int EMPTY_SCENE = -1000000;
    public static final int BROKEN_RESOURCE = -1000001;
    public static final int RENDER_OOM = -2000000;
    public static final int LOWER_RESOURCE_VERSION = -1;   // 资源版本较低
    public static final int HIGHER_RESOURCE_VERSION = 1;   // 资源版本较高

}
