/*
 * Keeps a process-wide playlist cursor that moves playback on to the next chapter.
 * bindPlaylistWithSource or getOrCreate sets the single static instance's session key, playlist
 * and index, and the attach methods swap its listeners into a player. In the service variant, each
 * completion fetches a video token for the next item and hands it to the caller's consumer. At the
 * last item it instead runs the final callback, marks itself finished and clears the static
 * instance. The index is shared state moved by advanceIndex, setIndex and getNextItem.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.nj.baijiayun.logger.log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import video.player.core.listener.util.ListenerSwapper;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.service.BackgroundPlayService;

public class PlaybackController {


    /**
     * A status listener that ignores every status change.
     */
    public class EmptyStatusListener implements OnPlayerStatusChangeListener {
        @Override
        public void onStatusChange(PlayerStatus playerStatus) {
        }

    }

    /**
     * Supplies the chapter list for a source object, and bindPlaylistWithSource calls it on every
     * bind.
     */
    public interface PlaylistProvider<T> {
        List<? extends ChapterInfo> fetchPlaylist(T intent);
    }

    public static final int PLAY_IDLE_STATUS = 0;

    public static final int PLAY_NEXT_STATUS = PLAY_IDLE_STATUS + 3;

    /**
     * getCurrentItem and loadNextToken dereference this directly, so it must be set before a
     * player is attached.
     */
    List<? extends ChapterInfo> playlist;

    /**
     * Index into playlist, which is -1 when the current chapter was not found by indexOf.
     */
    int currentIndex = 0;

    BiConsumer<BjyTokenData, ChapterInfo> tokenProvider;
    private OnPlayerStatusChangeListener statusListener;
    private OnPlayingTimeChangeListener timeListener;
    private String sessionKey;

    /**
     * Set once the last item has completed, and it blocks further completion handling until a new
     * bind resets it.
     */
    boolean finished = false;

    /**
     * release only clears this field; objects still holding the old controller keep their
     * reference.
     */
    public static PlaybackController instance;


    /**
     * Held weakly so the controller does not keep the service's player reachable.
     */
    private WeakReference<IBJYVideoPlayer> playerRef;

    /**
     * Reuses the instance as is only for the same key with a playlist. Otherwise an existing
     * instance gets the new list and index while its sessionKey stays the old one, and both reuse
     * paths reset finished. key must be non-null once an instance exists, and a chapter not in the
     * list gives index -1.
     */
    public static <T> PlaybackController bindPlaylistWithSource(String key, ChapterInfo current, T t, PlaylistProvider<T> provider) {
        List<? extends ChapterInfo> chapterInfoList = provider.fetchPlaylist(t);
        if (instance == null || (instance != null && !key.equals(instance.sessionKey)) || instance.playlist == null) {
            int currentIndex = chapterInfoList.indexOf(current);
            if (instance == null) {
                instance = getOrCreate(key, currentIndex, chapterInfoList);
            } else {
                instance.currentIndex = currentIndex;
                instance.playlist = chapterInfoList;
                instance.finished = false;
            }
        } else {
            instance.playlist = chapterInfoList;
            instance.currentIndex = instance.playlist.indexOf(current);
            instance.finished = false;
        }
        return instance;
    }

    public boolean isFinished(){
        return finished;
    }

    /**
     * Playable when the chapter type is 8 or 5, or type 1 with item type 4; for example, item 4 in
     * chapter type 1 is playable, while item 2 is not.
     */
    public static boolean isPlayableType(int itemType, int chapterType) {
        return chapterType == 8 || chapterType == 5 || (chapterType == 1 && itemType == 4);
    }

    /**
     * 获取或实例化一个播放控制器
     *
     * @param ts session标记，用于参数类型以及资源是否可复用
     * @param i  初始位置索引，如果实例已经存在，播放控制器将跟随这个索引切换播放列表条目
     * @param l  播放列表
     */
    public static PlaybackController getOrCreate(String ts, int i, List<? extends ChapterInfo> l) {
        // Creation is double-checked under the class lock, and afterwards every call overwrites
        // the key, index and playlist on the shared instance, even when it already existed.
        if (instance == null) {
            synchronized (PlaybackController.class) {
                if (instance == null) {
                    instance = new PlaybackController();
                }
            }
        }
        instance.sessionKey = ts;
        instance.currentIndex = i;
        instance.playlist = l;
        return instance;
    }

    /**
     * Listens to the player; a second call replaces the listeners of the first.
     */
    public void attachPlayer(IBJYVideoPlayer videoPlayer, BiConsumer<BjyTokenData, ChapterInfo> tokenProvider, Action finialCallback) {
        this.tokenProvider = tokenProvider;
        // The previous listeners go to ListenerSwapper with the new ones so the swap can replace
        // them, and on the first call they are null.
        OnPlayerStatusChangeListener oldCallback = statusListener == null ? null : statusListener;
        statusListener = new PlaybackStatusListener(this, finialCallback);
        ListenerSwapper.swapStatusListener(videoPlayer, statusListener, oldCallback);

        OnPlayingTimeChangeListener oldTimeListener = timeListener;

        timeListener = new PlayingTimeListener(this);
        ListenerSwapper.swapTimeListener(videoPlayer, timeListener, oldTimeListener);
    }

    public void attachServicePlayer(BackgroundPlayService.PlaybackBinder service, Action finialCallback) {
        attachServicePlayerWithCallback(service, null, finialCallback);
    }

    /**
     * 绑定service到控制器
     *
     * @param service 服务的binder
     * @param finialCallback 最后可播放的剧集播出后触发的回调
     */
    public void attachServicePlayerWithCallback(BackgroundPlayService.PlaybackBinder service, BiConsumer<BjyTokenData, ChapterInfo> newToken, Action finialCallback) {
        IBJYVideoPlayer videoPlayer = service.getPlayer();
        this.tokenProvider = newToken;
        // Keeps only a weak reference to the service's player, and the listener below reacts only
        // to playback completion while not finished.
        playerRef = new WeakReference<>(videoPlayer);
        OnPlayerStatusChangeListener oldCallback = statusListener == null ? null : statusListener;
        statusListener = new OnPlayerStatusChangeListener() {
            @Override
            public void onStatusChange(PlayerStatus playerStatus) {
                //仅在播放完成时切换下一集或结束播放
                if (playerStatus == PlayerStatus.STATE_PLAYBACK_COMPLETED && !finished) {
                    // When this is not the last item, the next token is fetched; tokenProvider is
                    // read when the result arrives, so a later attach changes the receiver and a
                    // null provider drops the result.
                    if (currentIndex != playlist.size() - 1) {
                        loadNextToken(new BiConsumer<BjyTokenData, ChapterInfo>() {
                            @Override
                            public void accept(BjyTokenData tokenData, ChapterInfo chapterInfo) throws Exception {
                                if (tokenProvider != null) {
                                    Logger.debug("zhangsan playerStatus = " + chapterInfo.getPeriodsTitle());
                                    tokenProvider.accept(tokenData, chapterInfo);
                                }
                            }
                        });
                    } else {
                        // At the last item, any exception from the final callback is logged so
                        // that finished is still set and the static instance is still cleared.
                        if (finialCallback != null) {
                            try {
                                finialCallback.run();
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                        finished = true;
                        release();
                    }
                }
            }
        };
        ListenerSwapper.swapStatusListener(videoPlayer, statusListener, oldCallback);

        OnPlayingTimeChangeListener oldTimeListener = timeListener == null ? null : timeListener;

        timeListener = new ServicePlayingTimeListener(this);
        ListenerSwapper.swapTimeListener(videoPlayer, timeListener, oldTimeListener);
    }

    /**
     * True only while the weakly held player is still alive and equal to the given one.
     */
    private boolean isSamePlayer(IBJYVideoPlayer player) {
        return playerRef != null && playerRef.get() != null && playerRef.get().equals(player);
    }

    /**
     * Only clears the static field, and listeners already attached still reference this object.
     */
    public void release() {
        instance = null;
    }

    /**
     * Works on the static instance rather than this, with no upper bound; for example, index 2
     * becomes 3 even on a three-item list.
     */
    public void advanceIndex() {
        instance.currentIndex = instance.currentIndex + 1;
        Logger.debug(instance.currentIndex + "wqq");
    }

    /**
     * Returns null when currentIndex is negative or at or past the end.
     */
    final ChapterInfo getCurrentItem() {
        if (currentIndex >= 0 && playlist.size() > currentIndex)
            return playlist.get(currentIndex);
        else
            return null;
    }

    /**
     * Same bounds check as getCurrentItem.
     */
    final ChapterInfo peekCurrentItem() {
        if (currentIndex >= 0 && playlist.size() > currentIndex) {
            return playlist.get(currentIndex);
        } else {
            return null;
        }
    }

    private ChapterInfo getNextItem() {
        // Re-derives the index from the current item. An out-of-range index gives a null item, and
        // indexOf(null) is -1 on a list without nulls, so the next item becomes index 0; the index
        // is not advanced here.
        currentIndex = playlist.indexOf(getCurrentItem());
        if (playlist.size() > currentIndex + 1)
            return playlist.get(currentIndex + 1);
        else
            return null;
    }

    public void loadNextToken(BiConsumer<BjyTokenData, ChapterInfo> callback) {
        // At or past the last item nothing is requested and the callback is never called.
        if (currentIndex >= playlist.size() - 1) {
            return;
        }
        ChapterInfo nextItem  = getNextItem();
        // Requests the next item's token with its periods id, the logged-in user's phone and the
        // app version, and NextTokenObserver receives the result along with this controller and
        // the callback.
        RetrofitManager.getInstance().create(CommentApi.class)
                .getBjyVideoToken(
                        nextItem.getPeriodsId(),
                        UserLoginManager.getInstance().getCurrentUser().getUserPhone(),
                        "",
                        PhoneUtils.newInstance().getVersion(AppUtils.getContext())
                )
                .compose(RetrofitManager.createTransformer())
                .subscribe(new NextTokenObserver(this, callback));

    }

    /**
     * Silently does nothing until bindPlaylistWithSource or getOrCreate has created the instance.
     */
    public static void startPlayback(IBJYVideoPlayer videoPlayer, BiConsumer<BjyTokenData, ChapterInfo> newItemConsumer, Action finishRunner) {
        if (getInstance() == null) {
            return;
        }
        PlaybackController playback = getInstance();
        playback.attachPlayer(videoPlayer, newItemConsumer, finishRunner);
    }

    /**
     * Same guard as startPlayback, and then it attaches the service's player.
     */
    public static void startServicePlayback(BackgroundPlayService.PlaybackBinder service, BiConsumer<BjyTokenData, ChapterInfo> newItemConsumer, Action finishRunner) {
        if (getInstance() == null) {
            return;
        }
        PlaybackController playback = getInstance();
        playback.attachServicePlayerWithCallback(service, newItemConsumer, finishRunner);
    }


    /**
     * Throws NullPointerException when no instance exists, unlike the start methods, which return
     * quietly.
     */
    public static void playNext() {
        getInstance().advanceIndex();
    }

    public static PlaybackController getInstance() {
        return instance;
    }

    /**
     * Sets the shared instance's index with no bounds check, and getCurrentItem returns null for
     * out-of-range values.
     */
    public void setIndex(int i) {
        instance.currentIndex = i;
    }
}
