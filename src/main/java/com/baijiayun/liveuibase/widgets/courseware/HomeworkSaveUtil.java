/*
 * Keeps a record of saved homework files in an MMKV store opened under a fixed ID, with one JSON
 * string per file name. On construction it opens the store and, on an RxJava io thread, makes sure
 * the homework directory exists and then drops every entry whose file is no longer in that
 * directory. saveHomework writes entries keyed by the homework file name plus extension, which is
 * the same name the cleanup looks for inside the directory.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.annotation.SuppressLint;

import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.Utils;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class HomeworkSaveUtil {
    private static final String TAG = "HomeworkSaveUtil";
    private final MMKV mmkv;

    @SuppressLint("CheckResult")
    public HomeworkSaveUtil() {
        mmkv = MMKV.mmkvWithID("BJY_HOMEWORK");
        // The cleanup runs off the calling thread, so the constructor returns before it ends and
        // saveHomework can run while it is still scanning.
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(o -> {
            initMessageFile();
        });
    }

    /**
     * Returns true when dir is already a directory or mkdir creates it; mkdir makes only the last
     * level, so a missing parent yields false, and an exception is printed and also counts as
     * failure.
     */
    private boolean checkDir(File dir) {
        boolean success = dir.isDirectory();
        if (!success) {
            try {
                success = dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    private void initMessageFile() {
        // When the directory cannot be made, no stored entry is removed.
        if (!checkDir(new File(BaseUIConstant.homeworkDirPath))) {
            return;
        }
        try {
            for (String key : mmkv.allKeys()) {
                // The path is plain concatenation, so the lookup only lands inside the directory
                // if homeworkDirPath ends with a separator.
                if (!new File(BaseUIConstant.homeworkDirPath + key).exists()) {
                    mmkv.remove(key);
                }
            }
        } catch (Exception e) {
            AliYunLogHelper.getInstance().addErrorLog(TAG + "初始化错误:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void saveHomework(SaveMessageModel saveMessageModel) {
        // Key example: a homework whose file name is "a" with extension ".pdf" is stored under
        // "a.pdf".
        String key = Utils.getHomeworkFileName(saveMessageModel.homeworkModel) + saveMessageModel.homeworkModel.getFext();
        String value = LPJsonUtils.toJsonObject(saveMessageModel).toString();
        mmkv.encode(key, value);
    }

    //用于保存作业信息
    public static class SaveMessageModel {
        String className;
        long roomId;
        LPHomeworkModel homeworkModel;

        public SaveMessageModel(String className, long roomId, LPHomeworkModel homeworkModel) {
            this.className = className;
            this.roomId = roomId;
            this.homeworkModel = homeworkModel;
        }
    }
}
