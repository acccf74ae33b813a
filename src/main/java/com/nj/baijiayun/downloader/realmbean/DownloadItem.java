/*
 * Realm-stored record of one file download: its source URL, save location, sizes and progress, a
 * STATUS_ code, and links to its Course and Chapter. buildKey derives the primary key from these
 * fields, and equals and hashCode compare only that key. Fields marked @Ignore stay in memory
 * only: the listener, lastStatus and completePending. Callers change status and sizes through
 * setters, then call notifyListener, which compares the status with lastStatus to pick callbacks
 * and reports whether the item has just completed.
 */
package com.nj.baijiayun.downloader.realmbean;

import androidx.annotation.Nullable;

import com.nj.baijiayun.downloader.listener.DownloadListener;
import com.nj.baijiayun.downloader.utils.MD5Util;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("ALL")
public class DownloadItem extends RealmObject {
    //    1完成、2下载中，3等待、31等待子任务，4暂停、41暂停子任务，5错误，6取消，7删除
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_WAITING = 3;
    public static final int STATUS_WAITING_SUB = 31;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_PAUSED_SUB = 41;
    public static final int STATUS_ERROR = 5;
    public static final int STATUS_CANCELED = 6;
    public static final int STATUS_DELETED = 7;
    public static final int STATUS_STOPPED = 8;

    private String fileUrl;
    private String itemId;
    private String savePath;


    private String taskId;
    private String uid;
    private long currentSize;
    private long lastPosition;
    private long lastUpdate;
    private String fileName;
    private int fileType;
    private long fileSize;
    private String filePath;
    private String fileGenre;
    /**
     * For file types 3 and 4 this value, not the URL, goes into the key.
     */
    private long videoId;
    private Course parent;
    private Chapter chapter;
    @PrimaryKey
    public String key;
    private long createTime;
    /** Seconds since 1970 of the last change of status. */
    private long updateAt;
    /** What the download engine keeps with its task, to find the task again. */
    private String extraInfo;
    /** The item's place among its siblings, as the course lists it. */
    private String sort;


    /**
     * Kept out of storage; it holds the status notifyListener saw last, so each change-driven
     * callback fires once per change rather than on every call.
     */
    @Ignore
    int lastStatus;


    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_DOCUMENT = 3;
    public static final int TYPE_PRESENTATION = 4;
    public static final int TYPE_OTHER = 5;

    /**
     * Holds one of the STATUS_ codes; setters change it freely, and only notifyListener turns
     * changes into callbacks.
     */
    private int downloadStatus;
    private long downloadSpeed;


    /**
     * New items start waiting (3) with zero sizes and no course or chapter; lastStatus copies that
     * starting value, so the first notifyListener sees a change only if the status has moved
     * since.
     */
    public DownloadItem() {
        setKey("");
        setItemId("");
        setUid("");
        setCurrentSize(0);
        setDownloadStatus(3);
        setDownloadSpeed(0);
        setFileName("");
        setFileType(0);
        setFileSize(0);
        setFilePath("");
        setFileGenre("");
        setFileUrl("");
        setVideoId(0);
        setParent(null);
        setChapter(null);
        setCreateTime(0);
        lastStatus = getDownloadStatus();
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Reads uid, fileType, itemId, videoId or fileUrl, and parent, so those must be set first. The
     * key keeps its constructor value until this runs, and running it again after a change gives a
     * different key.
     */
    public void buildKey() {
        int status = getFileType();
        // Types 3 and 4 (document, presentation) are told apart by videoId; every other type by
        // MD5Util.MD5 of fileUrl.
        if (status == 3 || status == 4) {
            // Parts join with no separator: uid "u1", type 3, videoId 42, course "c7" and item
            // "i9" give "u1342c7i9".
            key = uid + String.valueOf(getFileType()) + getVideoId() + parent.getCourseId() + getItemId();
        } else {
            // Here a missing parent contributes "0" where the course id would go.
            key = uid + String.valueOf(getFileType()) + MD5Util.MD5(getFileUrl()) + (parent == null ? "0" : parent.getCourseId()) + getItemId();
        }

    }


    public void setLastStatus(int lastStatus) {
        this.lastStatus = lastStatus;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    /**
     * Replays state to the new listener at once: the immediate notifyListener sends callbacks for
     * any status change since the last call, and completePending makes it send onComplete too,
     * whatever the status.
     */
    public void setListener(DownloadListener listener) {
        completePending = true;
        this.listener = listener;
        notifyListener();
    }


    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileGenre(String fileGenre) {
        this.fileGenre = fileGenre;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setParent(Course parent) {
        this.parent = parent;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


    // ------------------------------------

    public String getItemId() {
        return itemId;
    }

    public String getUid() {
        return uid;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }


    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileGenre() {
        return fileGenre;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Course getParent() {
        return parent;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public String getKey() {
        return key;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getSort() {
        return sort;
    }

    /** The chapter's id, or "" for an item outside any chapter. */
    public String getChapterId() {
        return chapter == null ? "" : chapter.getChapterKey();
    }

    public long getVideoId() {
        return videoId;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * Multiplies before dividing so integer division keeps whole percents: 512 of 2048 bytes gives
     * 51200 / 2048 = 25. A fileSize of 0 returns 0 instead of dividing by zero.
     */
    public int getProgressPercent() {
        return getFileSize() == 0 ? 0 : (int) ((getCurrentSize() * 100) / getFileSize());
    }

    public String getSavePath() {
        return savePath;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "DownloadItem{" +
                "key='" + key + '\'' +
                ", itemId='" + itemId + '\'' +
                ", uid='" + uid + '\'' +
                ", currentSize=" + currentSize +
                ", downloadStatus=" + downloadStatus +
                ", downloadSpeed=" + downloadSpeed +
                ", fileName='" + fileName + '\'' +
                ", fileType=" + fileType +
                ", fileSize=" + fileSize +
                ", filePath='" + filePath + '\'' +
                ", fileGenre='" + fileGenre + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", videoId=" + videoId +
                ", parent=" + parent +
                ", chapter=" + chapter +
                ", lastStatus=" + lastStatus +
                ", downloadListener=" + '}';
    }

    /**
     * Identity is the key alone, whatever the other fields hold; hashCode uses the same key, so
     * sets and maps treat two records with one key as one item.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DownloadItem)) {
            return false;
        }
        DownloadItem other = (DownloadItem) obj;
        return getKey().equals(other.getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    /**
     * Kept out of storage; while it is null, notifyListener fires nothing but still moves
     * lastStatus on.
     */
    @Ignore
    private DownloadListener listener;
    /**
     * Set by setListener and cleared by the first notifyListener that has a listener, after that
     * call has forced one onComplete.
     */
    @Ignore
    private boolean completePending;

    /**
     * Waiting for its own turn (3) or for its sub tasks (31).
     */
    public boolean isWaiting() {
        int status = getDownloadStatus();
        return status == 3 || status == 31;
    }

    /**
     * Returns true only on the first call that sees the change to complete. In that case
     * lastStatus is recorded as complete, so later calls return false.
     */
    public boolean notifyListener() {
        if (listener != null) {
            // onStart fires when leaving waiting for downloading.
            if (lastStatus == STATUS_WAITING && getDownloadStatus() == STATUS_DOWNLOADING) {
                // Only plain waiting (3) counts: moving to downloading from 31, 4 or 41 fires no
                // onStart. When it does fire, onProgressUpdate follows in the same call.
                listener.onStart(this);
            }

            // Unlike the other callbacks, this one is not tied to a change, so it fires on every
            // call while the item is downloading.
            if (getDownloadStatus() == STATUS_DOWNLOADING) {
                listener.onProgressUpdate(this);
            }

            // Fires once per entry into pause; a later call that is still paused finds lastStatus
            // equal and skips it. Pausing for sub tasks (41) does not count.
            if (getDownloadStatus() == STATUS_PAUSED && lastStatus != STATUS_PAUSED) {
                listener.onPause(this);
            }

            // Error likewise fires once per entry into status 5.
            if (getDownloadStatus() == STATUS_ERROR && lastStatus != STATUS_ERROR) {
                listener.onError(this);
            }


            if ((getDownloadStatus() == STATUS_COMPLETE && lastStatus != STATUS_COMPLETE) || completePending) {
                // The flag is cleared before the callback, so a call back into notifyListener from
                // onComplete does not repeat it.
                completePending = false;
                listener.onComplete(this);
            }
        }

        // Runs with or without a listener. Example: lastStatus 2 and status 1 return true and set
        // lastStatus to 1; a second call still at 1 returns false.
        if (getDownloadStatus() == STATUS_COMPLETE && lastStatus != STATUS_COMPLETE) {
            lastStatus = getDownloadStatus();
            return true;
        }
        // Every other path also records the status, so the next call compares against this one.
        lastStatus = getDownloadStatus();
        return false;
    }

}
