/* Stand-in for the update library (UpdatePlugin, not served): how the version check is requested. */
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET, POST
}
