/*
 * Shows one page of a playback document as a zoomable image, with whiteboard shapes drawn over it.
 * updatePage picks an entry from the document list and loads its image through Glide. If a load
 * fails, the request is retried on the next backup image host. Once the bitmap arrives, its size
 * sets the drawing offsets and the page's shapes are requested. Shape models buffered through
 * setShapeModels and setShapeAppendModels are then turned into drawable shapes. The
 * ShapeDispatcher created in attachPBRoom delivers shape add, append, update, delete and clear
 * callbacks, which edit the shape collections before a redraw.
 */
package com.baijiayun.playback.ppt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.engine.DiskCacheStrategy;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.livecore.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.livecore.ppt.photoview.PhotoView;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.playback.ppt.util.LPShapeConverter;
import com.baijiayun.playback.util.LPBJUrl;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.videoplayer.DocListViewModel;
import com.baijiayun.videoplayer.ErrorReporter;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.ShapeDispatcher;
import com.baijiayun.videoplayer.AppendingShape;
import com.baijiayun.videoplayer.BaseShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WhiteboardView extends PhotoView implements Whiteboard {
    private static final String TAG = WhiteboardView.class.getName();
    private static final int DEFAULT_PPT_RECT_SIDE_LENGTH = PBConstants.STATIC_PPT_SIZE;
    /**
     * One and a half times the default side, capped at 4096; a default of 2000 gives 3000, while
     * 3000 would give 4500 and is cut to 4096.
     */
    private static final int LARGE_PPT_RECT_SIDE_LENGTH = 1.5 * DEFAULT_PPT_RECT_SIDE_LENGTH < 4096 ? (int) (DEFAULT_PPT_RECT_SIDE_LENGTH * 1.5) : 4096;

    private Bitmap loadingImage;

    /**
     * Finished shapes, drawn in queue order, so a shape added later is painted over earlier ones.
     */
    private ConcurrentLinkedQueue<BaseShape> shapeList = new ConcurrentLinkedQueue<>();
    /**
     * Shape models wait here until resetDisplayRec can convert them with the loaded bitmap's size
     * and the offsets.
     */
    private ConcurrentLinkedQueue<LPShapeModel> shapeModelList = new ConcurrentLinkedQueue<>();
    /**
     * One merged in-progress shape per shape number, holding the points of all fragments received
     * so far for that number.
     */
    private LinkedHashMap<String, AppendingShape> appendingShapeMap = new LinkedHashMap<>();
    /**
     * The raw append fragments for each shape number, kept sorted by fragment index so they can be
     * merged again.
     */
    private HashMap<String, ArrayList<AppendingShape>> appendedShapeMap = new HashMap<>();
    /**
     * Append models waiting for the next resetDisplayRec, as with shapeModelList.
     */
    private ArrayList<LPShapeModel> appendedShapeModelList = new ArrayList<>();

    private ShapeVM shapeVM;
    private DocListVM docListVM;
    private ShapeDispatcher shapeDispatcher;
    private int page;
    private String docId;

    private String defaultPicHost;
    private List<String> backupPicHost;

    /**
     * Shared by every page load: -1 means the URL's own host, and any other value picks an entry
     * of backupPicHost, so a later page starts on the host that was last switched to.
     */
    public int backupPicHostIndex = -1;

    /**
     * Index of the last page passed to updatePage, used to skip reloading the same page.
     */
    private int mPageIndex = -1;

    private Target<Bitmap> target;
    private boolean isLoading = true;

    private int currentHeight;
    private int currentWidth;

    private int pageId;
    private List<DocListViewModel.DocPageItem> mDocList = new ArrayList<>();

    private int offsetHeight = 0;
    private int offsetWidth = 0;
    private int viewHeight;
    private int viewWidth;
    private PBConstants.LPPPTShowWay pptShowWay;
    private boolean isAnimPPT = false;
    private PBRoom pbRoom;

    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(21)
    public WhiteboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParameters();
    }

    /**
     * getBackgroundUrl and loadCurrentPage dereference pbRoom, so this must run before updatePage;
     * a null room is ignored and leaves the view unattached.
     */
    public void attachPBRoom(PBRoom pbRoom) {
        if (pbRoom == null) {
            return;
        }
        this.pbRoom = pbRoom;
        this.backupPicHost = pbRoom.getBackupPicHosts();
        this.defaultPicHost = pbRoom.getDefaultPicHost();
        this.docListVM = pbRoom.getDocListVM();
        this.mDocList = docListVM.getDocList();

        shapeDispatcher = new ShapeDispatcher(this);
        shapeVM = pbRoom.newShapeVM(shapeDispatcher);
        shapeVM.start();
    }

    public void setAnimPPT(boolean animPPT) {
        isAnimPPT = animPPT;
    }

    /**
     * SHOW_COVERED stretches the image to fill the view, and SHOW_FULL_SCREEN fits the whole image
     * inside it; any other value is stored without changing the scale type.
     */
    public void setPPTShowWay(PBConstants.LPPPTShowWay pptShowWay) {
        if (pptShowWay == null || this.pptShowWay == pptShowWay) {
            return;
        }

        this.pptShowWay = pptShowWay;
        if (this.pptShowWay == PBConstants.LPPPTShowWay.SHOW_COVERED) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (this.pptShowWay == PBConstants.LPPPTShowWay.SHOW_FULL_SCREEN) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
        // Half the free space left after centring the bitmap; a 1080-high view with a 960-high
        // bitmap gives 60, and a taller bitmap gives a negative value that the getters clamp to 0.
        offsetHeight = (viewHeight - this.currentHeight) / 2;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
        offsetWidth = (viewWidth - this.currentWidth) / 2;
    }

    public void setDocList(List<DocListViewModel.DocPageItem> docList) {
        this.mDocList = docList;
    }

    public void drawLoading(boolean draw) {
        if (draw) {
            isLoading = true;
        } else {
            isLoading = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAllShapes(canvas);
        drawAppendingShape(canvas);

        // The placeholder is painted last, centred over the page and its shapes; loadingImage
        // comes from initParameters and must not be null here.
        if (isLoading) {
            canvas.drawBitmap(loadingImage,
                    (canvas.getWidth() - loadingImage.getWidth()) / 2,
                    (canvas.getHeight() - loadingImage.getHeight()) / 2,
                    null);
        }
    }

    private void drawAllShapes(Canvas canvas) {
        if (shapeList == null) {
            return;
        }

        for (BaseShape item : shapeList) {
            if (item.isValid()) {
                item.draw(canvas, getImageMatrix());
            }
        }
    }

    private void drawAppendingShape(Canvas canvas) {
        if (appendingShapeMap == null || appendingShapeMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, AppendingShape> item : appendingShapeMap.entrySet()) {
            AppendingShape shape = item.getValue();
            if (shape.isValid()) {
                shape.draw(canvas, getImageMatrix());
            }
        }
    }

    /**
     * 用于生成加载 PPT 和图片的 CDN 的 URL，
     *
     * @param integrityUrl    完整的 URL
     * @param cdnUrlIndex     第几个 CDN
     * @return 默认图片域名被替换为对应备用域名后的 URL，否则为原 URL
     */
    private String generateCDNUrl(String integrityUrl, int cdnUrlIndex) {
        // An index of -1, no backup hosts, or an index past the end of the list all leave the URL
        // unchanged.
        if (cdnUrlIndex == -1) { return integrityUrl; }
        if (backupPicHost == null || backupPicHost.size() == 0) {
            return integrityUrl;
        }
        if (cdnUrlIndex >= backupPicHost.size()) {
            return integrityUrl;
        }

        LPBJUrl lpbjUrl = LPBJUrl.parse(integrityUrl);

        // 仅当 URL 使用默认图片域名时，替换为备用域名
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(lpbjUrl.getHost())) {
            // Only the first occurrence of the host text is replaced, so the path and query stay
            // as they were.
            integrityUrl = integrityUrl.replaceFirst(lpbjUrl.getHost(), backupPicHost.get(cdnUrlIndex));
        }
        return integrityUrl;
    }

    // 代码逻辑做兼容,避免异常.
    private String getBackgroundUrl(int index) {
        // An out-of-range index yields an empty string, which preload uses to skip pages that do
        // not exist.
        if (index >= mDocList.size() || index < 0) { return ""; }
        // 离线回放优先用
        if (pbRoom.isPlayBackOffline()) {
            return convertUrlToLocal(mDocList.get(index));
        }
        return mDocList.get(index).url;
    }


    private String convertUrlToLocal(DocListViewModel.DocPageItem item) {
        String url = item.url;
        String fileName;
        if (url.contains("@")) {
            fileName =
                    url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("@"));
        } else {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }

        if (pbRoom.tryLocalPPTFile().containsKey(fileName)) {
            return "file://" + pbRoom.tryLocalPPTFile().get(fileName);
        }
        return url;
    }

    private void loadCurrentPage(final int index) {
        if (index >= mDocList.size() || index < 0) { return; }
        docId = mDocList.get(index).docId;
        // Entries whose docId is "0" are numbered by pageId, with -1 treated as 0, while other
        // documents use their index.
        if ("0".equals(docId)) {
            // 兼容异常变成index=-1的抢救手段.
            page = mDocList.get(index).pageId == -1 ? 0 : mDocList.get(index).pageId;
        } else {
            page = mDocList.get(index).index;
        }

        // 获取按默认尺寸缩放后的图片地址.
        String url = getBackgroundUrl(index);
        // The URL is rewritten to ask for an image that fits within a square of
        // DEFAULT_PPT_RECT_SIDE_LENGTH on each side.
        url = AliCloudImageUtil.getScaledUrl(url, "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
        final String finalUrl = url;
        BJLog.d(TAG, "loadUrl " + finalUrl);
        target = (new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                BJLog.d(TAG, "onLoadCleared " + finalUrl);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The retry is posted to the view's thread, so it runs after the failure callback
                // returns.
                WhiteboardView.this.post(() -> {
                    retryWithBackupHost(finalUrl);
                });
            }

            private void retryWithBackupHost(String url) {
                BJLog.d(TAG, "onLoadFailed " + url);

                // No retry is made once the view's activity is destroyed.
                if(getContext() instanceof Activity && PBUtils.assertNotDestroyed((Activity) getContext())){
                    return;
                }
                if (backupPicHost != null && backupPicHost.size() != 0) {
                    // The host index moves one step and wraps: with three hosts it goes from -1 to
                    // 0, then 1, 2, 0, and so on each time a load fails.
                    backupPicHostIndex++;
                    backupPicHostIndex %= backupPicHost.size();
                }
                String retryUrl = generateCDNUrl(url, backupPicHostIndex);

                if(PBUtils.isValidContextForGlide(getContext())){
                    // The same target is reused, so a retry lands again in onLoadFailed or
                    // onResourceReady, and each further failure moves on to the next host.
                    Glide.with(getContext()).asBitmap().load(retryUrl).into(target);
                }

                retryCount++;
                BJFileLog.d(WhiteboardView.class, "onLoadFailed retryUrl=" + retryUrl);
                ErrorReporter.getInstance().logError("ppt load fail. RetryUrl= " + retryUrl + "retry count:" + retryCount);
            }

            // The steps run in a fixed order: clear the old shapes, set the size and offsets,
            // request the page's shapes, convert the buffered models with that size, then show the
            // bitmap.
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // 清除已有的shape，然后才是需要设置image
                onShapeClear();

                setCurrentWidth(bitmap.getWidth());
                setCurrentHeight(bitmap.getHeight());
                // 确保在 currentWidth 和 currentHeight 之后设置.
                requestPageAllShapes(index);
                resetDisplayRec(bitmap.getWidth(), bitmap.getHeight());
                setImageBitmap(bitmap);
                BJLog.d(TAG, "onResourceReady " + finalUrl);
                ErrorReporter.getInstance().logInfo("ppt load success,retry count:" + retryCount + ", url=" + finalUrl);
                String url = finalUrl;
                BJFileLog.d(WhiteboardView.class, "onResourceReady url=" + url);
            }

        });
        if(PBUtils.isValidContextForGlide(getContext())){
            // The first attempt uses whichever host the shared index currently points to.
            Glide.with(getContext()).asBitmap().load(generateCDNUrl(finalUrl, backupPicHostIndex)).into(target);
            // 预加载前一页和后一页，如果URL合法
            if (!pbRoom.isPlayBackOffline()) {
                preload(index);
            }
        }

    }


    private void preload(int index) {

        // RESOURCE disk caching stores the decoded result, so moving to a neighbouring page can
        // use the cached image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Pages index+1 and index-1 are preloaded; an index out of range yields an empty URL and
        // is skipped.
        int preloadIndex = index + 1;
        if (!TextUtils.isEmpty(getBackgroundUrl(preloadIndex))) {
            String nextUrl = getBackgroundUrl(preloadIndex);
            nextUrl = AliCloudImageUtil.getScaledUrl(nextUrl, "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(nextUrl).apply(options).preload();
        }
        // 预加载前一页
        preloadIndex = index - 1;
        if (!TextUtils.isEmpty(getBackgroundUrl(preloadIndex))) {
            String lastUrl = getBackgroundUrl(preloadIndex);
            lastUrl = AliCloudImageUtil.getScaledUrl(lastUrl, "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(lastUrl).apply(options).preload();
        }
    }

    @Override
    public void onShapeDelete(List<String> list) {
        // For each non-empty id, the method removes the first finished shape with that id. It also
        // drops the fragment list whose first fragment has that id, and the merged in-progress
        // shape with that id; both are found by shape number.
        for (String shapeId : list) {
            if (TextUtils.isEmpty(shapeId)) {
                continue;
            }
            for (BaseShape shape : shapeList) {
                if (shapeId.equals(shape.id)) {
                    shapeList.remove(shape);
                    break;
                }
            }
            String number = "";
            for (Map.Entry<String, ArrayList<AppendingShape>> entry : appendedShapeMap.entrySet()) {
                List<AppendingShape> shapes = entry.getValue();
                if (shapes == null || shapes.isEmpty()) {
                    continue;
                }
                if (shapes.get(0).id.equals(shapeId)) {
                    number = shapes.get(0).number;
                    break;
                }
            }
            if (!TextUtils.isEmpty(number)) {
                appendedShapeMap.remove(number);
            }
            number = "";
            for (Map.Entry<String, AppendingShape> entry : appendingShapeMap.entrySet()) {
                if (shapeId.equals(entry.getValue().id)) {
                    number = entry.getValue().number;
                    break;
                }
            }
            if (!TextUtils.isEmpty(number)) {
                appendingShapeMap.remove(number);
            }
        }

        invalidate();
    }

    @Override
    public void onShapeClear() {
        // Resetting isLoading here hides the placeholder as soon as a page's bitmap arrives, since
        // onResourceReady starts with this call.
        shapeList.clear();
        appendingShapeMap.clear();
        appendedShapeMap.clear();
        isLoading = false;
        postInvalidate();
    }

    @Override
    public void onShapeAdd(List<BaseShape> list) {
        // A shape already in the queue, as judged by contains, is skipped. A new finished shape
        // replaces its in-progress fragments and merged shape that share its number.
        for (BaseShape shape : list) {
            if (shapeList.contains(shape)) {
                continue;
            }
            shapeList.add(shape);
            appendedShapeMap.remove(shape.number);
            appendingShapeMap.remove(shape.number);
        }
        invalidate();
    }

    @Override
    public void onShapeUpdate(List<BaseShape> modifyList) {
        // Each incoming shape replaces the finished shape with the same number and moves to the
        // end of the queue, so it is drawn last. A shape with no match is ignored.
        for (BaseShape shape : modifyList) {
            BaseShape oldShape = null;
            for (BaseShape item : shapeList) {
                if (shape.number.equals(item.number)) {
                    oldShape = item;
                    break;
                }
            }

            if (oldShape != null) {
                shapeList.remove(oldShape);
                shapeList.add(shape);
            }
        }
        invalidate();
    }

    @Override
    public void onShapeAppend(List<BaseShape> list) {
        // Every element must be an AppendingShape, or the cast fails while the list is being
        // iterated.
        for (AppendingShape shape : (List<AppendingShape>) (List<?>) list) {
            handlerShapeAppend(shape, shape.smooth);
        }
        invalidate();
    }

    @Override
    public void setShapeModels(List<LPShapeModel> shapeModelList) {
        // The models are only queued here; they become visible at the next resetDisplayRec.
        if (this.shapeModelList != null) {
            this.shapeModelList.addAll(shapeModelList);
        }
    }

    @Override
    public void setShapeAppendModels(List<LPShapeModel> list) {
        appendedShapeModelList.addAll(list);
    }

    /**
     * Lets an animated page set the identity that getDocId and getPage report, without loading a
     * page through the document list.
     */
    public void setIdentity(LPAnimChangeModel animModel) {
        docId = animModel.docId;
        page = animModel.page;
    }

    @Override
    public void destroy() {
        // The Glide target is cleared through the application context. The backup host index is
        // reset, so a reused view starts again on the URLs' own hosts.
        setImageResource(android.R.color.transparent);
        if (target != null) {
            Glide.with(getContext().getApplicationContext()).clear(target);
        }
        docListVM = null;
        if (shapeVM != null) {
            shapeVM.destroy();
            shapeVM = null;
        }

        shapeList.clear();
        shapeModelList.clear();
        backupPicHostIndex = -1;
        appendedShapeModelList.clear();
        appendingShapeMap.clear();
        appendedShapeMap.clear();
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        super.setOnScaleChangeListener(listener);
    }

    @Override
    public void setDoubleTapScaleEnable(boolean doubleTapEnable) {
        getAttacher().setDoubleTapScaleEnable(doubleTapEnable);
    }

    /**
     * Returns false for null, for a fragment whose id and number match a finished shape, or for a
     * fragment already stored. Otherwise it rebuilds the merged shape for that number and returns
     * true.
     */
    private boolean handlerShapeAppend(AppendingShape shape, boolean smooth) {
        if (shape == null) {
            return false;
        }

        for (BaseShape item : shapeList) {
            if (item.id.equals(shape.id) && item.number.equals(shape.number)) {
                return false;
            }
        }

        ArrayList<AppendingShape> appendedShapes = appendedShapeMap.get(shape.number);
        if (appendedShapes != null && appendedShapes.contains(shape)) {
            return false;
        }

        if (appendedShapes == null) {
            appendedShapes = new ArrayList<>();
        }

        appendedShapes.add(shape);
        // Fragments are ordered by index, whatever order they arrived in; fragments 2 then 1 end
        // up as 1, 2, so their points join in that order.
        Collections.sort(appendedShapes, (o1, o2) -> (o1).index - (o2).index);

        appendedShapeMap.put(shape.number, appendedShapes);

        ArrayList<PointF> pointFs = new ArrayList<>();
        for (AppendingShape appendingShape : appendedShapes) {
            pointFs.addAll(appendingShape.getPoints());
        }

        AppendingShape appendingShape = appendingShapeMap.get(shape.number);
        // The first fragment of a number supplies the attributes of the new merged shape; later
        // fragments only replace its point list and smoothing flag.
        if (appendingShape == null) {
            appendingShape = new AppendingShape(null, null);
            appendingShape.copyFrom(shape);
        }
        appendingShape.setSmooth(smooth);
        appendingShape.setPoints(pointFs);
        appendingShapeMap.put(shape.number, appendingShape);
        return true;
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
    }

    @Override
    public int getCurrentWidth() {
        return currentWidth;
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public int getOffsetHeight() {
        // 仅在动画 PPT 下使用偏移量矫正画板矩形
        if (!isAnimPPT) {
            // Offsets apply only to animated PPT pages, and a negative offset, from a bitmap
            // larger than the view, is reported as 0.
            return 0;
        }
        if (offsetHeight < 0) {
            return 0;
        }
        return offsetHeight;
    }

    @Override
    public int getOffsetWidth() {
        if (!isAnimPPT) {
            return 0;
        }
        if (offsetWidth < 0) {
            return 0;
        }
        return offsetWidth;
    }

    @Override
    public int getPage() {
        return page;
    }

    public void updatePage(int index, boolean commit) {
        // Repeating the current index, or passing one past the list's end, does nothing. A
        // negative index clears the shapes and is recorded, but loads nothing because
        // loadCurrentPage returns early.
        if (mPageIndex == index) {
            return;
        }
        if (index >= mDocList.size()) {
            return;
        }
        ErrorReporter.getInstance().logInfo("whiteboardView updatePage index=" + index + ", docList.size()=" + mDocList.size());
        shapeList.clear();
        loadCurrentPage(index);
        mPageIndex = index;
        BJLog.e(TAG, "updatePage index=" + mPageIndex);
        BJFileLog.d(WhiteboardView.class, "updatePage index=" + mPageIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 避免出现View尺寸小于 0
        int width = right - left;
        int height = bottom - top;
        // Sizes of zero or below are ignored, so the offset calculation keeps the last positive
        // layout size.
        if (width > 0 && height > 0){
            viewHeight = height;
            viewWidth = width;
        }
    }

    /**
     * Counts retries across all page loads of this view and is only reported in log messages.
     */
    private int retryCount = 0;

    @Override
    public void resetDisplayRec(int scaleWidth, int scaleHeight) {
        boolean invalidate;
        // 适配: 将存起来的列表的转成显示的.
        if (shapeModelList != null && !shapeModelList.isEmpty()) {
            List<BaseShape> shapeList = new ArrayList<>();
            for (LPShapeModel model : shapeModelList) {
                BaseShape baseShape = LPShapeConverter.getShapeFromModel(model,
                        scaleWidth, scaleHeight, getOffsetWidth(), getOffsetHeight());
                if (baseShape != null) {
                    shapeList.add(baseShape);
                }
            }
            this.shapeList.addAll(shapeList);
            shapeModelList.clear();
            invalidate = true;
        } else {
            invalidate = false;
        }

        if (!appendedShapeModelList.isEmpty()) {
            for (LPShapeModel model : appendedShapeModelList) {
                // Append models must convert to an AppendingShape or to null; a null is rejected
                // by handlerShapeAppend.
                AppendingShape shape = (AppendingShape) LPShapeConverter.getShapeFromModel(model,
                        scaleWidth, scaleHeight, getOffsetWidth(), getOffsetHeight());
                handlerShapeAppend(shape, model.smooth);
            }
            appendedShapeModelList.clear();
            invalidate = true;
        }

        if (invalidate) {
            invalidate();
        }
    }

    void requestPageAllShapes(LPAnimChangeModel model) {
        if (shapeVM == null) {
            return;
        }
        shapeVM.requestPageAllShape(model.docId, model.page);
    }

    /**
     * Uses the same numbering rule as loadCurrentPage, except that a pageId of -1 is passed on
     * unchanged.
     */
    void requestPageAllShapes(int index) {
        if (index >= mDocList.size() || index < 0) { return; }
        if (mDocList.get(index) == null || shapeVM == null) {
            return;
        }
        if ("0".equals(mDocList.get(index).docId)) {
            shapeVM.requestPageAllShape(mDocList.get(index).docId, mDocList.get(index).pageId);
        } else {
            shapeVM.requestPageAllShape(mDocList.get(index).docId, mDocList.get(index).index);
        }
    }

    private void initParameters() {
        // Decoded once at construction, because onDraw draws this bitmap whenever isLoading is
        // true.
        loadingImage = BitmapFactory.decodeResource(getContext().getResources(),
                com.baijiayun.videoplayer.core.R.drawable.pb_bg_ppt_place_holder);
    }

}
