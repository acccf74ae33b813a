/*
 * Keeps the last playback position per video in SharedPreferences as a JSON list, with the most
 * recently saved record first and at most MAX_COUNT records. The constructor loads the list once.
 * savePosition edits the in-memory list and rewrites the whole JSON on every accepted save, while
 * getSavedPosition reads only memory. After release the loaded flag is false, so reads return 0,
 * saves do nothing, and nothing reloads the list.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baijiayun.videoplayer.bean.BreakPointMemoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

class BreakPointMemoryStore {

    private final static int MAX_COUNT = 100;
    private final static int PROGRESS_NOTIFY_STEP = 5;
    private final static String SP_NAME = "BreakPointMemory";
    private final static String KEY_BREAKPOINT_MEMORY = "BreakPointMemoryInfo";

    private SharedPreferences prefs;
    private BreakPointMemoryModel lookupModel;
    // 断点续播记忆中的临界时间点,若播放时间达到(视频总时间长-临界时间点)则认为已播放完成，不保存断点位置
    private int resumeThreshold = 5;

    private boolean loaded = false;
    private Gson gson = new Gson();

    private LinkedList<BreakPointMemoryModel> records;

    BreakPointMemoryStore(Context context) {
        prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reused as the probe for records.indexOf: only its videoId changes per lookup, so a match
        // depends on how the model's equals treats that field.
        lookupModel = new BreakPointMemoryModel(0L, 0, 0);
        loadFromPrefs();
    }

    void release() {
        loaded = false;
        gson = null;
        records = null;
        lookupModel = null;
        prefs = null;
    }

    int getSavedPosition(long videoId) {
        if (!loaded) return 0;
        lookupModel.videoId = videoId;
        int index = records.indexOf(lookupModel);
        if (index < 0) return 0;
        return records.get(index).pos;
    }

    public void saveImmediately(long videoId, int position, int duration) {
        savePosition(videoId, position, duration, true);
    }

    public void saveProgress(long videoId, int position, int duration) {
        savePosition(videoId, position, duration, false);
    }

    public void savePosition(long videoId, int position, int duration, boolean isForce) {
        if (videoId <= 0) return;
        if (!loaded) return;
        if (duration == 0) return;
        // Non-forced saves pass only on multiples of PROGRESS_NOTIFY_STEP or near the end. With
        // duration 100, position 37 is skipped, while 40 and 97 go on.
        if (!isForce && resumeThreshold + position < duration && position % PROGRESS_NOTIFY_STEP != 0) return;
        BreakPointMemoryModel model = null;
        lookupModel.videoId = videoId;
        int index = records.indexOf(lookupModel);
        // A video that has no record and is already within resumeThreshold of the end is not
        // stored.
        if (index < 0 && resumeThreshold+position>=duration) {
            return;
        }
        if (index < 0) {
            model = new BreakPointMemoryModel(videoId,position,duration);
        } else {
            // An existing record is unlinked first so it can move to the front. With duration 100,
            // position 96 gives 101 > 100, so the record is not put back and the breakpoint is
            // erased.
            model = records.remove(index);
            model.pos=position;
            model.duration=duration;
        }
        if (resumeThreshold+position<=duration) {
            records.addFirst(model);
        }
        // Each call adds at most one record, so dropping the single oldest tail entry keeps the
        // size at MAX_COUNT.
        if (records.size() > MAX_COUNT) {
            records.removeLast();
        }
        prefs.edit().putString(KEY_BREAKPOINT_MEMORY, gson.toJson(records)).apply();
    }

    private void loadFromPrefs() {
        String json = prefs.getString(KEY_BREAKPOINT_MEMORY, null);
        // Missing, empty or unparseable JSON all start from an empty list.
        if (TextUtils.isEmpty(json)) {
            records = new LinkedList<>();
        } else {
            try {
                Type type = new TypeToken<LinkedList<BreakPointMemoryModel>>() {
                }.getType();
                records = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                records = new LinkedList<>();
            }
        }
        loaded = true;
    }
}
