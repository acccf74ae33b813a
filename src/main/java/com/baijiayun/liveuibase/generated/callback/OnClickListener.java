package com.baijiayun.liveuibase.generated.callback;

/**
 * The click listener the data binding compiler generates for the module: hands a click on a bound
 * view to the binding, with the id of the expression it stands for.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // One listener class serves every bound view, so the source id tells the binding which
        // expression the click belongs to.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
