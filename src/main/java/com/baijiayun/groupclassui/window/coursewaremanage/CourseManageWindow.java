/*
 * Shows the courseware management panel and connects it to the live room that the hosting
 * context's router provides. initChildData registers the window as a lifecycle observer and a
 * room-status listener, and it tracks when the view is attached. A connect event that arrives
 * before attachment is held and replayed on attach. Connect leads to subscribe(), and disconnect
 * or destroy leads to unSubscribe(). The view listener turns UI actions into router subject events
 * or document-list requests, and destructive actions wait behind a confirmation dialog. The
 * presenter's playDoc builds a document-view layout update that staggers new documents across the
 * board.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.window.IRoomStatusListener;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareContract;
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareView;
import com.baijiayun.liveuibase.widgets.courseware.CourseManagePresenter;
import com.baijiayun.liveuibase.widgets.courseware.ICourseWareViewListener;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CourseManageWindow extends BaseCourseWareView implements LifecycleObserver, IRoomStatusListener {
    private IRouter iRouter;
    private Lifecycle lifecycle;
    /**
     * Holds the upload-path subscription. unSubscribe() uses clear() rather than dispose(), so the
     * container can take new subscriptions on a later reconnect.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by unSubscribe() and reset by subscribe(). It tells subscribe() that the presenter must
     * be bound again even though iRouter is already set.
     */
    private boolean roomUnsubscribed;

    /**
     * The router and presenter are bound again only when iRouter is unset or unSubscribe() ran. The
     * upload-path listener is added on every call. If context is not a RouterListener and iRouter
     * is null, the getSubjectByKey call throws.
     */
    private void subscribe() {
        if (context instanceof RouterListener && (iRouter == null || roomUnsubscribed)) {
            roomUnsubscribed = false;
            RouterListener routerListener = (RouterListener) context;
            iRouter = routerListener.getRouter();
            presenter.subscribe(iRouter.getLiveRoom());
        }
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.UploadPPTPath)
                .ofType(Map.class)
                .filter(map -> map.size() == 1)
                .subscribe(this::onUpload));
    }

    /**
     * Runs on disconnect and on destroy. Marking the room unsubscribed here lets the next
     * subscribe() fetch a fresh router and resubscribe the presenter.
     */
    private void unSubscribe() {
        courseWareAdapter.onRoomLoseConnect();
        compositeDisposable.clear();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        roomUnsubscribed = true;
    }

    @Override
    protected LiveRoom getLiveRoom() {
        // Returns null when the context was not a RouterListener, because initChildData then never
        // assigned iRouter.
        return iRouter == null ? null : iRouter.getLiveRoom();
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    protected void initChildData() {
        // Both flags must exist before the attach listener or onRoomStatusChange reads them.
        isWindowInit = new AtomicBoolean(false);
        lateCallRoomStatusChange = new AtomicBoolean(false);
        // If this check fails, iRouter and lifecycle stay null. Most router calls in this class
        // would then fail, and onDestroy skips removeObserver.
        if (context instanceof RouterListener) {
            RouterListener routerListener = (RouterListener) context;
            iRouter = routerListener.getRouter();
            lifecycle = routerListener.getLifecycle();
            lifecycle.addObserver(this);
            routerListener.addRoomStatusListener(this);
        }
        // Marks the window as ready. A connect that was deferred before attachment is replayed
        // once, and the flag is cleared afterwards so it does not run again.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                isWindowInit.set(true);
                if (lateCallRoomStatusChange.get()) {
                    onRoomStatusChange(true);
                    lateCallRoomStatusChange.set(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    @Override
    protected ICourseWareViewListener initCourseWareViewListener() {
        return new ICourseWareViewListener() {
            @Override
            public void onClose() {
                // Closing only publishes false on the enable subject. Hiding the window is left to
                // whatever listens on that key.
                iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(false);
            }

            @Override
            public void onUploadFile(BaseUIConstant.UploadType uploadType) {
                iRouter.getSubjectByKey(EventKey.OpenSystemFile).onNext(uploadType);
            }

            @Override
            public void requestLoadNextPage(String nextPage) {
                iRouter.getLiveRoom().getDocListVM().requestNextPageHomework(nextPage);
            }

            @Override
            public void onUpdateAllowUploadHomework(boolean allowUploadHomework) {
                iRouter.getLiveRoom().getDocListVM().requestUpdateAllowUploadHomework(new LPAllowUploadHomeworkModel(allowUploadHomework));
            }

            @Override
            public void onReminderMsg(String text) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(text);
            }

            @Override
            public void onPlayImg(LPUploadDocModel lpUploadDocModel) {
                iRouter.getSubjectByKey(EventKey.GraphBitmapEnable).onNext(lpUploadDocModel);
            }

            @Override
            public void onDeleteDoc(final String docId, boolean isMaster) {
                // A non-master deletion asks for confirmation first. A master deletion goes
                // straight to the document list view model.
                if (!isMaster) {
                    CommonDialog commonDialog = new CommonDialog(context, CommonDialog.ChoiceMode.Double_Red).setMainDisplayText(context.getString(R.string.base_course_manage_delete_doc_reminder))
                            .setPositive(context.getString(R.string.base_course_manage_delete_confirm), (dialog, which) -> iRouter.getLiveRoom().getDocListVM().deleteDocument(docId))
                            .setNegative(context.getString(R.string.base_cancel), null);
                    commonDialog.show();

                } else {
                    iRouter.getLiveRoom().getDocListVM().deleteDocument(docId);
                }
            }

            @Override
            public void onDeleteCloudFile(LPCloudFileModel fileModel) {
                CommonDialog commonDialog = new CommonDialog(context, CommonDialog.ChoiceMode.Double_Red).setMainDisplayText(context.getString(R.string.base_course_manage_delete_doc_reminder))
                        .setPositive(context.getString(R.string.base_course_manage_delete_confirm), (dialog, which) -> iRouter.getLiveRoom().getCloudFileVM().deleteCloudFile(fileModel.getFileId()))
                        .setNegative(context.getString(R.string.base_cancel), null);
                commonDialog.show();
            }

            @Override
            public void onCancelTransfer(UploadDocModel uploadDocModel) {
                // On confirmation the presenter drops the in-progress upload; cancelling does
                // nothing.
                CommonDialog commonDialog = new CommonDialog(context, CommonDialog.ChoiceMode.Double_Red).setMainDisplayText(context.getString(R.string.base_course_manage_cancel_transfer_reminder))
                        .setPositive(context.getString(R.string.base_course_manage_delete_confirm), (dialog, which) -> presenter.deleteTranslating(uploadDocModel))
                        .setNegative(context.getString(R.string.base_cancel), null);
                commonDialog.show();
            }

            @Override
            public void onRemindHomeworkSupport() {
                // Only the "do not remind" button changes state, by setting homeworkRemindStatus
                // to DoNotRemind. The acknowledge button has no action attached.
                CommonDialog commonDialog = new CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                        .setMainDisplayText(context.getString(R.string.base_course_manage_homework_support_remind_text))
                        .setPositive(context.getString(R.string.base_has_know), null)
                        .setNegative(context.getString(R.string.base_do_not_remind), (dialog, which) ->
                                homeworkRemindStatus = HomeworkRemindStatus.DoNotRemind
                        );
                commonDialog.show();
            }

            @Override
            public void onDeleteHomework(String homeworkId) {
                CommonDialog commonDialog = new CommonDialog(context, CommonDialog.ChoiceMode.Double_Red)
                        .setMainDisplayText(context.getString(R.string.base_course_manage_delete_homework_reminder))
                        .setPositive(context.getString(R.string.base_course_manage_delete_confirm), (dialog, which) ->
                                presenter.deleteHomework(homeworkId, LPUploadHomeworkUserModel.copyData(iRouter.getLiveRoom().getCurrentUser()))
                        )
                        .setNegative(context.getString(R.string.base_cancel), null);
                commonDialog.show();
            }
        };
    }

    @Override
    protected BaseCourseWareContract.BaseCourseWarePresenter initPresenter() {
        return new CourseManagePresenter(this) {
            @Override
            public void playDoc(LPDocListViewModel.DocModel model) {
                // The "add" update carries the complete list of open document views, not only the
                // new one.
                LPDocViewUpdateModel updateModel = new LPDocViewUpdateModel();
                updateModel.docId = model.docId;
                updateModel.action = "add";
                LPDocViewElementModel elementModel = new LPDocViewElementModel();
                elementModel.docId = model.docId;
                elementModel.max = 0;
                elementModel.full = 0;
                // The width is fixed at 0.33, and the height scales the document's height-to-width
                // ratio by 0.66. Both are stored as strings.
                elementModel.width = "0.33";
                elementModel.height = String.valueOf(model.height / model.width * 0.66f);
                // The router's list is copied into a new ArrayList so that adding the new element
                // leaves the router's list unchanged.
                List<LPDocViewElementModel> lpDocViewElementModels = new ArrayList<>(iRouter.getListByKey(EventKey.AllDocViewList, LPDocViewElementModel.class));
                // When no documents are open, the stagger restarts, so the next document lands at
                // x = 0.
                if (lpDocViewElementModels.size() == 0) {
                    nowDocPosIndex = 0;
                }
                // Each document shifts right by 0.0125 per index: index 0 gives "0.0", index 1
                // gives "0.0125" and index 2 gives "0.025". The index advances before the
                // duplicate check below, so it also moves when that check returns early.
                double temp = (double) (nowDocPosIndex++) * 0.0125d;
                elementModel.x = String.valueOf(temp);
                elementModel.y = "0";
                // A document that is already open is not added again, and no update is sent.
                for (LPDocViewElementModel lpDocViewElementModel : lpDocViewElementModels) {
                    if (model.docId.equals(lpDocViewElementModel.docId)) {
                        return;
                    }
                }
                lpDocViewElementModels.add(elementModel);

                updateModel.all = lpDocViewElementModels;
                iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(updateModel);
            }
        };
    }

    /**
     * Stagger counter used by playDoc. It lives for the life of the window and resets only when
     * the open list is empty.
     */
    int nowDocPosIndex = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requires iRouter, so the context must be a RouterListener by the time the view is
        // created.
        presenter.subscribe(iRouter.getLiveRoom());
        return view;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed and the reference dropped before teardown. The presenter is
        // destroyed, and then unSubscribe() clears subscriptions and marks the room unsubscribed.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
        presenter.destroy();
        unSubscribe();
    }

    //初始化的时机过晚，这个状态有可能会延迟返回
    private AtomicBoolean isWindowInit;
    /**
     * Set when a connect arrives before the view is attached. Disconnect clears it so that a stale
     * connect is never replayed on attach.
     */
    private AtomicBoolean lateCallRoomStatusChange;


    @Override
    public boolean onRoomStatusChange(boolean isConnect) {
        // Subscribing waits until the view is attached. Until then the connect is only recorded.
        if (isConnect) {
            if (isWindowInit.get()) {
                subscribe();
            } else {
                lateCallRoomStatusChange.set(true);
            }
        } else {
            unSubscribe();
            lateCallRoomStatusChange.set(false);
        }
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        // Returning true marks every touch as consumed.
        return true;
    }
}
