package com.netease.insightar.entity;

/** A state reported by the AR algorithm, with the reason code that came with it. */
public class ArInsightAlgResult {
    private int arState;
    /**
     * Paired with arState; the two codes come from the algorithm together, and toString prints
     * both as raw ints.
     */
    private int errorCode;

    public int getArState() {
        return arState;
    }

    public void setArState(int arState) {
        this.arState = arState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ArInsightAlgResult{arState=" + arState + ", errorCode=" + errorCode + "}";
    }
}
