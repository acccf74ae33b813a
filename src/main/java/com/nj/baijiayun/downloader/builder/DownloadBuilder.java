/*
 * Gathers a download request in public fields, set by chained methods that each return the
 * builder. start then passes the whole builder to DownloadManager. Only type is set by the
 * constructor; every other field stays null, or 0 for mediaId, until its method runs.
 */
package com.nj.baijiayun.downloader.builder;

import com.baijiayun.constant.VideoDefinition;
import com.nj.baijiayun.downloader.DownloadManager;

import java.util.List;

/**
 * What to download: the course (parent) and chapter it belongs to, the item itself, and for a
 * video the media id, token and the definitions to try in order; for a file its url and format.
 * start hands it to the DownloadManager.
 */
public class DownloadBuilder {
    /**
     * Fixed at construction, so one builder always describes a single kind of download; the other
     * fields are public and can also be assigned directly.
     */
    public final DownloadManager.DownloadType type;
    public String parentCover;
    public String parentId;
    public String parentName;
    public String chapterId;
    public String chapterName;
    public String itemName;
    public String itemId;
    public String fileGenre;
    public String fileUrl;
    public String sort;
    public String token;
    /**
     * A long id that stays 0 when mediaId is never called.
     */
    public long mediaId;
    /**
     * Keeps the list handed in rather than a copy, so later changes to that list show through
     * here.
     */
    public List<VideoDefinition> definitions;

    public DownloadBuilder(DownloadManager.DownloadType type) {
        this.type = type;
    }

    public DownloadBuilder parentCover(String parentCover) {
        this.parentCover = parentCover;
        return this;
    }

    public DownloadBuilder parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public DownloadBuilder parentName(String parentName) {
        this.parentName = parentName;
        return this;
    }

    public DownloadBuilder chapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public DownloadBuilder chapterName(String chapterName) {
        this.chapterName = chapterName;
        return this;
    }

    public DownloadBuilder itemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public DownloadBuilder itemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public DownloadBuilder fileGenre(String fileGenre) {
        this.fileGenre = fileGenre;
        return this;
    }

    public DownloadBuilder fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public DownloadBuilder sort(String sort) {
        this.sort = sort;
        return this;
    }

    public DownloadBuilder token(String token) {
        this.token = token;
        return this;
    }

    public DownloadBuilder mediaId(long mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public DownloadBuilder definitions(List<VideoDefinition> definitions) {
        this.definitions = definitions;
        return this;
    }

    /**
     * Hands this builder itself to the static DownloadManager.start; the builder makes no checks
     * of its own first.
     */
    public void start() {
        DownloadManager.start(this);
    }
}
