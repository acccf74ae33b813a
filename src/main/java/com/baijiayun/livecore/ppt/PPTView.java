package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.PPTPagerAdapter;
import com.baijiayun.livecore.PhotoViewPager;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The room's documents, page by page, with the drawings on them: what is drawn here goes to the
 * room, and what others draw shows here. Animated documents show as their page pictures.
 */
public class PPTView extends FrameLayout implements WhiteboardView.LPShapeSendListener,
        Whiteboard.OnPageSelectedListener, WhiteboardView.OnWindowSizeListener {

    public interface OnBitmapShapeListener {
        void onBitmapSelected(Shape shape);
    }

    private final ShapeDispatcher shapeDispatcher = new ShapeDispatcher();
    private LiveRoom liveRoom;
    private ShapeVM shapeVM;
    private PhotoViewPager viewPager;
    private PPTPagerAdapter adapter;
    private Disposable docListDisposable;
    private boolean pptAuth;
    private final int pptBgColor = Color.WHITE;

    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the room's documents; teachers and assistants may draw and turn the pages. */
    public void attachLiveRoom(LiveRoom liveRoom) {
        // Any previous room's subscription, adapter, shape VM and pager are cleared first, so
        // attaching twice leaves one of each.
        destroy();
        this.liveRoom = liveRoom;
        // Read once here; a later role change is not seen until the next attach.
        pptAuth = liveRoom.isTeacherOrAssistant();
        // shapeDispatcher is final and outlives destroy, so every attach builds its ShapeVM on the
        // same dispatcher.
        shapeVM = liveRoom.newShapeVM(shapeDispatcher);
        viewPager = new PhotoViewPager(getContext());
        adapter = new PPTPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setCurrentPosition(position);
            }
        });
        addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list is copied so the adapter never holds the view model's own list, and later
        // changes are copied the same way.
        adapter.setData(new ArrayList<>(liveRoom.getDocListVM().getDocList()));
        docListDisposable = liveRoom.getDocListVM().getObservableOfDocListChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docs -> {
                    // adapter is null after destroy, so a late update is dropped.
                    if (adapter != null) adapter.setData(new ArrayList<>(docs));
                });
    }

    /**
     * This can run more than once, and before any attach, because each part is checked first.
     * liveRoom and pptAuth are kept.
     */
    public void destroy() {
        LPRxUtils.dispose(docListDisposable);
        if (adapter != null) adapter.destroy();
        if (shapeVM != null) shapeVM.destroy();
        if (viewPager != null) removeView(viewPager);
        adapter = null;
        shapeVM = null;
        viewPager = null;
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public DocListVM getDocListVM() {
        // Null only before the first attach.
        return liveRoom == null ? null : liveRoom.getDocListVM();
    }

    public ShapeVM getShapeVM() {
        return shapeVM;
    }

    public ShapeDispatcher getShapeDispatcher() {
        return shapeDispatcher;
    }

    public boolean getPPTAuth() {
        return pptAuth;
    }

    public int getPPTBgColor() {
        return pptBgColor;
    }

    // ----- the drawing tools: the pages on show and the pages made later -----

    public void setPPTEditMode(LPConstants.PPTEditMode mode) {
        // Settings made before attach or after destroy are dropped, not kept for the next adapter.
        if (adapter != null) adapter.setPPTEditMode(mode);
    }

    public void setCustomShapeType(LPConstants.ShapeType type) {
        if (adapter != null) adapter.setCustomShapeType(type);
    }

    public void setPaintColor(int color) {
        if (adapter != null) adapter.setPaintColor(color);
    }

    public void setShapeStrokeWidth(float width) {
        if (adapter != null) adapter.setShapeStrokeWidth(width);
    }

    public void setCustomShapeStrokeWidth(float width) {
        if (adapter != null) adapter.setCustomShapeStrokeWidth(width);
    }

    public void setPaintTextSize(int size) {
        if (adapter != null) adapter.setPaintTextSize(size);
    }

    /** The text being typed on the page: its previous and its new text. */
    public void sendDrawTextConfirmed(String previousText, String text) {
        if (adapter != null) adapter.sendDrawTextConfirmed(previousText, text);
    }

    /** Told whether shapes are selected on a page (select mode). */
    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener listener) {
        if (adapter != null) adapter.setOnShapeSelectedListener(listener);
    }

    /** Told which picture was selected on a page (select mode). */
    public void setOnBitmapShapeListener(OnBitmapShapeListener listener) {
        if (adapter != null) adapter.setOnBitmapShapeListener(listener);
    }

    /** Told of a double tap on a page, and which drawn text was double tapped (select mode). */
    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        if (adapter != null) adapter.setOnDoubleTapListener(listener);
    }

    /** Moves a picture of the page on show among the page's pictures (see WhiteboardView). */
    public void switchBitmapLayer(String shapeId, int type) {
        WhiteboardView page = currentPage();
        if (page != null) page.switchBitmapLayer(shapeId, type);
    }

    /** Erases the shapes selected on the page on show, for the whole room. */
    public void eraseSelectedShapes() {
        WhiteboardView page = currentPage();
        // adapter is set whenever a page is found, since both come from the same attach.
        if (page != null) adapter.eraseShapes(page.getDocId(), page.getPage());
    }

    /** Puts a picture on the page on show. */
    public void sendBitmapShape(LPUploadDocModel picture) {
        WhiteboardView page = currentPage();
        if (page != null) page.sendBitmapShape(picture);
    }

    /**
     * The page on show is found by its tag, which must be the Integer position. Returns null
     * before attach or before that page is laid out.
     */
    private WhiteboardView currentPage() {
        if (viewPager == null) return null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof WhiteboardView && Integer.valueOf(viewPager.getCurrentItem()).equals(child.getTag())) {
                return (WhiteboardView) child;
            }
        }
        return null;
    }

    // ----- drawings made here go to the room -----

    private LPShapeModel model(Shape shape, LPWhiteboardViewInfo info) {
        // The shape is converted with the page's size, offsets and dash type. The sender's name
        // and number are stamped on both the shape and the model; without a current user they stay
        // as they were.
        LPShapeModel model = LPShapeConverter.getModelFromShape(shape, info.width, info.height,
                info.offsetWidth, info.offsetHeight, info.dashType);
        IUserModel me = liveRoom.getCurrentUser();
        if (me != null) {
            shape.sendByUserName = me.getName();
            shape.sendByUserNumber = me.getNumber();
            model.userName = me.getName();
            model.userNumber = me.getNumber();
        }
        model.hasAppend = info.hasAppend;
        return model;
    }

    @Override
    public void sendShape(Shape shape, LPWhiteboardViewInfo info) {
        // Nothing is sent before attach or after destroy.
        if (shapeVM == null || shape == null) return;
        LPShapeModel model = model(shape, info);
        // the whole stroke goes when it is finished
        model.isEnd = 1;
        shapeVM.sendShape(info.docId, info.pageOfCurrentDoc, model);
    }

    @Override
    public void shapeUpdate(List<Shape> shapes, LPWhiteboardViewInfo info) {
        if (shapeVM == null || shapes == null) return;
        for (Shape shape : shapes) {
            // Shapes without an id are skipped and never sent.
            if (TextUtils.isEmpty(shape.id)) continue;
            LPShapeModel model = model(shape, info);
            model.isEnd = 1;
            shapeVM.sendShape(info.docId, info.pageOfCurrentDoc, model);
        }
    }

    /** The laser pointer's place goes to the room as it moves; the room keeps no message for it. */
    @Override
    public void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo info) {
        if (shapeVM == null || shape == null) return;
        // Sent as an update with isEnd left unset, unlike sendShape.
        shapeVM.sendShapeUpdate(info.docId, info.pageOfCurrentDoc, model(shape, info));
    }

    @Override
    public void eraseShape(Shape shape, String docId, int page) {
        // Erasing needs the shape's id, so a shape without one is ignored.
        if (shapeVM == null || shape == null || TextUtils.isEmpty(shape.id)) return;
        shapeVM.eraseShapes(docId, page, shape.id);
    }

    /** The pieces of a stroke being drawn stay here; the stroke goes whole when it ends. */
    @Override
    public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo info, int index) {
    }

    // ----- pages -----

    /** Animated documents show as pictures here, so their players never report. */
    @Override
    public void onH5PageChangeFinish(LPAnimPPTPageChangeEndModel model) {
    }

    /**
     * This is never called for this view's pages, since animated documents show as pictures.
     */
    @Override
    public void onH5PageCountChange(String docId, int count) {
    }

    /** The pages zoom on a double tap by their own rule; nothing here depends on it. */
    @Override
    public void onDoubleTapEnableChange(boolean availableDoubleScale) {
    }
}
