/*
 * Stand-in for the native video engine (a decoder and renderer that can't run on the JVM). It
 * plays time forward instead of frames: prepareAsync reads the source (an http(s) URL or a local
 * file), takes the duration and picture size from the MP4 header (mvhd, tkhd), then reports
 * prepared; while playing, the position follows the clock at the playback rate and is reported
 * every 200 ms until the end. A source that can't be read is reported through onErrorReport: the
 * HTTP status, 10087 for a missing file, 10088 for a network failure, 10081 for a file that is
 * no MP4. All callbacks come on the main thread.
 */
package com.baijiayun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BJYInternalMediaPlayer {
    private static final int TICK_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BJYMediaPlayerListener listener;
    private BJYMediaPlayerItem item;
    private boolean prepared;
    private boolean playing;
    private int duration;
    private int width;
    private int height;
    private int basePosition;
    private long baseTime;
    private float rate = 1f;
    private int volume = 1;
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int position = getPlayPostion();
            if (position >= duration) {
                playing = false;
                basePosition = duration;
                if (listener != null) {
                    listener.onUpdatePlayPosition(duration);
                    listener.onComplete();
                }
                return;
            }
            if (listener != null) {
                listener.onUpdatePlayPosition(position);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Each caller gets its own engine, so players never share one clock. */
    public static BJYInternalMediaPlayer getInstance() {
        return new BJYInternalMediaPlayer();
    }

    public static boolean isSupportBJYPlayer() {
        return true;
    }

    public void setAppFilesPath(String path) {
    }

    public void init(int maxWidth, int maxHeight) {
    }

    public void setPlayListener(BJYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setDisplayCallback(IDisplayCallback callback) {
    }

    /**
     * The view is ignored because no frames are drawn here, whereas the native engine renders
     * video into it.
     */
    public void setDisplay(SurfaceView surfaceView) {
    }

    public void setTextureDisplay(TextureView textureView) {
    }

    public void setDataSource(BJYMediaPlayerItem item) {
        reset();
        this.item = item;
    }

    public void prepareAsync(int startPos) {
        final BJYMediaPlayerItem source = item;
        final int myGeneration = ++generation;
        new Thread(() -> {
            int error;
            byte[] media = null;
            try {
                media = read(source.path);
                error = media == null ? 0 : (parseHeader(media) ? 0 : 10081);
            } catch (HttpStatusException e) {
                error = e.status;
            } catch (java.io.FileNotFoundException e) {
                error = 10087;
            } catch (IOException e) {
                error = 10088;
            }
            final int result = error;
            handler.post(() -> {
                if (myGeneration != generation) {
                    return;
                }
                if (result != 0) {
                    if (listener != null) {
                        listener.onErrorReport(result, 0);
                    }
                    return;
                }
                prepared = true;
                basePosition = Math.max(0, Math.min(startPos, duration));
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                    listener.onUpdateDuration(duration);
                    listener.onBufferingUpdate(100, 0);
                    listener.onPrepared();
                }
            });
        }, "engine-prepare").start();
    }

    public boolean play() {
        if (!prepared) {
            return false;
        }
        if (!playing) {
            playing = true;
            baseTime = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        }
        return true;
    }

    public boolean pause() {
        if (!playing) {
            return false;
        }
        basePosition = getPlayPostion();
        playing = false;
        handler.removeCallbacks(tick);
        return true;
    }

    public boolean stop() {
        if (item == null) {
            return false;
        }
        reset();
        return true;
    }

    public void release() {
        reset();
        item = null;
        listener = null;
    }

    public void seekTo(int msec) {
        basePosition = Math.max(0, Math.min(msec, duration));
        baseTime = SystemClock.uptimeMillis();
        if (!playing && listener != null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onUpdatePlayPosition(basePosition);
                }
            });
        }
    }

    public void SetPlaybackRate(float rate) {
        if (playing) {
            basePosition = getPlayPostion();
            baseTime = SystemClock.uptimeMillis();
        }
        this.rate = rate;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPlayPostion() {
        if (!playing) {
            return basePosition;
        }
        long elapsed = (long) ((SystemClock.uptimeMillis() - baseTime) * rate);
        return (int) Math.min(duration, basePosition + elapsed);
    }

    public int getDuration() {
        return prepared ? duration : 0;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    private void reset() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        basePosition = 0;
        duration = 0;
    }

    private static byte[] read(String path) throws IOException {
        InputStream in;
        if (path.startsWith("http")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                connection.disconnect();
                throw new HttpStatusException(status);
            }
            in = connection.getInputStream();
        } else {
            String file = path.startsWith("file://") ? path.substring(7) : path;
            if (!new File(file).isFile()) {
                throw new java.io.FileNotFoundException(file);
            }
            in = new FileInputStream(file);
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Duration from mvhd, picture size from the first tkhd with one. */
    private boolean parseHeader(byte[] media) {
        int mvhd = indexOf(media, "mvhd");
        if (mvhd < 0) {
            return false;
        }
        int p = mvhd + 4;
        int version = media[p] & 0xff;
        p += 4 + (version == 1 ? 16 : 8);
        long timescale = readInt(media, p, 4);
        long units = readInt(media, p + 4, version == 1 ? 8 : 4);
        if (timescale <= 0) {
            return false;
        }
        duration = (int) (units * 1000 / timescale);
        int from = 0;
        int tkhd;
        while ((tkhd = indexOf(media, "tkhd", from)) >= 0) {
            int q = tkhd + 4;
            int v = media[q] & 0xff;
            q += 4 + (v == 1 ? 32 : 20) + 8 + 8 + 36;
            int w = (int) (readInt(media, q, 4) >> 16);
            int h = (int) (readInt(media, q + 4, 4) >> 16);
            if (w > 0 && h > 0) {
                width = w;
                height = h;
                break;
            }
            from = tkhd + 4;
        }
        return true;
    }

    private static int indexOf(byte[] data, String type) {
        return indexOf(data, type, 0);
    }

    private static int indexOf(byte[] data, String type, int from) {
        outer:
        for (int i = from; i + 4 <= data.length; i++) {
            for (int j = 0; j < 4; j++) {
                if (data[i + j] != type.charAt(j)) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static long readInt(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length && offset + i < data.length; i++) {
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    private static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            super("http " + status);
            this.status = status;
        }
    }
}
