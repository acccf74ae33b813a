/*
 * Pairs a download chapter with its items, each wrapped so it can be checked, for use as a parent
 * row of an expandable list. Checking the chapter pushes the same state down to every child
 * wrapper, but checking a child does not change the chapter's own flag.
 */
package com.baijiayun.weilin.download.bean;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.nj.baijiayun.downloader.realmbean.Chapter;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.List;

import www.baijiayun.module_common.bean.Checkable;
import www.baijiayun.module_common.bean.CheckedWrapper;

public class ChapterCheckableWrapper implements ExpandableRecyclerAdapter.ParentItem<CheckedWrapper<DownloadItem>>, Checkable {
    private Chapter chapter;
    private final List<CheckedWrapper<DownloadItem>> list;
    private boolean checked;

    public ChapterCheckableWrapper(Chapter chapter, List<DownloadItem> list) {
        this.chapter = chapter;
        // The downloads are wrapped once, here, and the same list is returned by getChildList, so
        // check state set on children persists across calls.
        this.list = CheckedWrapper.wrapIterable(list);
    }

    public Chapter getChapter() {
        return chapter;
    }

    @Override
    public List<CheckedWrapper<DownloadItem>> getChildList() {
        return this.list;
    }

    @Override
    public int getParentItemId() {
        // Builds the parent row id from the chapter key, so the key must convert to an int for
        // this call to succeed.
        return Integer.valueOf(chapter.getChapterKey());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public void setChecked(boolean checked) {
        // Stores the chapter's flag first and then copies it to each child, so selecting a chapter
        // selects all of its items.
        this.checked = checked;
        for (CheckedWrapper<DownloadItem> wrapper : this.list) {
            wrapper.setChecked(checked);
        }
    }
}
