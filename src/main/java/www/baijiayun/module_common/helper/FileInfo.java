/*
 * Getters for a file's id, name, URL, genre and sort value.
 */
package www.baijiayun.module_common.helper;

public interface FileInfo {
    String getFileId();
    String getFileName();
    String getFileUrl();
    String getFileGenre();
    String getSort();
}
