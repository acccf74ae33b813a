package com.netease.insightar.exception;

/** The engine's native library is not loaded; status and message are the downloader's report. */
public class ArInsightLibraryNotFoundException extends ArBaseException {

    public ArInsightLibraryNotFoundException(int status, String message) {
        // The status goes only into the message text; it is not kept as a field.
        super("ar library not loaded (" + status + "): " + message);
    }
}
