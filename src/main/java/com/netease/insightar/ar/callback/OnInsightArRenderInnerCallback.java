package com.netease.insightar.ar.callback;

/** What the renderer asks of the SDK: settings, input, sockets, downloads, requests and events. */
public interface OnInsightArRenderInnerCallback {

    void cancelDownload(String url);

    boolean containsSettingItem(String key);

    void createSocket(String host, int port, long connectionId);

    void deleteAllSettingItem();

    void deleteSettingItem(String key);

    void disconnectSocket();

    String getAppKey();

    String getInputStr();

    boolean getSettingBooleanItem(String key, boolean defaultValue);

    float getSettingFloatItem(String key, float defaultValue);

    int getSettingIntItem(String key, int defaultValue);

    long getSettingLongItem(String key, long defaultValue);

    String getSettingStringItem(String key, String defaultValue);

    byte[] getTextImageBuffer(String text, int width, int height, int fontSize, int textColor,
                              int backgroundColor, int alignment, String fontName, float lineSpacing,
                              float letterSpacing, int maxLines, float strokeWidth, float shadowRadius,
                              int strokeColor, int shadowColor);

    void hideSoftInput();

    float[] iarGetLastHitTest(float x, float y, float viewWidth, float viewHeight);

    void on3DEventMessage(int eventType, int eventId, int eventValue, String message);

    void onRenderException(int code, String message);

    void processSaveImage(String path, byte[] data, int width, int height, int format);

    void processSwitchCamera();

    void putSettingBooleanItem(String key, boolean value);

    void putSettingFloatItem(String key, float value);

    void putSettingIntItem(String key, int value);

    void putSettingLongItem(String key, long value);

    void putSettingStringItem(String key, String value);

    void receiveSocketData(long connectionId);

    void reportChangeText(String text, int selectionStart, int selectionEnd, String tag);

    void sendSocketMessage(byte[] payload);

    void setSoftInputStr(String text);

    void sharedArThirdApiRequest(String url, String method, String params, long requestId);

    void showSoftInput(String text, int inputType, boolean multiLine, int maxLength, boolean password,
                       String hint, int inputId);

    void startRendererDownload(String url, String savePath, long downloadId);

    void startRendererRequest(String url, String method, String body, long requestId);
}
