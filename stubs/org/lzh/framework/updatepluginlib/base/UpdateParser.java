/* Stand-in for the update library (UpdatePlugin, not served): turns the check answer into an Update. */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateParser {
    Update parse(String httpResponse) throws Exception;
}
