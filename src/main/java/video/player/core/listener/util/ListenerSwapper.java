package video.player.core.listener.util;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Puts a new listener on a player in place of an old one. The player only adds listeners, so the
 * old one is taken out of the player's listener lists directly. A null new listener only removes.
 */
public final class ListenerSwapper {

    private ListenerSwapper() {
    }

    public static void swapStatusListener(IBJYVideoPlayer player, OnPlayerStatusChangeListener listener,
                                          OnPlayerStatusChangeListener old) {
        // The old listener is removed before the new one is added. Passing the same listener as
        // both leaves it registered exactly once.
        remove(player, old);
        if (listener != null) {
            player.addOnPlayerStatusChangeListener(listener);
        }
    }

    public static void swapTimeListener(IBJYVideoPlayer player, OnPlayingTimeChangeListener listener,
                                        OnPlayingTimeChangeListener old) {
        remove(player, old);
        if (listener != null) {
            player.addOnPlayingTimeChangeListener(listener);
        }
    }

    private static void remove(IBJYVideoPlayer player, Object old) {
        // A null old listener means there is nothing to remove.
        if (old == null) {
            return;
        }
        // The class and all its superclasses are walked, because the list holding the listener may
        // be declared in a parent class.
        for (Class<?> type = player.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Every Collection field is searched, not only listener lists. remove(old) only
                // drops elements equal to old, so other collections change only if they hold it.
                if (Collection.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Collection<?> listeners = (Collection<?>) field.get(player);
                        // A collection field that is still null is skipped.
                        if (listeners != null) {
                            listeners.remove(old);
                        }
                    } catch (IllegalAccessException e) {
                        // Rethrown unchecked, so callers need no throws clause.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
