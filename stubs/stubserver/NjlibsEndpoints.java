/*
 * Part of the stand-in API server (see StubServer): the files the app downloads (course handouts),
 * from the "files" list of the state (seed: stubserver/seed/njlibs.json), at files/{name}. A
 * "Range: bytes=N-" request gets the rest of the file from byte N with status 206, so a paused
 * download goes on where it stopped.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class NjlibsEndpoints {
    private NjlibsEndpoints() {
    }

    static void register(StubServer s) {
        s.on("GET", "files/{name}", req -> {
            Map<String, Object> file = s.state.byField("files", "name", req.param("name"));
            if (file == null) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
            byte[] bytes = String.valueOf(file.get("text")).getBytes(StandardCharsets.ISO_8859_1);
            String type = String.valueOf(file.get("content_type"));
            String range = req.header("range");
            // Only the open form "bytes=N-" is served; HTTP lets other Range forms get the full
            // file with 200.
            if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
                int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
                if (from >= bytes.length) {
                    return new StubServer.Raw(416, type, new byte[0]);
                }
                return new StubServer.Raw(206, type, Arrays.copyOfRange(bytes, from, bytes.length));
            }
            return new StubServer.Raw(200, type, bytes);
        });
    }
}
