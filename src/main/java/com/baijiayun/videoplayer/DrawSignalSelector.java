/*
 * Sorts question and quiz messages from the playback stream into timestamp-ordered lists and
 * serves time windows from them. Question messages go into questions and allEvents; quiz and
 * answer messages go into quizEvents and allEvents, but doSelector reports true only for question
 * types. sliceWithFlag and slice both return copies of a half-open [start, end) window, so callers
 * may change the result freely.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DrawSignalSelector extends BaseSignalSelector {
    private List<PlaybackSignal> questions = new ArrayList<>();
    private List<PlaybackSignal> quizEvents = new ArrayList<>();
    /**
     * Every recorded question and quiz message in arrival order, which slicing assumes ascending
     * by getTimestamp().
     */
    private List<PlaybackSignal> allEvents = new ArrayList<>();

    @Override
    public void clear() {
        questions.clear();
        quizEvents.clear();
        allEvents.clear();
    }

    @Override
    public List<? extends PlaybackSignal> sliceWithFlag(int startTimestamp, int endTimestamp, boolean isOnlyQuestion) {
        // When true, only the questions list is windowed; otherwise all recorded events.
        if (isOnlyQuestion) {
            int fromIndex = SignalListUtils.lowerBound(questions, startTimestamp, false);
            int toIndex = SignalListUtils.lowerBound(questions, endTimestamp, false);
            return new ArrayList<>(SignalListUtils.sliceRange(questions, fromIndex, toIndex));
        } else {
            int fromIndex = SignalListUtils.lowerBound(allEvents, startTimestamp, false);
            int toIndex = SignalListUtils.lowerBound(allEvents, endTimestamp, false);
            return new ArrayList<>(SignalListUtils.sliceRange(allEvents, fromIndex, toIndex));
        }
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject object) {
        switch (messageType) {
            case "question_send_res":
            case "question_pull_res":
            case "question_pub":
                // The same instance is shared by both lists.
                PlaybackSignal signal = new PlaybackSignal(object, offsetTimestamp, messageType);
                questions.add(signal);
                allEvents.add(signal);
                return true;
            case "quiz_start":
            case "quiz_end":
            case "answer_start":
            case "answer_end":
                signal = new PlaybackSignal(object, offsetTimestamp, messageType);
                quizEvents.add(signal);
                allEvents.add(signal);
                // Stored for slicing even though the call reports false.
                return false;
            default:
                return false;
        }
    }


    @Override
    public List<? extends PlaybackSignal> slice(int startTimestamp, int endTimestamp) {
        int fromIndex = SignalListUtils.lowerBound(allEvents, startTimestamp, false);
        int toIndex = SignalListUtils.lowerBound(allEvents, endTimestamp, false);
        return new LinkedList<>(SignalListUtils.sliceRange(allEvents, fromIndex, toIndex));
    }
}
