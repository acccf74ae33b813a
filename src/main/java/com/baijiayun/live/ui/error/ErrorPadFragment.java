package com.baijiayun.live.ui.error;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.databinding.FragmentPadErrorBinding;

/**
 * The error dialog of the tablet room (entering failed, kicked out, class over). Its layout is the
 * data-bound fragment_pad_error: "back" leaves the room, the red button tries to enter again, or
 * leaves when the model says showFinish.
 */
public class ErrorPadFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_FINISH = "showFinish";

    /**
     * The three values go into the arguments rather than fields, so they come back when the system
     * recreates the dialog.
     */
    public static ErrorPadFragment newInstance(String title, String content, boolean showFinish) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putBoolean(ARG_FINISH, showFinish);
        ErrorPadFragment fragment = new ErrorPadFragment();
        fragment.setArguments(args);
        // The back key and a touch outside never close it, so one of the two buttons always
        // decides.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireActivity(), R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPadErrorBinding binding = FragmentPadErrorBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        binding.setCheckUnique(true);
        binding.setErrorModel(new ErrorFragmentModel(args.getString(ARG_TITLE), args.getString(ARG_CONTENT),
                args.getBoolean(ARG_FINISH)));
        binding.setErrorFragment(this);
        // Binds now, so the returned view already shows the title and content instead of filling
        // them in on the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** The "back" button: leaves the room. */
    public void onBack() {
        // Allows state loss, so a click that lands after the activity saved its state dismisses
        // without an IllegalStateException.
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The red button: enters again, or leaves when there is nothing to try again. */
    public void retry() {
        // Reads the argument, which holds the same value the model was built from.
        if (requireArguments().getBoolean(ARG_FINISH)) {
            onBack();
            return;
        }
        dismissAllowingStateLoss();
        // Only LiveRoomTripleActivity can enter again; in any other activity the red button just
        // closes the dialog.
        if (getActivity() instanceof LiveRoomTripleActivity) {
            ((LiveRoomTripleActivity) getActivity()).retryEnterRoom();
        }
    }
}
