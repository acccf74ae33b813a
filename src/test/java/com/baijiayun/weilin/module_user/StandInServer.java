package com.baijiayun.weilin.module_user;

import stubserver.StubServer;

/**
 * The stand-in API server for one test, on the port the app's api_base_url setting names
 * (StubServer.DEFAULT_PORT), once the previous test's server has let it go.
 */
final class StandInServer {

    private StandInServer() {
    }

    static StubServer start() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT);
            } catch (java.net.BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    static void stop(StubServer server) {
        if (server != null) {
            server.stop();
        }
    }
}
