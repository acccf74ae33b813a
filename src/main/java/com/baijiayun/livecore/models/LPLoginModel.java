/*
 * Login result: the room and chat servers with backup lists, and push and pull texts for each CDN
 * key.
 */
package com.baijiayun.livecore.models;

import java.util.List;
import java.util.Map;

public class LPLoginModel extends LPDataModel {
    public LPIpAddress roomServer;
    public LPIpAddress chatServer;
    public List<LPIpAddress> roomServerBackups;
    public List<LPIpAddress> chatServerBackups;
    public Map<String, LPNetworkCDN> cdnDomains;

    public static class LPNetworkCDN {
        public String push;
        public String pull;
    }
}
