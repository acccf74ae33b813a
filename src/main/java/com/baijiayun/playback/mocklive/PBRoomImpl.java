/*
 * Runs a recorded classroom for playback. The constructors build a signal engine and a shared room
 * context, then set up a cold RxJava launch chain. Online, that chain fetches room info and emoji
 * data, downloads the signal file and parses it into the engine. Offline, it unpacks a local
 * signal package instead. enterRoom subscribes the chain and reports launch steps (four online,
 * three offline), and bindPlayer routes player time, seek, status and error events into the engine
 * so signal replay follows the video. Room-server media and presenter streams are folded into a
 * throttled video-on flag for the current presenter. quitRoom tears everything down and, for
 * offline rooms, trims and saves a most-recent-first list of cached signal entries.
 */
package com.baijiayun.playback.mocklive;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.ExpressionBean;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.FileUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ChatVMImpl;
import com.baijiayun.videoplayer.DocListViewModel;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.OnlineUserVMImpl;
import com.baijiayun.videoplayer.PPTVMImpl;
import com.baijiayun.videoplayer.ShapeVMImpl;
import com.baijiayun.videoplayer.ToolBoxVMImpl;
import com.baijiayun.videoplayer.ErrorReporter;
import com.baijiayun.videoplayer.PlaybackDataLoader;
import com.baijiayun.videoplayer.SignalDataLoader;
import com.baijiayun.videoplayer.OfflineRoomDataLoader;
import com.baijiayun.videoplayer.LPSDKContextImpl;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PBRoomImpl implements PBRoom, OnLiveRoomListener {
    private IBJYVideoPlayer player;
    private PlaybackDataLoader mDataLoader;
    private long roomId, sessionId;
    private String token;

    // region 多视频相关 需要record每一个user的videoOn
    private Map<String, Boolean> videoOnMap;
    /**
     * An empty presenterId means no presenter has been announced yet; in that state
     * isPresenterMedia accepts media events from any teacher.
     */
    private String presenterId = "";
    /**
     * Set by media-ext events and OR'd into every published video status; a mock cache-clear event
     * resets it to false without emitting.
     */
    private boolean localVideoOn;
    /**
     * Created lazily by getObservableOfVideoStatus; until then every publish step checks for null
     * and drops the status.
     */
    private PublishSubject<Boolean> videoStatusSubject;
    // endregion

    private LPSDKContext roomContext;

    /**
     * The four view models below are created on first getter call over the shared roomContext, and
     * quitRoom destroys only those that exist.
     */
    private DocListVM docListVM;
    private ToolBoxVM toolBoxVM;
    private OnlineUserVM onlineUserVM;
    private ChatVM chatVM;
    /**
     * Set in onSignalDownloaded when online and in onOfflineRoomReady when offline. Getters such
     * as getRecordType and getUserVideoInfo dereference it directly, so they must run only after
     * launch has reached that point.
     */
    private PBRoomData roomData;
    /**
     * Holds the room-server subscriptions from subscribe() and the launch subscription from
     * enterRoom, all disposed together in quitRoom.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private LPLaunchListener launchListener;

    /**
     * Both the room-info and emoji callbacks may report step 1/4; this flag lets only the first of
     * them do so.
     */
    private boolean launchStepsReported;

    /**
     * Per-instance working directory, named by the creation time in milliseconds, which quitRoom
     * deletes.
     */
    private File signalDir;

    private String defaultPicHost;
    private List<String> backupPicHosts;
    /**
     * Set only by the DownloadModel constructor; quitRoom runs the offline cache bookkeeping only
     * when it is non-null.
     */
    private File offlineDir;

    /**
     * Both chains are cold; nothing loads until enterRoom subscribes the one matching
     * offlinePlayback.
     */
    private Observable<PBRoomData> offlineRoomObservable;
    private Observable<PBRoomData> roomDataObservable;

    /**
     * Opened only by the DownloadModel constructor, which is also the only path that sets
     * offlineDir, so quitRoom uses it only when it has been initialised.
     */
    private SharedPreferences offlinePrefs;
    private boolean offlinePlayback;
    private SAEngine saEngine;

    private static final String PLAYBACK_OFFLINE_RECORD = "playback_offline_record";
    private static final String PLAYBACK_OFFLINE_RECORD_KEY = "playback_record";
    // 500 MB
    private static final long MAX_OFFLINE_CACHE_SIZE_IN_BYTES = 524288000L;

    /**
     * Ordered most recently opened first: recordOfflineEntry adds at the head and quitRoom evicts
     * from the tail.
     */
    private LinkedList<OfflineEntry> offlineEntries = new LinkedList<>();
    /**
     * Stores the log URL and level taken from the partner config in applyPartnerLogConfig.
     */
    private MMKV aliLogStore = MMKV.mmkvWithID("aliLog");

    /**
     * One cached offline signal package. key is the classId, or classId_sessionId when a session
     * id is present; quitRoom sums signalSize over all entries to decide on eviction.
     */
    public class OfflineEntry {
        public String key;
        public long signalSize;

        OfflineEntry(String key, long signalSize) {
            this.key = key;
            this.signalSize = signalSize;
        }

        /**
         * Equality uses only key, so indexOf in recordOfflineEntry finds a stored entry no matter
         * what size it records.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OfflineEntry) {
                return ((OfflineEntry)o).key.equals(key);
            }
            return false;
        }
    }

    private PPTVM.LPPPTFragmentInterface pptFragmentInterface;

    /**
     * 直播回放
     */
    public PBRoomImpl(Context context, long roomId, String token) {
        // Delegates with sessionId 0 and playbackSwitch -1.
        this(context, roomId, 0L, token);
    }

    public PBRoomImpl(Context context, long roomId, long sessionId, String token) {
        this(context, roomId, sessionId, -1, token);
    }

    /**
     * For Playback
     */
    public PBRoomImpl(Context context, long roomId, long sessionId, int playbackSwitch, String token) {
        this.token = token;
        this.roomId = roomId;
        this.sessionId = sessionId;
        // false makes enterRoom subscribe roomDataObservable rather than the offline chain.
        offlinePlayback = false;

        saEngine = new SAEngine();
        roomContext = new LPSDKContextImpl(context, saEngine);
        // Registers this instance as the room listener; getPBRoomListener hands out the same
        // object.
        roomContext.setRoomListener(this);
        mDataLoader = new PlaybackDataLoader(PBUtils.getUAString(context));
        // Written inside the media stream before it moves to the main thread and read on the main
        // thread in onPresenterVideoSwitch, hence a concurrent map.
        videoOnMap = new ConcurrentHashMap<>();
        signalDir = new File(context.getFilesDir() + File.separator + "baijiacloud" + "/" + System.currentTimeMillis());
        signalDir.mkdirs();

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class, "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + roomId + ", sessionId=" + sessionId + ", version=" + playbackSwitch);
        // Tags later error reports with this class, session and playback switch under the playback
        // topic.
        ErrorReporter.getInstance().setClassInfo(String.valueOf(roomId), this.token, String.valueOf(sessionId), playbackSwitch)
                .setTopic("回放");

        // The loader shares saEngine with the room context, so parsed signals reach the view
        // models that subscribe through that context.
        SignalDataLoader signalDataLoader = new SignalDataLoader(saEngine);
        launchStepsReported = false;
        // Room-server subscriptions are attached before any signal is parsed, so no media or
        // presenter event is missed.
        subscribe();
        // zip waits for one room-data item and one emoji item, then combines them in
        // mergeExpressions. The result moves to an io thread to download the signal file and parse
        // it. Step 1/4 comes from whichever source arrives first, 2/4 from the combiner, 3/4 after
        // the download and 4/4 in onOnlineRoomReady.
        roomDataObservable = Observable.zip(mDataLoader.loadRoomData(String.valueOf(roomId), sessionId, playbackSwitch, this.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::onRoomInfoLoaded),
                mDataLoader.loadExpressions(String.valueOf(roomId))//NOTE 表情
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::onExpressionInfoLoaded),
                (roomData1, expressionBean) -> mergeExpressions(roomData1, expressionBean)
        ).observeOn(Schedulers.io())
                //NOTE 下载信令 加载信令
                .flatMap(this::loadSignalObservable)
                .observeOn(Schedulers.io())
                .flatMap(file -> parseSignal(signalDataLoader, file));
    }

    /**
     * Applies partner log settings and CDN picture hosts before any later step reads them.
     */
    private void onRoomInfoLoaded(PBRoomData roomData) throws Exception {
        BJFileLog.d(PBRoomImpl.class, "getRoomInfo success");
        applyPartnerLogConfig(roomData);
        ErrorReporter.getInstance().logInfo("getRoomInfo success,enterRoom 1/4");
        if (!launchStepsReported) {
            BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/4");
            launchListener.onLaunchSteps(1, 4);
            launchStepsReported = true;
        }

        // Without a partner config, both picture-host fields stay null.
        PartnerConfig partnerConfig = roomData.partnerConfig;
        if (partnerConfig != null) {
            backupPicHosts = partnerConfig.cdnHostFallbacks;
            defaultPicHost = partnerConfig.cdnHostDefault;
        }
    }

    private void onExpressionInfoLoaded(ExpressionBean bean) throws Exception {
        ErrorReporter.getInstance().logInfo("getEmojiInfo success,enterRoom 1/4");
        BJFileLog.d(PBRoomImpl.class, "getEmojiInfo success");
        if (!launchStepsReported) {
            BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/4");
            launchListener.onLaunchSteps(1, 4);
            launchStepsReported = true;
        }
    }

    /**
     * Used as the zip combiner. If room data, the emoji bean or its data is missing, the chat VM
     * gets an empty list instead, so it always receives a list before the room data is passed on.
     */
    private PBRoomData mergeExpressions(PBRoomData pbRoomData, ExpressionBean expressionBean) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (pbRoomData != null && expressionBean != null && expressionBean.data != null) {
            getChatVM().setExpressions(expressionBean.data.expression);
        } else {
            getChatVM().setExpressions(new ArrayList<LPExpressionModel>());
        }
        ErrorReporter.getInstance().logInfo("enterRoom 2/4");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/4");
        return pbRoomData;
    }

    /**
     * Downloads the signal file into signalDir and hops to the main thread for the step 3/4
     * callback.
     */
    private ObservableSource<File> loadSignalObservable(PBRoomData pbRoomData) throws Exception {
        return mDataLoader.downloadSignal(pbRoomData.signal, signalDir)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(file -> onSignalDownloaded(pbRoomData, file));
    }

    private void onSignalDownloaded(PBRoomData roomData, File file) throws Exception {
        ErrorReporter.getInstance().logInfo("downloadSignal enterRoom 3/4");
        BJFileLog.d(PBRoomImpl.class, "downloadSignal onLaunchSteps 3/4");
        launchListener.onLaunchSteps(3, 4);
        // parseSignal reads this field rather than its file argument, so this assignment must
        // happen before the next flatMap runs.
        this.roomData = roomData;
    }

    /**
     * Ignores the downloaded file and parses from the roomData field set in onSignalDownloaded.
     */
    private ObservableSource<PBRoomData> parseSignal(SignalDataLoader signalDataLoader, File file) throws Exception {
        return signalDataLoader.loadSignals(roomData);
    }

    /**
     * For offline-mode
     */
    @Deprecated
    public PBRoomImpl(Context context, String videoFilePath, String signalFilePath) {
        // Older offline path: roomId and sessionId keep their default 0, and the package is
        // unpacked into a timestamped signalDir with no cache bookkeeping.
        offlinePlayback = true;
        saEngine = new SAEngine();
        roomContext = new LPSDKContextImpl(context, saEngine);
        roomContext.setRoomListener(this);
        videoOnMap = new ConcurrentHashMap<>();
        signalDir = new File(context.getFilesDir() + File.separator + "baijiacloud" + "/" + System.currentTimeMillis());
        signalDir.mkdirs();
        subscribe();

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class, "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + roomId + ", videoFilePath=" + videoFilePath +
                ", signalFilePath=" + signalFilePath);
        ErrorReporter.getInstance().setTopic("回放");

        // Unpacks the signal package on io, reports step 1/3 on the main thread, parses signals on
        // io, then reports step 2/3 on the main thread.
        offlineRoomObservable = Observable.<PBRoomData>create(emitter -> downloadOfflineSignal(signalFilePath, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineUnzipStepRetry)
                .observeOn(Schedulers.io())
                .flatMap(offlineData -> loadOfflineSignal(videoFilePath, offlineData))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineSignalStepRetry);
    }

    /**
     * For offline-mode
     */
    public PBRoomImpl(Context context, DownloadModel videoDM, DownloadModel signalDM) {
        offlinePlayback = true;
        saEngine = new SAEngine();
        roomContext = new LPSDKContextImpl(context, saEngine);
        roomContext.setRoomListener(this);
        videoOnMap = new ConcurrentHashMap<>();
        subscribe();
        // A shared directory for every offline session, unlike the per-instance signalDir; entries
        // in it outlive this room and are evicted in quitRoom.
        offlineDir = new File(context.getFilesDir() + File.separator + "baijiayun" + File.separator + "playback" + File.separator + "offline");
        BJLog.v("offlinePlaybackDir isCreated=" + offlineDir.mkdirs() + ", isExist=" + offlineDir.exists());

        // Room and session ids come from the video download model, and they are also used as the
        // cache key.
        roomId = videoDM.roomId;
        sessionId = videoDM.sessionId;

        // Appends a separator only when it is missing, so "a/b" becomes "a/b/" while "a/b/" stays
        // unchanged before the target name is added.
        String videoDirPath = videoDM.targetFolder.endsWith(File.separator) ? videoDM.targetFolder : (videoDM.targetFolder + File.separator);
        String signalDirPath = signalDM.targetFolder.endsWith(File.separator) ? signalDM.targetFolder : (signalDM.targetFolder + File.separator);

        String videoFilePath = videoDirPath + videoDM.targetName;
        String signalFilePath = signalDirPath + signalDM.targetName;

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class, "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + roomId + ", sessionId=" + sessionId + ", videoFilePath=" + videoFilePath +
                ", signalFilePath=" + signalFilePath);
        BJLog.v("classId=" + roomId + ", sessionId=" + sessionId + ", videoFilePath=" + videoFilePath +
                ", signalFilePath=" + signalFilePath);

        // Offline rooms have no token, so an empty string is reported.
        ErrorReporter.getInstance().setClassInfo(String.valueOf(roomId), "", String.valueOf(sessionId))
                .setTopic("回放");

        offlinePrefs = context.getSharedPreferences(PLAYBACK_OFFLINE_RECORD, Context.MODE_PRIVATE);

        // Moves this class to the head of the cached-entry list before loading starts; the loader
        // receives the same entry instance.
        OfflineEntry offlineEntry = recordOfflineEntry(roomId, sessionId);
        // Same stage order as the deprecated path, but it unpacks into offlineDir with the cache
        // entry and also attaches the video download model and its partner config.
        offlineRoomObservable = Observable.<PBRoomData>create(emitter -> downloadOfflineSignalWithEntry(
                signalFilePath,
                videoDM,
                offlineEntry,
                emitter
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineUnzipStep)
                .observeOn(Schedulers.io())
                .flatMap(offlineData -> loadOfflineVideo(videoFilePath, videoDM, offlineData))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineSignalStep);
    }

    @Override
    public OnLiveRoomListener getPBRoomListener() {
        return this;
    }

    @Override
    public boolean isPlayBackOffline() {
        return offlinePlayback;
    }

    @Override
    public ToolBoxVM getToolBoxVM() {
        // Created lazily on first call and then reused.
        if (toolBoxVM == null) {
            toolBoxVM = new ToolBoxVMImpl(roomContext);
        }
        return toolBoxVM;
    }

    public String sessionIdText() {
        return String.valueOf(sessionId);
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        if (onlineUserVM == null) {
            // The online-user VM also gets the global VM from the context, which holds the room's
            // shared subjects.
            onlineUserVM = new OnlineUserVMImpl(roomContext, roomContext.getGlobalVM());
        }
        return onlineUserVM;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomToken() {
        return token;
    }

    @Override
    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /**
     * Must run before enterRoom, because both ready callbacks call setup methods on player. The
     * listeners added here keep the signal engine in step with playback.
     */
    @Override
    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayingTimeChangeListener(this::onPlayingTimeChanged);
        player.addOnPlayerStatusChangeListener(this::onPlayerStatusChanged);
        player.addOnPlayerErrorListener(this::onPlayerError);
        player.addOnSeekCompleteListener(this::onSeekComplete);
    }

    @Override
    public IUserModel getCurrentUser() {
        return roomContext.getCurrentUser();
    }

    @Override
    public int getRecordType() {
        // Reads roomData without a null check, unlike getAudioUrl.
        return roomData.recordType;
    }

    @Override
    public String getAudioUrl() {
        // Returns null until launch has stored room data.
        if (roomData == null) {
            return null;
        }
        return roomData.audioUrl;
    }

    @Override
    public Map<String, PBRoomData.UserVideo> getUserVideoInfo() {
        return roomData.userVideoMap;
    }

    @Override
    public String getPackageSignalFile() {
        // Returns null when there is no room data or no package signal.
        if (roomData != null && roomData.packageSignal != null) {
            return roomData.packageSignal.packageUrl;
        }
        return null;
    }

    @Override
    public void requestAnnouncement() {
        roomContext.getRoomServer().requestNotice();
    }

    @Override
    public List<String> getBackupPicHosts() {
        return backupPicHosts;
    }

    @Override
    public String getDefaultPicHost() {
        return defaultPicHost;
    }

    @Override
    public PartnerConfig getPartnerConfig() {
        return roomData.partnerConfig;
    }

    @Override
    public boolean enablePlaybackQuestionAnswer() {
        // A null partner config counts as disabled; otherwise only the value 1 enables it.
        PartnerConfig partnerConfig = roomData.partnerConfig;
        if (partnerConfig == null) {
            return false;
        }
        return partnerConfig.enablePlaybackQuestionAnswer == 1;
    }

    @Override
    public boolean enablePlaybackQuizAndAnswer() {
        // A null partner config counts as disabled; otherwise the config's own check decides.
        PartnerConfig partnerConfig = roomData.partnerConfig;
        if (partnerConfig == null) {
            return false;
        }
        return partnerConfig.isEnablePlaybackQuizAndAnswer();
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiverListener) {
        return new ShapeVMImpl(roomContext, shapeReceiverListener);
    }

    @Override
    public PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface pptInterface) {
        // Remembered so onPlayerStatusChanged can call start on the PPT fragment when playback
        // starts or completes.
        pptFragmentInterface = pptInterface;
        return new PPTVMImpl(pptInterface, roomContext, getDocListVM());
    }

    @Override
    public DocListVM getDocListVM() {
        if (docListVM == null) {
            docListVM = new DocListViewModel(roomContext);
        }

        return docListVM;
    }

    @Override
    public HashMap<String, String> tryLocalPPTFile() {
        // Reads roomData directly, so call it only after launch has stored room data.
        return roomData.pptFiles;
    }

    @Override
    public ChatVM getChatVM() {
        if (chatVM == null) {
            chatVM = new ChatVMImpl(roomContext);
        }
        return chatVM;
    }

    @Override
    public void setMessageModeTAOnly(boolean talkGroupTAOnly) {
        // Forwards the message mode to the signal engine when one exists.
        if (saEngine != null) saEngine.setMessageModeTAOnly(talkGroupTAOnly);
    }


    @Override
    public IUserModel getTeacherUser() {
        return roomContext.getTeacherUser();
    }

    // region listener

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        // Taken straight from the global VM's media-playing subject.
        return roomContext.getGlobalVM().getMediaPlayingSubject();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfCustomBroadcast() {
        return roomContext.getGlobalVM().getJsonSubject();
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        // Consecutive notices with equal content and link are emitted once; each distinct notice
        // is passed on as an announcement.
        return roomContext.getRoomServer().getObservableOfNoticeChange()
                .distinctUntilChanged((previous, current)->{
                    return isSameNotice(previous, current);
                })
                .map(PBRoomImpl::asAnnouncement);
    }

    private static boolean isSameNotice(LPResRoomNoticeModel previous, LPResRoomNoticeModel current) throws Exception {
        // Two notices count as the same only when both content and link match by equals.
        return previous.getContent().equals(current.getContent())
                && previous.getLink().equals(current.getLink());
    }

    private static IAnnouncementModel asAnnouncement(LPResRoomNoticeModel model) throws Exception {
        // Pure upcast, so the notice stream can be exposed as announcements.
        return model;
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        // Creates the online-user VM on first use if needed.
        return getOnlineUserVM().getPublishSubjectUserCount();
    }

    @Override
    public Observable<Boolean> getObservableOfVideoStatus() {
        // Each call wraps the same subject in a new 500 ms throttleLast. Of several statuses
        // published within one window, subscribers see only the last.
        if (videoStatusSubject == null) videoStatusSubject = PublishSubject.create();
        return videoStatusSubject.throttleLast(500, TimeUnit.MILLISECONDS);
    }

    // endregion

    private void subscribe() {
        // Every media event records its user's videoOn before filtering, so the map also holds
        // non-presenters for later presenter switches. Only presenter media then passes, throttled
        // to the last event per 200 ms.
        disposables.add(roomContext.getRoomServer().getObservableOfMedia()
                .mergeWith(roomContext.getRoomServer().getObservableOfMediaRepublish())
                .map(this::recordVideoOn)
                .filter(this::isPresenterMedia)
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishVideoStatus)
        );

        // Media-ext events update the local video flag and publish at once, without throttling.
        disposables.add(roomContext.getRoomServer().getObservableOfMediaExt()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPresenterMediaChanged)
        );

        disposables.add(roomContext.getGlobalVM().getMockClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMockCacheCleared)
        );

        // Presenter changes are throttled to the last per 200 ms and stored as presenterId. They
        // are forwarded only when that user's video state has already been recorded.
        disposables.add(roomContext.getRoomServer().getObservableOfPresenterChange()
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::onPresenterChanged) //保存主讲信息
                .filter(this::isPresenterInVideoMap)//已记录当前主讲人的视频状态
                .subscribe(this::onPresenterVideoSwitch)
        );
    }

    private boolean isPresenterMedia(LPMediaModel model) throws Exception {
        // && binds tighter than ||. With presenterId "" any teacher's media matches; with
        // presenterId "u1" only user u1 matches, whatever their type.
        return TextUtils.isEmpty(presenterId) && model.getUser().getType() == PBConstants.LPUserType.Teacher
                || presenterId.equals(model.getUser().getUserId());
    }

    private void publishVideoStatus(LPMediaModel it) throws Exception {
        if (videoStatusSubject != null) {
            // The published status is true if either the presenter's media or the local flag has
            // video on.
            videoStatusSubject.onNext(it.videoOn || localVideoOn);
        }
    }

    private LPMediaModel recordVideoOn(LPMediaModel model) throws Exception {
        // Keyed by user id, so a later event for the same user overwrites the earlier state.
        videoOnMap.put(model.getUser().getUserId(), model.videoOn);
        return model;
    }

    private void onPlayingTimeChanged(int curTime, int totalTime) {
        // Each playing-time tick moves the signal engine to the current position.
        saEngine.updatePosition(curTime);
    }

    private void onSeekComplete(int fromPosition, int toPosition) {
        // Passes both seek ends so the engine can replay or skip signals between them.
        saEngine.seek(fromPosition, toPosition);
    }

    private void onPlayerError(PlayerError playerError) {
        // Player errors pause the engine in the same way as the error status does.
        saEngine.pause();
    }

    private void onPlayerStatusChanged(PlayerStatus playerStatus) {
        // Pause and error pause the engine. Completion pauses it, sends seek(-1, -1) and starts
        // the PPT fragment again. Start restarts the PPT fragment before starting the engine.
        switch (playerStatus) {
            case STATE_PAUSED:
            case STATE_ERROR:
                saEngine.pause();
                break;
            case STATE_PLAYBACK_COMPLETED:
                saEngine.pause();
                saEngine.seek(-1, -1);
                if (pptFragmentInterface != null)
                    pptFragmentInterface.start();
                break;
            case STATE_STARTED:
                if (pptFragmentInterface != null)
                    pptFragmentInterface.start();
                saEngine.start();
                break;
            default:
                break;
        }
    }

    private void onOnlineRoomReady(PBRoomData pbRoomData) throws Exception {
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 4/4");

        // Uses player, so bindPlayer must have been called before enterRoom.
        player.setupOnlineVideoWithVideoItem(pbRoomData);
        launchListener.onLaunchSteps(4, 4);
        launchListener.onLaunchSuccess(this);
        ErrorReporter.getInstance().logInfo("enterRoom 4/4,enterRoom success");
    }

    private void onOnlineLaunchError(Throwable throwable) throws Exception {
        // Converts any failure in the chain to an LPError. The listener may be null after
        // quitRoom, in which case the error is only reported.
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            ErrorReporter.getInstance().logError("lpLaunchListener == null");
        }
        String errorMessage = throwable.getMessage();
        BJFileLog.e(PBRoomImpl.class, "onLaunchError " + errorMessage);
        ErrorReporter.getInstance().logError("enter onlineRoom fail,code:" + error.getCode() + " msg:" + error.getMessage());
    }

    @Override
    public void enterRoom(LPLaunchListener lpLaunchListener) {
        // Stored before subscribing, because every step callback in the chain calls it.
        this.launchListener = lpLaunchListener;

        if (offlinePlayback) {
            disposables.add(offlineRoomObservable
                    .subscribe(this::onOfflineRoomReady, this::onOfflineLaunchError));
        } else {
            // onTerminateDetach drops the references to the chain when it ends, and the result is
            // delivered on the main thread.
            disposables.add(roomDataObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .onTerminateDetach()
                    .subscribe(this::onOnlineRoomReady, this::onOnlineLaunchError));
        }
    }

    private void onOfflineRoomReady(PBRoomData pbRoomData) throws Exception {
        // The offline chain stores its result here, unlike the online chain, which stores it in
        // onSignalDownloaded.
        roomData = pbRoomData;

        DownloadModel videoDM = pbRoomData.videoDownloadModel;
        // Prefers the download model, which the DownloadModel constructor attaches; the deprecated
        // path sets only a file path.
        if (videoDM != null) {
            player.setupLocalVideoWithDownloadModel(videoDM);
        } else {
            player.setupLocalVideoWithFilePath(pbRoomData.offlineVideoPath);
        }

        // Offline expressions come from the unpacked package rather than from a network request.
        getChatVM().setExpressions(loadExpressions(pbRoomData));

        launchListener.onLaunchSteps(3, 3);
        launchListener.onLaunchSuccess(this);
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 3/3");
        ErrorReporter.getInstance().logInfo("enter offlineRoom 3/3,enterRoom success");
    }

    private void applyPartnerLogConfig(PBRoomData roomData) {
        // mergeConfig runs before the string and int values are read; they are then passed to the
        // reporter and stored in aliLogStore.
        if (roomData.partnerConfig == null) return;
        roomData.partnerConfig.mergeConfig();
        ErrorReporter.getInstance().configure(roomData.partnerConfig.getStringConfig("ali_log_url"), roomData.partnerConfig.getIntConfig("ali_log_level"));
        aliLogStore.encode("ali_log_url", roomData.partnerConfig.getStringConfig("ali_log_url"));
        aliLogStore.encode("ali_log_level", roomData.partnerConfig.getIntConfig("ali_log_level"));
    }

    @Override
    public void quitRoom() {
        // View models and the context are destroyed before the player is released, then pending
        // loads are cancelled and subscriptions disposed.
        if (chatVM != null) chatVM.destroy();
        if (docListVM != null) docListVM.destroy();
        if (toolBoxVM != null) toolBoxVM.destroy();
        if (onlineUserVM != null) onlineUserVM.destroy();
        if (roomContext != null) roomContext.onDestroy();
        if (saEngine != null) saEngine.destroy();

        if (player != null) {
            player.release();
            player = null;
        }
        if (launchListener != null) launchListener = null;
        if (mDataLoader != null) {
            mDataLoader.cancel();
            mDataLoader = null;
        }


        disposables.dispose();

        // Each directory deletion and the preference write run inside one try, so a failure here
        // is printed and quitRoom still logs its finish.
        try {
            FileUtils.safeDeleteFile(signalDir);

            if (offlineDir != null) {
                // Sums the recorded sizes. If the total is over 524288000 bytes (500 MB), only the
                // tail entry, the least recently opened, is deleted. For example, 300, 150 and 100
                // MB entries total 550 MB, so the 100 MB entry's directory goes.
                long offlineSignalSizeSum = 0L;
                for (OfflineEntry entry : offlineEntries) {
                    offlineSignalSizeSum += entry.signalSize;
                }
                if (offlineSignalSizeSum > MAX_OFFLINE_CACHE_SIZE_IN_BYTES) {
                    OfflineEntry deletedEntry = offlineEntries.removeLast();
                    FileUtils.safeDeleteFile(new File(offlineDir, deletedEntry.key));
                }
                // Saves the list, with the current room at its head, as JSON for the next
                // recordOfflineEntry call.
                offlinePrefs.edit()
                        .putString(PLAYBACK_OFFLINE_RECORD_KEY, new Gson().toJson(offlineEntries))
                        .apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ErrorReporter.getInstance().logInfo("quitRoom");
    }

    private LPPresenterChangeModel onPresenterChanged(LPPresenterChangeModel presenterChangeModel) throws Exception {
        // Mapped before the filter, so presenterId is updated even when the new presenter has no
        // recorded video state.
        presenterId = presenterChangeModel.presenterId;
        return presenterChangeModel;
    }

    private void onPresenterMediaChanged(LPMediaModel it) throws Exception {
        // localVideoOn is assigned first, so the published value equals it.videoOn.
        this.localVideoOn = it.videoOn;
        if (videoStatusSubject != null) videoStatusSubject.onNext(it.videoOn || localVideoOn);
    }

    private void onPresenterVideoSwitch(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        if (videoStatusSubject != null) {
            // Looks up the new presenter's last recorded state; with no entry nothing is
            // published.
            Boolean onOff = videoOnMap.get(presenterId);
            if (onOff != null) videoStatusSubject.onNext(onOff || localVideoOn);
        }
    }

    private void onMockCacheCleared(LPMockClearCacheModel it) throws Exception {
        // Only resets the flag; the next media event publishes the new combined status.
        this.localVideoOn = false;
    }

    private boolean isPresenterInVideoMap(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        return videoOnMap.containsKey(lpPresenterChangeModel.presenterId);
    }

    private void downloadOfflineSignal(String signalFilePath, ObservableEmitter<PBRoomData> emitter) throws Exception {
        // Emits through the given emitter once the package has been unpacked into signalDir.
        OfflineRoomDataLoader offlineRoomDataLoader = new OfflineRoomDataLoader(signalFilePath, signalDir, roomId);
        offlineRoomDataLoader.loadData(emitter);
    }

    private void onOfflineUnzipStep(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(1, 3);
        ErrorReporter.getInstance().logInfo("enter offlineRoom unzip 1/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/3");
    }

    private void onOfflineUnzipStepRetry(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(1, 3);
        ErrorReporter.getInstance().logInfo("enter offlineRoom unzip 1/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/3");
    }

    private void downloadOfflineSignalWithEntry(String signalFilePath, DownloadModel videoDM, OfflineEntry signalEntry, ObservableEmitter<PBRoomData> emitter) throws Exception {
        // Unlike the deprecated path, this passes session id, package version and the cache entry,
        // and unpacks into the shared offlineDir.
        OfflineRoomDataLoader offlineRoomDataLoader = new OfflineRoomDataLoader(signalFilePath, offlineDir, roomId, sessionId, videoDM.version, signalEntry);
        offlineRoomDataLoader.loadData(emitter);
    }

    private void onOfflineSignalStepRetry(PBRoomData roomData) throws Exception {
        launchListener.onLaunchSteps(2, 3);
        ErrorReporter.getInstance().logInfo("enter offlineRoom prepare signal 2/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/3");
    }

    private void onOfflineSignalStep(PBRoomData roomData) throws Exception {
        launchListener.onLaunchSteps(2, 3);
        ErrorReporter.getInstance().logInfo("enter offlineRoom prepare signal 2/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/3");
    }

    private ObservableSource<PBRoomData> loadOfflineSignal(String videoFilePath, PBRoomData offlineData) throws Exception {
        // The video path is stored on the data before the signals are parsed into the engine.
        offlineData.offlineVideoPath = videoFilePath;
        SignalDataLoader signalDataLoader = new SignalDataLoader(saEngine);
        return signalDataLoader.loadSignals(offlineData);
    }

    private ObservableSource<PBRoomData> loadOfflineVideo(String videoFilePath, DownloadModel videoDM, PBRoomData offlineData) throws Exception {
        offlineData.offlineVideoPath = videoFilePath;
        offlineData.videoDownloadModel = videoDM;
        // Offline rooms take their partner config from the video download model, because no
        // room-info request is made.
        offlineData.partnerConfig = videoDM.partnerConfig;
        SignalDataLoader signalDataLoader = new SignalDataLoader(saEngine);
        return signalDataLoader.loadSignals(offlineData);
    }

    private void onOfflineLaunchError(Throwable throwable) throws Exception {
        // Same error handling as onOnlineLaunchError, but reported as an offline failure.
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            ErrorReporter.getInstance().logError("lpLaunchListener == null");
        }
        String errorMessage = throwable.getMessage();
        BJFileLog.e(PBRoomImpl.class, "onLaunchError " + errorMessage);
        ErrorReporter.getInstance().logError("enter offlineRoom fail,code:" + error.getCode() + " msg:" + error.getMessage());
    }

    private List<LPExpressionModel> loadExpressions(PBRoomData roomData) {
        List<LPExpressionModel> expressionList = new ArrayList<>();
        // No expression file in the package yields an empty list.
        PBRoomData.FileUrl expressionFile = roomData.signal.expression;
        if (expressionFile == null)
            return expressionList;

        // A missing or unreadable file gives an empty string, which also ends with an empty list.
        String expressionText = readFileToString(expressionFile.localFile);
        if (!TextUtils.isEmpty(expressionText)) {
            expressionList = new Gson().fromJson(expressionText, ExpressionBean.class).data.expression;
            if (offlinePlayback) {
                String baseUrl = roomData.signal.expressionDir.localFile + File.separator;
                for (LPExpressionModel expression : expressionList) {
                    String url = expression.url;
                    String subUrl = null;
                    if (url.length() > 3) {
                        subUrl = url.substring(url.length() - 4);
                        expression.url = "file:" + File.separator + File.separator + baseUrl + expression.key + subUrl;
                    }
                }
            }
        }
        return expressionList;
    }

    private String readFileToString(File file) {
        // A null file gives an empty string; so does a missing file, after its stack trace is
        // printed.
        if (file == null) return "";
        Scanner s = null;
        StringBuilder sb = new StringBuilder();
        try {
            s = new Scanner(file, "utf-8");
            // Lines are joined with no separators, which is enough for JSON that Gson parses.
            while (s.hasNextLine()) {
                sb.append(s.nextLine());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (s != null) s.close();
        }
        return sb.toString();
    }

    private OfflineEntry recordOfflineEntry(long classId, long sessionId) {
        // Replaces the in-memory list with the saved one, so any earlier in-memory state is
        // discarded.
        offlineEntries.clear();
        String jsonString = offlinePrefs.getString(PLAYBACK_OFFLINE_RECORD_KEY, "");
        if (!TextUtils.isEmpty(jsonString)) {
            offlineEntries = new Gson().fromJson(jsonString, new TypeToken<LinkedList<OfflineEntry>>() {
            }.getType());
        }
        // Class 123 with session 456 gives "123_456"; a session of 0 or less gives "123".
        String key = String.valueOf(classId);
        if (sessionId > 0) key += "_" + sessionId;
        OfflineEntry newEntry = new OfflineEntry(key, 0);
        // Matching by key removes any stored entry and puts the new size-0 instance at the head,
        // so this room becomes the most recent.
        int index = offlineEntries.indexOf(newEntry);
        if (index != -1) {
            offlineEntries.remove(index);
            offlineEntries.addFirst(newEntry);
        } else {
            offlineEntries.addFirst(newEntry);
        }
        return newEntry;
    }

}
