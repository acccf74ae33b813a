/*
 * Replays recorded classroom signals as if a live server sent them, following the playback
 * position in seconds. The public request methods only queue SignalMessage codes. One
 * SignalLoopThread starts once a listener is set, takes the codes in order, and answers each by
 * slicing SignalFile and SegmentedSignalLoader and passing the result to the listener. offset,
 * endTime and speedRate hold the loop's current window. For files with millisecond offsets, a
 * Timer thread streams shapes for that window in ten steps and shares shapeOffset, shapeEndTime
 * and shapeStepDuration with the loop.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

public class MockServer {

    private final static Object mLock = new Object();
    private Timer timer;
    private SAEngine.OnSignalListener signalListener;
    /**
     * Seconds of signal that each position update covers. Code 1 sets it, and it widens endTime in
     * code 5.
     */
    private float speedRate = 1;
    /**
     * Start of the current window in seconds, set by a seek or by an accepted position update.
     */
    private int offset;
    /**
     * 记录上次加载图形数据的信息
     */
    private int shapeOffset = -1000;
    /**
     * Millisecond end of the window the timer is slicing. The timer task cancels itself once
     * shapeOffset reaches it.
     */
    private int shapeEndTime = -1000;
    /**
     * Milliseconds covered by each timer tick, which is one tenth of the current window.
     */
    private int shapeStepDuration;
    private SignalFile signalFile;
    private SignalLoopThread signalThread;
    private Disposable disposable;

    private PlaybackDataLoader segmentFetcher;
    private SegmentedSignalLoader messageFile;

    /**
     * The deque is unbounded, so offer never blocks callers, and the loop takes messages strictly
     * in arrival order.
     */
    private LinkedBlockingDeque<SignalMessage> messageQueue = new LinkedBlockingDeque<>();

    public MockServer(SignalFile signalFile, SegmentedSignalLoader messageFile) {
        this.signalFile = signalFile;
        this.messageFile = messageFile;
        signalThread = new SignalLoopThread();

        segmentFetcher = new PlaybackDataLoader();
        if (messageFile.getSegments() != null) {
            // Segments download concurrently on the io scheduler, and loadOffsets runs there too.
            // onSegmentLoaded then runs on the main thread. Errors go to handleError, whose body
            // is empty.
            disposable = Observable.fromArray(messageFile.getSegments()).flatMap(this::fetchSegment).subscribeOn(Schedulers.io()).doOnNext(SegmentFile::loadOffsets).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSegmentLoaded, MockServer::handleError);
        }
    }

    /**
     * A single request for the loop. what picks the handler: 1 speed, 2 seek, 3 doc shapes, 4
     * users, 5 position, 6 messages, 7 notices, 8 clear messages. arg1, arg2, speed and docId
     * carry that code's inputs.
     */
    static final class SignalMessage {
        int what;
        int arg1;
        int arg2;
        float speed;
        String docId;

        private SignalMessage() {
        }
    }

    class SignalLoopThread extends Thread {
        private SignalLoopThread() {
        }

        @Override
        public void run() {
            try {
                try {
                    // The file must open before anything is pushed. If opening fails, the loop is
                    // skipped and the finally block still closes both files.
                    signalFile.open();
                    SignalLogger.log("SignalFile has been open");
                    // The listener first gets every doc signal, then the page shown just before
                    // time zero with its shapes and data sliced by count up to 0.
                    notifySignal(signalFile.getDocSignals(), "doc_list");
                    pushDocAndShapes(-1, 0, true);

                    offset = 0;
                    // endTime is the window end that codes 3, 4 and 6 slice up to, and it carries
                    // over between messages.
                    int endTime = offset;
                    // Thread.interrupted clears the interrupt flag. Once release interrupts the
                    // thread, the blocking take also throws InterruptedException, which ends the
                    // loop.
                    while (!Thread.interrupted()) {
                        try {
                            SignalMessage message = messageQueue.take();
                            if (message == null) {
                                continue;
                            }

                            switch (message.what) {
                                // A new speed takes effect only at the next position update, where
                                // it widens endTime.
                                case 1: {
                                    SignalLogger.log("speedUp " + message.speed);
                                    speedRate = message.speed;
                                    break;
                                }
                                case 2: { //seek
                                    SignalLogger.log("SAEngine2 seekTo " + message.arg1);
                                    // Resetting to 0 stops code 5 from backfilling shapes from the
                                    // window before the seek, because that backfill needs
                                    // shapeOffset > 0.
                                    shapeOffset = 0;
                                    offset = message.arg1;
                                    int maxOffset = message.arg2;

                                    // For example, seekTo(100, 30) gives offset 30 and endTime 31;
                                    // since 31 is not above 100, caches are cleared and everything
                                    // is rebuilt from -1. seekTo(20, 30) gives 31 > 20, so only
                                    // the range 20 to 31 is pushed, not sliced by count.
                                    endTime = offset + 1;

                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }

                                    if (endTime > maxOffset) {
                                        pushDocAndShapes(maxOffset, endTime, false);
                                    } else {
                                        // The mock_clear_cache marker is sent ahead of the notices
                                        // and the rebuilt state, so the listener receives the
                                        // clear before the new data.
                                        PlaybackSignal clearCacheSignal = new PlaybackSignal(PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_cache\"}"), endTime, "mock_clear_cache");
                                        List<PlaybackSignal> pd = new ArrayList<>();
                                        pd.add(clearCacheSignal);
                                        pd.addAll(signalFile.getNoticeSignals());
                                        dispatchSignals(pd);
                                        pushDocAndShapes(-1, endTime, true);
                                    }

                                    break;
                                }

                                case 3: {
                                    SignalLogger.log("SAEngine2 get doc shapes docId:" + message.docId + ", page:" + message.arg1 + ", endOffset:" + endTime);
                                    int startTime;
                                    int sliceEndTime;
                                    // Both branches start one unit before zero (-1 s or -1000 ms),
                                    // so the slice covers everything up to endTime.
                                    if (signalFile.hasMillisOffset()) {
                                        startTime = -1000;
                                        sliceEndTime = endTime * 1000;
                                    } else {
                                        sliceEndTime = endTime;
                                        startTime = -1;
                                    }
                                    notifySignal(signalFile.sliceAnnotations(message.docId, message.arg1, startTime, sliceEndTime), "shape_list");
                                    break;
                                }
                                case 4: { //获取所有用户列表
                                    SignalLogger.log("get all users " + endTime);
                                    notifySignal(signalFile.sliceUserSignalsAt(endTime), "user_list");
                                    break;
                                }
                                case 5: { // position
                                    // Debounce: with offset 10 and speed 1, endTime is 11, so
                                    // position 10 is ignored while 11 or 0 is accepted. At speed
                                    // 1.5, endTime is (int) 11.5 = 11.
                                    endTime = (int) (offset + speedRate * 1f); //防抖

                                    if (message.arg1 == 0 || message.arg1 >= endTime) {
                                        offset = message.arg1;
                                        endTime = (int) (offset + speedRate * 1f);
                                        SignalLogger.log("update position " + message.arg1 + " ~ " + endTime);
                                    } else {
                                        break;
                                    }

                                    // Files in seconds get notices, page, shapes and window data
                                    // in one push. Millisecond files get the data now, and their
                                    // shapes are streamed by the timer.
                                    if (!signalFile.hasMillisOffset()) {
                                        dispatchSignals(signalFile.getNoticeSignals());
                                        pushDocAndShapes(offset, endTime, false);
                                    } else {
                                        // Only one timer runs at a time, so the previous window's
                                        // streaming stops here.
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }

                                        // If the previous timer stopped short of the new offset,
                                        // the skipped shape range is sent in one call.
                                        if (shapeOffset > 0 && shapeOffset < offset * 1000) {
                                            SignalLogger.log("shapeOffset " + shapeOffset + ", shapeStepDuration=" + shapeStepDuration + ",page");
                                            SignalLogger.log("手动补一次 " + shapeOffset + " ~ " + offset * 1000);
                                            pushShapes(null, shapeOffset, (offset * 1000));
                                        }

                                        pushAllData(offset, endTime, false);

                                        // 将本次区间分成 10 段，每 100ms 推送一段图形
                                        shapeStepDuration = (endTime - offset) * 1000 / 10;
                                        // Example: offset 10 and endTime 11 give 100 ms steps
                                        // across 10000 to 11000, taking ten ticks of 100 ms.
                                        // endTime 12 gives 200 ms steps, still ten ticks.
                                        shapeOffset = offset * 1000;
                                        shapeEndTime = endTime * 1000;
                                        timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                // isInterrupted here refers to the loop thread. The
                                                // task therefore stops when release interrupts that
                                                // thread, when the file closes, or when the window
                                                // is covered.
                                                if (shapeOffset < shapeEndTime && !isInterrupted() && signalFile.isOpen()) {
                                                    SignalLogger.log("slice shape start=" + shapeOffset + " ~ " + (shapeOffset + shapeStepDuration));
                                                    // The page at each step start is sent before its
                                                    // shapes, so a page turn inside the window arrives
                                                    // together with its annotations.
                                                    DocPageSignal docPageSignal = (DocPageSignal) signalFile.getDocSignalAt(shapeOffset);
                                                    List<DocPageSignal> list = new ArrayList<>(1);
                                                    list.add(docPageSignal);
                                                    if (!list.isEmpty()) {
                                                        notifySignal(list, "doc_list");
                                                    }
                                                    pushShapes(docPageSignal, shapeOffset, shapeOffset + shapeStepDuration);
                                                    shapeOffset += shapeStepDuration;
                                                } else {
                                                    cancel();
                                                }
                                            }
                                        }, 0, 100);
                                    }
                                    break;
                                }
                                case 6: { //全部消息
                                    SignalLogger.log("get all messages " + endTime);
                                    // Sends every message from the start up to endTime. Each
                                    // loaded segment triggers this code.
                                    notifySignal(messageFile.sliceSignals(-1, endTime), "message_list");
                                    break;
                                }
                                case 7: { //全部公告
                                    SignalLogger.log("get announcement " + endTime);
                                    dispatchSignals(signalFile.getNoticeSignals());
                                    break;
                                }
                                case 8: { //clear messages
                                    SignalLogger.log("mock_clear_message_only" + endTime);
                                    // The mock_clear_message_only marker is stamped with offset
                                    // and sent ahead of the refiltered messages.
                                    PlaybackSignal clearCacheSignal = new PlaybackSignal(
                                            PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_message_only\"}"),
                                            offset, "mock_clear_message_only");
                                    List<PlaybackSignal> pd = new ArrayList<>(1);
                                    pd.add(clearCacheSignal);
                                    dispatchSignals(pd);

                                    // arg1 is 1 for teacher-only messages. The filter is set
                                    // before the messages are resent, sliced by count at offset.
                                    messageFile.setTeacherOnly(message.arg1 == 1);
                                    notifySignal(messageFile.sliceSignalsByCount(offset), "message_list");
                                    break;
                                }
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any other exception from a handler is printed and the loop keeps
                            // serving. Only an interrupt ends it.
                            if (e instanceof InterruptedException) {
                                break;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SignalLogger.log("SignalFile open Failed.");
                }
            } finally {
                // Runs on every exit, including a failed open: the timer is stopped and both files
                // are closed on this thread.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                signalFile.close();
                messageFile.close();
            }
            SignalLogger.log("MockServer has been destroy.");
        }
    }

    /**
     * The interrupt ends the loop, whose finally block closes the files. The timer is cancelled
     * here as well because it runs on its own thread. The segment subscription and fetcher are
     * stopped too.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        signalThread.interrupt();
        LPRxUtils.dispose(disposable);
        segmentFetcher.cancel();
        BJLog.e("MockServer", "release");
    }

    public void requestAnnouncement() {
        SignalMessage message = new SignalMessage();
        message.what = 7;
        messageQueue.offer(message);
    }

    public void requestUsers() {
        SignalMessage message = new SignalMessage();
        message.what = 4;
        messageQueue.offer(message);
    }

    /**
     * request all messages from file
     */
    void requestMessages() {
        SignalMessage message = new SignalMessage();
        message.what = 6;
        messageQueue.offer(message);
    }

    public void updatePosition(int position) {
        // Negative positions are clamped to 0, which code 5 always accepts.
        position = Math.max(0, position);

        SignalMessage message = new SignalMessage();
        message.what = 5;
        message.arg1 = position;
        messageQueue.offer(message);

        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    @Deprecated
    public void pause() {

    }

    /**
     * Used by the constructor's flatMap. Each segment becomes the loader's observable for that
     * segment's chat file.
     */
    private ObservableSource<SegmentFile> fetchSegment(SegmentFile segment) throws Exception {
        return segmentFetcher.loadChatFile(segment);
    }

    @Deprecated
    public void flushPending() {

    }

    /**
     * teacherOnly travels in arg1 as 1 or 0.
     */
    public void clearMessages(boolean teacherOnly) {
        SignalMessage message = new SignalMessage();
        message.what = 8;
        message.arg1 = teacherOnly ? 1 : 0;
        messageQueue.offer(message);
    }

    /**
     * Runs on the main thread once per segment. It queues code 6 so all messages are sent again
     * with this segment marked ready.
     */
    private void onSegmentLoaded(SegmentFile segment) throws Exception {
        segment.setReady(true);
        requestMessages();
    }

    /**
     * Note the argument order: maxOffset goes to arg2, while the position goes to arg1.
     */
    public void seekTo(int maxOffset, int position) {
        // Negative positions are clamped to 0.
        position = Math.max(0, position);

        SignalMessage message = new SignalMessage();
        message.what = 2;
        message.arg1 = position;
        message.arg2 = maxOffset;
        messageQueue.offer(message);

        flushPending();
    }

    private static void handleError(Throwable e) throws Exception {
    }

    /**
     * 推送所有数据
     */
    private void pushAllData(int startTime, int endTime, boolean sliceByCount) {
        // Pushes users, then all signals, then messages. Messages are sliced by count up to
        // endTime during a rebuild and by range otherwise.
        notifySignal(signalFile.sliceUserSignals(startTime, endTime), "user_list"); //最新的用户列表
        dispatchSignals(signalFile.sliceAllSignals(startTime, endTime, sliceByCount));

        if (sliceByCount) {
            notifySignal(messageFile.sliceSignalsByCount(endTime), "message_list");
        } else {
            notifySignal(messageFile.sliceSignals(startTime, endTime), "message_list");
        }
    }

    /**
     * A null listener makes this a no-op. Listener exceptions are printed and swallowed so the
     * caller keeps running.
     */
    private void dispatchSignals(List<? extends PlaybackSignal> signals) {
        try {
            if (signalListener != null) {
                signalListener.onSignalRecv(null, signals);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSignalListener(SAEngine.OnSignalListener signalListener) {
        this.signalListener = signalListener;
        // The loop starts once someone listens, or its first signals (the document list) are lost.
        if (signalListener != null && signalThread.getState() == Thread.State.NEW) {
            signalThread.start();
        }
    }

    /**
     * arg1 carries the page. Code 3 answers with annotations sliced up to the loop's endTime.
     */
    public void requestDocShapes(String docId, int page) {
        SignalMessage message = new SignalMessage();
        message.what = 3;
        message.docId = docId;
        message.arg1 = page;
        messageQueue.offer(message);
    }

    /**
     * The keyed listener overload, with the same null and exception handling as dispatchSignals.
     * The key labels which list is sent.
     */
    private void notifySignal(List<? extends PlaybackSignal> docPageSignals, String key) {
        try {
            if (signalListener != null) {
                signalListener.onSignalRecv(null, docPageSignals, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pushDocAndShapes(int startTime, int endTime, boolean sliceByCount) {
        // docTime is one second before the end. Example for a millisecond file with startTime -1
        // and endTime 31: shapes span -1000 to 31000 and docTime is 30000.
        int docTime = endTime - 1;
        int shapeStartTime;
        int shapeEndTime;
        // 信令时间为毫秒时换算为毫秒
        if (signalFile.hasMillisOffset()) {
            shapeStartTime = startTime * 1000;
            shapeEndTime = endTime * 1000;
            docTime = shapeEndTime - 1000;
        } else {
            shapeEndTime = endTime;
            shapeStartTime = startTime;
        }
        DocPageSignal docPageSignal;
        // A rebuild takes the page shown just before the end, while a normal step takes the page
        // at the window start.
        if (sliceByCount) {
            docPageSignal = (DocPageSignal) signalFile.getDocSignalAt(docTime);
        } else {
            docPageSignal = (DocPageSignal) signalFile.getDocSignalAt(shapeStartTime);
        }
        // If no page exists at that time, nothing at all is pushed, including users and messages.
        if (docPageSignal == null) {
            return;
        }

        List<DocPageSignal> list = new ArrayList<>(1);
        list.add(docPageSignal);
        notifySignal(list, "doc_list");


        int pageId = docPageSignal.getPage();
        // For doc id "0", getPageId is the page key instead of getPage; pushShapes uses the same
        // rule.
        if ("0".equals(docPageSignal.getDocId())) {
            pageId = docPageSignal.getPageId();
        }

        // Rebuilds send the full annotation slice, and steps send the filtered slice.
        if (sliceByCount) {
            notifySignal(signalFile.sliceAnnotations(docPageSignal.getDocId(), pageId, shapeStartTime, shapeEndTime), "shape_list");
        } else {
            notifySignal(signalFile.sliceAnnotationsFiltered(docPageSignal.getDocId(), pageId, shapeStartTime, shapeEndTime), "shape_list");
        }


        pushAllData(startTime, endTime, sliceByCount);
    }

    private void pushShapes(DocPageSignal docPageSignal, int startTime, int endTime) {
        // The backfill in code 5 passes null, so the page is looked up at startTime.
        if (docPageSignal == null) {
            docPageSignal = (DocPageSignal) signalFile.getDocSignalAt(startTime);
        }
        if (docPageSignal == null) {
            return;
        }
        int pageId = docPageSignal.getPage();
        if ("0".equals(docPageSignal.getDocId())) {
            pageId = docPageSignal.getPageId();
        }
        notifySignal(signalFile.sliceAnnotationsFiltered(docPageSignal.getDocId(), pageId, startTime, endTime), "shape_list");
    }
}
