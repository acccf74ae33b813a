/*
 * An immutable location: longitude, latitude and a coordinate type code are fixed by the
 * constructor and only read afterwards.
 */
package com.netease.insightar.entity;

/** A location the server checks an LBS event against. */
public class ArInsightLbsInfo {
    private double longitude;
    private double latitude;
    private int coordinateType;

    /**
     * Takes longitude before latitude, and callers must pass them in that order.
     */
    public ArInsightLbsInfo(double longitude, double latitude, int coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getCoordinateType() {
        return coordinateType;
    }
}
