/*
 * Loads one or two JSON signal files into a set of selectors, then answers time-based queries from
 * them. open reads each file as a top-level array and gives every entry to the selectors in list
 * order until one claims it. It then calls onSelectionEnd on each and marks the file open. Query
 * methods call ensureOpen and pass the call to one selector or, in sliceAllSignals, to each
 * selector in the sliceSelectors array. close clears the selectors and marks the file closed; a
 * second open needs a close first.
 */
package com.baijiayun.videoplayer;

import android.util.Log;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SignalFile {

    private UserSignalSelector userSelector = new UserSignalSelector();
    private DocSignalSelector docSelector = new DocSignalSelector();
    private AnnotationSignalSelector annotationSelector = new AnnotationSignalSelector();
    private NoticeSignalSelector noticeSelector = new NoticeSignalSelector();
    private PresenterSignalSelector presenterSelector = new PresenterSignalSelector();
    private MediaPublishSelector mediaSelector = new MediaPublishSelector();
    private PlayMediaSelector playMediaSelector = new PlayMediaSelector();
    private DrawSignalSelector drawSelector = new DrawSignalSelector();
    private CustomCastSignalSelector customCastSelector = new CustomCastSignalSelector();

    /**
     * Order matters: dispatch stops at the first selector returning true, so a selector that
     * claims a type hides it from the ones after it. open appends userSelector at the end when
     * user signals are enabled.
     */
    private List<SignalSelector> selectors = new ArrayList<>(Arrays.asList(
            docSelector,
            annotationSelector,
            noticeSelector,
            presenterSelector,
            mediaSelector,
            playMediaSelector,
            drawSelector,
            customCastSelector
    ));

    /**
     * Selectors merged by sliceAllSignals; the doc, annotation and user selectors are queried
     * through their own methods instead.
     */
    private SignalSelector[] sliceSelectors = {
            noticeSelector,
            presenterSelector,
            mediaSelector,
            playMediaSelector,
            drawSelector,
            customCastSelector
    };

    /**
     * Set once any dispatched entry carries offset_timestamp_ms; close does not reset it.
     */
    private boolean sawMillisOffset = false;

    private File primaryFile, secondaryFile;
    private boolean isOpen;
    /**
     * Combined with BJYPlayerSDK.enablePlaybackUserSignal in open to decide whether userSelector
     * joins the dispatch list.
     */
    private boolean userSignalEnabled;

    public SignalFile(File primaryFile, File secondaryFile, boolean userSignalEnabled) {
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
        this.userSignalEnabled = userSignalEnabled;
    }

    /**
     * Does not throw: when the file is closed it sends the call stack to ErrorReporter and logs,
     * and the query goes on with whatever the selectors hold.
     */
    private void ensureOpen() {
        if (!isOpen) {
            String stackTraceString = android.util.Log.getStackTraceString(new Throwable());
            ErrorReporter.getInstance().logError("信令文件还未打开 \n" + stackTraceString);
            Log.e("SignalFile", "信令文件还未打开");
        }
    }

    private void dispatchEntry(JsonReader reader) throws IOException {
        JsonElement element = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(element instanceof JsonObject)) {
            return;
        }
        JsonObject entry = (JsonObject) element;
        if (!entry.has("message_type")) {
            return;
        }
        // Resolve offset timestamp: wb messages use -1, others require the field
        String messageType = entry.get("message_type").getAsString();
        int offsetTimestamp;
        if (messageType.equals("wb")) {
            offsetTimestamp = -1;
        } else if (entry.has("offset_timestamp")) {
            offsetTimestamp = entry.get("offset_timestamp").getAsInt();
        } else {
            return;
        }
        // Checked only for entries that passed the filters above, including ones no selector then
        // claims.
        if (!sawMillisOffset && entry.has("offset_timestamp_ms")) {
            sawMillisOffset = true;
        }
        // Dispatch to all registered selectors until one handles the message
        Iterator<SignalSelector> it = selectors.iterator();
        while (it.hasNext() && !it.next().doSelector(messageType, offsetTimestamp, entry));
    }
    public List<? extends PlaybackSignal> getDocSignals() {
        ensureOpen();
        return new ArrayList<>(docSelector.getDocSignals());
    }

    public List<? extends PlaybackSignal> getNoticeSignals() {
        ensureOpen();
        // Returns the selector's subList view directly, while the other list queries here build
        // new lists.
        return noticeSelector.getLatestNotice();
    }

    public boolean hasMillisOffset() {
        return this.sawMillisOffset;
    }

    /**
     * 根据userNumber获取指定的批注apple-pencil信号
     */
    public List<? extends PlaybackSignal> sliceAnnotations(String userNumber, int start, int end, int skipIndex) {
        ensureOpen();
        return new LinkedList<>(annotationSelector.getShapesForPage(userNumber, start, end, skipIndex));
    }

    /**
     * 根据userNumber获取指定的批注apple-pencil信号, 根据startTime判定
     */
    public List<? extends PlaybackSignal> sliceAnnotationsFiltered(String userNumber, int start, int end, int skipIndex) {
        ensureOpen();
        return new LinkedList<>(annotationSelector.filterByDocPage(userNumber, start, end, skipIndex));
    }

    public List<? extends PlaybackSignal> sliceAllSignals(int start, int end, boolean checkLatest) {
        ensureOpen();
        List<PlaybackSignal> result = new LinkedList<>();
        for (SignalSelector signalSelector : sliceSelectors) {
            List<? extends PlaybackSignal> slice;
            // The draw selector is asked through sliceWithFlag so checkLatest reaches it; every
            // other selector gets plain slice(start, end).
            if (signalSelector == drawSelector) {
                slice = ((DrawSignalSelector) signalSelector).sliceWithFlag(start, end, checkLatest);
            } else {
                slice = signalSelector.slice(start, end);
            }
            // A null slice, which BaseSignalSelector's default sliceWithFlag returns, is skipped.
            if (slice != null) {
                result.addAll(slice);
            }
        }
        return result;
    }

    public void close() {
        // Cleared before the selectors are emptied, so any query after close goes through
        // ensureOpen's logging.
        isOpen = false;
        SignalLogger.log("close isOpen=false");
        // userSelector is cleared here only if open added it to selectors.
        for (SignalSelector signalSelector : selectors) {
            signalSelector.clear();
        }
    }

    public List<? extends PlaybackSignal> sliceUserSignals(int start, int end) {
        ensureOpen();
        return new LinkedList<>(userSelector.slice(start, end));
    }

    public List<? extends PlaybackSignal> sliceUserSignalsAt(int sourceTimestamp) {
        ensureOpen();
        return new LinkedList<>(userSelector.getUserEvents(sourceTimestamp));
    }

    public PlaybackSignal getDocSignalAt(int sourceTimestamp) {
        ensureOpen();
        // May return null when no page flip matches the timestamp.
        return docSelector.getPageChangeAt(sourceTimestamp);
    }

    public boolean isOpen() {
        return isOpen;
    }


    public void open() throws IOException {
        // Guards against dispatching the same entries again into selectors that already hold them.
        if (isOpen()) {
            throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");
        }

        if (BJYPlayerSDK.enablePlaybackUserSignal && userSignalEnabled) {
            selectors.add(userSelector);
        }

        Gson gson = new Gson();
        // An IOException or malformed JSON propagates out of open, with isOpen still false and the
        // entries already dispatched left in the selectors.
        JsonReader reader = gson.newJsonReader(new FileReader(primaryFile));
        reader.beginArray();
        while (reader.hasNext()) {
            dispatchEntry(reader);
        }
        reader.endArray();
        reader.close();

        // The secondary file is optional and goes through the same dispatch, so its entries are
        // appended after the primary file's.
        if (secondaryFile != null) {
            JsonReader secondaryReader = gson.newJsonReader(new FileReader(secondaryFile));
            secondaryReader.beginArray();
            while (secondaryReader.hasNext()) {
                dispatchEntry(secondaryReader);
            }
            secondaryReader.endArray();
            secondaryReader.close();
        }

        // Runs after both files so each selector sees the full data; PlayMediaSelector, for one,
        // adds its stop entry only when play_media broadcasts were read.
        for (SignalSelector signalSelector : selectors) {
            signalSelector.onSelectionEnd();
        }
        // Set last, so isOpen becomes true only after both files load without error.
        isOpen = true;
    }

}
