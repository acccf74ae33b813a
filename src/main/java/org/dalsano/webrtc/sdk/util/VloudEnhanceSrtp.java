/*
 * Static bridge to native QSAP key functions. The initialization, status, shutdown and observer
 * methods first check that the native library is loaded and otherwise return a fixed result:
 * false, false, true, or nothing. The key-loading and pin methods call native code directly and
 * return a QsapError built by native code through QsapError.create. The loading methods also pass
 * the absolute path of a named native library found by the application's class loader, or null.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import dalvik.system.PathClassLoader;

import org.dalsano.webrtc.CalledByNative;
import org.dalsano.webrtc.ContextUtils;
import org.dalsano.webrtc.NativeLibrary;

public class VloudEnhanceSrtp {

    /**
     * Error types of QSAP SDK.
     */
    public enum QsapErrorType {
        /**
         * Order matters: QsapError.create maps the native code by ordinal, so kQsapNoError is 0.
         */
        kQsapNoError,
        kQsapLoadSoftError,
        kQsapSetDrvDllNameError,
        kQsapInitQuantumKeyDevicesError,
        kQsapInitQuantumKeyDevicesPinError,
        kQsapChangeUserPinError,
        kQsapApplyQuantumEnhancedKeyError,
        kQsapGetQuantumEnhancedKeyError,
        kQsapNoImplement
    }

    public static class QsapError {
        public QsapErrorType errorType;
        public int errorValue;

        /**
         * For example, errorType 2 gives kQsapSetDrvDllNameError; a value outside 0 to 8 throws
         * ArrayIndexOutOfBoundsException.
         */
        @CalledByNative("QsapError")
        static QsapError create(int errorType, int errorValue) {
            QsapError error = new QsapError();
            error.errorType = VloudEnhanceSrtp.QsapErrorType.values()[errorType];
            error.errorValue = errorValue;
            return error;
        }

        @Override
        public String toString() {
            return "QsapError{" +
                    "errorType=" + errorType +
                    ", errorValue=" + errorValue +
                    '}';
        }
    }

    public interface QsapObserver {
        /**
         * Invoked from native code with the error it reports.
         */
        @CalledByNative("QsapObserver")
        void onError(QsapError error);
    }

    public static boolean initializeEnhanced() {
        if (!NativeLibrary.isLoaded()) {
            return false;
        }
        return nativeInitializeEnhanced();
    }

    public static QsapError loadSoftKey(String keyFolder, String password, String kmsServer) {
        // The library path is resolved on every call; a null application context or an unresolved
        // library passes null to native code.
        return nativeLoadSoftKey(keyFolder, password, kmsServer, findLibraryPath(ContextUtils.getApplicationContext(),"SoftKeySDK"));
    }

    public static QsapError loadHardKey(int slot, String password, String kmsServer) {
        return nativeLoadHardKey(slot, password, kmsServer, findLibraryPath(ContextUtils.getApplicationContext(),"GDBapi"));
    }

    public static QsapError changeUserPin(String sourceUserPin, String destinationUserPin) {
        return nativeChangeUserPin(sourceUserPin, destinationUserPin);
    }

    public static boolean isEnhancedInitialized() {
        if (!NativeLibrary.isLoaded()) {
            return false;
        }
        return nativeIsInitializeEnhanced();
    }

    /**
     * With no native library loaded this reports success instead of calling native code.
     */
    public static boolean uninitializeEnhanced() {
        if (!NativeLibrary.isLoaded()) {
            return true;
        }
        return nativeUnInitializeEnhanced();
    }

    public static void registerObserver(QsapObserver observer) {
        if (!NativeLibrary.isLoaded()) {
            return;
        }
        nativeRegisterObserver(observer);
    }

    public static void unregisterObserver() {
        if (!NativeLibrary.isLoaded()) {
            return;
        }
        nativeUnRegisterObserver();
    }

    /**
     * Returns null for a null context or an empty name. Otherwise the class loader maps the name
     * to its lib<name>.so file in the app's native library folders and returns its absolute path,
     * or null when no such file exists. The cast assumes the application class loader is a
     * PathClassLoader.
     */
    private static String findLibraryPath(Context appCtx,String libraryName)
    {
        if (appCtx == null){
            return null;
        }
        if (TextUtils.isEmpty(libraryName)){
            return null;
        }
        PathClassLoader classLoader = (PathClassLoader) appCtx.getClassLoader();
        return classLoader.findLibrary(libraryName);
    }
    private static native boolean nativeInitializeEnhanced();
    private static native QsapError nativeLoadSoftKey(String keyFolder, String localeUserPin,
                                                     String kmsServer, String qsapDllPath);
    private static native QsapError nativeLoadHardKey(int smartSlot, String localeUserPin,
                                                      String kmsServer, String qsapDllPath);
    private static native QsapError nativeChangeUserPin(String sourceUserPin, String destinationUserPin);
    private static native boolean nativeIsInitializeEnhanced();
    private static native boolean nativeUnInitializeEnhanced();
    private static native void nativeRegisterObserver(QsapObserver observer);
    private static native void nativeUnRegisterObserver();
}
