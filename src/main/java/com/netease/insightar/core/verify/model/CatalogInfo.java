/*
 * Gson model of catalog.txt: an expire time plus a list of files, each with a name, a size and a
 * digest. CatalogVerifier checks expire against the current time and compares each file's name and
 * digest. size is never compared.
 */
package com.netease.insightar.core.verify.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogInfo {

    /**
     * Epoch milliseconds. A value below System.currentTimeMillis() makes CatalogVerifier treat the
     * whole catalog as expired.
     */
    @SerializedName("expire")
    private long expireTime;

    @SerializedName("files")
    private List<CatalogFile> files;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFiles(List<CatalogFile> files) {
        this.files = files;
    }

    public List<CatalogFile> getFiles() {
        return files;
    }

    public class CatalogFile {
        /**
         * Appended to the checked directory path as given, so it may include subfolder names.
         */
        @SerializedName("name")
        private String name;

        public long getSize() {
            return size;
        }

        @SerializedName("size")
        private long size;

        /**
         * Hex SHA-256 of the file, compared with the computed hash while ignoring case.
         */
        @SerializedName("digest")
        private String digest;

        public String getDigest() {
            return digest;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
