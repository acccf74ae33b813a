/*
 * Defines the recording contract of cancelling, finishing to a File, a ready callback and
 * peak-amplitude updates. RecorderControl starts with just a listener, and
 * RecorderLifecycleController's variants also take a context and lifecycle owner.
 */
package www.baijiayun.module_common.audioplayer;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

public interface AudioRecorder {

    interface RecordCallback {
        void onRecordReady(String path);
    }

    void setRecordCallback(RecordCallback recordCallback);

    void cancelRecord();

    interface AmplitudeListener {
        void amplitudeUpdate(int amplitude);
    }

    interface RecorderControl extends AudioRecorder {
        void startRecord(AmplitudeListener amplitudeListener);
    }

    interface RecorderLifecycleController extends AudioRecorder {
        void startRecord(Context context, LifecycleOwner owner, AmplitudeListener amplitudeListener);

        void startRecord(FragmentActivity activity, AmplitudeListener amplitudeListener);
    }
    File finishRecord();
}
