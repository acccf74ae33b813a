/*
 * Stand-in for the media cache library (danikula videocache, not served). getProxyUrl hands back a
 * local file once the media has been fetched into the cache folder, and the original URL until
 * then (while a background copy into the cache runs); the cache is kept under its size limit by
 * dropping the oldest files.
 */
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final long maxCacheSize;
    private final Set<String> fetching = new HashSet<>();

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
    }

    /**
     * Unlike the library, which returns a local proxy URL that streams and caches at once, an
     * uncached http(s) URL comes back unchanged while a background copy fills the cache, so the
     * first play streams straight from the source.
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = new File(cacheDir, name(url));
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return cached.toURI().toString();
        }
        fetch(url, cached);
        return url;
    }

    private void fetch(String url, File target) {
        synchronized (fetching) {
            if (!fetching.add(url)) {
                return;
            }
        }
        new Thread(() -> {
            File part = new File(target.getPath() + ".download");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                return;
            } finally {
                synchronized (fetching) {
                    fetching.remove(url);
                }
            }
            part.renameTo(target);
            trim();
        }, "media-cache").start();
    }

    private synchronized void trim() {
        File[] files = cacheDir.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static String name(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"), maxCacheSize);
        }
    }
}
