/*
 * Wraps a course chapter as a checkable parent row of an ExpandableRecyclerAdapter, with each
 * CoursePeriodsItem child wrapped in its own CheckedWrapper, so a chapter and its children can be
 * ticked.
 */
package com.baijiayun.weilin.module_course.bean;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;

import java.util.List;

import www.baijiayun.module_common.bean.Checkable;
import www.baijiayun.module_common.bean.CheckedWrapper;

public class ChapterCheckableWrapper implements ExpandableRecyclerAdapter.ParentItem<CheckedWrapper<CoursePeriodsItem>>, Checkable {

    private CourseChapterInfo.ChapterWrapper chapter;
    private List<CheckedWrapper<CoursePeriodsItem>> list;
    private boolean checked;

    public ChapterCheckableWrapper(CourseChapterInfo.ChapterWrapper chapter) {
        this.chapter = chapter;
        // The child wrappers are built once, here; setChapter later swaps only the chapter and
        // leaves this list as it is.
        list = CheckedWrapper.wrapIterable(chapter.getChild());
    }

    public CourseChapterInfo.ChapterWrapper getChapter() {
        return chapter;
    }

    public void setChapter(CourseChapterInfo.ChapterWrapper chapter) {
        this.chapter = chapter;
    }

    @Override
    public List<CheckedWrapper<CoursePeriodsItem>> getChildList() {
        return list;
    }

    @Override
    public int getParentItemId() {
        return chapter.getId();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Checking or unchecking the chapter gives every child the same state, and this flag is
        // changed only here.
        this.checked = checked;
        for (CheckedWrapper<CoursePeriodsItem> aList : list) {
            aList.setChecked(checked);
        }
    }
}
