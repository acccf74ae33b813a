/*
 * Defines the contract between a courseware screen and the object that drives it. The presenter
 * interface takes commands: subscribing to a LiveRoom, sending images, documents and homework,
 * playing documents, cancelling uploads and conversions, downloading homework and transferring
 * cloud files. The view interface receives results back as list refreshes and as progress or
 * failure callbacks for uploads, document conversion and whiteboard loading. A third interface
 * reports the result of a single cloud file transfer. The file holds only declarations, with no
 * shared state or logic.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.file.IFileModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holder type only: it has no fields or methods of its own and exists to group the three nested
 * interfaces under one name.
 */
public class BaseCourseWareContract {
    /**
     * Callbacks the presenter uses to push data into the UI. Upload progress and removal are keyed
     * by an upload id string, while conversion progress is keyed by a document id. addUploadModel
     * is the only method here that returns a value.
     */
    public interface BaseCourseWareView {
        //主线任务

        /**
         * 刷新服务端和文档列表
         * @param docModels
         */
        void updateAllDocList(@NotNull List<LPDocListViewModel.DocModel> docModels);

        /**
         * 刷新作业列表
         * @param homeworkAllModel
         */
        void updateAllHomework(@NotNull LPResHomeworkAllModel homeworkAllModel);

        /**
         * 刷新云文件结果
         * @param cloudFileModels
         */
        void updateCloudDirRecord(List<LPCloudFileModel> cloudFileModels);

        /**
         * 上传文档进度
         * @param uploadId
         * @param currProgreess
         */
        void uploadProgress(String uploadId,int currProgreess);


        /**
         * 上传文档失败
         * @param uploadingDocumentModel
         */
        void uploadFailure(LPUploadingDocumentModel uploadingDocumentModel, String message);


        /**
         * 开始文档转换
         * @param uploadingDocumentModel
         */
        void startTranslate(LPUploadingDocumentModel uploadingDocumentModel);

        /**
         * 文档转换过程
         */
        void translateProgress(String docId,int progress);

        /**
         * 文档转换失败
         */
        void translateFailure(LPUploadingDocumentModel uploadingDocumentModel, LPDocTranslateProgressModel progressModel);

        /**
         *  白板批注加载进度
         * @param url
         * @param progress
         */
        void onDownloadProgress(String url, float progress);

        /**
         * 白板批注加载完毕
         * @param url
         */
        void onDownloadSuccess(String url);

        /**
         * 白板批注加载失败
         * @param url
         * @param message
         */
        void onDownloadFailed(String url, String message);


        /**
         * 更新是否允许学生端上传作业
         * @param allowUpdate
         */
        void updateAllowUpdateHomework(boolean allowUpdate);

        /**
         * 更新服务器是否支持作业
         * @param isSupported
         */
        void updateHomeworkSupport(boolean isSupported);

        /**
         * 更新作业搜索结果
         * @param homeworkAllModel
         */
        void updateHomeworkSearchRst(LPResHomeworkAllModel homeworkAllModel);

        /**
         * 更新所有的云文件列表
         * @param cloudFileModels
         */
        void updateAllCloudFile(List<LPCloudFileModel> cloudFileModels);

        /**
         * 加入doc上传数据
         * @param uploadingDocumentModel
         */
        boolean addUploadModel(LPUploadingDocumentModel uploadingDocumentModel);

        /**
         * Takes an upload id, the same kind of key given to uploadProgress and to the presenter's
         * cancelUpload, so one string identifies an upload entry across both interfaces.
         */
        void removeUploadDocument(String uploadId);
    }
    /**
     * Commands issued by the UI. subscribe is the only method that receives the LiveRoom, while
     * unSubscribe and destroy take no arguments.
     */
    public interface BaseCourseWarePresenter {

        /**
         * 初始化监听
         */
        void subscribe(LiveRoom liveRoom);

        /**
         * 反初始化监听*/
        void unSubscribe();


        //直播中控

        /**
         * 发送图形
         *
         * @param path 图片路径
         */
        void sendImageShape(final String path,boolean enable);


        /**
         * 发送PPT云文档
         *
         * @param path
         */
        void sendPPTDocument(String path, boolean isAnim);



        /**
         * 发送ppt云文件
         * @param path
         * @param isImage
         */
        void sendPPTCloudFile(String path,boolean isAnim, boolean isImage);

        /**
         * 发送作业
         */
        void sendHomeWork(String path, boolean isImage);

        //老师端文档列表

        /**
         * 播放文档
         *
         * @param docModel
         */
        void playDoc(LPDocListViewModel.DocModel docModel);

        /**
         * 取消文件转换*/
        void deleteTranslating(UploadDocModel uploadDocModel);

        /**
         * 取消文件上传*/
        void cancelUpload(String uploadId);

        /**
         * 删除作业*/
        void deleteHomework(String homeworkId, LPUploadHomeworkUserModel uploadHomeworkUserModel);

        /**
         * 检查服务器是否支持作业*/
        void requestHomeworkSupport();

        /**
         * 作业关键字搜索*/
        void requestSearchHomework(String keyword);

        /**
         * 下载作业*/
        void downloadHomework(LPHomeworkModel homeworkModel, File targetFile);

        /**
         * 中断下载
         *
         * @param fileSaver
         */
        void cancelDownloadHomework(File fileSaver);

        /**
         * 云文件转存*/
        void requestFileTransfer(IFileModel fileModel, IOnRequestTransferListener listener);

        /**
         * Takes a cloud file model rather than a path or id. The view's updateCloudDirRecord
         * accepts a list of the same model type.
         */
        void requestCloudFileInDir(LPCloudFileModel cloudFileModel);

        /**
         * A second no-argument teardown alongside unSubscribe; nothing in this interface fixes an
         * order between the two.
         */
        void destroy();
    }

    /**
     * Passed with each requestFileTransfer call instead of going through the view, so every
     * transfer reports to its own listener.
     */
    public interface IOnRequestTransferListener {
        /**
         * Carries no data, unlike onSuccess, so it can only signal a waiting state and not the
         * resulting document.
         */
        void onWaitForDocAdd();

        /**
         * Delivers a DocModel, the same type the view lists in updateAllDocList and that playDoc
         * accepts, so the transferred document can be passed straight to playDoc.
         */
        void onSuccess(LPDocListViewModel.DocModel docModel);
    }
}
