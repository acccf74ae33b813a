/*
 * Relays answer and quiz events from the room's websocket server to public subjects, and keeps a
 * question list that it republishes in id order. The constructor calls start, which creates fresh
 * subjects and a CompositeDisposable and then subscribes every stream. destroy completes all five
 * subjects and disposes the subscriptions. Every handler and filter runs after observeOn on the
 * main thread, so questionList is only touched there. The getters return the current subject
 * fields, so an observer obtained before a second start stays on the old subjects.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullListItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.viewmodel.ToolBoxVM;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToolBoxVMImpl extends BaseViewModel implements ToolBoxVM {

    /**
     * A BehaviorSubject, so a new subscriber immediately receives the latest question list.
     */
    private BehaviorSubject<List<LPQuestionPullResItem>> questionQueueSubject;

    private PublishSubject<LPAnswerModel> answerStartSubject;
    private PublishSubject<LPAnswerEndModel> answerEndSubject;
    private PublishSubject<LPJsonModel> quizStartSubject;
    private PublishSubject<LPJsonModel> quizEndSubject;

    private CompositeDisposable disposables;

    /**
     * Every emission passes this same list instance, so later edits and clears also show up in
     * lists that subscribers already hold.
     */
    private List<LPQuestionPullResItem> questionList = new ArrayList<>();

    public ToolBoxVMImpl(LPSDKContext context) {
        super(context);
        start();
    }

    @Override
    public void destroy() {
        answerStartSubject.onComplete();
        answerEndSubject.onComplete();
        quizStartSubject.onComplete();
        quizEndSubject.onComplete();
        questionQueueSubject.onComplete();
        LPRxUtils.dispose(disposables);
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return answerEndSubject;
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStartSubject;
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueueSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return quizEndSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return quizStartSubject;
    }

    @Override
    public void start() {
        disposables = new CompositeDisposable();
        answerStartSubject = PublishSubject.create();
        answerEndSubject = PublishSubject.create();
        quizStartSubject = PublishSubject.create();
        quizEndSubject = PublishSubject.create();
        questionQueueSubject = BehaviorSubject.create();

        // The room server is cast to LPWSServer, so start requires that implementation. Each
        // emitter yields the messages of one type name, decoded into the given class.
        Observable<LPAnswerModel> streamOfAnswerStart = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerModel.class, "answer_start"));
        Observable<LPAnswerEndModel> streamOfAnswerEnd = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerEndModel.class, "answer_end"));
        Observable<LPJsonModel> streamOfQuizStart = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPJsonModel.class, "quiz_start"));
        Observable<LPJsonModel> streamOfQuizEnd = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPJsonModel.class, "quiz_end"));

        // Each filter checks the room listener when an event arrives, so changing the flag affects
        // only later events.
        disposables.add(streamOfAnswerStart
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isAnswerEnabled)
                .subscribe(this::onAnswerStart));
        disposables.add(streamOfAnswerEnd
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isAnswerEndEnabled)
                .subscribe(this::onAnswerEnd));
        disposables.add(streamOfQuizStart
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isQuizEnabled)
                .subscribe(this::onQuizStart));
        // Quiz end is gated by the same quiz filter as quiz start.
        disposables.add(streamOfQuizEnd
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isQuizEnabled)
                .subscribe(this::onQuizEnd));
        // question queue
        disposables.add(getLPSDKContext().getGlobalVM()
                .getMockClearCacheSubject()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearQuestions));
        // Pull responses depend on the separate question-answer flag, not the quiz-and-answer
        // flag.
        disposables.add(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isQuestionPullEnabled)
                .subscribe(this::onQuestionPullRes));
        disposables.add(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPub()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQuestionPub));
        // Only sends whose status has the low bit set reach onQuestionSend: status 3 passes,
        // status 2 is dropped.
        disposables.add(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionSendRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ToolBoxVMImpl::isQuestionSendSuccessful)
                .subscribe(this::onQuestionSend));

    }

    private boolean isAnswerEnabled(LPAnswerModel lpAnswerModel) throws Exception {
        return getLPSDKContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void onAnswerStart(LPAnswerModel lpAnswerModel) throws Exception {
        answerStartSubject.onNext(lpAnswerModel);
    }

    private boolean isAnswerEndEnabled(LPAnswerEndModel lpAnswerEndModel) throws Exception {
        return getLPSDKContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void onAnswerEnd(LPAnswerEndModel lpAnswerEndModel) throws Exception {
        answerEndSubject.onNext(lpAnswerEndModel);
    }

    private boolean isQuizEnabled(LPJsonModel lpJsonModel) throws Exception {
        return getLPSDKContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void onQuizStart(LPJsonModel lpJsonModel) throws Exception {
        quizStartSubject.onNext(lpJsonModel);
    }

    private void onQuizEnd(LPJsonModel lpJsonModel) throws Exception {
        quizEndSubject.onNext(lpJsonModel);
    }

    /**
     * Wraps one sent question as an item holding a one-entry content list, appends it, re-sorts
     * and emits.
     */
    private void onQuestionSend(LPQuestionSendModel model) throws Exception {
        LPQuestionPullResItem item = new LPQuestionPullResItem();
        item.id = model.id;
        item.status = model.status;
        LPQuestionPullListItem pullListItem = new LPQuestionPullListItem();
        pullListItem.content = model.content;
        pullListItem.from = model.from;
        pullListItem.time = model.time;
        List<LPQuestionPullListItem> contentList = new ArrayList<>();
        contentList.add(pullListItem);
        item.itemList = contentList;

        questionList.add(item);
        // Sorts ascending by id parsed as int, so "9" comes before "10"; every id in the list must
        // parse as an int.
        Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
        questionQueueSubject.onNext(questionList);
    }

    private static boolean isQuestionSendSuccessful(LPQuestionSendModel model) throws Exception {
        return (model.status & 1) > 0;
    }

    /**
     * A publish replaces the first entry with the same id. When the new content is null or empty,
     * the old entry's items are carried over, or an empty list is used if there was no old entry.
     */
    private void onQuestionPub(LPQuestionPubModel model) throws Exception {
        LPQuestionPullResItem previousQuestion = null;
        for (LPQuestionPullResItem item : questionList) {
            if (model.id.equals(item.id)) {
                previousQuestion = item;
                questionList.remove(item);
                break;
            }
        }
        LPQuestionPullResItem item = new LPQuestionPullResItem();
        item.id = model.id;
        item.status = model.status;
        if (model.content == null || model.content.isEmpty()) {
            item.itemList = previousQuestion != null ? previousQuestion.itemList : new ArrayList<>();
        } else {
            item.itemList = model.content;
        }
        // If the low status bit is clear, the question stays removed and nothing is emitted,
        // though the removal already shows in the list that subscribers hold.
        if ((item.status & 1) > 0) {
            questionList.add(item);
            Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
            questionQueueSubject.onNext(questionList);
        }
    }

    private boolean isQuestionPullEnabled(LPQuestionPullResModel model) throws Exception {
        return getLPSDKContext().getRoomListener().enablePlaybackQuestionAnswer();
    }

    private void onQuestionPullRes(LPQuestionPullResModel model) throws Exception {
        // Null or empty responses change nothing and emit nothing. Otherwise, items whose status
        // has the low bit set are appended to the current list, followed by one sort and one
        // emission.
        if (model.list == null || model.list.isEmpty()) return;
        for (LPQuestionPullResItem item : model.list) {
            if ((item.status & 1) > 0) {
                questionList.add(item);
            }
        }
        Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
        questionQueueSubject.onNext(questionList);
    }

    /**
     * Clears without emitting, so subscribers see the empty list only through the shared instance
     * or the next emission. The cache-clear stream uses the LATEST backpressure strategy, keeping
     * only the newest pending clear.
     */
    private void clearQuestions(LPMockClearCacheModel lpMockClearCacheModel) throws Exception {
        questionList.clear();
    }
}
