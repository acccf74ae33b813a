/*
 * Holds the settings for one download: a numeric id, a file path and an application context,
 * filled in through the nested builder. A static definition list is shared by every instance and
 * runs from 1080P down to audio.
 */
package com.baijiayun.common_down.config;

import android.content.Context;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BjyPlayDownConfig {
    /**
     * This list is a mutable ArrayList, and getDefinitionList returns it by reference, so changes
     * made through the getter carry over into later builds.
     */
    static private List<VideoDefinition> DEFAULT_DEFINITION_LIST = new ArrayList<>(Arrays.asList(
        VideoDefinition._1080P,
        VideoDefinition._720P,
        VideoDefinition.SHD,
        VideoDefinition.HD,
        VideoDefinition.SD,
        VideoDefinition.Audio
    ));

    static private List<VideoDefinition> definitionList = DEFAULT_DEFINITION_LIST;


    public static List<VideoDefinition> getDefinitionList() {
        return definitionList;
    }


    public long getBjyId() {
        return BjyId;
    }

    public Context getContext() {
        return mContext;
    }

    public String getFilePath() {
        return FilePath;
    }


    private long BjyId;
    private String FilePath;
    private Context mContext;


    public static class Builder {
        private long BjyId;
        private String FilePath;
        private Context mContext;


        public Builder() {
        }

        public Builder setBjyId(long bjyId) {
            this.BjyId = bjyId;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.FilePath = filePath;
            return this;
        }



        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        /**
         * Copies the builder's fields into a new config; an id that was never set stays 0 and a
         * path stays null.
         */
        public BjyPlayDownConfig builder() {
            BjyPlayDownConfig config = new BjyPlayDownConfig();
            config.BjyId = BjyId;
            config.FilePath = FilePath;
            // with must be called first, or this line throws NullPointerException.
            config.mContext = mContext.getApplicationContext();
            // Every build points the shared list back at the default list.
            BjyPlayDownConfig.definitionList = DEFAULT_DEFINITION_LIST;
            return config;
        }

    }

}
