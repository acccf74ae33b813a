package com.baijiayun.weilin.module_user;

import java.lang.reflect.Field;

import stubserver.StubServer;
import www.baijiayun.module_common.network.HttpConfig;
import www.baijiayun.module_common.network.RetrofitManager;

/**
 * The stand-in API server for one test, on a free port, with the app's network client pointed at
 * it as a start with -Dapi_base_url would have it. The client keeps the first base URL of a
 * process, and a test run is one process: so it is built anew here, and dropped again at stop()
 * for the next test's start.
 */
final class StandInServer {

    private StandInServer() {
    }

    static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        reset();
        new HttpConfig.Builder().setBaseUrl(server.baseUrl()).build();
        return server;
    }

    static void stop(StubServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        reset();
    }

    private static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{HttpConfig.class, RetrofitManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
