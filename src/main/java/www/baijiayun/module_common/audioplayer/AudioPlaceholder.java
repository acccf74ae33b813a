/*
 * Declares an empty public class with no members of its own.
 */
package www.baijiayun.module_common.audioplayer;

public class AudioPlaceholder {
}
