/*
 * Gives the generic ListResult of StudyHelperShareBean entries a concrete class of its own.
 */
package www.baijiayun.module_common.bean;

public class ShareRes extends ListResult<StudyHelperShareBean> {
}
