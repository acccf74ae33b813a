/*
 * Permission callback that, once the storage permission request returns, queues a download of one
 * lesson from its token data, course info and chapter info. The download kind comes from the
 * token's type and sub-type, and the media id comes from the matching video id or room id.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.builder.DownloadBuilder;

import www.baijiayun.module_common.bean.BjyTokenData;

final class PlayTokenPermissionCall implements PerMissionCall {
    final BjyTokenData tokenData;
    final CourseInfo courseInfo;
    final ChapterInfo chapterInfo;

    PlayTokenPermissionCall(BjyTokenData tokenData, CourseInfo courseInfo, ChapterInfo chapterInfo) {
        this.tokenData = tokenData;
        this.courseInfo = courseInfo;
        this.chapterInfo = chapterInfo;
    }

    @Override
    public void userPerMissionStatus(boolean status) {
        // Type "1" with sub-type "huifang" gives a playback download, type "1" with any other
        // sub-type leaves type null so nothing is queued, and every other type gives a video
        // download.
        DownloadManager.DownloadType type = null;
        if ("1".equals(tokenData.getType())) {
            if ("huifang".equals(tokenData.getSub_type())) {
                type = DownloadManager.DownloadType.TYPE_PLAY_BACK;
            }
        } else {
            type = DownloadManager.DownloadType.TYPE_VIDEO;
        }

        if (type != null) {
            DownloadBuilder builder = DownloadManager.newBuilder(type)
                    .parentCover("#" + courseInfo.getCourseCover())
                    .parentId(courseInfo.getCourseId())
                    .parentName(courseInfo.getCourseName())
                    .chapterId(chapterInfo.getChapterId())
                    .chapterName(chapterInfo.getChapterTitle())
                    .itemName(chapterInfo.getPeriodsTitle())
                    .itemId(chapterInfo.getPeriodsId())
                    .token(tokenData.getToken());

            if (type == DownloadManager.DownloadType.TYPE_VIDEO) {
                // Long.parseLong throws NumberFormatException if the id is null or not numeric,
                // for example "12a".
                builder.mediaId(Long.parseLong(tokenData.getVideo_id()))
                        .start();
            } else {
                builder.mediaId(Long.parseLong(tokenData.getRoom_id()))
                        .start();
            }
        }
    }
}
