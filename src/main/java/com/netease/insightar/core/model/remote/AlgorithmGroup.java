/*
 * Gson model for a recognition algorithm reply. It holds a group pid and a list of details, and
 * each detail carries an algorithm name, a version string, a return code, its own pid and a phase
 * number. Fields map to the JSON keys given in the annotations, so renaming a Java field leaves
 * the wire format alone, but editing an annotation changes it.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 识别算法返回Model
 */

public class AlgorithmGroup {
    @SerializedName("pid")
    private int pid;
    /**
     * Only a setter is shown for details; the list is filled by Gson or by setDetails, and it is
     * null when the key is missing.
     */
    @SerializedName("details")
    private List<AlgorithmDetail> details;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setDetails(List<AlgorithmDetail> details) {
        this.details = details;
    }

    /**
     * Declared as a non-static inner class, so an AlgorithmDetail created in Java code needs an
     * enclosing AlgorithmGroup instance.
     */
    public class AlgorithmDetail {
        @SerializedName("algorithm")
        private String algorithm;
        @SerializedName("algVersion")
        private String algVersion;
        /**
         * returnCode is a String, so compare it with equals rather than as a number.
         */
        @SerializedName("returnCode")
        private String returnCode;
        @SerializedName("pid")
        private int pid;
        @SerializedName("phase")
        private int phase;

        public String getAlgorithm() {
            return algorithm;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getAlgVersion() {
            return algVersion;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setAlgVersion(String algVersion) {
            this.algVersion = algVersion;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public int getPid() {
            return pid;
        }

        public int getPhase() {
            return phase;
        }
    }
}
