package com.baijiayun.videoplayer;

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

import g.b.C;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Relays answer and quiz events and keeps a sorted question queue for playback.
 */
public class ToolBoxVMImpl extends BaseViewModel implements ToolBoxVM {

    /**
     * Question queue subject differs from the event subjects and always receives the same mutable
     * questionList instance.
     */
    private g.b.n.b_2<List<LPQuestionPullResItem>> questionQueueSubject;

    private g.b.n.e_2<LPAnswerModel> answerStartSubject;
    private g.b.n.e_2<LPAnswerEndModel> answerEndSubject;
    private g.b.n.e_2<LPJsonModel> quizStartSubject;
    private g.b.n.e_2<LPJsonModel> quizEndSubject;

    private g.b.c.b_2 disposables;

    private List<LPQuestionPullResItem> questionList = new ArrayList<>();

    /**
     * Starts at construction, so subjects exist as soon as the object does.
     */
    public ToolBoxVMImpl(LPSDKContext context) {
        super(context);
        start();
    }

    /**
     * Only the answer-start subject is completed; the other subjects stay open.
     */
    @Override
    public void destroy() {
        answerStartSubject.onComplete();
        LPRxUtils.dispose(disposables);
    }

    @Override
    public C<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return answerEndSubject;
    }

    @Override
    public C<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStartSubject;
    }

    @Override
    public C<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueueSubject;
    }

    @Override
    public C<LPJsonModel> getObservableOfQuizEnd() {
        return quizEndSubject;
    }

    @Override
    public C<LPJsonModel> getObservableOfQuizStart() {
        return quizStartSubject;
    }

    /**
     * Each call replaces all subjects and the disposable container, so earlier subscribers stop
     * receiving events.
     */
    @Override
    public void start() {
        disposables = new g.b.c.b_2();
        answerStartSubject = g.b.n.e_2.f();
        answerEndSubject = g.b.n.e_2.f();
        quizStartSubject = g.b.n.e_2.f();
        quizEndSubject = g.b.n.e_2.f();
        questionQueueSubject = g.b.n.b_2.f();

        // The cast assumes the room server is an LPWSServer, otherwise a ClassCastException is
        // thrown here.
        C<LPAnswerModel> streamOfAnswerStart = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerModel.class, "answer_start"));
        C<LPAnswerEndModel> streamOfAnswerEnd = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerEndModel.class, "answer_end"));
        C<LPJsonModel> streamOfQuizStart = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPJsonModel.class, "quiz_start"));
        C<LPJsonModel> streamOfQuizEnd = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPJsonModel.class, "quiz_end"));

        // Answer and quiz events pass only while the room listener enables playback quiz and
        // answer, checked per event.
        disposables.b(streamOfAnswerStart
                .observeOn(g.b.a.b.b_2.a())
                .filter(this::isAnswerEnabled)
                .subscribe(this::onAnswerStart));
        disposables.b(streamOfAnswerEnd
                .observeOn(g.b.a.b.b_2.a())
                .filter(this::isAnswerEndEnabled)
                .subscribe(this::onAnswerEnd));
        disposables.b(streamOfQuizStart
                .observeOn(g.b.a.b.b_2.a())
                .filter(this::isQuizEnabled)
                .subscribe(this::onQuizStart));
        disposables.b(streamOfQuizEnd
                .observeOn(g.b.a.b.b_2.a())
                .filter(this::isQuizEnabled)
                .subscribe(this::onQuizEnd));
        // question queue
        disposables.b(getLPSDKContext().getGlobalVM()
                .getMockClearCacheSubject()
                .toFlowable(g.b.b_2.LATEST)
                .a(g.b.a.b.b_2.a())
                .k(this::clearQuestions));
        // Question pull results pass only while playback question answering is enabled.
        disposables.b(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPullRes()
                .observeOn(g.b.a.b.b_2.a())
                .filter(this::isQuestionPullEnabled)
                .subscribe(this::onQuestionPullRes));
        disposables.b(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPub()
                .observeOn(g.b.a.b.b_2.a())
                .subscribe(this::onQuestionPub));
        disposables.b(getLPSDKContext().getRoomServer()
                .getObservableOfQuestionSendRes()
                .observeOn(g.b.a.b.b_2.a())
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
     * Builds a queue item with one content entry from a successfully sent question.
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
        // Sorting parses ids as integers; a non-numeric id throws NumberFormatException.
        Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
        questionQueueSubject.onNext(questionList);
    }

    /**
     * Bit 0 of status marks a question as accepted for the queue.
     */
    private static boolean isQuestionSendSuccessful(LPQuestionSendModel model) throws Exception {
        return (model.status & 1) > 0;
    }

    /**
     * Replaces any existing entry with the same id, keeping its old content when the update
     * carries none.
     */
    private void onQuestionPub(LPQuestionPubModel model) throws Exception {
        LPQuestionPullResItem previousQuestion = null;
        for (LPQuestionPullResItem item : questionList) {
            if (model.id.equals(item.id)) {
                previousQuestion = item;
                // Removing inside the loop is followed by an immediate break, which avoids
                // ConcurrentModificationException.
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
        // Items without status bit 0 are removed and not re-added, so they leave the queue.
        if ((item.status & 1) > 0) {
            questionList.add(item);
            Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
            questionQueueSubject.onNext(questionList);
        }
    }

    private boolean isQuestionPullEnabled(LPQuestionPullResModel model) throws Exception {
        return getLPSDKContext().getRoomListener().enablePlaybackQuestionAnswer();
    }

    /**
     * Empty or null results leave the queue unchanged and publish nothing; items are appended
     * without checking for duplicate ids.
     */
    private void onQuestionPullRes(LPQuestionPullResModel model) throws Exception {
        if (model.list == null || model.list.isEmpty()) return;
        for (LPQuestionPullResItem item : model.list) {
            if ((item.status & 1) > 0) {
                questionList.add(item);
            }
        }
        Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
        questionQueueSubject.onNext(questionList);
    }

    private void clearQuestions(LPMockClearCacheModel lpMockClearCacheModel) throws Exception {
        questionList.clear();
    }
}
