/*
 * Draws whiteboard shapes over a zoomable page image and turns touch input into drawing,
 * selecting, erasing, text, laser-pointer and page-swipe actions. onTouchEvent routes events by
 * pptEditMode and shapeType to handlers that build shapes in image coordinates through
 * transferToScaledPoint and report them through LPShapeSendListener, sending drags and stroke
 * batches at most once per 400 ms. Remote changes arrive through the onShape* callbacks and change
 * shapeList. Models queued in shapeModelList and appendedShapeModelList become shapes only when
 * resetDisplayRec runs with a page size. For animated pages, the router callbacks store the page
 * size, centring offsets and step/page flags that drawing bounds and swipe navigation read.
 * destroy releases listeners, the placeholder bitmap and the cursor timer.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPConstants.LPPPTShowWay;
import com.baijiayun.livecore.context.LPConstants.PPTEditMode;
import com.baijiayun.livecore.context.LPConstants.ShapeType;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.photoview.PhotoView;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRequestListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRouterCallbackListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRouterListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPVibratorUtil;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.OvalShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectBoundaryShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.ShapeRegionInfo;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.baijiayun.livecore.context.LPConstants.ShapeType.Arrow;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.Doodle;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.DoubleArrow;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.OvalSolid;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.Point;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.Rect;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.RectSolid;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.Text;
import static com.baijiayun.livecore.context.LPConstants.ShapeType.TriangleSolid;

/**
 * 白板画笔类
 */
public class WhiteboardView extends PhotoView implements LPAnimPPTRouterCallbackListener, Whiteboard {

    /**
     * Starting color for both the stroke paint and the geometric-shape paint until setShapeColor
     * replaces it.
     */
    private static final int PAINT_DEFAULT_COLOR = Color.parseColor("#FF1795FF");

    private final String TAG = WhiteboardView.class.getCanonicalName();
    private static final float ERASER_WIDTH = 20f;

    /**
     * Receives locally created, moved, erased, appended and laser shapes. Every send site checks
     * it for null, so without it shapes are still drawn locally but nothing goes out.
     * setShapeSendListener leaves it unchanged when preview mode is already on.
     */
    private LPShapeSendListener lpShapeSendListener;
    /**
     * Drives the animated page: steps, pages, size changes and H5 data. gotoPrevPage,
     * gotoNextPage, onH5RecordChange and onAnimTouchEvent call it without a null check, so it has
     * to be set whenever isAnimPPT is true and those paths can run.
     */
    private LPAnimPPTRouterListener lpAnimPPTRouterListener;
    /**
     * Supplies the document list and the page-shape requests for animated pages and receives the
     * load, finish and error feedback from the router callbacks.
     */
    private LPAnimPPTRequestListener lpAnimPPTRequestListener;
    /**
     * Paint for doodles, text, lasers and bitmaps. setCustomShapeType and setShapeColor lower its
     * alpha for marker doodles.
     */
    private Paint mShapePaint;
    /**
     * Template paint for geometric shapes. customShapeDrawing copies it for each new shape, so
     * later color, width or dash changes do not restyle shapes already drawn.
     */
    private Paint mCustomShapePaint;
    /**
     * Dashed gray outline shared by the single selection box, the multi selection box and the
     * per-shape outlines in boundaryShapeList.
     */
    private Paint mSelectedUPRectPaint;
    /**
     * Committed shapes in drawing order: later entries draw on top, and hit tests walk the list
     * from the end so the topmost shape wins. Drawing and the cursor timer iterate over copies of
     * it.
     */
    private ArrayList<Shape> shapeList = new ArrayList<>();
    /**
     * Shape models waiting for a page size; resetDisplayRec converts and drains them. As a
     * ConcurrentLinkedQueue it can be added to while resetDisplayRec iterates it without throwing.
     */
    private ConcurrentLinkedQueue<LPShapeModel> shapeModelList = new ConcurrentLinkedQueue<>();
    /**
     * One outline rectangle per multi-selected shape, kept at the same position as its shape in
     * selectedShapes. scaleMultiShapes reads outlines by that index and drawSelectRect removes
     * them by it, so the two lists must change together.
     */
    private List<Shape> boundaryShapeList = new ArrayList<>();
    /**
     * Shape picked by a single selection. moveSingleShape drags or scales it, and eraseShapes
     * reports its id before any multi selection.
     */
    private Shape mMoveShape;
    /**
     * Geometric shape being dragged out. It is drawn on its own until added to shapeList, and it
     * is cleared when remote updates, deletes or a shape with the same number arrive.
     */
    private Shape mCustomShape;
    /**
     * Selection box with scale handles around mMoveShape; drawBoundaryRect rebuilds it after every
     * move or scale.
     */
    private RectBoundaryShape mSelectRectBoundaryShape;
    /**
     * Local doodle stroke under the finger. It stays referenced after touchEnd with
     * hasAddedToPaintList set, so drawingShape skips it and forceTouchEnd does not commit it a
     * second time.
     */
    private Shape mDrawingShape;
    /**
     * Placeholder drawn centered over the page while isLoading is true; recycled in destroy.
     */
    private Bitmap loadingImage;
    /**
     * Rectangle framing the text being typed; editText and the double-tap handler create it and
     * onTextShapeChange grows it.
     */
    private Shape mTextEditBoundary;
    /**
     * Laser pointer shape reused across gestures; hidden on finger up by marking it invalid.
     */
    private Shape mLaserShape;
    /**
     * Image request target; destroy clears it through Glide before dropping it.
     */
    private Target target;
    /**
     * Last positive layout height and width from onLayout. The centring offsets of animated pages
     * are derived from them, so those offsets use 0 until the first layout.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * Page content size in pixels. onAnimPageChangeFinish and onAnimPageSize set it for animated
     * pages, otherwise the owner sets it. Shape conversion, the text line width and the sent view
     * info use it.
     */
    private int currentWidth;
    private int currentHeight;
    /**
     * Last touch point in view pixels, the base for the next drag delta in both single and multi
     * moves.
     */
    private int previousX;
    private int previousY;
    /**
     * Time of the last throttled send. Doodle batching and shape drags share it, so a send from
     * one resets the 400 ms window of the other.
     */
    private long timestamp;
    public int backupPicHostIndex = -1;
    /**
     * Compared with each finished page in onAnimPageChangeFinish to tell a real page change from a
     * repeated finish.
     */
    private int mPageIndex = -1; //动态ppt内部的第几页
    private Whiteboard.OnPageSelectedListener onPageSelectedListener;
    private Whiteboard.OnShapeSelectedListener onShapeSelectedListener;
    private OnViewTapListener onViewTapListener;
    private OnWindowSizeListener onWindowSizeListener;
    /**
     * When true, onAnimTouchEvent also passes the event to PhotoView's own handling. Otherwise the
     * swipe is consumed here. onAnimPageChangeFinish turns it on when the new document is an H5
     * one.
     */
    private boolean h5WebViewConsumeEvent = true;
    /**
     * Margins that center the animated page in the view, (view size − page size) / 2. Example: a
     * 1080 px wide view with a 960 px page gives offsetWidth 60.
     */
    private int offsetHeight = 0;
    private int offsetWidth = 0;
    /**
     * Screen X at finger down; swipe distance is measured from it in raw coordinates, so zooming
     * does not change it.
     */
    private float rawX;
    /**
     * Document of the previous finished page; null before the first one, so the first finish
     * always counts as a change.
     */
    private String lastDocId;
    /**
     * Latest finished animated page. When no page is left inside the animated document,
     * gotoPrevPage and gotoNextPage use its doc and page to search the overall document list.
     */
    private LPAnimPPTPageChangeEndModel pageChangeEndModel;
    /**
     * Copied from each finished page model; they decide whether a swipe steps inside a page, flips
     * inside the document or leaves it.
     */
    public boolean hasPrevStep, hasNextStep, hasPrevPage, hasNextPage;
    /**
     * Page keys attached to sent shapes. getPage returns pageId when docId is "0" and page
     * otherwise.
     */
    private String docId;
    private int page;
    private int pageId;
    /**
     * Upper bound for a left swipe: onAnimTouchEvent goes to the next page only while the absolute
     * page index is below it.
     */
    private int maxPage;

    /**
     * Chains to the three-argument constructor, so every construction path runs initParameters and
     * tries to start the cursor timer.
     */
    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Paints and the gesture detector are built before any touch or draw can arrive. The cursor
     * timer starts here when its feature flag is on and runs until destroy disposes it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhiteboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParameters();
        startShapeCursorTimer();
    }

    /**
     * Starts a rubber-band selection. Any earlier band rectangle is taken out of shapeList, a new
     * one is anchored at the touch point in image coordinates, and the raw view point is kept for
     * the overlap test in drawSelectRect. Clearing multiSelectedRectBoundary makes the first shape
     * picked by this band start a new union.
     */
    private void initSelectRect(MotionEvent event) {
        if (mDrawingRectShape != null)
            shapeList.remove(mDrawingRectShape);
        mDrawingRectShape = (RectShape) ShapeUtils.createShape(Rect, ShapeUtils.getSelectedRectPaint(), 0.f);
        mDrawingRectShape.setPaint(ShapeUtils.getSelectedRectPaint());
        PointF transferredPoint = transferToScaledPoint(event.getX(), event.getY());
        mDrawingRectShape.setSelectedStartPoint(transferredPoint.x, transferredPoint.y);
        multiSelectedRectBoundary = null;
        mDrawingRectSourcePoint = new PointF(event.getX(), event.getY());
    }

    /**
     * Gson-mapped page address made of a url and a url prefix, read from the JSON keys url and
     * url_prefix.
     */
    public static class DocPageInfo {
        @SerializedName("url")
        public String url;

        @SerializedName("url_prefix")
        public String urlPrefix;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    /**
     * The listener is kept here for the shape double-tap handling in mGestureDetector and also
     * handed to the attacher for its own double-tap handling.
     */
    @Override
    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        getAttacher().setOnDoubleTapListener(onDoubleTapListener);
    }

    @Override
    public void setDoubleTapScaleEnable(boolean enable) {
        getAttacher().setDoubleTapScaleEnable(enable);
    }

    public void setOnWindowSizeListener(OnWindowSizeListener onWindowSizeListener) {
        this.onWindowSizeListener = onWindowSizeListener;
    }

    /**
     * Builds the three paints, the placeholder bitmap, the stroke cursor drawable and the gesture
     * detector. setShapeStrokeWidth can use PAINT_DEFAULT_SIZE here because field initializers run
     * before the constructor body.
     */
    private void initParameters() {
        mShapePaint = new Paint();
        mShapePaint.setDither(true);
        mShapePaint.setColor(PAINT_DEFAULT_COLOR);
        setShapeStrokeWidth(PAINT_DEFAULT_SIZE);
        mShapePaint.setStyle(Style.STROKE);
        mShapePaint.setAntiAlias(true);
        mShapePaint.setAlpha(255);


        mCustomShapePaint = new Paint();
        mCustomShapePaint.setDither(true);
        mCustomShapePaint.setAntiAlias(true);
        mCustomShapePaint.setColor(PAINT_DEFAULT_COLOR);
        mCustomShapePaint.setStrokeWidth(CUSTOM_PAINT_DEFAULT_SIZE);
        mCustomShapePaint.setStyle(Style.STROKE);
        mCustomShapePaint.setAlpha(255);

        mSelectedUPRectPaint = new Paint();
        mSelectedUPRectPaint.setDither(true);
        mSelectedUPRectPaint.setColor(Color.GRAY);
        mSelectedUPRectPaint.setStrokeWidth(1.f);
        // Dash pattern of 5 px drawn and 5 px skipped, starting with no phase offset.
        mSelectedUPRectPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        mSelectedUPRectPaint.setStyle(Style.STROKE);
        mSelectedUPRectPaint.setAlpha(255);


        loadingImage = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.live_bg_ppt_place_holder);
        shapeCursorVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.live_core_svg_shape_cursor, null);

        // onTouchEvent feeds every event to this detector first; an event it reports as consumed
        // skips all the mode handling there.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {});
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            // In select mode, searches shapeList from the top for a text shape under the tap,
            // makes it the edited text and frames it with a rectangle sized from its text at the
            // current scale; the listener is then told so it can open an editor. In other modes
            // the tap goes to onDoubleTapConfirmed. False is returned unless a text shape was hit.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 双击编辑状态
                if (pptEditMode == PPTEditMode.SelectMode) {
                    for (int i = shapeList.size() - 1; i >= 0; i--) {
                        Shape shape = shapeList.get(i);
                        if (shape instanceof TextShape) {
                            if (shape.isInBoundary(e.getX(), e.getY()) && shape.isTouchShape(e.getX(), e.getY())) {
                                textShape = shape;
                                mTextEditSourcePoint = textShape.getSourcePoint();
                                mTextEditBoundary = ShapeUtils.createShape(Rect, ShapeUtils.getTextEditPaint(), 0.f);
                                mTextEditBoundary.setSourcePoint(mTextEditSourcePoint);
                                PointF boundary = new PointF(mTextEditBoundary.getSourcePoint().x, mTextEditBoundary.getSourcePoint().y);
                                // getValues needs at least nine entries. The X scale is used for
                                // both text width and text height.
                                float[] values = new float[10];
                                Matrix matrix = getImageMatrix();
                                matrix.getValues(values);
                                boundary.offset(((TextShape) textShape).getTextWidth(values[Matrix.MSCALE_X]), ((TextShape) textShape).getTextHeight(values[Matrix.MSCALE_X]));
                                mTextEditBoundary.appendPoint(boundary);
                                mSelectRectBoundaryShape = null;
                                if (onDoubleTapListener != null) {
                                    onDoubleTapListener.onDoubleTapOnShape(shape);
                                }
                                // Drops selection boxes so that only the edit frame is shown
                                // around the text.
                                clearBoard();
                                return true;
                            }
                        }
                    }
                } else if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleTapConfirmed();
                }
                return false;
            }

            // Forwards a confirmed single tap with view coordinates unless the document is in
            // preview.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null && !isPreviewDoc) {//预览模式不响应该事件
                    onViewTapListener.onViewTap(getRootView(), e.getX(), e.getY());
                }
                return true;
            }

            // Returning true for the events of a double-tap gesture makes mGestureDetector report
            // them consumed, so onTouchEvent stops before the mode handlers.
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }
        });
    }

    private GestureDetector mGestureDetector;

    /**
     * The animated page hears of every size change. Double-tap scaling is re-enabled only when the
     * view had a previous size and neither side shrank. Example: 800×600 to 1000×600 enables it,
     * 800×600 to 700×600 returns early, and a first layout from 0×0 does nothing.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isAnimPPT && lpAnimPPTRouterListener != null) {
            lpAnimPPTRouterListener.sizeChange();
        }
        if (oldw > w && oldh > h && !isAnimPPT)
            return;
        if (oldh > h || oldw > w) {
            return;
        }
        if (oldh > 0 && oldw > 0) {
            super.isDoubleTapScaleEnable(true);
            if (onWindowSizeListener != null)
                onWindowSizeListener.onDoubleTapEnableChange(true);
        }
    }

    /**
     * Whether this user may flip pages. Without it, normal-mode touches are swallowed and
     * disabled-touch swipes do nothing.
     */
    private boolean isPPTAuth = false;

    /**
     * 制定了人员是否有ppt翻页
     */
    @Override
    public void setPPTAuth(boolean enable) {
        // Flip permission also toggles flipping, so revoking it blocks onAnimTouchEvent as well.
        isPPTAuth = enable;
        setFlipEnable(enable);
    }

    /**
     * In Practice mode touches reach PhotoView even when touch is disabled.
     */
    private LPConstants.H5PlayMode mH5PlayMode = LPConstants.H5PlayMode.Teach;

    public void setH5PlayMode(LPConstants.H5PlayMode mode) {
        mH5PlayMode = mode;
    }

    /**
     * Sets the document and page keys that getPage and getWhiteboardViewInfo attach to every sent
     * shape and erase.
     */
    public void setIdentity(String docId, int page, int pageId) {
        this.docId = docId;
        this.page = page;
        this.pageId = pageId;
    }

    // 动态 翻页控制
    public AtomicBoolean isAnimPPTPageChange = new AtomicBoolean(false);

    public void setOnPageSelectedListener(Whiteboard.OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    /**
     * 同PPTView 作用一样 保持分层一直
     */
    private PPTView.OnBitmapShapeListener onBitmapShapeListener;

    public void setOnBitmapShapeListener(PPTView.OnBitmapShapeListener onBitmapShapeListener) {
        this.onBitmapShapeListener = onBitmapShapeListener;
    }

    /**
     * When false, onTouchEvent skips all editing and only swipe navigation or practice
     * pass-through can run.
     */
    private boolean mTouchEnable = true;

    @Override
    public void setTouchAble(boolean enable) {
        mTouchEnable = enable;
    }

    public boolean isTouchEnable() {
        return mTouchEnable;
    }

    /**
     * Gate checked first in onAnimTouchEvent; setFlipEnable also passes it to the attacher.
     */
    private boolean mFlipEnable = true;

    @Override
    public void setFlipEnable(boolean enable) {
        mFlipEnable = enable;
        getAttacher().setFlipEnable(enable);
    }

    public boolean isLoadLargePic = false;

    /**
     * Drops every selection box, the union rectangle and the per-shape outlines. selectedShapes
     * and mMoveShape are left as they are, so callers that end a selection clear those themselves.
     */
    private void clearBoard() {
        multiSelectedBoundaryShape = null;
        multiSelectedRectBoundary = null;
        mSelectRectBoundaryShape = null;
        boundaryShapeList.clear();
        invalidate();
    }

    @Override
    public boolean isShapeListEmpty() {
        return shapeList.isEmpty();
    }

    /**
     * When true, the view's own transform replaces the image matrix and getRegionInfo returns null
     * for every shape.
     */
    private boolean isPCBlackboard = false;

    public void setPCBlackboard(boolean PCBlackboard) {
        isPCBlackboard = PCBlackboard;
    }

    /**
     * Every coordinate conversion and shape draw in this class goes through this method, so
     * switching isPCBlackboard changes the mapping for all of them at once.
     */
    @Override
    public Matrix getImageMatrix() {
        if (!isPCBlackboard) {
            return super.getImageMatrix();
        }
        return getMatrix();
    }

    private PPTEditMode pptEditMode = PPTEditMode.Normal;

    /**
     * Image gestures stay on only in Normal and PPTTouchMode. Leaving select mode clears selection
     * boxes and reports no selection. PPTTouchMode is stored as Normal with animPPTConsumeEvent
     * set, so onAnimTouchEvent still hands swipes to PhotoView.
     */
    @Override
    public void setPPTEditMode(PPTEditMode editMode) {
        if (editMode == PPTEditMode.Normal || editMode == PPTEditMode.PPTTouchMode) {
            getAttacher().setGesturesDisabled(false);
        } else {
            getAttacher().setGesturesDisabled(true);
        }
        if (editMode != PPTEditMode.SelectMode) {
            clearBoard();
            if (onShapeSelectedListener != null)
                onShapeSelectedListener.onShapeSelected(false);
        }
        if (editMode == PPTEditMode.PPTTouchMode) {
            animPPTConsumeEvent = true;
            pptEditMode = PPTEditMode.Normal;
        } else {
            animPPTConsumeEvent = false;
            pptEditMode = editMode;
        }
    }

    /**
     * Text size in dp; converted to pixels when a text frame or text shape is made.
     */
    private int mPaintTextSize = 20;
    private float PAINT_DEFAULT_SIZE = 4;
    private float CUSTOM_PAINT_DEFAULT_SIZE = 2;
    /**
     * Starts true, so the placeholder shows and static pages ignore touches until
     * drawLoading(false) or onShapeClear resets it.
     */
    private boolean isLoading = true;
    /**
     * Active tool in shape mode; it picks the handler in onTouchEvent.
     */
    private ShapeType shapeType = ShapeType.Doodle;
    /**
     * Last geometric tool chosen. It survives switches to doodle, text or laser, and
     * customShapeDrawing uses it.
     */
    private ShapeType customShapeType = ShapeType.StraightLine;
    /**
     * Set only by PPTTouchMode; makes onAnimTouchEvent forward events to PhotoView.
     */
    private boolean animPPTConsumeEvent = false;

    /**
     * Preview blocks taps and touch editing, makes local strokes take local ids, and, if set
     * before the send listener, keeps that listener unset.
     */
    private boolean isPreviewDoc = false;
    private LPConstants.LPPPTShowWay pptShowWay;
    /**
     * 1 for dashed geometric shapes, 0 for solid, set by setCustomShapeStrokeWidth and sent as the
     * shape's dash type.
     */
    private int mDashType = 0;

    public void drawLoading(boolean downloading) {
        if (downloading)
            isLoading = true;
        else
            isLoading = false;
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.mPageIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return mPageIndex;
    }

    @Override
    public int getCurrentWidth() {
        return currentWidth;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    /**
     * Document "0" is keyed by pageId and every other document by page; all sends and erases use
     * this value.
     */
    @Override
    public int getPage() {
        if ("0".equals(docId)) {
            return pageId;
        } else {
            return page;
        }
    }

    @Override
    public String getDocId() {
        return docId;
    }

    public void setPreviewDoc(boolean previewDoc) {
        isPreviewDoc = previewDoc;
    }

    public void setPaintTextSize(int textSize) {
        this.mPaintTextSize = textSize;
    }

    /**
     * Remote strokes still arriving, keyed by stroke number; each value holds every point received
     * so far and is drawn by drawAppendingShape. Insertion order decides drawing order.
     */
    private LinkedHashMap<String, DoodleShape> appendingShapeMap = new LinkedHashMap<>();
    /**
     * Raw append chunks per stroke number, re-sorted by their index on every arrival so chunks
     * that arrive out of order still join in order.
     */
    private HashMap<String, ArrayList<DoodleShape>> appendedShapeMap = new HashMap<>();
    /**
     * Append models waiting for resetDisplayRec, which needs a page size to convert them.
     */
    private ArrayList<LPShapeModel> appendedShapeModelList = new ArrayList<>();

    /**
     * previousText is the old text and text the new. Empty old text with new text creates a TextShape.
     * Old text with empty new text erases it. Both present updates it. Line width is limited to
     * the space left to the right of the tap inside the page.
     */
    public void sendDrawTextConfirmed(String previousText, String text) {
        // No tap or double tap has fixed a text origin yet, so there is nowhere to place text.
        if (mTextEditSourcePoint == null) {
            return;
        }
        if (lpShapeSendListener != null) {
            // A null textShape also counts as new text, which covers the first confirm after a
            // single tap in editText.
            if (textShape == null || (TextUtils.isEmpty(previousText) && !TextUtils.isEmpty(text))) {
                // Max line width is the page width (the view width when no page width is set)
                // minus the origin x plus offsetWidth; e.g. page 800, origin 600, offset 0 gives
                // 200.
                textShape = ShapeUtils.createShape(Text, mShapePaint, 0.f);
                textShape.setSourcePoint(mTextEditSourcePoint);
                ((TextShape) textShape).setMaxLineWidth((currentWidth == 0 ? viewWidth : currentWidth) - mTextEditSourcePoint.x + offsetWidth);
                ((TextShape) textShape).setTextSize(DisplayUtils.dip2px(getContext(), mPaintTextSize));
                ((TextShape) textShape).setText(text);
                ((TextShape) textShape).setTextBold(ShapeUtils.isFontWeight);
                ((TextShape) textShape).setTextItalic(ShapeUtils.isFontItalic);
                shapeList.add(textShape);
                // Text is sent with dashType 0 whatever the current dash setting.
                LPWhiteboardViewInfo lpWhiteboardViewInfo = getWhiteboardViewInfo();
                lpWhiteboardViewInfo.dashType = 0;
                lpShapeSendListener.sendShape(textShape, lpWhiteboardViewInfo);
            } else if (!TextUtils.isEmpty(previousText) && TextUtils.isEmpty(text)) {
                // Only the erase request goes out; this branch leaves shapeList unchanged.
                lpShapeSendListener.eraseShape(textShape, docId, getPage());
            } else if (!TextUtils.isEmpty(previousText) && !TextUtils.isEmpty(text)) {
                ((TextShape) textShape).setText(text);
                // The edited shape keeps its id and is sent as an update, not a new shape.
                lpShapeSendListener.shapeUpdate(Collections.singletonList(textShape), getWhiteboardViewInfo());
            }
        }
    }

    /**
     * Selection state is cleared on every call; the edit frame, origin and textShape are reset,
     * and a redraw requested, only when a text edit was open.
     */
    public void invalidateTextBoundary() {
        if (!boundaryShapeList.isEmpty())
            boundaryShapeList.clear();
        if (!selectedShapes.isEmpty())
            selectedShapes.clear();
        mSelectRectBoundaryShape = null;
        if (mTextEditBoundary == null && mTextEditSourcePoint == null) {
            return;
        }
        mTextEditBoundary = null;
        mTextEditSourcePoint = null;
        textShape = null;
        invalidate();
    }

    /**
     * Offsets only apply to animated pages; static pages report 0 even if the fields hold values
     * from an earlier animated page.
     */
    @Override
    public int getOffsetWidth() {
        if (!isAnimPPT) {
            return 0;
        } else {
            return offsetWidth;
        }
    }

    private boolean isAnimPPT = false;

    @Override
    public int getOffsetHeight() {
        if (!isAnimPPT) {
            return 0;
        } else {
            return offsetHeight;
        }
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Ends a page change: clears the change flag and copies doc and navigation flags. On a new doc
     * or page it recomputes size and centring offsets from the model's dp size, asks for that
     * page's shapes and tells the page listener. Example: a page converting to 960 px in a 1080 px
     * view gives offsetWidth 60.
     */
    @Override
    public void onAnimPageChangeFinish(final LPAnimPPTPageChangeEndModel model) {
        isAnimPPTPageChange.set(false);
        pageChangeEndModel = model;
        docId = model.docId;
        useRelativePage = model.useRelativePage;
        hasPrevStep = model.hasPrevStep;
        hasNextStep = model.hasNextStep;
        hasPrevPage = model.hasPrevPage;
        hasNextPage = model.hasNextPage;
        boolean isH5 = false;
        if (!docId.equals(lastDocId) || model.page != mPageIndex) {
            currentWidth = DisplayUtils.dip2px(getContext(), model.width);
            currentHeight = DisplayUtils.dip2px(getContext(), model.height);
            offsetWidth = (viewWidth - currentWidth) / 2;
            offsetHeight = (viewHeight - currentHeight) / 2;
            if (lpAnimPPTRequestListener != null) {
                lpAnimPPTRequestListener.setCurrentWhiteboard(model);
                lpAnimPPTRequestListener.requestPageAllShapes(model);
                // The H5 check runs only on a document switch and can only turn
                // h5WebViewConsumeEvent on.
                if (!docId.equals(lastDocId)) {
                    isH5 = lpAnimPPTRequestListener.isH5PPT(docId);
                }
            }
            if (onPageSelectedListener != null) {
                onPageSelectedListener.onH5PageChangeFinish(model);
            }
        }
        if (isH5) {
            setH5WebViewConsumeEvent(true);
        }
        // Stored after the comparisons, so the next finish is compared against this page.
        lastDocId = docId;
        mPageIndex = model.page;
        if (lpAnimPPTRequestListener != null) {
            lpAnimPPTRequestListener.animPPTFinishFeedBack();
        }
    }

    /**
     * A full-resolution start clears every shape and sets the change flag, which blocks touches
     * until the finish. A low-resolution start keeps shapes and sets no flag. A start while a
     * change is running is ignored.
     */
    @Override
    public void onAnimPageChangeStart(boolean isLowPic) {
        if (isAnimPPTPageChange.get()) {
            return;
        }
        if (!isLowPic) {
            onShapeClear();
            isAnimPPTPageChange.set(true);
        }
    }

    /**
     * Inside an animated document the router flips. At its first page, or in preview, the previous
     * entry of the overall document list opens if the router allows a page change. Static pages do
     * nothing.
     */
    public void gotoPrevPage() {
        if (isAnimPPT) {
            if (hasPrevPage && !isPreviewDoc) {
                lpAnimPPTRouterListener.prevPage();
            } else if (pageChangeEndModel != null) {
                LPDocListViewModel.DocModel prePage = getPrePage(pageChangeEndModel.docId, pageChangeEndModel.page);
                if (prePage != null) {
                    if (lpAnimPPTRouterListener.getCanChangePage()) {
                        lpAnimPPTRouterListener.gotoPage(prePage.docId, prePage.index);
                    }
                }
            }
        }
    }

    /**
     * Mirror of gotoPrevPage: the router flips forward, else the next entry of the overall list
     * opens when allowed.
     */
    public void gotoNextPage() {
        if (isAnimPPT) {
            if (hasNextPage && !isPreviewDoc) {
                lpAnimPPTRouterListener.nextPage();
            } else if (pageChangeEndModel != null) {
                LPDocListViewModel.DocModel nextPage = getNextPage(pageChangeEndModel.docId, pageChangeEndModel.page);
                if (nextPage != null) {
                    if (lpAnimPPTRouterListener.getCanChangePage()) {
                        lpAnimPPTRouterListener.gotoPage(nextPage.docId, nextPage.index);
                    }
                }
            }
        }
    }

    // 在文档列表中查找当前页的下一页，跨文档时跳过其他文档的页
    private LPDocListViewModel.DocModel getNextPage(String pageDocId, int pageIndex) {
        // Scans a copy of the list, one entry per page. Other documents are skipped in blocks of
        // their totalPage (at least one). Example: [A0, B0, B1, B2] with A.totalPage 1, looking
        // for B page 1: A0 skips 1, B0 misses, B1 matches, B2 is returned. A match on the last
        // entry gives null.
        List<LPDocListViewModel.DocModel> docList = new ArrayList<>(lpAnimPPTRequestListener.getDocListVM().getDocList());
        int i = 0;
        while (i < docList.size()) {
            LPDocListViewModel.DocModel docModel = docList.get(i);
            if (!pageDocId.equals(docModel.docId)) {
                i += Math.max(1, docModel.totalPage);
                continue;
            }
            if (docModel.index == pageIndex) {
                if (i < docList.size() - 1) {
                    return docList.get(i + 1);
                }
                return null;
            }
            i++;
        }
        return null;
    }

    // 在文档列表中查找当前页的上一页，跨文档时跳过其他文档的页
    private LPDocListViewModel.DocModel getPrePage(String pageDocId, int pageIndex) {
        // Same scan from the end. Example: [A0, B0, B1] looking for B page 0: B1 misses, B0
        // matches, A0 is returned. A match on the first entry gives null.
        List<LPDocListViewModel.DocModel> docList = new ArrayList<>(lpAnimPPTRequestListener.getDocListVM().getDocList());
        int i = docList.size() - 1;
        while (i >= 0) {
            LPDocListViewModel.DocModel docModel = docList.get(i);
            if (!pageDocId.equals(docModel.docId)) {
                i -= Math.max(1, docModel.totalPage);
                continue;
            }
            if (docModel.index == pageIndex) {
                if (i > 0) {
                    return docList.get(i - 1);
                }
                return null;
            }
            i--;
        }
        return null;
    }

    /**
     * On a real change of size or offsets, every shape is turned into a model with the old
     * geometry, queued, and shapeList is rebuilt from the queue with the new geometry, so shapes
     * keep their relative place on the page. Zero or negative sizes are ignored and unchanged
     * geometry returns early.
     */
    @Override
    public void onAnimPageSize(int maxWidth, int maxHeight, boolean notifyOtherClient) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return;
        }
        final int newHeight = DisplayUtils.dip2px(getContext(), maxHeight);
        final int newWidth = DisplayUtils.dip2px(getContext(), maxWidth);
        final int newOffsetWidth = (viewWidth - newWidth) / 2;
        final int newOffsetHeight = (viewHeight - newHeight) / 2;
        if (newHeight == currentHeight && newWidth == currentWidth && newOffsetWidth == offsetWidth && newOffsetHeight == offsetHeight) {
            return;
        }
        for (Shape shape : shapeList) {
            LPShapeModel model = LPShapeConverter.getModelFromShape(shape, currentWidth, currentHeight, offsetWidth, offsetHeight, 0);
            // A finished doodle's state is written onto its model as isEnd 1.
            if (shape instanceof DoodleShape && ((DoodleShape) shape).isEnd) {
                model.isEnd = 1;
            }
            if (shapeModelList != null) {
                shapeModelList.add(model);
            }
        }
        currentHeight = newHeight;
        currentWidth = newWidth;
        offsetHeight = newOffsetHeight;
        offsetWidth = newOffsetWidth;
        shapeList.clear();
        resetDisplayRec(currentWidth, currentHeight);
    }

    @Override
    public void onAnimMaxPageChanged(int maxPage, boolean isSwitchDoc, boolean loadAll) {
    }

    /**
     * Load errors are only passed on to the request listener.
     */
    @Override
    public void onAnimPPPTLoadError(int errorcode, String err) {
        if (lpAnimPPTRequestListener != null) {
            lpAnimPPTRequestListener.animPPTErrorFeedBack(errorcode, err);
        }
    }

    @Override
    public void onAnimPPTLoadStart() {
        if (lpAnimPPTRequestListener != null) {
            lpAnimPPTRequestListener.onAnimPPTLoadStart();
        }
    }

    /**
     * H5 data changes are only forwarded for animated pages.
     */
    public void onH5RecordChange(LPJsonModel jsonModel) {
        if (isAnimPPT) {
            lpAnimPPTRouterListener.onH5DataChange(jsonModel);
        }
    }

    @Override
    public void onRecordsAllReq() {
        if (lpAnimPPTRequestListener != null) {
            lpAnimPPTRequestListener.onRecordsAllReq(docId);
        }
    }

    public void setShapeSendListener(LPShapeSendListener sendListener) {
        if (isPreviewDoc)
            return;
        this.lpShapeSendListener = sendListener;
    }

    /**
     * A recycled page bitmap skips all drawing, shapes included, because drawing a recycled bitmap
     * throws. Layers go from page image to committed shapes, the local stroke, the laser and
     * custom shape, selection boxes, and the placeholder on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() != null &&
                ((BitmapDrawable) getDrawable()).getBitmap().isRecycled()) {
            return;
        }
        super.onDraw(canvas);
        drawAllShapes(canvas);
        drawingShape(canvas);
        drawCustomShape(canvas);
        drawingBoundaryShape(canvas);
        if (isLoading && loadingImage != null && !loadingImage.isRecycled()) {
            canvas.drawBitmap(loadingImage, (getWidth() - loadingImage.getWidth()) / 2.0f,
                    (getHeight() - loadingImage.getHeight()) / 2.0f, null);
        }
    }

    /**
     * Draws a copy of shapeList so that changes made while drawing cannot break the loop. The text
     * shape being edited gets onTextShapeChange as its listener, and its frame is then left to
     * that callback instead of drawEditTextBoundary. Only unfinished strokes keep the cursor icon.
     */
    private void drawAllShapes(final Canvas canvas) {
        if (shapeList == null)
            return;
        List<Shape> copyList = new ArrayList<>(shapeList);
        boolean isDrawingTextBoundary = false;
        for (Shape shape : copyList) {
            if (shape instanceof TextShape && textShape != null && TextUtils.equals(shape.id, textShape.id)) {
                ((TextShape) shape).setOnShapeChangeListener(this::onTextShapeChange);
                isDrawingTextBoundary = true;
            }
            if (!shape.isValid()) {
                continue;
            }
            if (shape instanceof DoodleShape) {
                ((DoodleShape) shape).setCursorVectorDrawable(((DoodleShape) shape).isEnd ? null :
                        shapeCursorVectorDrawable);
            }
            // Passes page bounds from getRegionInfo, or null on a PC blackboard.
            shape.onDraw(canvas, getImageMatrix(), getRegionInfo(shape));
        }
        if (!isDrawingTextBoundary) drawEditTextBoundary(canvas);
        drawAppendingShape(canvas);
    }

    /**
     * An entry whose number matches the local stroke in progress is skipped, so a stroke with that
     * number is not drawn on top of the local one.
     */
    private void drawAppendingShape(final Canvas canvas) {
        if (appendingShapeMap == null || appendingShapeMap.isEmpty()) return;
        for (Map.Entry<String, DoodleShape> entry : appendingShapeMap.entrySet()) {
            if (mDrawingShape != null && entry.getKey().equals(mDrawingShape.number))
                continue;
            DoodleShape shape = entry.getValue();
            if (!shape.isValid()) {
                continue;
            }
            shape.setCursorVectorDrawable(shape.isEnd ? null : shapeCursorVectorDrawable);
            shape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * The laser is drawn first; the custom shape is drawn here only until it is in shapeList,
     * where drawAllShapes takes over.
     */
    private void drawCustomShape(final Canvas canvas) {
        drawLaserShape(canvas);
        if (mCustomShape == null || !mCustomShape.isValid()) {
            return;
        }
        if (!mCustomShape.hasAddedToPaintList) {
            mCustomShape.onDraw(canvas, getImageMatrix());
        }
    }

    private void drawEditTextBoundary(final Canvas canvas) {
        if (mTextEditBoundary == null) {
            return;
        }
        if (mTextEditBoundary.isValid()) {
            mTextEditBoundary.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * The laser shows only while the laser tool is active in shape mode; switching tools hides it
     * without clearing it.
     */
    private void drawLaserShape(final Canvas canvas) {
        if (mLaserShape != null && pptEditMode == PPTEditMode.ShapeMode && shapeType == Point) {
            if (mLaserShape.isValid()) {
                mLaserShape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    private Shape textShape;

    private void drawMoveShape(final Canvas canvas) {
        if (mMoveShape == null) {
            return;
        }
        if (mMoveShape.isValid()) {
            mMoveShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Labels the single box with the selected shape's sender name passed through
     * CommonUtils.getEncodePhoneNumber; the label list is refilled on every draw.
     */
    private void drawRectBoundaryShape(final Canvas canvas) {
        if (mSelectRectBoundaryShape == null)
            return;
        if (mSelectRectBoundaryShape.isValid()) {
            ownerOfShapeList.clear();
            if (mMoveShape != null && !TextUtils.isEmpty(mMoveShape.sendByUserName)) {
                ownerOfShapeList.add(CommonUtils.getEncodePhoneNumber(mMoveShape.sendByUserName));
            }
            mSelectRectBoundaryShape.setOwnerList(ownerOfShapeList);
            mSelectRectBoundaryShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Collects each distinct encoded sender name across the selection, in selection order, for the
     * box label.
     */
    private void drawMultiShapesRectBoundary(final Canvas canvas) {
        //可以显示名字
        if (multiSelectedBoundaryShape == null)
            return;
        if (multiSelectedBoundaryShape.isValid()) {
            ownerOfShapeList.clear();
            for (Shape shape : selectedShapes) {
                if (TextUtils.isEmpty(shape.sendByUserName))
                    continue;
                boolean isNeedAdd = true;
                for (String name : ownerOfShapeList) {
                    // The list holds the encoded names, so the encoded name is compared.
                    if (CommonUtils.getEncodePhoneNumber(shape.sendByUserName).equals(name)) {
                        isNeedAdd = false;
                        break;
                    }
                }
                if (isNeedAdd) {
                    ownerOfShapeList.add(CommonUtils.getEncodePhoneNumber(shape.sendByUserName));
                }
            }
            multiSelectedBoundaryShape.setOwnerList(ownerOfShapeList);
            multiSelectedBoundaryShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Single box, multi box, then per-shape outlines, so outlines draw above the boxes.
     */
    private void drawingBoundaryShape(final Canvas canvas) {
        drawRectBoundaryShape(canvas);
        drawMultiShapesRectBoundary(canvas);
        if (CommonUtils.isEmptyList(boundaryShapeList)) {
            return;
        }
        for (Shape shape : boundaryShapeList) {
            if (shape != null && shape.isValid()) {
                shape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    /**
     * The local stroke is drawn here only until touchEnd adds it to shapeList.
     */
    private void drawingShape(final Canvas canvas) {
        if (mDrawingShape == null) {
            return;
        }
        if (mDrawingShape.isValid()) {
            if (!mDrawingShape.hasAddedToPaintList) {
                if (mDrawingShape instanceof DoodleShape) {
                    ((DoodleShape) mDrawingShape).setCursorVectorDrawable(((DoodleShape) mDrawingShape).isEnd ? null :
                            shapeCursorVectorDrawable);
                }
                mDrawingShape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    @Override
    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener onShapeSelectedListener) {
        this.onShapeSelectedListener = onShapeSelectedListener;
    }

    /**
     * 根据触屏事件获取绘图数据
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Order of checks: gesture detector; disabled touch, where practice mode passes through,
        // no flip right swallows and otherwise swipe navigation runs; loading, page change or
        // preview swallows; then the edit mode picks the handler.
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (!isTouchEnable()) {//禁掉穿透事件
            if (mH5PlayMode == LPConstants.H5PlayMode.Practice) {//课件编辑模式不禁掉穿透事件
                return super.onTouchEvent(event);
            }
            if (!isPPTAuth) {
                return true;
            }
            return onAnimTouchEvent(event);
        }
        // 图片在加载已给翻页中时 都事件穿透
        if (isAnimPPT && isAnimPPTPageChange.get() ||
                !isAnimPPT && isLoading || isPreviewDoc) {
            // Static pages ignore touches while loading, animated pages while a page change runs,
            // and preview always.
            return true;
        }
        switch (pptEditMode) {
            case Normal:
                // Normal mode on an animated page turns touches into swipe navigation; on a static
                // page PhotoView gets them, in both cases only with flip permission.
                if (isAnimPPT) {
                    if (isPPTAuth) return onAnimTouchEvent(event);
                    else return true;
                } else {
                    if (isPPTAuth) return super.onTouchEvent(event);
                    else return true;
                }
            case SelectMode:
                return onTouchEventOnSelectMode(event);
            case EraserMode:
                return onTouchEventOnEraserMode(event);
            case ShapeMode:
                if (isCustomShape(shapeType)) {
                    return customShapeDrawing(event);
                } else if (shapeType == Text) {
                    return editText(event);
                } else if (shapeType == Point) {
                    return editLaserShape(event);
                } else if (shapeType == Doodle || shapeType == ShapeType.MarkerDoodle) {
                    // A second finger is ignored so the stroke follows only the first pointer.
                    if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchStart(event);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        touchMove(event);
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        touchEnd(event);
                    }
                    // Redraws after each doodle event so the stroke follows the finger.
                    this.invalidate();
                }
            // ShapeMode branches that do not return fall through to here, so the event is reported
            // consumed.
            default:
                return true;
        }
    }

    /**
     * 设置画笔的颜色
     */
    public void setShapeColor(int color) {
        mShapePaint.setColor(color);
        mCustomShapePaint.setColor(color);
        // setColor resets alpha to the color's own alpha, so for a marker the alpha is scaled to
        // 30% afterwards; an opaque color gives 255 × 0.3 = 76.
        if (shapeType == ShapeType.MarkerDoodle) {
            mShapePaint.setAlpha((int) (0.3 * mShapePaint.getAlpha()));
        }
    }

    /**
     * 设置画笔的宽度
     */
    public void setShapeStrokeWidth(float width) {
        mShapePaint.setStrokeWidth(width);
    }

    public void setLPAnimRouterListener(LPAnimPPTRouterListener animPPTRouterListener) {
        this.lpAnimPPTRouterListener = animPPTRouterListener;
    }

    public void setLpAnimPPTRequestListener(LPAnimPPTRequestListener lpAnimPPTRequestListener) {
        this.lpAnimPPTRequestListener = lpAnimPPTRequestListener;
    }


    public void setAnimPPT(boolean isAnimPPT) {
        this.isAnimPPT = isAnimPPT;
    }

    /**
     * Zero-size layouts are ignored so a collapsed pass does not wipe the stored size used for
     * offsets and bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (width > 0 && height > 0) {
            viewHeight = height;
            viewWidth = width;
        }
    }

    public void setOnScaleChangedListener(OnScaleChangedListener onScaleChangedListener) {
        super.setOnScaleChangeListener(onScaleChangedListener);
    }

    /**
     * Arrows and solid shapes always drop the dash. Other shapes get the dash back when mDashType
     * is 1; with mDashType 0 the paint is left as it is.
     */
    private void resetDottedLine() {
        if (shapeType == Arrow || shapeType == DoubleArrow || shapeType == RectSolid
                || shapeType == OvalSolid || shapeType == TriangleSolid) {
            mCustomShapePaint.setPathEffect(null);
        } else if (mDashType == 1) {
            mCustomShapePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        }
    }

    @Override
    public void onPageCountChange(String docid, int count) {
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onH5PageCountChange(docid, count);
        }
    }

    /**
     * Replaces every shape with the given list and drops any custom shape still being drawn.
     */
    @Override
    public void onShapeAll(List<Shape> shapes) {
        mCustomShape = null;
        shapeList.clear();
        shapeList.addAll(shapes);
        invalidate();
    }

    /**
     * On each move a 20 px square around the finger is tested against shapes from the bottom; the
     * first overlapping shape with an id is sent for erasing and removed. Example: a finger at
     * (100,100) tests RectF(90,90,110,110). Shapes without an id are passed over.
     */
    private boolean onTouchEventOnEraserMode(final MotionEvent event) {
        if (shapeList.isEmpty()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RectF eraserRect = new RectF(event.getX() - 10f, event.getY() - 10f,
                    event.getX() + 10f, event.getY() + 10f);
            for (Iterator<Shape> iterator = shapeList.iterator(); iterator.hasNext(); ) {
                Shape shape = iterator.next();
                if (shape.isBoundaryOverlap(eraserRect)) {
                    if (!TextUtils.isEmpty(shape.id)) {
                        if (lpShapeSendListener != null) {
                            // The eraser goes through getPage(), like the other senders.
                            lpShapeSendListener.eraseShape(shape, docId, getPage());
                        }
                        // Removing through the list and breaking at once keeps the iterator from
                        // being used after the list changed, so one shape at most goes per move.
                        shapeList.remove(shape);
                        this.invalidate();
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True while a drag started inside the current multi selection; reset on finger up.
     */
    private boolean isGroupSelected = false;
    private List<Shape> selectedShapes = new ArrayList<>();
    /**
     * Union of the selected shapes' bounds, grown by updateMultiSelectBoundary and given to the
     * multi box.
     */
    private RectF multiSelectedRectBoundary;
    /**
     * Band anchor in raw view pixels, matched against raw event points when drawSelectRect builds
     * its test rectangle.
     */
    private PointF mDrawingRectSourcePoint;
    /**
     * Band rectangle, kept in shapeList while the finger is down so it draws, and removed on
     * finger up.
     */
    private RectShape mDrawingRectShape;
    private RectBoundaryShape multiSelectedBoundaryShape;
    @ColorInt
    private int mDrawingRectShapePaintColor = Color.parseColor("#4D000000");

    /**
     * Changes the selection paint shared through ShapeUtils, which initSelectRect uses for later
     * bands.
     */
    public void setDrawingRectShapePaintColor(@ColorInt int color) {
        mDrawingRectShapePaintColor = color;
        ShapeUtils.setSelectedRectPaintColor(mDrawingRectShapePaintColor);
    }

    /**
     * On down, checks in order: a handle of the multi box, a handle or the body of the single
     * selection, a touch inside an existing multi selection, a tap on a shape; if none hits, a
     * rubber band starts. Handles come first so touching a corner scales instead of dragging. On
     * move, the first of band, group drag and group scale that applies runs, else the single shape
     * moves.
     */
    private boolean onTouchEventOnSelectMode(final MotionEvent event) {
        if (shapeList.isEmpty()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (decideMultiShapeScale(event)) {
                shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_SCALE;
                return true;
            }
            if (decideSingleShapeScale(event)) {
                shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_SCALE;
                return true;
            }
            // Single selection is reset before hit testing, so touching empty space drops it.
            mSelectRectBoundaryShape = null;
            mMoveShape = null;
            if (decideMultiShapeSelect(event)) {
                shapeMoveMode = MOVE_MODE_MULTIPLE_SHAPE_DRAG;
                return true;
            }
            if (decideSingleShapeSelect(event)) {
                shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_DRAG;
                return true;
            }
            // Nothing was hit: the old multi selection is discarded before the new band starts.
            if (!boundaryShapeList.isEmpty())
                boundaryShapeList.clear();
            if (!selectedShapes.isEmpty()) {
                selectedShapes.clear();
            }
            initSelectRect(event);
            shapeMoveMode = MOVE_MODE_SELECT;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (drawSelectRect(event)) {
                return true;
            }
            if (moveMultiShapes(event)) {
                return true;
            }
            if (scaleMultiShapes(event)) {
                return true;
            }
            moveSingleShape(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Reports whether a multi selection exists; the single-shape branch below reports true
            // again after a move.
            if (onShapeSelectedListener != null)
                onShapeSelectedListener.onShapeSelected(selectedShapes.size() > 0);
            // The finished band leaves shapeList; the selection it made stays for the next
            // gesture.
            if (mDrawingRectShape != null) {
                shapeList.remove(mDrawingRectShape);
                mDrawingRectShape = null;
                invalidate();
                // 框选的
                return true;
            }
            // Final position of a group edit goes out on finger up, whatever the 400 ms throttle
            // skipped.
            if (!selectedShapes.isEmpty()) {
                isGroupSelected = false;
                if (lpShapeSendListener != null) {
                    lpShapeSendListener.shapeUpdate(selectedShapes, getWhiteboardViewInfo());
                }
                //整体编辑图形
                return true;
            }
            if (mMoveShape != null) {
                //普通的单选图形后的移动
                if (lpShapeSendListener != null) {
                    lpShapeSendListener.shapeUpdate(Collections.singletonList(mMoveShape), getWhiteboardViewInfo());
                }
                if (onShapeSelectedListener != null)
                    onShapeSelectedListener.onShapeSelected(true);
                invalidate();
            }
        }
        return true;
    }

    /**
     * Moves shapes, outlines and box by the finger delta in image units, only while no handle is
     * active (direction below 0). Example: at scale 2 a 10 px finger move shifts them by 5. Sends
     * at most once per 400 ms; finger up sends the final state.
     */
    private boolean moveMultiShapes(MotionEvent event) {
        if (isGroupSelected && multiSelectedBoundaryShape != null && !selectedShapes.isEmpty()) {
            PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
            PointF previousPoint = transferToScaledPoint(previousX, previousY);
            previousX = (int) event.getX();
            previousY = (int) event.getY();
            if (multiSelectedBoundaryShape.getScaleOperatorDir() < 0) {
                for (Shape s : selectedShapes) {
                    s.moveShapeBy(drawingPoint.x - previousPoint.x, drawingPoint.y - previousPoint.y);
                }
                for (Shape s : boundaryShapeList) {
                    s.moveShapeBy(drawingPoint.x - previousPoint.x, drawingPoint.y - previousPoint.y);
                }
                multiSelectedBoundaryShape.moveShapeBy(drawingPoint.x - previousPoint.x, drawingPoint.y - previousPoint.y);
            }
            invalidate();
            if (System.currentTimeMillis() - timestamp > 400) {
                updateMultiShapes();
                timestamp = System.currentTimeMillis();
            }
            return true;
        } else {
            return false;
        }
    }

    private void updateMultiShapes() {
        if (!selectedShapes.isEmpty()) {
            //更新多选选中图形的位置与变换
            if (lpShapeSendListener != null) {
                lpShapeSendListener.shapeUpdate(selectedShapes, getWhiteboardViewInfo());
            }
        }
    }

    /**
     * Stores the handle direction on the box on each down, so a miss (negative) also clears an
     * earlier handle.
     */
    private boolean decideMultiShapeScale(MotionEvent event) {
        boolean scaleMode = false;
        if (multiSelectedBoundaryShape != null) {
            PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
            int dir = multiSelectedBoundaryShape.isInScaleRect(drawingPoint.x, drawingPoint.y);
            multiSelectedBoundaryShape.setScaleOperatorDir(dir);
            if (dir >= 0) {
                scaleMode = true;
            }
        }
        return scaleMode;
    }

    /**
     * Scales each selected shape relative to the box from the handle drag, then rebuilds its
     * outline and the union, which is reset first so the first shape starts it afresh. A lone
     * shape also takes the box's rotation. Disabled while a text shape is selected.
     */
    private boolean scaleMultiShapes(MotionEvent event) {
        if (multiSelectedBoundaryShape != null && !selectedShapes.isEmpty() && multiSelectedBoundaryShape.isScaleEnable()) {
            PointF currPoint = transferToScaledPoint(Math.round(event.getX()), Math.round(event.getY()));
            float[] arg = multiSelectedBoundaryShape.getScaleParams(currPoint.x, currPoint.y);
            multiSelectedRectBoundary = null;
            if (arg != null) {
                for (int i = 0; i < selectedShapes.size(); i++) {
                    Shape shape = selectedShapes.get(i);
                    shape.scaleShapeBy(multiSelectedBoundaryShape.getScaleOperatorDir(), arg[0], arg[1], arg[2], arg[3],
                            multiSelectedBoundaryShape.getBoundary(), selectedShapes.size() > 1);
                    RectF boundary = shape.getBoundary();
                    updateMultiSelectBoundary(boundary);
                    // Relies on the outline list matching selectedShapes position for position.
                    Shape boundaryShape = boundaryShapeList.get(i);
                    if (selectedShapes.size() == 1) {
                        boundaryShape.setAngle(multiSelectedBoundaryShape.rotateAngle);
                        shape.setAngle(multiSelectedBoundaryShape.rotateAngle);
                    }
                    boundaryShape.setSourcePoint(new PointF(boundary.left, boundary.top));
                    boundaryShape.appendPoint(new PointF(boundary.right, boundary.bottom));
                }
                multiSelectedBoundaryShape.setBoundaryRect(multiSelectedRectBoundary);
            }
            invalidate();
            if (System.currentTimeMillis() - timestamp > 400) {
                updateMultiShapes();
                timestamp = System.currentTimeMillis();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on each move while a band exists: updates the band, adds shapes overlapping the
     * raw-view rectangle with an outline each, and drops shapes that no longer overlap, rebuilding
     * the union and scale permission from those left.
     */
    private boolean drawSelectRect(MotionEvent event) {
        if (mDrawingRectShape != null) {
            PointF transferredPoint = transferToScaledPoint(event.getX(), event.getY());
            mDrawingRectShape.setSelectedEndPoint(transferredPoint.x, transferredPoint.y);
            // Taken out while scanning so the band never selects itself; it is put back after the
            // loop.
            shapeList.remove(mDrawingRectShape);
            // 1.人为划定裁剪范围
            // 2.遍历图形 获取矩形选择范围内的图形
            RectF rectF = new RectF(Math.min(mDrawingRectSourcePoint.x, event.getX()), Math.min(mDrawingRectSourcePoint.y, event.getY()),
                    Math.max(mDrawingRectSourcePoint.x, event.getX()), Math.max(mDrawingRectSourcePoint.y, event.getY()));
            if (multiSelectedBoundaryShape == null) {
                multiSelectedBoundaryShape = new RectBoundaryShape(mSelectedUPRectPaint, getContext());
            }
            multiSelectedBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
            for (Shape s : shapeList) {
                if (s.isBoundaryOverlap(rectF) && !selectedShapes.contains(s)) {
                    selectedShapes.add(s);
                    // 选中文字时不允许缩放
                    if (s instanceof TextShape) {
                        if (multiSelectedBoundaryShape != null)
                            multiSelectedBoundaryShape.setScaleEnable(false);
                    }
                    RectShape rectShape = (RectShape) ShapeUtils.createShape(Rect, mSelectedUPRectPaint, s.rotateAngle);
                    rectShape.setPaint(mSelectedUPRectPaint);
                    RectF boundary = s.getBoundary();
                    if (boundary == null) {
                        break;
                    }
                    rectShape.setBoundaryRect(boundary);
                    updateMultiSelectBoundary(boundary);
                    boundaryShapeList.add(rectShape);
                } else {
                    int index = selectedShapes.indexOf(s);
                    // Leaves only when no longer overlapping or contained; the outline goes at the
                    // same index, keeping the lists paired.
                    if (index >= 0 && !rectF.contains(s.getBoundary()) && !s.isBoundaryOverlap(rectF)) {
                        selectedShapes.remove(s);
                        boundaryShapeList.remove(index);
                        if (multiSelectedRectBoundary != null && !boundaryShapeList.isEmpty()) {
                            multiSelectedRectBoundary = boundaryShapeList.get(0).getBoundary();
                            for (Shape b : boundaryShapeList) {
                                updateMultiSelectBoundary(b.getBoundary());
                            }
                            boolean hasTextShapeSelected = false;
                            for (Shape shape : selectedShapes) {
                                if (shape instanceof TextShape) {
                                    hasTextShapeSelected = true;
                                    if (multiSelectedBoundaryShape != null)
                                        multiSelectedBoundaryShape.setScaleEnable(false);
                                    break;
                                }
                            }
                            if (!hasTextShapeSelected && multiSelectedBoundaryShape != null)
                                multiSelectedBoundaryShape.setScaleEnable(true);
                        } else {
                            // Once the last shape leaves, box and union are dropped.
                            multiSelectedBoundaryShape = null;
                            multiSelectedRectBoundary = null;
                        }
                    }
                }
            }
            shapeList.add(mDrawingRectShape);
            // 开始创建选择框
            if (multiSelectedRectBoundary != null && multiSelectedBoundaryShape != null) {
                // One shape: the box takes its angle and may rotate only for a bitmap. Several:
                // the box is axis-aligned and cannot rotate.
                if (selectedShapes.size() == 1) {
                    multiSelectedBoundaryShape.setAngle(boundaryShapeList.get(0).rotateAngle);
                    multiSelectedBoundaryShape.setRotateEnable(selectedShapes.get(0) instanceof BitmapShape);
                } else {
                    multiSelectedBoundaryShape.setAngle(0);
                    multiSelectedBoundaryShape.setRotateEnable(false);
                }
                boolean hasBitmapShape = false;
                for (Shape s : selectedShapes) {
                    if (s instanceof BitmapShape) {
                        hasBitmapShape = true;
                        break;
                    }
                }
                // Locked-ratio scaling turns on when any bitmap is in the selection.
                multiSelectedBoundaryShape.setRatioScaleEnable(hasBitmapShape);
                multiSelectedBoundaryShape.setBoundaryRect(multiSelectedRectBoundary);
                this.invalidate();
            } else if (mDrawingRectShape != null) {
                this.invalidate();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * With a selection, decides whether the touch lands in it (the shapes themselves when there is
     * no box, else the box); landing outside drops the selection. Either way the down is consumed
     * and its point stored, so it does not also pick a single shape.
     */
    private boolean decideMultiShapeSelect(MotionEvent event) {
        if (!selectedShapes.isEmpty()) {
            if (multiSelectedBoundaryShape == null) {
                for (Shape s : selectedShapes) {
                    if (s.isInBoundary(event.getX(), event.getY())) {
                        isGroupSelected = true;
                        break;
                    }
                }
            } else {
                PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
                if (multiSelectedBoundaryShape.isInBoundary(drawingPoint.x, drawingPoint.y)) {
                    isGroupSelected = true;
                }
            }
            if (!isGroupSelected) {
                if (!selectedShapes.isEmpty()) {
                    selectedShapes.clear();
                }
                clearBoard();
            }
            previousX = (int) event.getX();
            previousY = (int) event.getY();
            return true;
        }
        return false;
    }

    /**
     * Searches from the top; the first shape whose bounds and outline both contain the touch is
     * selected, and a bitmap is also reported to the bitmap listener.
     */
    private boolean decideSingleShapeSelect(MotionEvent event) {
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Shape shape = shapeList.get(i);
            if (shape.isInBoundary(event.getX(), event.getY()) && shape.isTouchShape(event.getX(), event.getY())) {
                drawBoundaryRect(shape);
                if (shape instanceof BitmapShape) {
                    if (onBitmapShapeListener != null)
                        onBitmapShapeListener.onBitmapSelected(shape);
                }
                previousX = (int) event.getX();
                previousY = (int) event.getY();
                return true;
            }
        }
        return false;
    }

    /**
     * With a single box present, a handle hit starts scaling and a hit on the selected shape's
     * body rebuilds the box and anchors a drag there. Otherwise returns false so the next checks
     * on the down run.
     */
    private boolean decideSingleShapeScale(MotionEvent event) {
        if (mSelectRectBoundaryShape != null) {
            PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
            int dir = mSelectRectBoundaryShape.isInScaleRect(drawingPoint.x, drawingPoint.y);
            mSelectRectBoundaryShape.setScaleOperatorDir(dir);
            if (dir >= 0) {
                return true;
            }
            if (mMoveShape != null && mMoveShape.isInBoundary(event.getX(), event.getY())) {
                mSelectRectBoundaryShape = null;
                drawBoundaryRect(mMoveShape);
                if (mMoveShape instanceof BitmapShape) {
                    if (onBitmapShapeListener != null)
                        onBitmapShapeListener.onBitmapSelected(mMoveShape);
                }
                previousX = (int) event.getX();
                previousY = (int) event.getY();
                return true;
            }
        }
        return false;
    }

    /**
     * Whether boxes show sender names; the setter also pushes it into boxes that already exist.
     */
    private boolean isShowPaintOwnerEnable = false;

    @Override
    public void setShowPaintOwnerEnable(boolean isShowPaintOwnerEnable) {
        this.isShowPaintOwnerEnable = isShowPaintOwnerEnable;
        if (mSelectRectBoundaryShape != null) {
            mSelectRectBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        }
        if (multiSelectedBoundaryShape != null) {
            multiSelectedBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        }
    }

    /**
     * Reused label list, refilled on every box draw.
     */
    private ArrayList<String> ownerOfShapeList = new ArrayList<>();

    /**
     * Reuses one selection box for the picked shape. Scaling is allowed for everything except
     * text. Rotation and locked-ratio scaling are allowed only for bitmaps. A shape with no
     * bounds is not selected.
     */
    private void drawBoundaryRect(Shape shape) {
        if (mSelectRectBoundaryShape == null) {
            mSelectRectBoundaryShape = new RectBoundaryShape(mSelectedUPRectPaint, getContext());
        }
        mSelectRectBoundaryShape.setPaint(mSelectedUPRectPaint);
        mSelectRectBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        mSelectRectBoundaryShape.setAngle(shape.rotateAngle);
        if (shape instanceof TextShape) {
            mSelectRectBoundaryShape.setScaleEnable(false);
        } else {
            mSelectRectBoundaryShape.setScaleEnable(true);
        }
        if (shape instanceof BitmapShape) {
            mSelectRectBoundaryShape.setAngle(shape.rotateAngle);
            mSelectRectBoundaryShape.setRotateEnable(true);
            mSelectRectBoundaryShape.setRatioScaleEnable(true);
        } else {
            mSelectRectBoundaryShape.setRotateEnable(false);
            mSelectRectBoundaryShape.setRatioScaleEnable(false);
        }
        RectF boundaryRect = shape.getBoundary();
        if (boundaryRect == null) {
            return;
        }
        mMoveShape = shape;
        // Box is set by two corners in image coordinates: top-left as source point, bottom-right
        // appended.
        PointF sourcePoint = new PointF(boundaryRect.left, boundaryRect.top);
        mSelectRectBoundaryShape.setSourcePoint(sourcePoint);
        sourcePoint = new PointF(boundaryRect.right, boundaryRect.bottom);
        mSelectRectBoundaryShape.appendPoint(sourcePoint);
    }

    /**
     * New snapshot per call of page size, offsets and page keys, so callers can set dashType,
     * isEnd or hasAppend on their own copy.
     */
    private LPWhiteboardViewInfo getWhiteboardViewInfo() {
        LPWhiteboardViewInfo info = new LPWhiteboardViewInfo(getCurrentWidth(), getCurrentHeight(), getOffsetWidth(),
                getOffsetHeight());
        info.docId = docId;
        info.pageIndexOfDocList = getCurrentIndex();
        info.pageOfCurrentDoc = getPage();
        info.useRelativePage = useRelativePage;
        return info;
    }

    /**
     * Grows the union. Example: union (0,0,50,50) with (40,10,80,30) becomes (0,0,80,50). The
     * first rectangle is kept by reference, not copied.
     */
    private void updateMultiSelectBoundary(RectF rectF) {
        if (multiSelectedRectBoundary == null) {
            multiSelectedRectBoundary = rectF;
        } else {
            multiSelectedRectBoundary.left = Math.min(rectF.left, multiSelectedRectBoundary.left);
            multiSelectedRectBoundary.top = Math.min(rectF.top, multiSelectedRectBoundary.top);
            multiSelectedRectBoundary.right = Math.max(rectF.right, multiSelectedRectBoundary.right);
            multiSelectedRectBoundary.bottom = Math.max(rectF.bottom, multiSelectedRectBoundary.bottom);
        }
    }

    private void updateSingleShape() {
        //更新单选图形的位置与变换
        if (mMoveShape != null && lpShapeSendListener != null) {
            List<Shape> shapes = new ArrayList<>();
            shapes.add(mMoveShape);
            lpShapeSendListener.shapeUpdate(shapes, getWhiteboardViewInfo());
        }
    }

    /**
     * Returns ids without erasing locally: the single selection's id (box hidden, shape still
     * selected), else multi-selected ids each followed by a comma such as "a,b,", else an empty
     * string. A multi selection is cleared.
     */
    @Override
    public String eraseShapes() {
        if (mMoveShape != null) {
            mSelectRectBoundaryShape = null;
            return mMoveShape.id;
        }
        if (selectedShapes.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Shape shape : selectedShapes) {
            builder.append(shape.id);
            builder.append(",");
        }
        selectedShapes.clear();
        multiSelectedRectBoundary = null;
        multiSelectedBoundaryShape = null;
        boundaryShapeList.clear();
        return builder.toString();
    }

    private OnDoubleTapListener onDoubleTapListener;

    private PointF mTextEditSourcePoint;

    /**
     * With an active handle, scales the shape from the handle drag and copies the box's rotation;
     * otherwise moves it by the finger delta in image units, skipping zero moves. The box is then
     * rebuilt around the new bounds.
     */
    private void moveSingleShape(MotionEvent event) {
        if (mMoveShape == null) {
            return;
        }
        if (mSelectRectBoundaryShape != null && (mSelectRectBoundaryShape.getScaleOperatorDir() >= 0)) {
            PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
            if (mSelectRectBoundaryShape != null) {
                float[] arg = mSelectRectBoundaryShape.getScaleParams(drawingPoint.x, drawingPoint.y);
                if (arg != null) {
                    mMoveShape.scaleShapeBy(mSelectRectBoundaryShape.getScaleOperatorDir(), arg[0], arg[1], arg[2], arg[3], null, false);
                    mMoveShape.setAngle(mSelectRectBoundaryShape.rotateAngle);
                }
            }
        } else {
            PointF drawingPoint = transferToScaledPoint(event.getX(), event.getY());
            PointF pre = transferToScaledPoint(previousX, previousY);
            if (drawingPoint.y - pre.y == 0 && drawingPoint.x - pre.x == 0)
                return;
            mMoveShape.moveShapeBy(drawingPoint.x - pre.x, drawingPoint.y - pre.y);
        }
        drawBoundaryRect(mMoveShape);
        previousX = Math.round(event.getX());
        previousY = Math.round(event.getY());
        this.invalidate();
        // 移动的时候按400毫秒的间隔刷新移动的内容
        if (System.currentTimeMillis() - timestamp > 400) {
            updateSingleShape();
            timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Down creates or reuses the laser and places it; moves place it and send every fifth move; up
     * sends the last position, hides it and resets the counter. Example: moves 1 to 4 only redraw,
     * move 5 sends. Moves or ups with no laser yet return false.
     */
    private boolean editLaserShape(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mLaserShape == null) {
                mLaserShape = ShapeUtils.createShape(Point, mShapePaint, 0.f);
            }
            ((LaserShape) mLaserShape).moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            laserMoveNumber = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mLaserShape == null) {
                return false;
            }
            ((LaserShape) mLaserShape).moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            laserMoveNumber++;
            this.invalidate();
            if (laserMoveNumber % 5 == 0) {
                if (lpShapeSendListener != null) {
                    lpShapeSendListener.laserShapeUpdate(mLaserShape, getWhiteboardViewInfo());
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mLaserShape == null) {
                return false;
            }
            ((LaserShape) mLaserShape).moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            if (lpShapeSendListener != null) {
                lpShapeSendListener.laserShapeUpdate(mLaserShape, getWhiteboardViewInfo());
            }
            laserMoveNumber = 0;
            ((LaserShape) mLaserShape).setValid(false);
            this.invalidate();
        }
        return true;
    }

    // 防止激光笔的小圆点被手指遮掩 适当向上偏移手指一点点距离
    private float adjustLaserPosition(float y) {
        return y - DisplayUtils.dip2px(getContext(), 25);
    }

    // 触点落在内容区域之外时不能编辑文字
    private boolean isEditTextInValid(MotionEvent event, float left, float top) {
        // The margin is applied on both sides: the right limit is width − left and the bottom
        // limit is height − top.
        return event.getX() < left || event.getX() > getWidth() - left || event.getY() < top || event.getY() > getHeight() - top;
    }

    /**
     * On a down inside the content, a new text starts with a frame about two text sizes wide and
     * one tall, centered on the tap but pushed inside near edges. Example: text size 40 px, tap 10
     * px from the left edge gives offsetLeft −10 and an 80 px frame starting at that edge.
     */
    private boolean editText(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float left;
            float top;
            if (isAnimPPT) {
                left = offsetWidth;
                top = offsetHeight;
            } else {
                float[] values = new float[10];
                getImageMatrix().getValues(values);
                left = values[Matrix.MTRANS_X];
                top = values[Matrix.MTRANS_Y];
            }
            if (isEditTextInValid(event, left, top)) {
                return false;
            }
            // Null textShape makes sendDrawTextConfirmed create a new shape.
            textShape = null;
            int textSize = DisplayUtils.dip2px(getContext(), mPaintTextSize);
            mTextEditSourcePoint = transferToScaledPoint(event.getX(), event.getY());
            float boundaryWidth = textSize * 2;
            float offsetLeft = -Math.min(boundaryWidth / 2, event.getX() - left);
            float offsetRight = Math.min(boundaryWidth + offsetLeft, viewWidth - event.getX() - left);
            float boundaryHeight = textSize;
            float offsetTop = -Math.min(boundaryHeight / 2, event.getY() - top);
            float offsetBottom = Math.min(boundaryHeight + offsetTop, viewHeight - event.getY() - top);
            mTextEditSourcePoint.offset(offsetLeft, offsetTop);
            mTextEditBoundary = ShapeUtils.createShape(Rect, ShapeUtils.getTextEditPaint(), 0.f);
            mTextEditBoundary.setSourcePoint(mTextEditSourcePoint);

            PointF boundary = transferToScaledPoint(event.getX(), event.getY());
            boundary.offset(offsetRight, offsetBottom);
            mTextEditBoundary.appendPoint(boundary);
            this.invalidate();
        }
        return true;
    }

    private int laserMoveNumber = 0;

    /**
     * Animated pages get the centered page rectangle. Static pages get the page size scaled by the
     * matrix, rounded after adding 0.5; e.g. width 800 at scale 1.5 gives round(1200.5) = 1201.
     * Ovals start at the image translation, other shapes at 0,0.
     */
    private ShapeRegionInfo getRegionInfo(final Shape drawingShape) {
        if (drawingShape == null || isPCBlackboard) {
            return null;
        }
        ShapeRegionInfo info = new ShapeRegionInfo();
        if (isAnimPPT) {
            info.left = getOffsetWidth();
            info.top = getOffsetHeight();
            info.right = info.left + getCurrentWidth();
            info.bottom = info.top + getCurrentHeight();
        } else {
            Matrix imageMatrix = getImageMatrix();
            float[] matrixValueArray = new float[10];
            imageMatrix.getValues(matrixValueArray);
            float mScaleX = matrixValueArray[Matrix.MSCALE_X];
            float mScaleY = matrixValueArray[Matrix.MSCALE_Y];
            if (drawingShape instanceof OvalShape) {
                info.left = matrixValueArray[Matrix.MTRANS_X];
                info.top = matrixValueArray[Matrix.MTRANS_Y];
            }
            info.right = info.left + Math.round(getCurrentWidth() * mScaleX + 0.5);
            info.bottom = info.top + Math.round(getCurrentHeight() * mScaleY + 0.5);
        }
        return info;
    }

    /**
     * Choosing any tool switches to shape mode. Marker alpha 76 is about 30% of 255; other tools
     * are fully opaque.
     */
    @Override
    public void setCustomShapeType(final ShapeType type) {
        if (type == null)
            return;
        shapeType = type;
        if (isCustomShape(shapeType)) {
            customShapeType = shapeType;
        }
        pptEditMode = PPTEditMode.ShapeMode;
        if (shapeType == ShapeType.MarkerDoodle) {
            mShapePaint.setAlpha(76); //消除双层叠加效果
        } else {
            mShapePaint.setAlpha(255);
        }
    }

    /**
     * Tools that customShapeDrawing builds from a down point and the points that follow it.
     */
    private boolean isCustomShape(final ShapeType shapeType) {
        switch (shapeType) {
            case StraightLine:
            case Arrow:
            case DoubleArrow:
            case Rect:
            case RectSolid:
            case Oval:
            case OvalSolid:
            case Triangle:
            case TriangleSolid:
                return true;
            default:
                return false;
        }
    }

    private PointF transferToRawPoint(float viewX, float viewY) {
        Matrix imageMatrix = getImageMatrix();
        float[] matrixValueArray = new float[10];
        imageMatrix.getValues(matrixValueArray);
        float mScaleX = matrixValueArray[Matrix.MSCALE_X];
        float mScaleY = matrixValueArray[Matrix.MSCALE_Y];
        float translateX = matrixValueArray[Matrix.MTRANS_X];
        float translateY = matrixValueArray[Matrix.MTRANS_Y];
        return new PointF(viewX * mScaleX + translateX, viewY * mScaleY + translateY);
    }

    /**
     * Inverts the matrix's scale and translation to get image coordinates, ignoring rotation and
     * skew. Example: scale 2 and translate 100 turn view x 300 into 100.
     */
    private PointF transferToScaledPoint(float viewX, float viewY) {
        Matrix imageMatrix = getImageMatrix();
        float[] matrixValueArray = new float[10];
        imageMatrix.getValues(matrixValueArray);
        float mScaleX = matrixValueArray[Matrix.MSCALE_X];
        float mScaleY = matrixValueArray[Matrix.MSCALE_Y];
        float translateX = matrixValueArray[Matrix.MTRANS_X];
        float translateY = matrixValueArray[Matrix.MTRANS_Y];
        return new PointF(viewX / mScaleX - translateX / mScaleX, viewY / mScaleY - translateY / mScaleY);
    }

    /**
     * Down copies the template paint and starts the shape; moves append points; up appends the end
     * point, adds the shape to shapeList, marks it added so drawCustomShape stops drawing it, and
     * sends it with its dash type.
     */
    private boolean customShapeDrawing(final MotionEvent event) {
        if (customShapeType == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Dash is applied to the template before the copy, so the new shape gets the right
            // style.
            resetDottedLine();
            Paint paint = new Paint(mCustomShapePaint);
            mCustomShape = ShapeUtils.createShape(customShapeType, paint, 0.f);
            PointF transferredPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.setSourcePoint(transferredPoint);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mCustomShape == null) {
                return false;
            }
            PointF transferredPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.appendPoint(transferredPoint);
            this.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.mCustomShape == null) {
                return false;
            }
            // 箭头和实心图形按实线发送
            int dash = mDashType;
            if (shapeType == Arrow || shapeType == DoubleArrow || shapeType == RectSolid
                    || shapeType == OvalSolid || shapeType == TriangleSolid) dash = 0;
            // Only the template changes here; the shape keeps the paint copied on down.
            resetDottedLine();
            PointF transferredPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.appendPoint(transferredPoint);
            mCustomShape.dashType = dash;
            shapeList.add(this.mCustomShape);
            this.mCustomShape.hasAddedToPaintList = true;
            if (lpShapeSendListener != null) {
                LPWhiteboardViewInfo info = getWhiteboardViewInfo();
                info.dashType = dash;
                lpShapeSendListener.sendShape(this.mCustomShape, info);
            }
        }
        return true;
    }

    /**
     * Marks any earlier local stroke finished, records the pointer, and starts two doodles: the
     * whole stroke drawn locally and a carrier for batched sends. A first point fully outside the
     * page sets no source point.
     */
    private void touchStart(MotionEvent event) {
        if (mDrawingShape != null) {//上一笔标记置为已完成
            ((DoodleShape) mDrawingShape).isEnd = true;
        }
        int idx = event.getActionIndex();
        mActivePointerId = event.getPointerId(idx);
        mDrawingShape = ShapeUtils.createShape(Doodle, mShapePaint, 0.f);
        mDrawingShapeForAppend = (DoodleShape) ShapeUtils.createShape(Doodle, mShapePaint, 0.f);
        //新增一条数据线
        PointF transferredPoint = drawingInBound(event.getX(idx), event.getY(idx));
        if (transferredPoint != null) {
            mDrawingShape.setSourcePoint(transferredPoint);
            mDrawingShapeForAppend.setSourcePoint(transferredPoint);
        }
        timestamp = System.currentTimeMillis();
    }


    /**
     * Points waiting for the next batched send of the current stroke.
     */
    private ArrayList<PointF> pointList = new ArrayList<>();

    /**
     * Only the pointer that started the stroke is followed. Each in-bounds point joins the stroke;
     * points within 400 ms of the last send wait in pointList, and once 400 ms pass the waiting
     * batch goes out and the clock restarts. A point outside the page ends the stroke.
     */
    private void touchMove(MotionEvent event) {
        if (mActivePointerId != event.getPointerId(event.getActionIndex())) {

            return;
        }
        int idx = event.findPointerIndex(mActivePointerId);
        if (mDrawingShape == null) {
            mDrawingShape = ShapeUtils.createShape(Doodle, mShapePaint, 0.f);
        }
        PointF transferredPoint = drawingInBound(event.getX(idx), event.getY(idx));
        if (transferredPoint != null) {
            mDrawingShape.appendPoint(transferredPoint);
            if ((System.currentTimeMillis() - timestamp) < 400) {
                pointList.add(transferredPoint);
            } else {
                doSendShapeAppend(false);
                timestamp = System.currentTimeMillis();
            }
        } else {
            touchEnd(event);
        }
    }

    /**
     * Sends pointList as one chunk under the stroke's number with the running chunk index, then
     * increments the index and empties the list. isEnd marks the final chunk.
     */
    private void doSendShapeAppend(boolean isEnd) {
        mDrawingShapeForAppend.setPoints(pointList);
        mDrawingShapeForAppend.number = mDrawingShape.number;
        if (lpShapeSendListener != null) {
            LPWhiteboardViewInfo info = getWhiteboardViewInfo();
            info.isEnd = isEnd ? 1 : 0;
            lpShapeSendListener.sendShapeAppend(mDrawingShapeForAppend, info, index);
        }
        index++;
        pointList.clear();
    }

    /**
     * Merges a remote chunk: skips nulls and chunks already stored, keeps chunks per stroke sorted
     * by index, and rebuilds the growing stroke from their points. Example: chunks 2 then 1 join
     * as 1, 2. Unfinished strokes of the same sender in shapeList are marked finished, and the
     * last chunk moves the stroke into shapeList. Returns whether anything changed.
     */
    private boolean handleShapeAppend(DoodleShape shape, boolean isSmooth) {
        if (shape == null) return false;
        ArrayList<DoodleShape> shapes = appendedShapeMap.get(shape.number);
        if (shapes != null && shapes.contains(shape)) return false;
        if (shapes == null) shapes = new ArrayList<>();
        shapes.add(shape);
        Collections.sort(shapes, (o1, o2) -> (o1.index - o2.index));
        appendedShapeMap.put(shape.number, shapes);
        ArrayList<PointF> points = new ArrayList<>();
        for (DoodleShape doodle : shapes) {
            points.addAll(doodle.getPoints());
        }
        DoodleShape appending = appendingShapeMap.get(shape.number);
        if (appending == null) {
            appending = new DoodleShape(null, null, 0.f);
            appending.copy(shape);
        }
        appending.setSmooth(isSmooth);
        appending.setPoints(points);
        appendingShapeMap.put(shape.number, appending);
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Shape doodleShape = shapeList.get(i);
            if (doodleShape instanceof DoodleShape) {
                DoodleShape doodle = (DoodleShape) doodleShape;
                if (!doodle.isEnd && TextUtils.equals(doodleShape.sendByUserNumber, shape.sendByUserNumber)) {
                    doodle.isEnd = true;
                }
            }
        }
        if (shape.isEnd) handleEndShape(appending);
        return true;
    }

    /**
     * Redraws only when the chunk was actually merged.
     */
    @Override
    public void onShapeAppend(DoodleShape shape, boolean isSmooth) {
        if (handleShapeAppend(shape, isSmooth)) invalidate();
    }

    @Override
    public void onShapeModelAppend(LPShapeModel model) {
        appendedShapeModelList.add(model);
    }

    @Override
    public void onShapeModelAppend(List<LPShapeModel> models) {
        if (models != null) appendedShapeModelList.addAll(models);
    }

    /**
     * Drops the stroke from both append maps, then replaces any shapeList entry with the same
     * number in place, keeping its drawing order, or appends it. Unfinished strokes of the same
     * sender are marked finished. The shape's number must not be null; onShapeAdd checks this.
     */
    private void handleEndShape(Shape shape) {
        appendedShapeMap.remove(shape.number);
        appendingShapeMap.remove(shape.number);
        boolean isRepeated = false;
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Shape listedShape = shapeList.get(i);
            if (shape.number.equals(listedShape.number)) {
                listedShape.id = shape.id;
                isRepeated = true;
                shapeList.set(i, shape);
            } else if (listedShape instanceof DoodleShape) {
                DoodleShape doodle = (DoodleShape) listedShape;
                if (!doodle.isEnd && TextUtils.equals(listedShape.sendByUserNumber, shape.sendByUserNumber)) {
                    doodle.isEnd = true;
                }
            }
        }
        if (!isRepeated) {
            shapeList.add(shape);
        }
    }

    /**
     * Ends a stroke still being drawn (its finger's up never came). A finished stroke stays as
     * it is: touchEnd on it again would add and send it a second time.
     */
    public void forceTouchEnd() {
        if (mDrawingShape != null && !mDrawingShape.hasAddedToPaintList) {
            // touchEnd never reads its event, so null is accepted.
            touchEnd(null);
        }
    }

    /**
     * Commits the local stroke once: adds it, sends a final chunk (waiting points, or an empty
     * chunk when none wait), then the whole stroke with hasAppend 1 if doSendShapeAppend ran for
     * it. A short stroke whose points all waited sends one final chunk and hasAppend 1. Pointer
     * and chunk index are reset.
     */
    public void touchEnd(MotionEvent event) {
        if (mDrawingShape != null && !mDrawingShape.hasAddedToPaintList && mDrawingShape.getSourcePoint() != null) {
            // 预览模式下给本地线分配临时id
            if (this.isPreviewDoc) {
                this.mDrawingShape.id = String.valueOf(mPreviewShapeId++);
            }
            shapeList.add(mDrawingShape);
            mDrawingShape.hasAddedToPaintList = true;
            if (pointList.size() > 0) {
                doSendShapeAppend(true);
            } else {
                mDrawingShapeForAppend.index++;
                mDrawingShapeForAppend.number = mDrawingShape.number;
                mDrawingShapeForAppend.setPoints(new ArrayList<>());
                if (lpShapeSendListener != null) {
                    LPWhiteboardViewInfo info = getWhiteboardViewInfo();
                    info.isEnd = 1;
                    lpShapeSendListener.sendShapeAppend(mDrawingShapeForAppend, info, index);
                }
            }
            if (lpShapeSendListener != null) {
                LPWhiteboardViewInfo info = getWhiteboardViewInfo();
                info.hasAppend = index > 0 ? 1 : 0;
                info.dashType = 0;//doodle不考虑虚线发送
                lpShapeSendListener.sendShape(mDrawingShape, info);
            }
            mActivePointerId = INVALID_ID;
            index = 0;
        }
    }

    // 将触点限制在内容区域内，超出时贴边，无法贴边时返回null
    private PointF drawingInBound(float x, float y) {
        // Animated pages clamp view pixels to the centered page. Static pages work in image units,
        // with the page spanning 0 to getWidth()/scale − 2·translate/scale. Example (animated):
        // view 1080, offset 60, x 50 with y in range clamps to 60. Points outside on both axes
        // give null.
        float left = 0, top = 0, right = 0, bottom = 0;
        if (isAnimPPT) {
            right = viewWidth - getOffsetWidth();
            bottom = viewHeight - getOffsetHeight();
            left = getOffsetWidth();
            top = getOffsetHeight();
            if (x > left && x < right && y > top && y < bottom) {
                return new PointF(x, y);
            } else if (x <= left && y > top && y < bottom) {
                return new PointF(left, y);
            } else if (x >= right && y > top && y < bottom) {
                return new PointF(right, y);
            } else if (x > left && x < right && y <= top) {
                return new PointF(x, top);
            } else if (x > left && x < right && y > bottom) {
                return new PointF(x, bottom);
            } else {
                return null;
            }
        } else {
            Matrix imageMatrix = getImageMatrix();
            float[] matrixValueArray = new float[10];
            imageMatrix.getValues(matrixValueArray);
            float mScaleX = matrixValueArray[Matrix.MSCALE_X];
            float mScaleY = matrixValueArray[Matrix.MSCALE_Y];
            float translateX = matrixValueArray[Matrix.MTRANS_X];
            float translateY = matrixValueArray[Matrix.MTRANS_Y];
            float half = translateX / mScaleX;
            float halfHeight = translateY / mScaleY;
            right = getWidth() / mScaleX - half * 2;
            bottom = getHeight() / mScaleY - halfHeight * 2;
            float scaledX = x / mScaleX - half;
            float scaledY = y / mScaleY - halfHeight;
            if (scaledX > left && scaledX < right && scaledY > top && scaledY < bottom) {
                return new PointF(scaledX, scaledY);
            } else if (scaledX <= left && scaledY > halfHeight && scaledY < bottom) {
                return new PointF(left, scaledY);
            } else if (scaledX >= right && scaledY > top && scaledY < bottom) {
                return new PointF(right, scaledY);
            } else if (scaledX > left && scaledX < right && scaledY >= bottom) {
                return new PointF(scaledX, bottom);
            } else if (scaledX > left && scaledX < right && y <= top) {
                return new PointF(scaledX, top);
            } else {
                return null;
            }
        }
    }

    /**
     * Pointer id meaning no local stroke is tracking a finger.
     */
    private final int INVALID_ID = -1;
    private int mActivePointerId = INVALID_ID;
    int mPreviewShapeId = 1;
    private DoodleShape mDrawingShapeForAppend;
    /**
     * Chunks sent for the current stroke; passed with each chunk, read for hasAppend, zeroed in
     * touchEnd.
     */
    private int index = 0;
    /**
     * Set from each finished page. When true, the page index is mapped to an absolute one before a
     * left swipe compares it with maxPage.
     */
    private boolean useRelativePage = false;
    private VectorDrawableCompat shapeCursorVectorDrawable;
    private Disposable disposableOfShapeCursorTimer;

    /**
     * Also kept here so the gesture detector's single-tap path can call it.
     */
    @Override
    public void setOnViewTapListener(OnViewTapListener listener) {
        super.setOnViewTapListener(listener);
        this.onViewTapListener = listener;
    }

    public void setH5WebViewConsumeEvent(boolean consumeEvent) {
        h5WebViewConsumeEvent = consumeEvent;
    }

    /**
     * Tracks a horizontal swipe from finger down. Moves report progress to the board listener (200
     * beyond 300 px, a quarter of the distance between 100 and 300, else 0) and vibrate once on
     * passing 300 px; e.g. 200 px right reports (true, 50). On up, a swipe beyond 300 px steps or
     * flips. Blocked while flipping is off or a page change runs.
     */
    private boolean onAnimTouchEvent(final MotionEvent event) {
        if (!mFlipEnable) {
            return true;
        }
        if (isAnimPPTPageChange.get()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float distance = event.getRawX() - rawX;
            float abs = Math.abs(distance);
            if (abs > 300) {
                if (!isVibrated) {
                    isVibrated = true;
                    LPVibratorUtil.Vibrate(getContext(), 50);
                }
            } else {
                isVibrated = false;
            }
            if (onBoardTouchListener != null) {
                if (abs > 300) {
                    onBoardTouchListener.onBoardTouch(distance > 0, 200);
                } else if (abs > 100) {
                    onBoardTouchListener.onBoardTouch(distance > 0, (int) (abs / 4));
                } else {
                    onBoardTouchListener.onBoardTouch(distance > 0, 0);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isVibrated = false;
            if (onBoardTouchListener != null) {
                onBoardTouchListener.onTouchEnd();
            }
            float distance = event.getRawX() - rawX;
            // A right swipe first steps back inside the page, then flips to the previous page.
            if (distance > 300) {
                if (hasPrevStep) {
                    lpAnimPPTRouterListener.prevStep();
                } else {
                    gotoPrevPage();
                }
            } else if (distance < -300) {
                // A left swipe steps forward first; it flips only while the absolute page index is
                // below maxPage.
                int page = getCurrentIndex();
                if (useRelativePage) {
                    page = lpAnimPPTRequestListener.getDocListVM().getAbsolutePageIndex(docId, page);
                }
                if (hasNextStep) {
                    lpAnimPPTRouterListener.nextStep();
                } else if (page < maxPage) {
                    gotoNextPage();
                }
            }
        }
        // Whether PhotoView also sees the event depends on the H5 and touch-mode flags; otherwise
        // it is consumed here.
        if (h5WebViewConsumeEvent || animPPTConsumeEvent) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    /**
     * Keeps the vibration to one per crossing of 300 px; cleared when the swipe falls back or
     * ends.
     */
    private boolean isVibrated = false;

    /**
     * Set as the edited text shape's change listener in drawAllShapes; moves the frame's far
     * corner to its origin plus (x, y) and draws the frame on the given canvas.
     */
    public void onTextShapeChange(Canvas canvas, float x, float y) {
        if (mTextEditBoundary == null) {
            return;
        }
        PointF pointF = new PointF(mTextEditBoundary.getSourcePoint().x, mTextEditBoundary.getSourcePoint().y);
        pointF.offset(x, y);
        mTextEditBoundary.appendPoint(pointF);
        drawEditTextBoundary(canvas);
    }

    /**
     * Records which select-mode gesture the last down started.
     */
    private int shapeMoveMode = MOVE_MODE_NONE;
    private static final int MOVE_MODE_NONE = -1;
    private static final int MOVE_MODE_SINGLE_SHAPE_SELECT = 1;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_SELECT = 2;
    private static final int MOVE_MODE_SINGLE_SHAPE_SCALE = 3;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_SCALE = 4;
    private static final int MOVE_MODE_SINGLE_SHAPE_DRAG = 5;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_DRAG = 6;
    private static final int MOVE_MODE_SELECT = 7;


    /**
     * Copies a remote update into the first shape with the same id; unknown ids are ignored. A
     * custom shape in progress is dropped either way.
     */
    @Override
    public void onShapeUpdate(Shape shape) {
        Shape shapeToUpdate = null;
        for (Shape s : shapeList) {
            if (shape.id.equals(s.id)) {
                shapeToUpdate = s;
                break;
            }
        }
        if (shapeToUpdate != null) {
            shapeToUpdate.copy(shape);
            this.invalidate();
        }
        mCustomShape = null;
    }

    /**
     * Builds an id map once so each update is a lookup instead of a scan of shapeList; shapes
     * missing from the map are ignored.
     */
    @Override
    public void onShapesUpdate(List<Shape> shapes) {
        if (shapes.isEmpty()) {
            return;
        }
        Map<String, Shape> shapeMap = new HashMap<>();
        for (Shape shape : shapeList) {
            shapeMap.put(shape.id, shape);
        }
        Shape updatedShape = null;
        for (Shape shape : shapes) {
            if (shapeMap.containsKey(shape.id)) {
                updatedShape = shapeMap.get(shape.id);
                updatedShape.copy(shape);
            }
        }
        // 未匹配到的单个激光笔图形直接加入
        if (updatedShape == null && shapes.size() == 1 && shapes.get(0) instanceof LaserShape) {
            shapeList.add(shapes.get(0));
        }
        mCustomShape = null;
        invalidate();
    }

    /**
     * Removes the first shape with the id; deleting a bitmap also hides the single box. The single
     * selection is dropped whatever was deleted. Breaking right after removal ends the loop before
     * its iterator is used again.
     */
    @Override
    public void onShapeDelete(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        mCustomShape = null;
        mMoveShape = null;
        for (Shape shape : shapeList) {
            if (shape.id == null) {
                continue;
            }
            if (shape.id.equals(id)) {
                shapeList.remove(shape);
                if (shape instanceof BitmapShape) {
                    mSelectRectBoundaryShape = null;
                }
                break;
            }
        }
        this.invalidate();
    }

    /**
     * A remote shape whose number matches the local custom shape takes its place, so the temporary
     * one is dropped before handleEndShape swaps the shape in by number or appends it.
     */
    @Override
    public void onShapeAdd(Shape shape) {
        if (shape == null || shape.number == null) return;
        if (mCustomShape != null && shape.number.equals(mCustomShape.number)) {
            mCustomShape = null;
        }
        handleEndShape(shape);
        invalidate();
    }


    /**
     * Resets shapes, selections, append state and the loading flag; queued models stay for
     * resetDisplayRec.
     */
    @Override
    public void onShapeClear() {
        shapeList.clear();
        mMoveShape = null;
        mCustomShape = null;
        selectedShapes.clear();
        isLoading = false;
        appendingShapeMap.clear();
        appendedShapeMap.clear();
        clearBoard();
    }

    /**
     * Width 0 selects dashed lines at the default custom width, any other width is solid. Example:
     * 0 gives dash type 1 and width 2; 4 gives dash type 0 and width 4.
     */
    public void setCustomShapeStrokeWidth(float strokeWidth) {
        float width = strokeWidth;
        if (width == 0) {//虚线
            mDashType = 1;//虚线类型
            mCustomShapePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            mCustomShapePaint.setStrokeWidth(CUSTOM_PAINT_DEFAULT_SIZE);
        } else {//实线
            mDashType = 0;//实线类型
            mCustomShapePaint.setPathEffect(null);
            mCustomShapePaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Covered stretches the page to fill the view; full screen fits the whole page centered. Null
     * and repeats are ignored.
     */
    @Override
    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        if (showWay != null && pptShowWay != showWay) {
            pptShowWay = showWay;
            if (pptShowWay == LPPPTShowWay.SHOW_COVERED) {
                getAttacher().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (pptShowWay == LPPPTShowWay.SHOW_FULL_SCREEN) {
                getAttacher().setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    /**
     * Queued until resetDisplayRec converts it with a page size.
     */
    @Override
    public void onShapeModelAdd(LPShapeModel model) {
        if (shapeModelList == null) {
            return;
        }
        shapeModelList.add(model);
    }

    @Override
    public void setShapeModels(List<LPShapeModel> shapeModels) {
        if (shapeModelList != null) {
            shapeModelList.addAll(shapeModels);
        }
    }

    /**
     * Converts queued models with the given size and current offsets, appends them to shapeList in
     * queue order and drains the queue; queued append models are merged as live strokes. Models
     * that do not convert are skipped, and append models must convert to doodles or null. Redraws
     * only if something was queued.
     */
    @Override
    public void resetDisplayRec(final int resolvedWidth, final int resolvedHeight) {
        boolean needNotify = false;
        if (shapeModelList != null && !shapeModelList.isEmpty()) {
            List<Shape> systemShape = new ArrayList<>();
            for (LPShapeModel lpShapeModel : shapeModelList) {
                Shape shape = LPShapeConverter.getShapeFromModel(lpShapeModel, resolvedWidth, resolvedHeight, offsetWidth, offsetHeight);
                if (shape != null) {
                    systemShape.add(shape);
                }
            }
            shapeList.addAll(systemShape);
            shapeModelList.clear();
            needNotify = true;
        }
        if (!appendedShapeModelList.isEmpty()) {
            for (LPShapeModel lpShapeModel : appendedShapeModelList) {
                handleShapeAppend((DoodleShape) LPShapeConverter.getShapeFromModel(lpShapeModel, resolvedWidth, resolvedHeight, offsetWidth, offsetHeight), lpShapeModel.smooth);
            }
            appendedShapeModelList.clear();
            needNotify = true;
        }
        if (needNotify) invalidate();
    }

    public void setOnBoardTouchListener(OnBoardTouchListener onBoardTouchListener) {
        this.onBoardTouchListener = onBoardTouchListener;
    }

    private OnBoardTouchListener onBoardTouchListener;

    /**
     * Receives swipe progress from onAnimTouchEvent as a direction and a distance of 0, a quarter
     * of the swipe, or 200, then an end call on finger up.
     */
    public interface OnBoardTouchListener {
        void onBoardTouch(boolean toRight, int distanceX);

        void onTouchEnd();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }


    public void sendBitmapShape(LPUploadDocModel uploadDocModel) {
        sendBitmapShape(uploadDocModel, 0);
    }

    /**
     * Sends an image placed at the left edge at the given top in image units; shapeList is not
     * changed here. A null model or empty url does nothing.
     */
    public void sendBitmapShape(LPUploadDocModel uploadDocModel, int top) {
        if (uploadDocModel == null || TextUtils.isEmpty(uploadDocModel.url)) {
            return;
        }
        Shape shape = ShapeUtils.createShape(ShapeType.Bitmap, mShapePaint, 0.f);
        shape.setSourcePoint(new PointF(0, top));
        ((BitmapShape) shape).setWidth(uploadDocModel.width);
        ((BitmapShape) shape).setHeight(uploadDocModel.height);
        ((BitmapShape) shape).setUrl(uploadDocModel.url);
        if (lpShapeSendListener != null) {
            LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
            whiteboardViewInfo.dashType = 0;
            lpShapeSendListener.sendShape(shape, whiteboardViewInfo);
        }
    }

    /**
     * Multiplies the bitmap's size by the factor unless either side would convert to under 24 px,
     * then rebuilds the selection box. Example: 40×30 at 0.5 is refused if 15 converts below 24
     * px. A refused or missing shape returns before the redraw only in the first case.
     */
    public void scaleBitmapShape(String shapeId, float scaleFactor) {
        if (TextUtils.isEmpty(shapeId)) {
            return;
        }
        for (Shape shape : shapeList) {
            if (shape instanceof BitmapShape && shapeId.equals(shape.id)) {

                BitmapShape bitmapShape = (BitmapShape) shape;
                float w = bitmapShape.getWidth() * scaleFactor;
                float h = bitmapShape.getHeight() * scaleFactor;
                if (DisplayUtils.dip2px(getContext(), w) < 24 || DisplayUtils.dip2px(getContext(), h) < 24) {
                    return;
                }
                ((BitmapShape) shape).scale(scaleFactor);
                drawBoundaryRect(shape);
                break;
            }
        }
        invalidate();
    }

    /**
     * Told when double-tap scaling is turned back on after the view grows.
     */
    public interface OnWindowSizeListener {
        void onDoubleTapEnableChange(boolean availableDoubleScale);
    }

    /**
     * Reorders one bitmap among bitmaps only; other shapes keep their places, and later positions
     * draw on top. Type 0 swaps it with the next bitmap, 1 with the previous one, 3 moves it ahead
     * of the first bitmap, 2 to the end; other types do nothing. Example (type 0): [B1, D, B2] for
     * B1 gives [B2, D, B1].
     */
    public void switchBitmapLayer(String shapeId, int type) {
        if (TextUtils.isEmpty(shapeId)) {
            return;
        }
        if (type == 0) {
            // 与后一张图片交换位置
            int currentIndex = 0, nextIndex = -1;
            for (Shape shape : shapeList) {
                if (!(shape instanceof BitmapShape)) {
                    continue;
                }
                if (shape.id.equals(shapeId)) {
                    currentIndex = shapeList.indexOf(shape);
                    nextIndex = 0;
                    continue;
                }
                if (nextIndex == 0) {
                    nextIndex = shapeList.indexOf(shape);
                    break;
                }
            }
            if (nextIndex > 0 && nextIndex != currentIndex) {
                Collections.swap(shapeList, nextIndex, currentIndex);
            }
        } else if (type == 1) {
            // 与前一张图片交换位置
            int previousIndex = -1, currentIndex = 0;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape) {
                    if (shape.id.equals(shapeId)) {
                        break;
                    }
                    previousIndex = shapeList.indexOf(shape);
                }
                currentIndex++;
            }
            if (previousIndex >= 0 && currentIndex < shapeList.size() && previousIndex != currentIndex) {
                Collections.swap(shapeList, previousIndex, currentIndex);
            }
        } else if (type == 3) {
            int currentIndex = 0, firstIndex = -1;
            Shape firstShape = null;
            for (Iterator<Shape> it = shapeList.iterator(); it.hasNext(); currentIndex++) {
                Shape shape = it.next();
                if (!(shape instanceof BitmapShape)) {
                    continue;
                }
                if (firstIndex == -1) {
                    firstIndex = shapeList.indexOf(shape);
                }
                if (shape.id.equals(shapeId)) {
                    currentIndex = shapeList.indexOf(shape);
                    firstShape = shape;
                    break;
                }
            }
            if (firstShape != null && currentIndex != firstIndex) {
                shapeList.remove(firstShape);
                // Insertion goes one slot before the first bitmap's position when that is
                // positive, else at the start.
                if (firstIndex > 0) {
                    shapeList.add(firstIndex - 1, firstShape);
                } else {
                    shapeList.add(0, firstShape);
                }
            }
        } else if (type == 2) {
            // 移到列表末尾
            Shape bottomShape = null;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape && shape.id.equals(shapeId)) {
                    shapeList.remove(shape);
                    bottomShape = shape;
                    break;
                }
            }
            if (bottomShape != null) {
                shapeList.add(bottomShape);
            }
        } else {
            return;
        }
        invalidate();
    }

    /**
     * Outgoing channel: whole shapes, batched updates, laser positions, erases by doc and page,
     * and doodle chunks with their sequence index.
     */
    public interface LPShapeSendListener {
        void sendShape(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo);

        void shapeUpdate(List<Shape> shapes, LPWhiteboardViewInfo whiteboardViewInfo);

        void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo);

        void eraseShape(Shape shape, String docId, int page);

        void sendShapeAppend(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo, int i);
    }

    /**
     * Releases the image request, shape data, listeners, placeholder bitmap and cursor timer.
     * onDraw checks the placeholder for null, so drawing after this skips it.
     */
    @Override
    public void destroy() {
        if (target != null) {
            Glide.with(getContext().getApplicationContext()).clear(target);
        }
        target = null;
        shapeList.clear();
        shapeModelList.clear();
        ownerOfShapeList.clear();
        appendingShapeMap.clear();
        appendedShapeMap.clear();
        lpAnimPPTRouterListener = null;
        lpAnimPPTRequestListener = null;
        lpShapeSendListener = null;
        onBoardTouchListener = null;
        onPageSelectedListener = null;
        onDoubleTapListener = null;
        onViewTapListener = null;
        onWindowSizeListener = null;
        onShapeSelectedListener = null;
        if (loadingImage != null) {
            loadingImage.recycle();
            loadingImage = null;
            System.gc();
        }
        backupPicHostIndex = -1;
        LPRxUtils.dispose(disposableOfShapeCursorTimer);
    }

    // 定时将超过2秒未收到追加点的笔迹标记为已结束，隐藏光标
    public void startShapeCursorTimer() {
        // Nothing starts when the cursor feature flag is off.
        if (!LPConstants.ENABLE_SHOW_SHAPE_APPEND_CURSOR) return;
        LPRxUtils.dispose(disposableOfShapeCursorTimer);
        // Ticks every 500 ms on the main thread, so a stroke loses its cursor 2 to 2.5 s after its
        // timestamp. Only strokes already in shapeList are checked, and restarting disposes the
        // old timer first.
        disposableOfShapeCursorTimer = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    List<Shape> tempList = new ArrayList<>(shapeList);
                    long currentTime = System.currentTimeMillis();
                    boolean isInvalid = false;
                    for (Shape shape : tempList) {
                        if (shape instanceof DoodleShape) {
                            DoodleShape doodleShape = (DoodleShape) shape;
                            if (!doodleShape.isEnd
                                    && (currentTime - doodleShape.timestamp >= 2000)) {
                                doodleShape.isEnd = true;
                                isInvalid = true;
                            }
                        }
                    }
                    if (isInvalid) invalidate();
                });
    }

}
