package com.netease.insightar.exception;

/** The resource folder to show does not exist. */
public class ArResourceNotFoundException extends ArBaseException {

    public ArResourceNotFoundException(String message) {
        // The message carries the path that was checked, as generate builds it.
        super(message);
    }
}
