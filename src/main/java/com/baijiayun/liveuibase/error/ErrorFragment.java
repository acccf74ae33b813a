package com.baijiayun.liveuibase.error;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.ascamera.AsCameraListener;
import com.baijiayun.liveuibase.databinding.UibaseFragmentErrorBinding;

/**
 * The error page of a live screen. Its ErrorViewModel, shared through the host activity, says
 * what went wrong; the positive button re-enters, reconnects or closes by the error's type, the
 * negative one closes the screen.
 */
public class ErrorFragment extends Fragment {

    public enum ErrorType {
        /** Another teacher is in the room: enter without the one-teacher check. */
        ERROR_HANDLE_CONFILICT,
        /** Enter the room again from the start. */
        ERROR_HANDLE_REENTER,
        /** Reconnect to the room that is open. */
        ERROR_HANDLE_RECONNECT,
        /** Nothing to retry: close the screen. */
        ERROR_HANDLE_FINISH
    }

    private ErrorViewModel errorModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UibaseFragmentErrorBinding binding = UibaseFragmentErrorBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this reads the type and texts the activity set, and the model
        // survives recreation.
        errorModel = new ViewModelProvider(requireActivity()).get(ErrorViewModel.class);
        if (errorModel.getType() == ErrorType.ERROR_HANDLE_CONFILICT) {
            errorModel.setTexts(getString(R.string.base_live_teacher_in_error), getString(R.string.base_live_enter_room), null);
        }
        binding.setErrorModel(errorModel);
        binding.setErrorFragment(this);
        return binding.getRoot();
    }

    /** Hides the view of a text that is empty. */
    public int checkVisibility(String text) {
        // Null counts as empty.
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }

    public void onPositive() {
        // Only a host that implements AsCameraListener is acted on. Otherwise nothing happens, not
        // even a finish.
        if (!(getActivity() instanceof AsCameraListener) || errorModel == null) {
            return;
        }
        AsCameraListener listener = (AsCameraListener) getActivity();
        switch (errorModel.getType()) {
            case ERROR_HANDLE_CONFILICT:
                listener.dismissErrorDlg();
                // Without the one-teacher check, so the same conflict does not stop the entry
                // again.
                listener.reEnterRoom(false, true);
                break;
            case ERROR_HANDLE_REENTER:
                listener.dismissErrorDlg();
                listener.reEnterRoom(com.baijiayun.livecore.LiveSDK.checkTeacherUnique, true);
                break;
            case ERROR_HANDLE_RECONNECT:
                listener.dismissErrorDlg();
                // false reconnects the open room instead of entering a new one.
                listener.reEnterRoom(com.baijiayun.livecore.LiveSDK.checkTeacherUnique, false);
                break;
            case ERROR_HANDLE_FINISH:
            default:
                // getActivity is not null here, since the instanceof check above passed.
                getActivity().finish();
                break;
        }
    }

    public void onNegative() {
        // Closes whatever the host type.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
