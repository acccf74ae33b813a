/*
 * Supplies the ViewPager pages of a document slideshow: one WhiteboardView per entry in docList,
 * or a single placeholder image while the list is empty. instantiateItem takes a view from the
 * recycle list that destroyItem fills, or builds a new one. It copies the adapter's stored drawing
 * and touch settings onto it, registers it with the ShapeDispatcher and starts a Glide bitmap load
 * whose target sizes the view, requests the page's shapes and sets the image. Most setters both
 * store a setting for pages built later and forward it to the dispatcher for pages already shown.
 * Failed loads retry on backup image hosts picked by buildPicUrl.
 */
package com.baijiayun.livecore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPBJUrl;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PPTPagerAdapter extends PagerAdapter {
    private static final int staticPptSize = LPConstants.STATIC_PPT_SIZE;
    /**
     * Edge length for the sharper reload that starts on the first zoom: 1.5 times the normal size,
     * capped at 4096. For example, a normal size of 2048 gives 3072, while 3000 would give 4500
     * and be capped to 4096.
     */
    static final int maxLargePptSize =
            (int) (staticPptSize * 1.5d < 4096 ? staticPptSize * 1.5d : 4096);
    /**
     * Replaced as a whole by setData and indexed by ViewPager position; the list is kept as passed
     * in.
     */
    List<LPDocListViewModel.DocModel> docList;
    private boolean flipEnable = true;
    private boolean touchAble = true;
    private boolean isDoubleTapScaleEnable = true;
    private boolean isPreviewDoc = false;
    private boolean mZoomEnable = true;
    private float shapeStrokeWidth = 4f;
    private float customShapeStrokeWidth = 2f;
    private int paintColor = Color.parseColor("#FF1795FF");
    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;
    private LPConstants.ShapeType shapeType = null;
    private LPConstants.LPPPTShowWay pptShowWay;
    private ShapeDispatcher shapeDispatcher;
    private ShapeVM shapeVM;
    /**
     * WhiteboardViews handed back by destroyItem, reused by instantiateItem so that paging does
     * not build a new view each time; emptied by setData and destroy.
     */
    private LinkedList<WhiteboardView> trash;
    private Whiteboard.OnShapeSelectedListener onShapeSelectedListener;
    private PPTView.OnBitmapShapeListener onBitmapShapeListener;

    PPTView pptView;

    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    /**
     * Set once by destroy; setData and the Glide listener check it so that nothing is loaded or
     * logged after teardown.
     */
    private AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Shared background layer under every page whose docId is "0"; it is built lazily by
     * ensureBackground and its bitmap is recycled in destroy.
     */
    BitmapDrawable backgroundDrawable;

    private String defaultPicHost;
    /**
     * Alternative image hosts; a page's backupPicHostIndex selects one, and buildPicUrl swaps it
     * in for defaultPicHost.
     */
    List<String> backupPicHosts;

    public PPTPagerAdapter(@NonNull PPTView pptView) {
        this.pptView = pptView;
        docList = new ArrayList<>();
        shapeDispatcher = pptView.getShapeDispatcher();
        // Animated pages are turned off for every whiteboard this adapter registers with the
        // dispatcher.
        shapeDispatcher.setAnimPPTEnabled(false);
        shapeVM = pptView.getShapeVM();
        trash = new LinkedList<>();
    }


    /**
     * Drops listeners and the ShapeVM so that late callbacks find nothing to call;
     * requestPageShapes checks shapeVM for null and so becomes a no-op. Recycling the background
     * bitmap is tolerated later because ensureBackground rebuilds it when it finds it recycled.
     */
    public void destroy() {
        destroyed.set(true);
        shapeVM = null;
        onViewTapListener = null;
        onDoubleTapListener = null;
        trash.clear();
        onShapeSelectedListener = null;
        onBitmapShapeListener = null;
        if (backgroundDrawable != null) {
            backgroundDrawable.getBitmap().recycle();
            backgroundDrawable = null;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the page and, for a whiteboard, unregisters and destroys it, then clears its
        // bitmap before parking it in the trash for instantiateItem to reuse.
        container.removeView((View) object);
        if (object instanceof Whiteboard) {
            shapeDispatcher.removeWhiteboard((Whiteboard) object);
            ((Whiteboard) object).destroy();
            WhiteboardView view = (WhiteboardView) object;
            view.setImageBitmap(null);
            trash.add(view);
        }
    }

    void forceTouchEnd() {
        shapeDispatcher.forceTouchEnd();
    }


    @Override
    public int getCount() {
        // An empty document list still reports one page so that instantiateItem can show the
        // placeholder image.
        return docList.size() == 0 ? 1 : docList.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {

        // A whiteboard compares its position tag with currentPosition here; a result of
        // POSITION_NONE makes ViewPager remove the page and instantiate it again after
        // notifyDataSetChanged, which is how setData rebuilds pages.
        if (object instanceof WhiteboardView) {
            WhiteboardView view = (WhiteboardView) object;
            if (((Integer) view.getTag()) < currentPosition - 1
                    && ((Integer) view.getTag()) > currentPosition - 1) {
                return super.getItemPosition(object);
            }
        }
        return POSITION_NONE;
    }

    private int currentPosition;

    ShapeVM getShapeVM() {
        return shapeVM;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // With no documents the only page is a centred placeholder image, which destroyItem
        // removes without recycling because it is not a Whiteboard.
        if (docList.size() == 0) {
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(R.drawable.live_bg_ppt_place_holder);
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setBackgroundColor(pptView.getPPTBgColor());
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }
        WhiteboardView view;
        // A reused view needs its shape cursor timer restarted; its settings are overwritten by
        // the calls below, so nothing from its previous page carries over except fields those
        // calls leave alone.
        if (trash.size() > 0) {
            view = trash.removeFirst();
            view.startShapeCursorTimer();
        } else {
            view = new WhiteboardView(container.getContext());
        }
        // The tag holds the position that getItemPosition reads back.
        view.setTag(position);
        view.setIdentity(docList.get(position).docId, docList.get(position).index
                , docList.get(position).pageId);
        view.setPreviewDoc(isPreviewDoc);
        view.setShapeSendListener(pptView);
        view.setCurrentIndex(position);
        view.setPPTAuth(pptView.getPPTAuth());
        view.setOnPageSelectedListener(pptView);
        // These calls copy the adapter's stored settings, because setters called earlier only
        // reached the whiteboards that existed at the time.
        view.setFlipEnable(flipEnable);
        view.setPPTShowWay(pptShowWay);
        view.setOnViewTapListener(onViewTapListener);
        view.setOnDoubleTapListener(onDoubleTapListener);
        view.setTouchAble(touchAble);
        view.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
        view.setOnWindowSizeListener(pptView);
        view.setBackgroundColor(pptView.getPPTBgColor());
        // The loading indicator stays until the Glide target below sets an image.
        view.drawLoading(true);
        view.setShapeColor(paintColor);
        view.setZoomable(mZoomEnable);
        view.setShapeStrokeWidth(shapeStrokeWidth);
        view.setCustomShapeType(shapeType);
        view.setPPTEditMode(pptEditMode);
        view.setCustomShapeStrokeWidth(customShapeStrokeWidth);
        view.setOnShapeSelectedListener(onShapeSelectedListener);
        view.setOnBitmapShapeListener(onBitmapShapeListener);
        view.setTag(position);

        String url;
        // Original definition loads the page URL as is; otherwise the URL is rewritten by
        // AliCloudImageUtil to a scaled image fitting within staticPptSize on each side.
        if (pptView.getLiveRoom().isPPTDefinitionOriginal()) {
            url = docList.get(position).url;
        } else {
            url = AliCloudImageUtil.getScaledUrl(docList.get(position).url, "m_lfit", staticPptSize, staticPptSize);
        }
        // Only scaled pages get a zoom listener, since an original-definition page has no larger
        // version to fetch.
        if (!pptView.getLiveRoom().isPPTDefinitionOriginal()) {
            // on the first zoom, reload the page once in the larger size
            view.setOnScaleChangedListener((scaleFactor, focusX, focusY) -> {
                // isLoadLargePic is set right after the request is issued, so each view starts at
                // most one large reload however many scale events follow.
                if (!view.isLoadLargePic) {
                    String scaledUrl = AliCloudImageUtil.getScaledUrl(docList.get(position).url, "m_lfit"
                            , maxLargePptSize, maxLargePptSize);
                    SimpleTarget target = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Clears shapes and re-measures against the larger bitmap, then asks
                            // for the page's shapes again so they are drawn at the new size.
                            view.onShapeClear();
                            view.setCurrentWidth(bitmap.getWidth());
                            view.setCurrentHeight(bitmap.getHeight());
                            requestPageShapes(position);
                            view.resetDisplayRec(bitmap.getWidth(), bitmap.getHeight());
                            // The scale is read before the image is replaced and put back
                            // afterwards at the zoom focus, so the user's zoom survives the swap.
                            float scaledFactor = view.getScale();
                            // docId "0" marks a blank board page: its bitmap is tinted with the
                            // room's blackboard colour and layered over the shared background.
                            if (TextUtils.equals("0", docList.get(position).docId)) {
                                BitmapDrawable bitmapDrawable =
                                        new BitmapDrawable(container.getResources(), bitmap);
                                // A colour that Color.parseColor cannot read, or any other failure
                                // here, is swallowed and the page is shown untinted; setTint needs
                                // API 21 or later.
                                try {
                                    int color = Color.parseColor(pptView.getLiveRoom().getCustomColor().blackboardColor);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        bitmapDrawable.setTint(color);
                                    }
                                } catch (Exception e) {
                                }
                                ensureBackground(container.getResources(), bitmap.getWidth(), bitmap.getHeight());
                                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, bitmapDrawable});
                                view.setImageDrawable(layerDrawable);
                            } else {
                                view.setImageBitmap(bitmap);
                            }
                            try {
                                // setScale may reject the restored value with
                                // IllegalArgumentException; the page then keeps the scale the new
                                // image left it at.
                                view.setScale(scaledFactor, focusX, focusY, false);
                            } catch (IllegalArgumentException e) {
                                //ignored
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable drawable) {
                            SimpleTarget<Bitmap> loadTarget = this;
                            // With no backup host there is nowhere else to load the page from.
                            if (backupPicHosts == null || backupPicHosts.isEmpty()) {
                                return;
                            }
                            // Posting runs the retry on a later pass of the view's message queue
                            // instead of from inside Glide's failure callback.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (backupPicHosts != null && backupPicHosts.size() != 0) {
                                        ++view.backupPicHostIndex;
                                        // Advances to the next backup host and wraps: with three
                                        // hosts an index of 2 becomes 3 and then 0, so retries
                                        // cycle through the hosts and the index never goes back to
                                        // -1.
                                        view.backupPicHostIndex = view.backupPicHostIndex % backupPicHosts.size();
                                    }
                                    // Glide.with throws for a destroyed Activity, so no request is
                                    // issued once the page's context is gone.
                                    if (isContextAlive(container.getContext())) {
                                        Glide.with(container.getContext())
                                                .asBitmap().load(buildPicUrl(url, view.backupPicHostIndex))
                                                .listener(glideRequestListener)
                                                .into(loadTarget);
                                    }
                                }
                            });
                        }
                    };
                    // Registering the target with the view lets the view reach the request that is
                    // loading into it.
                    view.setTarget(target);
                    if (isContextAlive(container.getContext())) {
                        Glide.with(container.getContext())
                                .asBitmap().load(buildPicUrl(scaledUrl, view.backupPicHostIndex))
                                .listener(glideRequestListener)
                                .into(target);
                    }

                    view.isLoadLargePic = true;
                }
            });
        }
        // Target for the first load of a page: it sizes the view, fetches shapes and shows the
        // bitmap the same way as the large reload, without restoring a zoom.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                view.onShapeClear();
                view.setCurrentWidth(bitmap.getWidth());
                view.setCurrentHeight(bitmap.getHeight());
                requestPageShapes(position);
                view.resetDisplayRec(bitmap.getWidth(), bitmap.getHeight());
                if (TextUtils.equals("0", docList.get(position).docId)) {
                    BitmapDrawable bitmapDrawable =
                            new BitmapDrawable(container.getResources(), bitmap);
                    try {
                        int color = Color.parseColor(pptView.getLiveRoom().getCustomColor().blackboardColor);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            bitmapDrawable.setTint(color);
                        }
                    } catch (Exception e) {
                    }
                    ensureBackground(container.getResources(), bitmap.getWidth(), bitmap.getHeight());
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, bitmapDrawable});
                    view.setImageDrawable(layerDrawable);
                } else {
                    view.setImageBitmap(bitmap);
                }
            }

            // Moves the page to its next backup host and reloads into the same target, so a second
            // failure comes back to onLoadFailed and rotates again.
            private void retryLoad(WhiteboardView whiteboard, ViewGroup group, String imageUrl, Target retryTarget) {
                if (backupPicHosts != null && backupPicHosts.size() != 0) {
                    ++whiteboard.backupPicHostIndex;
                    whiteboard.backupPicHostIndex = whiteboard.backupPicHostIndex % backupPicHosts.size();
                }
                if (isContextAlive(group.getContext())) {
                    Glide.with(group.getContext())
                            .asBitmap().load(buildPicUrl(imageUrl, whiteboard.backupPicHostIndex))
                            .listener(glideRequestListener)
                            .into(retryTarget);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                // Before any retry the parent clears or keeps the placeholder as SimpleTarget
                // does.
                super.onLoadFailed(drawable);
                // With no backup host there is nowhere else to load the page from.
                if (backupPicHosts == null || backupPicHosts.isEmpty()) {
                    return;
                }
                WhiteboardView retryView = view;
                SimpleTarget<Bitmap> retryTarget = this;
                // The view and target are captured in locals so that the posted lambda retries the
                // same page into the same target.
                view.post(() -> retryLoad(retryView, container, url, retryTarget));
            }
        };
        view.setTarget(target);
        // backupPicHostIndex on a fresh view decides whether the first load already goes to a
        // backup host; buildPicUrl keeps the original URL for -1.
        if (isContextAlive(container.getContext())) {
            Glide.with(container.getContext())
                    .asBitmap()
                    .load(buildPicUrl(url, view.backupPicHostIndex))
                    .listener(glideRequestListener)
                    .into(target);
        }


        // Registered after the load starts so that dispatcher-wide setters and touch handling
        // reach this page too.
        shapeDispatcher.addWhiteboard(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }


    void invalidateCurrentPage() {
        shapeDispatcher.invalidateCurrentPage();
    }

    void setDefaultPicHost(String defaultPicHost) {
        this.defaultPicHost = defaultPicHost;
    }

    public void sendDrawTextConfirmed(String previousText, String textContent) {
        shapeDispatcher.sendDrawTextConfirmed(previousText, textContent);
    }

    public void setCustomShapeStrokeWidth(float customShapeStrokeWidth) {
        this.customShapeStrokeWidth = customShapeStrokeWidth;
        shapeDispatcher.setCustomShapeStrokeWidth(customShapeStrokeWidth);
    }

    /**
     * A null type is ignored; any other type also switches the stored edit mode to ShapeMode,
     * which new pages receive in instantiateItem.
     */
    public void setCustomShapeType(LPConstants.ShapeType shapeType) {
        if (shapeType == null) {
            return;
        }
        this.shapeType = shapeType;
        this.pptEditMode = LPConstants.PPTEditMode.ShapeMode;
        shapeDispatcher.setCustomShapeType(shapeType);
    }

    void setDoubleTapScaleEnable(boolean doubleTapScaleEnable) {
        isDoubleTapScaleEnable = doubleTapScaleEnable;
        shapeDispatcher.setDoubleTapScaleEnable(doubleTapScaleEnable);
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        shapeDispatcher.setOnDoubleTapListener(onDoubleTapListener);
    }

    /**
     * Stored only; pages receive it when instantiateItem builds them.
     */
    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener onShapeSelectedListener) {
        this.onShapeSelectedListener = onShapeSelectedListener;
    }

    public void setOnBitmapShapeListener(PPTView.OnBitmapShapeListener onBitmapShapeListener) {
        this.onBitmapShapeListener = onBitmapShapeListener;
        shapeDispatcher.setOnBitmapShapeListener(onBitmapShapeListener);
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        shapeDispatcher.setOnViewTapListener(onViewTapListener);
    }


    void setPPTAuth(boolean auth) {
        shapeDispatcher.setPPTAuth(auth);
    }

    public void setPPTEditMode(LPConstants.PPTEditMode pptEditMode) {
        this.pptEditMode = pptEditMode;
        shapeDispatcher.setPPTEditMode(pptEditMode);
    }

    public void setPaintColor(int color) {
        paintColor = color;
        shapeDispatcher.setPaintColor(color);
    }

    public void setPaintTextSize(int paintTextSize) {
        shapeDispatcher.setPaintTextSize(paintTextSize);
    }

    void setFlipEnable(boolean enable) {
        flipEnable = enable;
        shapeDispatcher.changePPTFlipEnable(enable);
    }

    /**
     * Stored only; it reaches pages when they are instantiated, not pages already on screen.
     */
    public void setPreviewDoc(boolean previewDoc) {
        isPreviewDoc = previewDoc;
    }

    public void setShapeStrokeWidth(float shapeStrokeWidth) {
        this.shapeStrokeWidth = shapeStrokeWidth;
        shapeDispatcher.setShapeStrokeWidth(shapeStrokeWidth);
    }

    void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        shapeDispatcher.setTouchAble(touchAble);
    }

    void setZoomable(boolean mZoomEnable) {
        this.mZoomEnable = mZoomEnable;
        shapeDispatcher.setZoomable(mZoomEnable);
    }

    /**
     * After destroy the call is logged as an error and ignored. Otherwise the trash is emptied so
     * that views from the old list are not reused, and notifyDataSetChanged makes ViewPager
     * rebuild its pages.
     */
    public void setData(List<LPDocListViewModel.DocModel> docList) {
        if (destroyed.get()) {
            AliYunLogHelper.getInstance().addErrorLog("ppt的Adapter已经销毁还调用了setData");
            return;
        }
        trash.clear();
        this.docList = docList;
        notifyDataSetChanged();
    }

    /**
     * Positions outside docList, a null entry or a cleared ShapeVM make this a no-op. Board pages
     * with docId "0" are addressed by pageId, document pages by index.
     */
    void requestPageShapes(int position) {
        if (position < docList.size() && position >= 0) {
            if (docList.get(position) != null && shapeVM != null) {
                if ("0".equals(docList.get(position).docId)) {
                    shapeVM.requestPageAllShape(docList.get(position).docId, docList.get(position).pageId);
                } else {
                    shapeVM.requestPageAllShape(docList.get(position).docId, docList.get(position).index);
                }
            }
        }
    }

    void refreshPPTEditMode(boolean modeStatus) {
        // Pushes the stored edit mode to the dispatcher again; the flag passed in is not read
        // here.
        shapeDispatcher.setPPTEditMode(pptEditMode);
    }

    /**
     * Shared by every request the adapter starts. Both callbacks return false, so Glide still
     * delivers the result to the target's onResourceReady or onLoadFailed, which is where the
     * image is set and the backup-host retry starts.
     */
    RequestListener<Bitmap> glideRequestListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            if (e != null) {
                LPLogger.d("bjy", "glide onLoadFailed url=" + model + " exception=" + e.getMessage());
                e.printStackTrace();
            }

            // The exception is logged first; after destroy the failure is not recorded or
            // reported.
            if (destroyed.get()) {
                return false;
            }
            if (pptView != null && pptView.getDocListVM() != null) {
                // Each failed URL goes to the document list view model's failure records, and the
                // error goes to the remote log.
                pptView.getDocListVM().addPPTLoadFailedRecord(String.valueOf(model));
            }
            AliYunLogHelper.getInstance().addErrorLog("glide onLoadFailed url=" + model + ", exception=" +
                    (e == null ? "" : e.getMessage()));
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if (destroyed.get()) {
                return false;
            }
            AliYunLogHelper.getInstance().addDebugLog("glide onResourceReady dataSource=" + dataSource + " url=" + model.toString());
            if (pptView != null && pptView.getDocListVM() != null) {
                // The URL that loaded, tagged with "pptView:", is passed to the document list view
                // model.
                pptView.getDocListVM().setCurrentCNDUrl("pptView:" + model.toString());
            }
            return false;
        }
    };

    void sendDrawTextConfirmed(String textContent) {
        shapeDispatcher.sendDrawTextConfirmed("", textContent);
    }

    /**
     * Only an Activity that is finishing or destroyed counts as dead; any other non-null context
     * is treated as alive.
     */
    boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Rebuilds the background only when it is missing or recycled; once built it keeps the size of
     * the first page it was made for, and later pages of other sizes are stretched by
     * LayerDrawable.
     */
    final void ensureBackground(Resources resources, final int width, final int height) {
        if (backgroundDrawable == null || backgroundDrawable.getBitmap() == null || backgroundDrawable.getBitmap().isRecycled()) {
            Bitmap back = BitmapFactory.decodeResource(pptView.getContext().getResources(), R.drawable.livecore_whiteboard_bg);
            //scale
            back = Bitmap.createBitmap(back);
            // Scaled to the size of the page bitmap so that the layers line up when the background
            // is first built.
            back = DisplayUtils.zoomImage(back, width, height);
            backgroundDrawable = new BitmapDrawable(resources, back);
        }
    }

    /**
     * Read by getItemPosition.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns oriUrl unchanged when the index is -1, no backup hosts are set, the index is out of
     * range, or the URL's host is not defaultPicHost. Otherwise the first match of the host is
     * replaced: with two backup hosts and index 1, the host becomes backupPicHosts.get(1).
     */
    final String buildPicUrl(String oriUrl, int backupPicHostIndex) {
        //backupPicHostIndex  = -1，不应该取备份图片服务器上图片
        if (backupPicHostIndex == -1) {
            return oriUrl;
        }
        if (backupPicHosts == null || backupPicHosts.size() == 0) {
            return oriUrl;
        }
        if (backupPicHostIndex >= backupPicHosts.size()) {
            return oriUrl;
        }
        LPBJUrl bjUrl = LPBJUrl.parse(oriUrl);
        // The host must equal defaultPicHost exactly, so URLs on other hosts, such as an already
        // swapped backup host, are left as they are.
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(bjUrl.getHost())) {
            return oriUrl.replaceFirst(bjUrl.getHost(), backupPicHosts.get(backupPicHostIndex));
        }
        return oriUrl;
    }


    /**
     * The list is stored as passed; the retry code reads its size when a failure occurs.
     */
    void setBackupPicHosts(List<String> backupPicHosts) {
        this.backupPicHosts = backupPicHosts;
    }

    void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        this.pptShowWay = showWay;
        shapeDispatcher.setPPTShowWay(pptShowWay);
    }


    /**
     * The dispatcher removes the page's shapes and returns them as a string; an empty result means
     * nothing was removed, so nothing is sent through ShapeVM.
     */
    public void eraseShapes(String docId, int pageId) {
        String removedShapes = shapeDispatcher.eraseShapes(docId, pageId);

        if (TextUtils.isEmpty(removedShapes)) {
            return;
        }

        shapeVM.eraseShapes(docId, pageId, removedShapes);
    }
}
