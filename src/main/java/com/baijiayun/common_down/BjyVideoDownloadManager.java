/*
 * Wraps the downloader's manager so an app can start, list and delete encrypted playback and video
 * downloads. init must run first, from the Application, to build the player SDK and the download
 * config. getInstance then hands out one shared instance bound to the downloader's manager. The
 * download methods validate a PlayDownConfig and create a task whose extraInfo joins uid,
 * organisation, course and section with commas. They start it on the main thread with a listener
 * that posts 10010 on RxBus. The query methods read every task on an io thread, filter by those
 * comma fields and status, and call back on the main thread.
 */
package com.baijiayun.common_down;

import android.app.Application;
import android.util.Log;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.common_down.bean.PlayDownConfig;
import com.baijiayun.common_down.call.DownVideoCall;
import com.baijiayun.common_down.call.VideoDeleteCall;
import com.baijiayun.common_down.config.BjyPlayDownConfig;
import com.baijiayun.common_down.tools.StriTools;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 1,必须要在Application中调用  BjyVideoDownloadManager.init(this,"/moco/text")
 * 2, 在需要使用地方 使用 BjyVideoDownloadManager.getInstance()就可以使用了
 */

public class BjyVideoDownloadManager {


    /**
     * Lazily created shared instance, built on the first getInstance call and then returned on
     * every later call.
     */
    private static BjyVideoDownloadManager videoDownloadManager;

    /**
     * Every task is created, queried and deleted through this manager, which the constructor
     * fetches from the downloader package's static accessor.
     */
    private final DownloadManager downloadManager;

    /**
     * Set by each init overload, so a second init call replaces the earlier config.
     */
    private static BjyPlayDownConfig config;

    private BjyVideoDownloadManager() {
        downloadManager = com.nj.baijiayun.downloader.DownloadManager.getDownloadManager();
    }

    /**
     * 检查传递的参数
     *
     * @param config
     */

    private void checkParams(PlayDownConfig config) {
        // Each required field is checked in turn, and the first missing one throws
        // IllegalArgumentException before any task is created; videoId and uid count as missing
        // when they are 0.
        if (config.getFileName() == null || config.getFileName().equals("")) {
            throw new IllegalArgumentException("FileName is null!");
        }
        if (config.getVideoId() == 0) {
            throw new IllegalArgumentException("videoId is empty!");
        }
        if (config.getToken() == null || config.getToken().equals("")) {
            throw new IllegalArgumentException("token is null!");
        }
        if (config.getuId() == 0) {
            throw new IllegalArgumentException("uid is empty!");
        }
    }

    /**
     * 获取到实例对象.
     *
     * @return 返回实例对象.
     */
    public static BjyVideoDownloadManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check under the
        // class lock stops two first callers from each building one.
        if (videoDownloadManager == null) {
            synchronized (BjyVideoDownloadManager.class) {
                if (videoDownloadManager == null) {
                    videoDownloadManager = new BjyVideoDownloadManager();
                }
            }
        }
        return videoDownloadManager;
    }

    /**
     * 在Application中进行初始化系统.
     *
     * @param application
     * @param filePath
     */
    public static void init(Application application, String filePath) {
        // Builds the player SDK with develop mode off and encryption on, using the SDK's default
        // domain.
        new BJYPlayerSDK.Builder(application)//基础参数
                .setDevelopMode(false)//是否开发模式
                .setEncrypt(true)//是否启用SDK的加密
                .build();
        // Builds the download config from the application context, never from the Activity
        // context, with the given storage path.
        config = new BjyPlayDownConfig.Builder()
                .with(application.getApplicationContext())
                .setFilePath(filePath)
                .builder();
    }

    /**
     * 在Application中进行初始化系统.
     *
     * @param application
     * @param filePath    文件路径
     */
    public static void init(Application application, String filePath, String customDomain) {
        // Same SDK setup as the two-argument init, except requests go to customDomain.
        new BJYPlayerSDK.Builder(application)//基础参数
                .setDevelopMode(false)//是否开发模式
                .setCustomDomain(customDomain)
                .setEncrypt(true)//是否启用SDK的加密
                .build();
        config = new BjyPlayDownConfig.Builder()
                .with(application.getApplicationContext())
                .setFilePath(filePath)
                .builder();
    }

    /**
     * 开始下载，添加监听，请自己通过DownloadTask的方法查询状态
     *
     * @param task
     */
    private void startTask(DownloadTask task) {
        // Apart from logging, only onStarted and onFinish act; the other callbacks leave the task
        // state for callers to read from DownloadTask itself.
        task.setDownloadListener(new DownloadListener() {
            @Override
            public void onDeleted(DownloadTask task) {
                //任务删除
                Log.e("onDeleted", "-----");
            }

            @Override
            public void onError(DownloadTask task, HttpException e) {
                //任务失败
                Log.e("onError", "-----");
            }

            @Override
            public void onFinish(DownloadTask task) {
                //任务完成
                Log.e("onFinish", "-----");
                // Posts the same integer 10010 as onStarted, so an RxBus subscriber cannot tell
                // start from finish by the payload; it only learns that the download list changed.
                RxBus.getInstanceBus().post(10010);
            }

            @Override
            public void onPaused(DownloadTask task) {
                //任务暂停
                Log.e("onPaused", "-----");
            }

            @Override
            public void onProgress(DownloadTask task) {
                //任务进度回调
                Log.e("onProgress", "-----" + task.getProgress());

            }

            @Override
            public void onStarted(DownloadTask task) {
                //任务开始
                Log.e("onStarted", "-----");
                RxBus.getInstanceBus().post(10010);
            }
        });
        // The listener is set before start so that callbacks raised by starting the task reach it.
        task.start();
    }

    /**
     * 删除所有回放录播下载视频.
     *
     * @param downloadTaskList
     * @param mCall
     */

    public void deleteAllVideo(final List<DownloadTask> downloadTaskList, final VideoDeleteCall mCall) {
        // Deletion runs on an io thread and the result is delivered on the main thread; mCall is
        // called once, after the whole list has been processed.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
                for (DownloadTask task : downloadTaskList) {
                    downloadManager.deleteTask(task);
                }
                // Emitted only after every task in the list has gone through deleteTask, and no
                // false value is ever emitted here.
                e.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mCall.isAllDeleteVideo(aBoolean);
                    }
                });

    }

    /**
     * 下载回放录播视频
     *
     * @param config 传递固定参数
     */
    public void downloadPlayBack(PlayDownConfig config) {
        // Validation runs synchronously on the caller's thread, so a bad config throws before any
        // download work starts.
        checkParams(config);
        List definitionList = BjyPlayDownConfig.getDefinitionList();
        // extraInfo is stored as uid,occName,courseName,sectionName; for example uid 7 with names
        // A, B and C gives "7,A,B,C". The query methods read the fields back by that position.
        // getSessionId is parsed with Long.parseLong here, so a null or non-numeric session id
        // throws NumberFormatException on the caller's thread.
        downloadManager.newPlaybackDownloadTask(
                config.getFileName(),
                config.getVideoId(),
                Long.parseLong(config.getSessionId()),
                config.getToken(),
                config.getuId() + "," + config.getOccName() + "," + config.getCourerName() + "," + config.getSectionName(),
                true,
                definitionList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadTask>() {
                    // The new task is started on the main thread as soon as the manager emits it.
                    @Override
                    public void accept(DownloadTask downloadTask) throws Exception {
                        startTask(downloadTask);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Creation failures are only logged; the caller gets no callback or
                        // exception.
                        Log.e("eee", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * 下载视频视频.
     *
     * @param config 传递固定参数
     */
    public void downloadVideo(PlayDownConfig config) {
        // Same checks as downloadPlayBack; this path needs no session id.
        checkParams(config);
        List definitionList = BjyPlayDownConfig.getDefinitionList();
        // Same task creation as the playback path, but without a session id and with an empty
        // string in the slot after extraInfo; the extraInfo layout is identical, so both kinds
        // show up in the same queries.
        downloadManager.newVideoDownloadTask(
                config.getFileName(),
                config.getVideoId(),
                config.getToken(),
                config.getuId() + "," + config.getOccName() + "," + config.getCourerName() + "," + config.getSectionName(),
                "",
                true,
                definitionList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadTask>() {
                    @Override
                    public void accept(DownloadTask downloadTask) throws Exception {
                        startTask(downloadTask);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("eee", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * 查询正在下载或者已经下载的所有的视频
     *
     * @param uid 传递学生id
     * @param mCall 结果回调
     */

    public void getAllDownVideo(String uid, final DownVideoCall mCall) {
        // Filled on the main thread from the emitted list and then handed to mCall; the list
        // declared inside subscribe is a separate one.
        final List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
        Log.e("查询所有下载的视频","------"+uid);
        Observable.create(new ObservableOnSubscribe<List<DownloadTask>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadTask>> e) throws Exception {
                List<DownloadTask> downloadTasks = downloadManager.getAllTasks();
                Log.e("获取到的下载视频",downloadTasks.size()+"-----");
                List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
                String[] strings;
                for(DownloadTask task:downloadTasks){
                    // Index 0 is the uid, the first field of the extraInfo joined in the download
                    // methods.
                    strings = StriTools.convertStrToArray(task.getVideoDownloadInfo().extraInfo);
                    for(String str:strings){
                        Log.e("这个是包含的",str);
                    }
                    // A string comparison: a uid stored as 42 is kept as "42", so it matches "42"
                    // but not "042".
                    if(strings[0].equals(uid)){
                        allTasks.add(task);
                    }
                }
                // One list is emitted per call, possibly empty when no task belongs to uid.
                e.onNext(allTasks);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DownloadTask>>() {
                    @Override
                    public void accept(List<DownloadTask> downloadTasks) throws Exception {
                        // Copies the emitted tasks into the outer list before giving it to the
                        // callback.
                        if (downloadTasks != null)
                            allTasks.addAll(downloadTasks);
                        mCall.getDownVideo(allTasks);
                    }
                });

    }


    /**
     * 根据用户信息 查询分类视频.
     *
     * @param uid     学生id
     * @param occName 机构名称
     * @param courseName 课程名称
     * @param seachName 课程名称 或者 课件 名称
     * @param isFinsh 是否已经完成 true 查询完成  false 未完成的
     * @param mCall 结果回调
     */

    public void getDownVideoBy(final String uid, final String occName, final String courseName, final String seachName, final boolean isFinsh, final DownVideoCall mCall) {
        // Unlike the other queries, the callback here receives the emitted list itself rather than
        // this outer copy.
        final List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
        Observable.create(new ObservableOnSubscribe<List<DownloadTask>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DownloadTask>> e) throws Exception {
                List<DownloadTask> downloadTasks = downloadManager.getAllTasks();
                List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
                String[] strings;
                for (DownloadTask task : downloadTasks) {
                    // isFinsh picks one side: true keeps only tasks whose status is Finish, false
                    // keeps every other status, including paused and failed tasks.
                    if (isFinsh) {
                        if (task.getTaskStatus() == TaskStatus.Finish) {
                             strings = StriTools.convertStrToArray(task.getVideoDownloadInfo().extraInfo);
                            for(String s:strings){
                                Log.e("获取的存储信息",s);
                            }
                            Log.e("这个传递的",uid+"-"+occName+"-"+seachName+"-"+courseName);
                            // Element 2 is the course name and element 3 the section name, in the
                            // order the fields were written in, as in the unfinished branch below.
                            if (strings[0].equals(uid)&&strings[1].equals(occName)&&strings[2].equals(courseName)&&strings[3].equals(seachName)) {
                                allTasks.add(task);
                            }
                        }
                    } else {
                        // Same four-field match, applied to tasks that have not reached Finish.
                        if (task.getTaskStatus() != TaskStatus.Finish) {
                             strings = StriTools.convertStrToArray(task.getVideoDownloadInfo().extraInfo);
                            if (strings[0].equals(uid)&&strings[1].equals(occName)&&strings[2].equals(courseName)&&strings[3].equals(seachName)) {
                                allTasks.add(task);
                            }
                        }
                    }

                }
                // Emitted once after every task has been checked.
                e.onNext(allTasks);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DownloadTask>>() {
                    @Override
                    public void accept(List<DownloadTask> downloadTasks) throws Exception {
                        if (downloadTasks != null)
                            allTasks.addAll(downloadTasks);
                        // downloadTasks is handed over directly; the copy into allTasks is not
                        // what the caller sees.
                        mCall.getDownVideo(downloadTasks);
                    }
                });

    }

    /**
     * 根据用户信息 查询分类视频.这个权限是只按照 id 来进行筛选.
     *
     * @param uid     学生id
     * @param isFinsh 是否已经完成 true 查询完成  false 未完成的
     * @param mCall 结果回调
     */

    public void getDownVideoByUid(final String uid, final boolean isFinsh, final DownVideoCall mCall) {
        // Filtered on uid and status only, ignoring organisation, course and section.
        final List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
        Observable.create(new ObservableOnSubscribe<List<DownloadTask>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DownloadTask>> e) throws Exception {
                List<DownloadTask> downloadTasks = downloadManager.getAllTasks();
                List<DownloadTask> allTasks = new ArrayList<DownloadTask>();
                for (DownloadTask task : downloadTasks) {
                    // Same status split as getDownVideoBy: Finish only when true, all other
                    // statuses when false.
                    if (isFinsh) {
                        if (task.getTaskStatus() == TaskStatus.Finish) {
                            // Only the first comma field is compared, so every course of that user
                            // is included.
                            if (StriTools.convertStrToArray(task.getVideoDownloadInfo().extraInfo)[0].equals(uid)) {
                                allTasks.add(task);
                            }
                        }
                    } else {
                        if (task.getTaskStatus() != TaskStatus.Finish) {
                            if (StriTools.convertStrToArray(task.getVideoDownloadInfo().extraInfo)[0].equals(uid)) {
                                allTasks.add(task);
                            }
                        }
                    }

                }
                // One list is emitted per call, possibly empty.
                e.onNext(allTasks);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DownloadTask>>() {
                    @Override
                    public void accept(List<DownloadTask> downloadTasks) throws Exception {
                        if (downloadTasks != null)
                            allTasks.addAll(downloadTasks);
                        // Unlike getDownVideoBy, the callback receives the outer copy.
                        mCall.getDownVideo(allTasks);
                    }
                });

    }

    /**
     * 获取回放的信令文件名
     * @param roomId 房间id
     * @param sessionId 课程id
     * @return sig
     */
    public String getPlayBackSig(long roomId, long sessionId){
        // null when no download matches the room and session
        DownloadTask task = downloadManager.getTaskByRoom(roomId, sessionId);
        // Runs synchronously on the caller's thread, unlike the list queries, which use an io
        // thread.
        return task == null ? null : task.getSignalFileName();
    }

}
