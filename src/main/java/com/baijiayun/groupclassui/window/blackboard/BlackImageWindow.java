/*
 * A scrollable board that shows the room's documents and drawings through a PPTView.
 * initWhiteBoardHeight sizes the board to its full height, and scrollTo moves the visible part by
 * a fraction of that height. initListener attaches the live room and links the toolbar's subjects
 * on iRouter to the board's edit modes, shape types, paint settings, picture layers and text
 * editing. Some events also flow back from the board into those subjects: selection, picture
 * selection and double-tapped text. These subscriptions go into compositeDisposable, and onDestroy
 * releases the PPTView.
 */
package com.baijiayun.groupclassui.window.blackboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.toolbar.DrawLineMode;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;

import java.util.List;
import java.util.Map;

/**
 * The blackboard: the room's documents and drawings (a PPTView) on a board several screens tall,
 * scrolled as the room scrolls it.
 */
public class BlackImageWindow extends BaseWindow {
    private ScrollView scrollView;
    private PPTView pptView;
    /**
     * Kept so that scrollTo can turn a fraction into pixels. It stays 0 until initWhiteBoardHeight
     * runs.
     */
    private int whiteboardHeight;
    private ShapePaint shapePaint;

    public BlackImageWindow(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        pptView = new PPTView(context);
        // A ScrollView measures its child with an open height, dropping the board's; the frame
        // between them keeps the height initWhiteBoardHeight sets.
        FrameLayout board = new FrameLayout(context);
        board.addView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(board);
        return scrollView;
    }

    /** The board's full height in pixels. */
    public void initWhiteBoardHeight(int whiteboardHeight) {
        this.whiteboardHeight = whiteboardHeight;
        // The PPTView's layout params come from the frame in onCreateView, so this call needs that
        // view already built.
        ViewGroup.LayoutParams params = pptView.getLayoutParams();
        // A height of zero or less falls back to filling the frame instead of setting a fixed
        // pixel height.
        params.height = whiteboardHeight > 0 ? whiteboardHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        pptView.setLayoutParams(params);
    }

    /** Shows the room's documents and drawings, drawn with the toolbar's tools. */
    public void initListener() {
        // With no router or no room, nothing is attached or subscribed, so the board shows nothing
        // and ignores the toolbar.
        if (iRouter != null && iRouter.getLiveRoom() != null) {
            pptView.attachLiveRoom(iRouter.getLiveRoom());
            subscribeToolbar();
        }
    }

    private void subscribeToolbar() {
        // A selection turns the toolbar's eraser into "delete the selection"; leaving the select
        // mode tells every page "none selected", which matters only after a selection.
        pptView.setOnShapeSelectedListener(selected -> {
            // The subject's current value decides the case. A false is sent only when true was
            // last sent, so repeated "none selected" reports stay silent.
            if (selected || Boolean.TRUE.equals(iRouter.getSubjectByKey(EventKey.Action2ShapeSelected).getValue())) {
                iRouter.getSubjectByKey(EventKey.Action2ShapeSelected).onNext(selected);
            }
        });
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                .subscribe(reset -> pptView.setPPTEditMode(LPConstants.PPTEditMode.Normal)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.SelectModeEnable).ofType(Boolean.class)
                .subscribe(enable -> pptView.setPPTEditMode(enable ? LPConstants.PPTEditMode.SelectMode : LPConstants.PPTEditMode.Normal)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.GraphEraseMode).ofType(Boolean.class)
                .subscribe(enable -> pptView.setPPTEditMode(enable ? LPConstants.PPTEditMode.EraserMode : LPConstants.PPTEditMode.Normal)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.GraphSelectEraseMode)
                .subscribe(erase -> pptView.eraseSelectedShapes()));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawLineModeEnable).ofType(List.class)
                .subscribe(modeAndAnchor -> pptView.setCustomShapeType(modeAndAnchor.get(0) == DrawLineMode.MARKER_MODE
                        ? LPConstants.ShapeType.MarkerDoodle : LPConstants.ShapeType.Doodle)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.GraphDrawEnable).ofType(BaseGraphMenuWindow.OnShapeChangeModel.class)
                .subscribe(shape -> pptView.setCustomShapeType(shape.getShapeType())));
        // The laser is a pointer shape; unchecking it comes with the next tool or ResetToolbarStatus.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.LaserDrawEnable).ofType(Boolean.class).filter(enable -> enable)
                .subscribe(enable -> pptView.setCustomShapeType(LPConstants.ShapeType.Point)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawTextEnable).ofType(Boolean.class).filter(enable -> enable)
                .subscribe(enable -> pptView.setCustomShapeType(LPConstants.ShapeType.Text)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawColorChange).ofType(ColorSelectData.class)
                .subscribe(color -> pptView.setPaintColor(color.getSelectColor())));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawWidthChange).ofType(WidthSelectData.class)
                .subscribe(width -> pptView.setShapeStrokeWidth(width.getSelectWidth())));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).ofType(WidthSelectData.class)
                .subscribe(width -> pptView.setCustomShapeStrokeWidth(width.getSelectWidth())));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).ofType(Integer.class)
                .subscribe(pptView::setPaintTextSize));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawTextSend).ofType(Map.class)
                .subscribe(text -> pptView.sendDrawTextConfirmed((String) text.get("beforeText"), (String) text.get("afterText"))));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.GraphBitmapEnable).ofType(LPUploadDocModel.class)
                .subscribe(pptView::sendBitmapShape));
        // A picture selected on a page is the one the picture settings move and erase.
        pptView.setOnBitmapShapeListener(picture -> iRouter.getSubjectByKey(EventKey.BitmapShapeSelected).onNext(picture));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).ofType(Integer.class)
                .subscribe(type -> pptView.switchBitmapLayer(((Shape) iRouter.getSubjectByKey(EventKey.BitmapShapeSelected).getValue()).id, type)));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.BitmapShapeErase)
                .subscribe(erase -> pptView.eraseSelectedShapes()));
        // A drawn text double tapped in select mode is edited: its text goes to the toolbar and the text box.
        pptView.setOnDoubleTapListener(new OnDoubleTapListener() {
            @Override
            public void onDoubleTapOnShape(Shape shape) {
                // The shape is cast to TextShape, so this path assumes only text shapes arrive
                // here.
                iRouter.getSubjectByKey(EventKey.EditTextShape).onNext(((TextShape) shape).getText());
            }

            @Override
            public void onDoubleTapConfirmed() {
            }
        });
    }

    public void setShapePaint(ShapePaint shapePaint) {
        this.shapePaint = shapePaint;
    }

    public void scrollTo(float scaleY) {
        // The fraction is scaled by the board height and truncated. For example, a height of 3000
        // and scaleY 0.25 scroll to 750 px. Before initWhiteBoardHeight runs, the height is 0, so
        // this always scrolls to the top.
        scrollView.scrollTo(0, (int) (whiteboardHeight * scaleY));
    }

    @Override
    public void onDestroy() {
        // The board is released before the base window's own cleanup runs.
        pptView.destroy();
        super.onDestroy();
    }
}
