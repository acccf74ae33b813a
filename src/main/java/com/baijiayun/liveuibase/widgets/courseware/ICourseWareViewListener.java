/*
 * Calls from the courseware manager to the screen that hosts it: closing the manager, choosing
 * files to upload, paging, reminders, showing pictures, and deleting documents, cloud files,
 * transfers and homework. The host carries out each request.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

/**
 * What the courseware manager asks of the screen that hosts it.
 */
public interface ICourseWareViewListener {
    void onClose();

    /** Pick a file of this kind to upload. */
    void onUploadFile(BaseUIConstant.UploadType uploadType);

    void requestLoadNextPage(String nextPage);

    void onUpdateAllowUploadHomework(boolean allowUploadHomework);

    void onReminderMsg(String text);

    /** Show an uploaded picture on the whiteboard. */
    void onPlayImg(LPUploadDocModel lpUploadDocModel);

    void onDeleteDoc(String docId, boolean isMaster);

    void onDeleteCloudFile(LPCloudFileModel fileModel);

    void onCancelTransfer(UploadDocModel uploadDocModel);

    void onRemindHomeworkSupport();

    void onDeleteHomework(String homeworkId);
}
