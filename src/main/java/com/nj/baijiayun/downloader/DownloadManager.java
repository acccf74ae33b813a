/*
 * Keeps one record per download in the Realm store and drives two kinds of worker from it. start
 * builds a DownloadItem from a DownloadBuilder and saves it. It then sends course files to
 * FileDownloadTask runs on a three-thread pool, and every other type to the player SDK's task
 * manager. fileTasks holds at most one file task per key and is guarded by synchronizing on the
 * map itself. Video tasks are found again by matching their extraInfo to the item's. init must run
 * first, since start, pause, delete and the SDK lookups all reach through instance and context.
 */
package com.nj.baijiayun.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.basic.bean.UserLoginBean;
import com.nj.baijiayun.downloader.builder.DownloadBuilder;
import com.nj.baijiayun.downloader.realmbean.Chapter;
import com.nj.baijiayun.downloader.realmbean.Course;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.downloader.utils.MD5Util;
import com.nj.baijiayun.downloader.utils.StorageUtils;
import com.nj.baijiayun.logger.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import okhttp3.OkHttpClient;
import www.baijiayun.module_common.helper.UserLoginManager;

/**
 * The one download manager. Every download is a DownloadItem in the Realm store, kept for the
 * signed-in user. Course files are fetched over HTTP by FileDownloadTask; videos and playbacks are
 * tasks of the player SDK's download manager, whose events are copied into the store.
 */
public class DownloadManager {

    /** The kinds of download; the code is what DownloadItem.fileType stores. */
    public enum DownloadType {
        /**
         * The codes are stored in DownloadItem.fileType, so renumbering one would make stored
         * items read as another type; where turns a type list into these codes.
         */
        TYPE_COURSE_WAVE(1),
        TYPE_VIDEO_AUDIO(2),
        TYPE_PLAY_BACK(3),
        TYPE_VIDEO(4),
        TYPE_PLAY_BACK_SMALL(5);

        final int code;

        DownloadType(int code) {
            this.code = code;
        }
    }

    /** Download states a list can ask for. */
    public enum Status {
        /**
         * Carries DownloadItem's own status constant, so queryByStatus filters on the stored
         * downloadStatus value directly.
         */
        STATUS_COMPLETE(DownloadItem.STATUS_COMPLETE);

        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    /** How long a video task waits before it is started again after a network failure. */
    private static final long RETRY_DELAY = 3000;

    /**
     * Set once by init; the static entries that touch tasks dereference it, so calling them before
     * init throws NullPointerException.
     */
    static DownloadManager instance;
    /**
     * Holds the application context rather than the one passed in, so an activity given to init is
     * not retained.
     */
    static Context context;

    /**
     * Posts delayed restarts on the main looper, RETRY_DELAY (3000 ms) after each retry call.
     */
    final TaskHandler handler = new TaskHandler();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three file downloads run at once; further FileDownloadTasks wait in the pool's
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * One task per item key, and every access synchronizes on this map. pause leaves an entry in
     * place, delete and fileTaskEnded remove it, and startFile does nothing for a key still
     * present.
     */
    final Map<String, FileDownloadTask> fileTasks = new HashMap<>();
    /**
     * Created lazily by getDownloadManager under the class lock.
     */
    private com.baijiayun.download.DownloadManager videoManager;

    /** Starts the manager; call once at start, after RealmHelper.initRealm. */
    public static synchronized void init(Context context) {
        // A second call is ignored, so the first context wins and the trim listener is registered
        // only once.
        if (instance == null) {
            DownloadManager.context = context.getApplicationContext();
            instance = new DownloadManager();
            DownloadManager.context.registerComponentCallbacks(new MemoryTrimListener());
        }
    }

    /**
     * True once init has run; the start, pause and delete paths need instance to be set.
     */
    public static boolean isDownloadEnabled() {
        return instance != null;
    }

    public static DownloadBuilder newBuilder(DownloadType type) {
        return new DownloadBuilder(type);
    }

    //<editor-fold desc="queries">
    /** The signed-in user's downloads of those types. */
    public static DownloadQuery<DownloadItem> query(LifecycleOwner owner, DownloadType[] types) {
        return queryDownloads(owner, null, types, null);
    }

    /**
     * The signed-in user's downloads of those types, only of the folder (course) with that id
     * unless it is null, and only in those states unless they are null.
     */
    public static DownloadQuery<DownloadItem> queryDownloads(LifecycleOwner owner, String folderId, DownloadType[] types, Integer[] statuses) {
        // This Realm is handed to DownloadQuery unclosed, because Realm results stay live only
        // while their Realm is open.
        Realm realm = RealmHelper.getRealm();
        RealmQuery<DownloadItem> query = where(realm, types);
        // Matched through the parent Course link, so only items whose parent courseId equals
        // folderId remain; null skips this filter.
        if (folderId != null) {
            query.equalTo("parent.courseId", folderId);
        }
        // Null keeps every status.
        if (statuses != null) {
            query.in("downloadStatus", statuses);
        }
        return new DownloadQuery<>(owner, realm, query.findAll());
    }

    public static DownloadQuery<DownloadItem> queryByStatus(LifecycleOwner owner, String folderId, DownloadType[] types, Status[] statuses) {
        // Example: {STATUS_COMPLETE} becomes {DownloadItem.STATUS_COMPLETE}, then takes the same
        // path as queryDownloads.
        Integer[] codes = new Integer[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            codes[i] = statuses[i].code;
        }
        return queryDownloads(owner, folderId, types, codes);
    }

    private static RealmQuery<DownloadItem> where(Realm realm, DownloadType[] types) {
        // Types become their stored codes, e.g. {TYPE_COURSE_WAVE, TYPE_VIDEO} gives {1, 4}.
        Integer[] codes = new Integer[types.length];
        for (int i = 0; i < types.length; i++) {
            codes[i] = types[i].code;
        }
        // Scoping to uid() keeps one user's list from showing another user's items.
        return realm.where(DownloadItem.class).equalTo("uid", uid()).in("fileType", codes);
    }

    private static String uid() {
        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        // With no one signed in the uid is empty, so such queries match only items stored while
        // nobody was signed in.
        return user == null ? "" : user.getUid();
    }
    //</editor-fold>

    //<editor-fold desc="start, pause, resume, delete">
    /**
     * Stores the builder's item and starts it. An item the user already has is only resumed when
     * it was paused or failed.
     */
    public static void start(DownloadBuilder builder) {
        DownloadItem item = new DownloadItem();
        item.setUid(uid());
        item.setFileType(builder.type.code);
        item.setItemId(builder.itemId);
        item.setFileName(builder.itemName);
        // Nulls become empty strings, so the extension test below never sees null.
        item.setFileGenre(builder.fileGenre == null ? "" : builder.fileGenre);
        item.setFileUrl(builder.fileUrl == null ? "" : builder.fileUrl);
        item.setVideoId(builder.mediaId);
        item.setSort(builder.sort);
        Course course = new Course();
        course.setCourseId(builder.parentId);
        course.setCourseName(builder.parentName);
        course.setCourseCover(builder.parentCover);
        item.setParent(course);
        if (builder.chapterId != null) {
            Chapter chapter = new Chapter();
            chapter.setChapterKey(builder.chapterId);
            chapter.setTitle(builder.chapterName);
            chapter.setCourse(course);
            item.setChapter(chapter);
        }
        // The key is built only after all fields and the parent are set. It then serves as the
        // store's lookup value, the SDK task's extraInfo and the seed of the file name.
        item.buildKey();
        // getDownloadTask and getDownloadManager compare extraInfo with the SDK task's extraInfo,
        // and startVideo passes this same value to the SDK.
        item.setExtraInfo(item.getKey());
        long now = System.currentTimeMillis();
        item.setCreateTime(now);
        // updateAt is kept in seconds, while createTime and lastUpdate are in milliseconds.
        item.setUpdateAt(now / 1000);
        // Example: genre "pdf" gives the MD5 of the key plus ".pdf"; an empty genre gives no
        // extension and no dot.
        String extension = item.getFileGenre().isEmpty() ? "" : "." + item.getFileGenre();
        item.setSavePath(new File(StorageUtils.getDownloadDir(context), MD5Util.MD5(item.getKey()) + extension).getPath());

        try (Realm realm = RealmHelper.getRealm()) {
            DownloadItem stored = realm.where(DownloadItem.class).equalTo("key", item.getKey()).findFirst();
            // An existing key means the download was added before. Paused or failed items are
            // resumed; waiting, running or complete ones are left alone and nothing is written.
            if (stored != null) {
                if (stored.getDownloadStatus() == DownloadItem.STATUS_PAUSED || stored.getDownloadStatus() == DownloadItem.STATUS_ERROR) {
                    resumeDownload(stored);
                }
                return;
            }
            // copyToRealmOrUpdate stores a managed copy; the local item stays a plain object and
            // is only read from afterwards.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(item));
        }
        // Course files go over HTTP; every other type becomes a player SDK task.
        if (builder.type == DownloadType.TYPE_COURSE_WAVE) {
            instance.startFile(item.getKey());
        } else {
            instance.startVideo(builder, item);
        }
    }

    public static void resumeDownload(DownloadItem item) {
        // A course file restarts through startFile, which does nothing for a key that still has an
        // entry in fileTasks.
        if (item.getFileType() == DownloadType.TYPE_COURSE_WAVE.code) {
            instance.startFile(item.getKey());
            return;
        }
        // For video types, a missing SDK task means nothing is resumed and the stored status stays
        // as it was.
        DownloadTask task = getDownloadTask(item);
        if (task != null) {
            task.start();
        }
    }

    public static void pause(DownloadItem item) {
        if (item.getFileType() == DownloadType.TYPE_COURSE_WAVE.code) {
            // Stops the running task under the map lock; the entry itself stays in fileTasks.
            synchronized (instance.fileTasks) {
                FileDownloadTask task = instance.fileTasks.get(item.getKey());
                if (task != null) {
                    task.stop(DownloadItem.STATUS_PAUSED);
                }
            }
            try (Realm realm = RealmHelper.getRealm()) {
                DownloadItem stored = realm.where(DownloadItem.class).equalTo("key", item.getKey()).findFirst();
                if (stored != null) {
                    // Writes PAUSED at once with speed 0 and the stored sizes, so the list shows
                    // the change without waiting for the task to end.
                    update(realm, stored, DownloadItem.STATUS_PAUSED, stored.getCurrentSize(), stored.getFileSize(), 0);
                }
            }
            return;
        }
        // For video types only the SDK task is paused; no store write happens here.
        DownloadTask task = getDownloadTask(item);
        if (task != null) {
            task.pause();
        }
    }

    /** Pauses the signed-in user's waiting and running downloads of those types. */
    public static void pauseAll(DownloadType[] types) {
        try (Realm realm = RealmHelper.getRealm()) {
            // Only waiting or downloading items are picked, so paused, failed and complete items
            // are not touched.
            List<DownloadItem> running = where(realm, types)
                    .in("downloadStatus", new Integer[]{DownloadItem.STATUS_WAITING, DownloadItem.STATUS_DOWNLOADING})
                    .findAll();
            // The live results are copied first, because each pause changes downloadStatus and
            // would drop items from the filtered list being walked.
            for (DownloadItem item : new ArrayList<>(running)) {
                pause(item);
            }
        }
    }

    /** Stops the downloads, removes their files and forgets them. */
    public static void delete(List<DownloadItem> items) {
        // Keys are gathered first, so every store row is removed in one transaction after the
        // tasks are stopped.
        List<String> keys = new ArrayList<>();
        for (DownloadItem item : items) {
            keys.add(item.getKey());
            if (item.getFileType() == DownloadType.TYPE_COURSE_WAVE.code) {
                synchronized (instance.fileTasks) {
                    // Removed as well as stopped, so a later startFile for this key starts fresh,
                    // and fileTaskEnded from the old task finds nothing to remove.
                    FileDownloadTask task = instance.fileTasks.remove(item.getKey());
                    if (task != null) {
                        task.stop(DownloadItem.STATUS_CANCELED);
                    }
                }
                if (item.getSavePath() != null) {
                    // The result of the file delete is ignored, so a missing file is not treated
                    // as an error.
                    new File(item.getSavePath()).delete();
                }
            } else {
                DownloadTask task = getDownloadTask(item);
                if (task != null) {
                    getDownloadManager().deleteTask(task);
                }
            }
        }
        try (Realm realm = RealmHelper.getRealm()) {
            realm.executeTransaction(r -> {
                for (String key : keys) {
                    // Each row is looked up again by key inside the transaction; keys with no
                    // stored row are skipped.
                    DownloadItem stored = r.where(DownloadItem.class).equalTo("key", key).findFirst();
                    if (stored != null) {
                        stored.deleteFromRealm();
                    }
                }
            });
        }
    }

    /** Sets an item's status and sizes in one transaction; the change time moves with the status. */
    static void update(Realm realm, DownloadItem item, int status, long done, long total, long speed) {
        realm.executeTransaction(r -> {
            // An item deleted since it was read is skipped rather than written.
            if (!item.isValid()) {
                return;
            }
            long now = System.currentTimeMillis();
            // updateAt changes only when the status changes, so progress ticks with the same
            // status keep the old time.
            if (item.getDownloadStatus() != status) {
                item.setUpdateAt(now / 1000);
            }
            item.setDownloadStatus(status);
            item.setCurrentSize(done);
            // A negative total keeps the stored file size. For example, total -1 with done 500
            // moves only currentSize.
            if (total >= 0) {
                item.setFileSize(total);
            }
            item.setDownloadSpeed(speed);
            item.setLastUpdate(now);
        });
    }
    //</editor-fold>

    //<editor-fold desc="files over HTTP">
    private void startFile(String key) {
        synchronized (fileTasks) {
            // A key that already has a task in the map is ignored, which keeps one worker per
            // file.
            if (fileTasks.containsKey(key)) {
                return;
            }
            FileDownloadTask task = new FileDownloadTask(client, key);
            fileTasks.put(key, task);
            try (Realm realm = RealmHelper.getRealm()) {
                DownloadItem stored = realm.where(DownloadItem.class).equalTo("key", key).findFirst();
                // Marks the item WAITING before queuing, since the pool may hold it behind three
                // running tasks.
                update(realm, stored, DownloadItem.STATUS_WAITING, stored.getCurrentSize(), stored.getFileSize(), 0);
            }
            // Runs under the map lock, so the entry exists before the task can end and call
            // fileTaskEnded.
            executor.execute(task);
        }
    }

    static void fileTaskEnded(String key, FileDownloadTask task) {
        synchronized (instance.fileTasks) {
            // Removes the entry only while it is still this task, so an older task ending cannot
            // drop a newer one for the same key.
            if (instance.fileTasks.get(key) == task) {
                instance.fileTasks.remove(key);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="videos through the player SDK">
    /** The player SDK's download manager, which keeps the video tasks. */
    public static synchronized com.baijiayun.download.DownloadManager getDownloadManager() {
        // Built on first use; later calls return the same manager.
        if (instance.videoManager == null) {
            com.baijiayun.download.DownloadManager manager = com.baijiayun.download.DownloadManager.getInstance(context);
            instance.videoManager = manager;
            // tasks kept from an earlier run report into the store again
            try (Realm realm = RealmHelper.getRealm()) {
                // Only tasks whose extraInfo matches a stored item get a listener, so tasks
                // unknown to the store report nowhere.
                for (DownloadTask task : manager.getAllTasks()) {
                    String extraInfo = task.getVideoDownloadInfo().extraInfo;
                    if (extraInfo != null && realm.where(DownloadItem.class).equalTo("extraInfo", extraInfo).findFirst() != null) {
                        task.setDownloadListener(new VideoTaskListener(instance));
                    }
                }
            }
        }
        return instance.videoManager;
    }

    /** The player SDK's task of a video or playback download, or null. */
    public static DownloadTask getDownloadTask(DownloadItem item) {
        // A linear scan over all SDK tasks; an item with null extraInfo never matches.
        for (DownloadTask task : getDownloadManager().getAllTasks()) {
            if (item.getExtraInfo() != null && item.getExtraInfo().equals(task.getVideoDownloadInfo().extraInfo)) {
                return task;
            }
        }
        return null;
    }

    private void startVideo(DownloadBuilder builder, DownloadItem item) {
        Observable<DownloadTask> creation;
        // The case number comes from DownloadTypeSwitchMap's table, indexed by the type's ordinal;
        // a type with no case throws.
        switch (DownloadTypeSwitchMap.CASE_OF_TYPE[builder.type.ordinal()]) {
            case 1:
            case 2:
                creation = getDownloadManager().newVideoDownloadTask(item.getFileName(), builder.mediaId, builder.token,
                        item.getExtraInfo(), "", true, builder.definitions);
                break;
            case 3:
            case 4:
                creation = getDownloadManager().newPlaybackDownloadTask(item.getFileName(), builder.mediaId, 0,
                        builder.token, item.getExtraInfo(), true, builder.definitions);
                break;
            default:
                throw new IllegalArgumentException("not a video type: " + builder.type);
        }
        // Only the key is captured; the item is read again from the store if creation fails.
        String key = item.getKey();
        creation.observeOn(AndroidSchedulers.mainThread()).subscribe(task -> {
            // The listener is set before start, so no event of the new task goes unreported.
            task.setDownloadListener(new VideoTaskListener(this));
            task.start();
        }, error -> {
            Logger.log(error);
            try (Realm realm = RealmHelper.getRealm()) {
                DownloadItem stored = realm.where(DownloadItem.class).equalTo("key", key).findFirst();
                if (stored != null) {
                    // A failed creation marks the item ERROR with sizes and speed reset to 0.
                    update(realm, stored, DownloadItem.STATUS_ERROR, 0, 0, 0);
                }
            }
        });
    }

    /** Starts failed video tasks again after a while. */
    static class TaskHandler extends Handler {
        TaskHandler() {
            // Bound to the main looper, so restarts run on the main thread whichever thread calls
            // retry.
            super(Looper.getMainLooper());
        }

        void retry(DownloadTask task) {
            // Each call posts a separate start 3000 ms later; nothing here cancels earlier posts.
            postDelayed(task::start, RETRY_DELAY);
        }
    }
    //</editor-fold>

    /** Lets go of idle HTTP connections when memory runs short. */
    void trimMemory() {
        // Closes only idle connections in OkHttp's pool; connections in use by running downloads
        // are kept.
        client.connectionPool().evictAll();
    }
}
