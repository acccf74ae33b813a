package com.baijiayun.live.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.live.ui.R;
import com.baijiayun.liveuibase.utils.ToastUtil;

/**
 * Dialog of the tablet room with a title bar (title, an edit/close text button on the right) over
 * the subclass's layout. Subclasses give the layout (getLayoutId), fill it in init, and may change
 * the window in setWindowParams. A presenter given with setBasePresenter is subscribed while the
 * dialog is resumed and destroyed with it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Query over the whole dialog (title bar and content); null once the view is destroyed. */
    protected QueryPlus $;
    /** The subclass's layout, inflated into the content area. */
    protected View contentView;
    private BasePresenter basePresenter;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState, Bundle restore);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog uses R.style.DialogStyle rather than the activity's dialog theme.
        return new Dialog(requireActivity(), R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.live_dialog_base_fragment, container, false);
        FrameLayout content = root.findViewById(R.id.dialog_base_content);
        // Inflated with the content area as parent so its layout params apply, then added by hand.
        contentView = inflater.inflate(getLayoutId(), content, false);
        content.addView(contentView);
        $ = QueryPlus.with(root);
        // The right-hand button starts hidden; editable(true) shows it.
        $.id(R.id.dialog_base_edit).gone();
        // init runs after $ is set, so it may call title(), editable() and the like. Its second
        // argument is the fragment's arguments, not saved state.
        init(savedInstanceState, getArguments());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The default is full width and content height; the subclass may change these before
            // they are applied.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            setWindowParams(params);
            window.setAttributes(params);
        }
    }

    /** Subclasses change the size, gravity or animation of the window here. */
    protected void setWindowParams(WindowManager.LayoutParams params) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on every resume and unsubscribed on every pause, so the pairs can repeat.
        if (basePresenter != null) {
            basePresenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (basePresenter != null) {
            basePresenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once cleared, the title-bar setters do nothing.
        $ = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy runs once; the presenter is dropped afterwards.
        if (basePresenter != null) {
            basePresenter.destroy();
            basePresenter = null;
        }
    }

    protected void setBasePresenter(BasePresenter presenter) {
        this.basePresenter = presenter;
    }

    protected boolean isQueryPlusNull() {
        return $ == null;
    }

    protected BaseDialogFragment title(String title) {
        if ($ != null) {
            $.id(R.id.dialog_base_title).text(title == null ? "" : title);
        }
        return this;
    }

    protected BaseDialogFragment hideTitleBar() {
        if ($ != null) {
            $.id(R.id.dialog_base_title_container).gone();
        }
        return this;
    }

    /** Shows or hides the text button at the right of the title bar. */
    protected BaseDialogFragment editable(boolean editable) {
        if ($ != null) {
            $.id(R.id.dialog_base_edit).visibility(editable ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    protected BaseDialogFragment editText(String text) {
        if ($ != null) {
            $.id(R.id.dialog_base_edit).text(text);
        }
        return this;
    }

    protected BaseDialogFragment editClick(View.OnClickListener listener) {
        if ($ != null) {
            $.id(R.id.dialog_base_edit).clicked(listener);
        }
        return this;
    }

    protected void showToast(String message) {
        // A detached fragment or an empty message shows no toast.
        if (getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        new ToastUtil(getContext()).setText(message).create().show();
    }
}
