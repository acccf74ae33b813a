/*
 * Queues video, playback and courseware downloads with the download manager. A video goes through
 * confirmAndDownload, an optional mobile-data prompt, startDownload asking for storage permission,
 * and then CachePermissionCallback calling downloadVideo. Courseware goes through
 * requestFileDownload, the permission request, and then downloadCourseWave. Every request carries
 * preferredDefinitions, a shared list that starts with the definition saved under downloadPrefer
 * and keeps the fixed order for the rest.
 */
package www.baijiayun.module_common.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.baijiayun.basic.libwapper.permissions.PerMissionsManager;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.FileUtils;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.constant.VideoDefinition;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.builder.DownloadBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.BjyTokenData;

public class DownloadHelper {

    /**
     * Fixed fallback order, with the highest definition first and audio last.
     */
    private static final List<VideoDefinition> DEFINITION_ORDER = Arrays.asList(VideoDefinition._1080P,
            VideoDefinition._720P,
            VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition.Audio);
    /**
     * Shared by every download, and it must keep the same size as DEFINITION_ORDER because
     * setPreferredDefinition copies that list over it.
     */
    private static List<VideoDefinition> preferredDefinitions = new ArrayList<>(DEFINITION_ORDER);

    public static final String PLAYBACK_SUB_TYPE = "huifang";

    static {
        //视频清晰度从本地获取
        int downloadPragrama = MMKVDelegate.getInt("downloadPrefer", -1);
        // With no saved value (-1), or a saved type that matches no definition, this stays null
        // and the default order is kept.
        VideoDefinition matchDefinition = null;
        for (VideoDefinition definition : DEFINITION_ORDER) {
            if (definition.getType() == downloadPragrama) {
                matchDefinition = definition;
                break;
            }
        }
        DownloadHelper.setPreferredDefinition(matchDefinition);
    }


    public static void confirmAndDownload(Context context, BjyTokenData data, ChapterInfo periodItem, CourseInfo courseInfo) {
        // The download starts at once when there is no network or the connection is Wi-Fi; only a
        // connection that is up but not Wi-Fi gets the size prompt.
        if (!NetworkUtils.isNetworkConnected(AppUtils.getContext()) ||
                (NetworkUtils.isNetworkConnected(AppUtils.getContext()) && NetworkUtils.isWifi(AppUtils.getContext()))) {
            startDownload(context, data, periodItem, courseInfo);
            return;
        }

        // The prompt shows data.getSize() formatted, and only the positive button starts the
        // download.
        CommonMDDialog dialog = BJYDialogFactory.buildMDDialog(context)
                .setTitleTxt(R.string.common_tip)
                .setContentTxt(context.getString(R.string.common_download_tip, FileUtils.getFormatSize(data.getSize())))
                .setPositiveTxt(R.string.common_download)
                .setNegativeTxt(R.string.common_cancel)
                .setOnPositiveClickListener(
                        new DownloadConfirmListener(context, data, periodItem, courseInfo));
        dialog.show();
    }

    static void startDownload(Context context, BjyTokenData data, ChapterInfo periodItem, CourseInfo courseInfo) {
        // context is cast to Activity for the permission manager, and both read and write storage
        // permissions are requested.
        PerMissionsManager.newInstance().getUserPerMissions(((Activity) context),
                new CachePermissionCallback(data, courseInfo, periodItem, context),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void setPreferredDefinition(VideoDefinition definition) {
        // Resets to the default order first and then moves the chosen definition to the front, so
        // HD gives HD, 1080P, 720P, SHD, SD, Audio; a null keeps the default order.
        Collections.copy(preferredDefinitions, DEFINITION_ORDER);
        if (definition != null) {
            preferredDefinitions.remove(definition);
            preferredDefinitions.add(0, definition);
        }
    }


    public static void downloadVideo(BjyTokenData data, CourseInfo courseInfo, ChapterInfo periodItem) {
        //直播回放分类下载
        DownloadManager.DownloadType downloadType = null;
        // Type 1 downloads only with sub-type huifang, as a playback keyed by room id, and any
        // other type-1 item leaves downloadType null so nothing is queued; every other type is a
        // plain video keyed by video id.
        if ("1".equals(data.getType())) {
            if (PLAYBACK_SUB_TYPE.equals(data.getSub_type()))
                downloadType = DownloadManager.DownloadType.TYPE_PLAY_BACK;
        } else
            downloadType = DownloadManager.DownloadType.TYPE_VIDEO;
        if (downloadType != null) {
            DownloadBuilder builder = DownloadManager.newBuilder(downloadType)
                    .parentCover("#" + courseInfo.getCourseCover())
                    .parentId(courseInfo.getCourseId())
                    .parentName(courseInfo.getCourseName())
                    .chapterId(periodItem.getChapterId())
                    .chapterName(periodItem.getChapterTitle())
                    .itemName(periodItem.getPeriodsTitle())
                    .itemId(periodItem.getPeriodsId())
                    .definitions(preferredDefinitions)
                    .sort(periodItem.getSort())
                    .token(data.getToken());
            if (downloadType == DownloadManager.DownloadType.TYPE_VIDEO) {
                // The id string is parsed as a long, so a null or non-numeric id throws
                // NumberFormatException here.
                builder.mediaId(Long.parseLong(data.getVideo_id())).start();
            } else {
                builder.mediaId(Long.parseLong(data.getRoom_id())).start();
            }
        }
    }

    /**
     * Reached through DownloadPermissionCallback after the permission is granted, and it uses the
     * same # cover prefix and shared definitions as videos.
     */
    static void downloadCourseWave(String courseCover,String courseId,String courseName, FileInfo fileItem){
        DownloadManager.newBuilder(DownloadManager.DownloadType.TYPE_COURSE_WAVE)
                .parentCover("#" + courseCover)
                .parentId(courseId)
                .parentName(courseName)
                .itemName(fileItem.getFileName())
                .itemId(fileItem.getFileId())
                .fileGenre(fileItem.getFileGenre())
                .definitions(preferredDefinitions)
                .fileUrl(fileItem.getFileUrl())
                .sort(fileItem.getSort()).start();
    }

    /**
     * Only write storage is requested here, unlike the read-and-write pair for videos, and context
     * must be an Activity.
     */
    public static void requestFileDownload(Context context, FileInfo fileItem,String courseCover,String courseId,String courseName){
        PerMissionsManager.newInstance().getUserPerMissions(((Activity) context), new DownloadPermissionCallback(courseCover,courseId,courseName, fileItem),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
