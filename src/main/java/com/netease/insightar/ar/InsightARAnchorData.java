package com.netease.insightar.ar;

/** An anchor the algorithm placed in the scene; isValid is 0 when the anchor is not usable. */
public class InsightARAnchorData {
    public String identifier;
    public int type;
    public int isValid;
    /**
     * center and scale hold three values, rotation four.
     */
    public float[] center = new float[3];
    public float[] rotation = new float[4];
    public float[] scale = new float[3];

    @Override
    public String toString() {
        // The arrays are left out.
        return "InsightARAnchorData{identifier=" + identifier + ", type=" + type + ", isValid=" + isValid + "}";
    }
}
