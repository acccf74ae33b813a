/*
 * Keeps one MediaPlayer and one MediaRecorder in a singleton that plays local files or remote URLs
 * and records microphone audio to a file. Remote URLs go through a caching proxy. Playback state
 * lives in the integer playState; playOrStop and the prepared, completion and error listeners
 * update it and report changes through notifyPlayState. Recording writes an AAC file and polls the
 * peak amplitude every 250 ms for the amplitude listener. destroy releases both media objects, and
 * later calls recreate them.
 */
package www.baijiayun.module_common.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.logger.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AudioPlayerImpl implements AudioService {

    private static AudioPlayerImpl instance;

    private MediaPlayer mediaPlayer;

    /**
     * Package-private so that AmplitudeMapper and AmplitudeConsumer can read it; it is null until
     * the first startRecord and again after destroy.
     */
    MediaRecorder mediaRecorder;

    /**
     * Last path accepted by playOrStop; the listeners report it, and destroy clears it.
     */
    String currentPath;

    int playState = 5;// 闲置状态


    private com.danikula.videocache.HttpProxyCacheServer proxyCache;

    private File recordFile;

    AudioRecorder.AmplitudeListener amplitudeListener;

    private Disposable recordDisposable;

    private AudioPlayer.PlayStateListener playStateListener;


    private com.danikula.videocache.HttpProxyCacheServer getProxyCache() {
        if (proxyCache == null) {
            proxyCache = createProxyCache();
        }
        return proxyCache;
    }

    /**
     * Names the file with the current millisecond timestamp plus "_111.mp3" and keeps it in
     * recordFile for finishRecord and cancelRecord.
     */
    private String newRecordPath() {
        String dirPath = getRecordDir(AppUtils.getContext(), "record");
        recordFile = new File(dirPath, System.currentTimeMillis() + "_111.mp3");
        Logger.d(recordFile.getAbsolutePath());
        return recordFile.getAbsolutePath();
    }

    private com.danikula.videocache.HttpProxyCacheServer createProxyCache() {
        // The cache limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes.
        com.danikula.videocache.HttpProxyCacheServer proxyServer = new com.danikula.videocache.HttpProxyCacheServer.Builder(AppUtils.getContext())
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
        return proxyServer;
    }

    private boolean isPlayingOrPaused() {
        return playState == 3 || playState == 2;
    }

    private void deleteRecordFile() {
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }

    /**
     * Android needs the source set first, then the format, then the output file and encoder, all
     * before prepare. Once recording starts, a 250 ms interval reads the amplitude on an io thread
     * and delivers it on the main thread. If prepare throws IOException, the error is logged and
     * no poll starts.
     */
    private void startRecording() {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 从麦克风采集声音
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);// 内容输出格式
        mediaRecorder.setOutputFile(newRecordPath());// 输出文件位置
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mediaRecorder.prepare();
            // 开始录音
            mediaRecorder.start();
            recordDisposable = io.reactivex.Flowable.interval(250, 250, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new AmplitudeMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AmplitudeConsumer(this));
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    /**
     * Rewinds and pauses, leaving the state paused so the next playOrStop on this path starts
     * again from the beginning.
     */
    private void resetPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.pause();
            playState = STATE_PAUSED;
        }
    }

    /**
     * Afterwards playOrStop builds a new MediaPlayer and startRecord builds a new MediaRecorder;
     * playState and the play-state listener are kept.
     */
    @Override
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (amplitudeListener != null) {
            amplitudeListener = null;
        }
        currentPath = null;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            playState = STATE_PAUSED;
        }
    }

    /**
     * Toggles playback for a path. With no player it creates one. For the same path as before, it
     * rewinds and pauses when playing, resumes when paused, and otherwise does nothing. For a new
     * path, it reports the old path as stopped and resets the player. The first and last cases
     * load the source and call prepareAsync, and PlayerPreparedListener then starts playback.
     */
    @Override
    public void playOrStop(String path) {
        if (StringUtils.isEmpty(path)) {
            // 路径为空直接返回
            return;
        }
        // 给 path 添加缓存的代理
        String playPath;
        // The "http" prefix also matches https; the proxy URL is decoded with Uri.decode before
        // use.
        if (path.startsWith("http") || path.startsWith("https")) {
            String proxyPath = getProxyCache().getProxyUrl(path);
            playPath = Uri.decode(proxyPath);
        } else {
            //本地文件
            playPath = Uri.fromFile(new File(path)).toString();
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
                mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
                mediaPlayer.setDataSource(playPath);
                playState = STATE_INITIALIZED;
            } else {
                if (path.equals(currentPath)) {
                    // 设置点击事件为播放或者停止
                    if (playState == STATE_PLAYING) {
                        // 如果正在播放，则中止
                        resetPlayback();
                        notifyPlayState(path, false);
                    } else if (isPlayingOrPaused()) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.seekTo(0);
                        }
                        // 暂停状态重新开始播放
                        mediaPlayer.start();
                        notifyPlayState(path, true);
                        playState = STATE_PLAYING;
                    }
                    return;
                } else {
                    // 如果是播放另一首歌
                    notifyPlayState(currentPath, false);
                    // 先将当前播放的置为空闲
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(playPath);
                    playState = STATE_INITIALIZED;
                }
            }
            // If setDataSource throws above, currentPath keeps its old value, so a retry with the
            // same path goes through the new-path branch and resets the player again.
            currentPath = path;
            // Set before prepareAsync so the prepared callback is in place when loading finishes.
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            // prepareAsync 开始异步加载，逻辑要放在 OnPreparedListener 里面
            playState = STATE_PREPARING;
            mediaPlayer.prepareAsync();// 异步方式装载流媒体文件、进行回放前的缓冲工作。
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void restart() {
        if (null != mediaPlayer) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            playState = STATE_PLAYING;
        }
    }

    @Override
    public void setOnPlayStateListener(AudioPlayer.PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    @Override
    public void start() {
        if (null != mediaPlayer) {
            mediaPlayer.start();
            playState = STATE_PLAYING;
        }
    }

    /**
     * Reports currentPath as stopped even when no player exists, in which case the path may be
     * null.
     */
    @Override
    public void stop() {
        resetPlayback();
        notifyPlayState(currentPath, false);
    }

    private AudioPlayerImpl() {

    }

    public static AudioPlayerImpl getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerImpl.class) {
                if (instance == null) {
                    instance = new AudioPlayerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * MediaRecorder.stop throws RuntimeException when nothing valid was recorded, so it is caught
     * here. The file is deleted either way, and the recorder is kept for reuse by startRecord.
     */
    @Override
    public void cancelRecord() {
        Logger.d("cancelRecord");
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Logger.logException(e);
            }
        }
        deleteRecordFile();
    }

    void notifyPlayState(String newPath, boolean playing) {
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(newPath, playing);
        }
    }

    @Override
    public void setRecordCallback(AudioRecorder.RecordCallback recordCallback) {
    }

    /**
     * An existing recorder is reset and reconfigured rather than recreated. The listener is stored
     * after recording starts, and AmplitudeConsumer drops samples while it is null.
     */
    @Override
    public void startRecord(AudioRecorder.AmplitudeListener amplitudeListener) {
        Logger.d("startRecord");
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
            startRecording();
        } else {
            mediaRecorder.reset();
            startRecording();
        }
        this.amplitudeListener = amplitudeListener;
    }

    /**
     * Returns the file from the latest startRecording, or null if no recorder has been created.
     */
    @Override
    public File finishRecord() {
        Logger.d("finishRecord");
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            return recordFile;
        }
        return null;
    }

    /**
     * Prefers the app-specific external files directory. If that is unavailable and storage is
     * mounted, it builds the same layout by hand, e.g. "record" gives
     * <storage>/Android/data/<package>/files/record; otherwise it returns null.
     */
    private String getRecordDir(Context context, String path) {
        String dir;
        File file = context.getExternalFilesDir(path);
        if (file != null) {
            dir = file.getAbsolutePath();
        } else {
            dir = null;
        }
        if (TextUtils.isEmpty(dir) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
            dir = externalStoragePath + "/Android/data/" + context.getPackageName() + "/files/" + path;
        }
        return dir;
    }
}
