/*
 * Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which is not served.
 * The base of the generated binding classes: it finds the bound views of an inflated layout by the
 * tags the layout carries ("layout/<name>_0" on the root, "binding_<n>" on bound views) or by their
 * ids, runs the generated executeBindings on the next frame after a change, and re-runs it when a
 * watched LiveData changes while its lifecycle owner is active.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** The binding of each bound root view, for DataBindingUtil.getBinding. */
    static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();
    /**
     * Rebinds are posted to the main looper here, where the library schedules them with
     * Choreographer for the next frame.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mLiveDataObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    /**
     * Runs even while the root is detached, where the library waits for it to be attached again.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (ViewDataBinding.this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mLiveDataObservers = new Observer[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now, instead of on the next frame. */
    public void executePendingBindings() {
        // There is no guard against being re-entered from executeBindings, which the library
        // defers to a later rebind.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Schedules even while the lifecycle owner is not started, where the library waits for it to
     * start.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** No property-change callbacks are registered on the bindings of the app. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    /**
     * Watches a LiveData of the layout as local field {@code localFieldId}: while the lifecycle
     * owner is active, a new value reaches onFieldChange and rebinds. Returns true when the
     * watched LiveData changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLiveData[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        mLiveData[localFieldId] = observable;
        if (observable != null) {
            mLiveDataObservers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, observable, 0)) {
                    requestRebind();
                }
            };
            if (mLifecycleOwner != null) {
                observable.observe(mLifecycleOwner, mLiveDataObservers[localFieldId]);
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void unregister(int localFieldId) {
        LiveData<Object> old = (LiveData<Object>) mLiveData[localFieldId];
        if (old != null && mLiveDataObservers[localFieldId] != null) {
            old.removeObserver(mLiveDataObservers[localFieldId]);
        }
        mLiveData[localFieldId] = null;
        mLiveDataObservers[localFieldId] = null;
    }

    /** LiveData of the layout is observed only while this owner is active. */
    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveData.length; i++) {
            LiveData<Object> liveData = (LiveData<Object>) mLiveData[i];
            if (liveData != null) {
                liveData.removeObserver(mLiveDataObservers[i]);
                if (lifecycleOwner != null) {
                    liveData.observe(lifecycleOwner, mLiveDataObservers[i]);
                }
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the bound views below {@code root} into an array of {@code numBindings} slots: a
     * view tagged "binding_n" (or the root, tagged "layout/..._n") goes to slot n, an untagged
     * view whose id is in {@code viewsWithIds} to the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (!isRoot && ROOT_BINDINGS.containsKey(view)) {
            return; // the root of another binding
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    /** Layouts included with bindings; no layout of the app has any. */
    protected static class IncludedLayouts {
    }
}
