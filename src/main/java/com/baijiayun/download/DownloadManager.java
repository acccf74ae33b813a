/*
 * A process-wide singleton reads the saved records once, when it is built, and keeps one
 * DownloadTask per record in a copy-on-write list. Each factory method loads the remote data on an
 * io thread and builds the models inside map. It then adds the task and rewrites the whole record
 * file, so the task exists only once the loaded data is emitted. The file is rewritten again on
 * each task status change, reported by DownloadTask, and on each delete. A task whose signal model
 * is non-null is a recorded lesson; a task whose signal is null is a plain video.
 */
package com.baijiayun.download;

import android.content.Context;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.util.FileUtils;
import com.baijiayun.videoplayer.PlaybackDataLoader;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The downloads for offline use, kept in the app's files (video_download/, with the records in
 * download_records.json). A new download first asks the play URL (videos) or the play info
 * (recorded lessons, with their signal package) for the preferred definition, then is ready to
 * start.
 */
public class DownloadManager {
    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static DownloadManager instance;
    private final File folder;
    private final File recordFile;
    /**
     * Copy-on-write, so save, getAllTasks and getTaskByRoom iterate a snapshot and never throw
     * ConcurrentModificationException while another thread adds or removes a task.
     */
    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    /**
     * The shape of one entry in the JSON record file as Gson writes and reads it; signal stays
     * null for plain videos.
     */
    private static final class Record {
        DownloadModel video;
        DownloadModel signal;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton keeps no reference to a short-lived
            // Activity.
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private DownloadManager(Context context) {
        // Must run before load, which parses through JsonUtils.gson.
        JsonUtils.initGson();
        folder = new File(context.getFilesDir(), "video_download");
        // Creates the folder before the record file in it is read or written; an existing folder
        // is left as it is.
        folder.mkdirs();
        recordFile = new File(folder, "download_records.json");
        load();
    }

    public Observable<DownloadTask> newVideoDownloadTask(String fileName, long videoId, String token, String extraInfo,
                                                         String coverUrl, boolean encrypt, List<VideoDefinition> definitions) {
        return new PlaybackDataLoader().loadVideoInfo(videoId, token, null)
                .subscribeOn(Schedulers.io())
                .map(item -> {
                    // If loading fails, the error goes down the Observable and no task is added or
                    // saved.
                    DownloadModel video = model(item, definitions, fileName, ".mp4", extraInfo, token, encrypt);
                    video.coverUrl = coverUrl;
                    return add(video, null);
                });
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String fileName, long roomId, long sessionId, String token, String extraInfo,
                                                            boolean encrypt, List<VideoDefinition> definitions) {
        PlaybackDataLoader loader = new PlaybackDataLoader();
        loader.setDownload(1);
        return loader.loadRoomData(String.valueOf(roomId), sessionId, -1, token)
                .subscribeOn(Schedulers.io())
                .map(room -> {
                    DownloadModel video = model(room, definitions, fileName, ".mp4", extraInfo, token, encrypt);
                    video.roomId = roomId;
                    video.sessionId = sessionId;
                    video.recordType = room.recordType;
                    DownloadModel signal = new DownloadModel();
                    signal.videoId = room.videoId;
                    signal.roomId = roomId;
                    signal.sessionId = sessionId;
                    signal.url = room.packageSignal.packageUrl;
                    signal.fileType = FileType.Signal;
                    signal.targetFolder = folder.getAbsolutePath();
                    // Both files share fileName in the same folder; for example, "lesson" gives
                    // lesson.mp4 and lesson.tar.gz.
                    signal.targetName = fileName + ".tar.gz";
                    signal.extraInfo = extraInfo;
                    // The video model points at the signal as its next model; DownloadTask itself
                    // moves on through unfinished().
                    video.nextModel = signal;
                    return add(video, signal);
                });
    }

    public List<DownloadTask> getAllTasks() {
        // A copy, so callers may change the returned list without touching the manager's tasks.
        return new ArrayList<>(tasks);
    }

    /** The recorded lesson's download of this room and session, or null. */
    public DownloadTask getTaskByRoom(long roomId, long sessionId) {
        for (DownloadTask task : tasks) {
            DownloadModel video = task.getVideoDownloadInfo();
            // The non-null signal check means only recorded lessons can match; the first match in
            // list order wins.
            if (task.getSignalDownloadInfo() != null && video.roomId == roomId && video.sessionId == sessionId) {
                return task;
            }
        }
        return null;
    }

    public void deleteTask(DownloadTask task) {
        // The worker is cancelled first, and the task is removed from the list before save, so the
        // rewritten file no longer holds its record.
        task.pause();
        tasks.remove(task);
        FileUtils.safeDeleteFile(new File(task.getVideoFilePath()));
        if (task.getSignalDownloadInfo() != null) {
            DownloadModel signal = task.getSignalDownloadInfo();
            FileUtils.safeDeleteFile(new File(signal.targetFolder, signal.targetName));
        }
        save();
    }

    /** Picks the first preferred definition the video has, and its CDNs. */
    private DownloadModel model(VideoItem item, List<VideoDefinition> definitions, String fileName, String suffix,
                                String extraInfo, String token, boolean encrypt) {
        // The URL, definition and play item read below all come from this helper after
        // makeOnlineVideoItem has run on the preferred definitions.
        VideoDataSourceHelper source = new VideoDataSourceHelper();
        source.setPreferredDefinitions(definitions);
        source.setVideoItem(item);
        source.makeOnlineVideoItem();
        DownloadModel model = new DownloadModel();
        model.videoId = item.videoId;
        model.url = source.getVideoUri();
        model.definition = source.getSelectedDefinition();
        // Only the Audio definition gives an audio file; every other definition, UNKNOWN included,
        // gives FileType.Video.
        model.fileType = model.definition == VideoDefinition.Audio ? FileType.Audio : FileType.Video;
        model.videoDuration = item.duration;
        model.playItem = source.getPlayItem();
        model.subtitleItems = item.subtitleItems;
        model.partnerConfig = item.partnerConfig;
        // Falls back to 0 when the item carries no videoInfo.
        model.partnerId = item.videoInfo == null ? 0 : item.videoInfo.partnerId;
        model.guid = item.guid;
        model.targetFolder = folder.getAbsolutePath();
        model.targetName = fileName + suffix;
        model.extraInfo = extraInfo;
        model.videoToken = token;
        model.isEncrypt = encrypt;
        // Adds each CDN url in list order; with no play item, nothing is added.
        if (model.playItem != null) {
            for (CDNInfo cdn : model.playItem.cdnList) {
                model.availableCDN.add(cdn.url);
            }
        }
        return model;
    }

    private DownloadTask add(DownloadModel video, DownloadModel signal) {
        DownloadTask task = new DownloadTask(this, video, signal);
        tasks.add(task);
        // Saved at once, so a new task survives a restart even before it is started.
        save();
        return task;
    }

    /**
     * Synchronized on the manager so that two threads never write the file together; it rebuilds
     * every record from the current list. An IOException is only printed, and no exception reaches
     * the caller.
     */
    synchronized void save() {
        List<Record> records = new ArrayList<>();
        for (DownloadTask task : tasks) {
            Record record = new Record();
            record.video = task.getVideoDownloadInfo();
            record.signal = task.getSignalDownloadInfo();
            records.add(record);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(recordFile), StandardCharsets.UTF_8)) {
            writer.write(JsonUtils.toString(records));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void load() {
        // With no record file there are simply no tasks.
        if (!recordFile.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(recordFile), StandardCharsets.UTF_8)) {
            // Any failure, such as bad JSON or a record without video, is only printed; tasks
            // added before the failure stay in the list.
            List<Record> records = JsonUtils.gson.fromJson(reader, new TypeToken<List<Record>>() { }.getType());
            if (records != null) {
                for (Record record : records) {
                    // After a restart no worker is running, so a stored Downloading video is shown
                    // as Pause; the signal's stored status is not changed here.
                    if (record.video.status == TaskStatus.Downloading) {
                        record.video.status = TaskStatus.Pause;
                    }
                    tasks.add(new DownloadTask(this, record.video, record.signal));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
