/* Stand-in for the update library (UpdatePlugin, not served): where the version check is asked. */
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private HttpMethod method = HttpMethod.GET;
    private String url;

    public CheckEntity setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
