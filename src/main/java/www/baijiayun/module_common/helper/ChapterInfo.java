/*
 * Getters for a chapter's id and title, its period's id and title, and a sort value.
 */
package www.baijiayun.module_common.helper;

public interface ChapterInfo {
    String getChapterId();
    String getChapterTitle();
    String getPeriodsId();
    String getPeriodsTitle();
    String getSort();
}
