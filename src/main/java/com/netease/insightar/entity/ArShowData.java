package com.netease.insightar.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.exception.ArResourceNotFoundException;

import java.io.File;

/**
 * What an AR view shows: the unzipped resource folder of an event (or of the cloud recognition
 * package, which has no pid). The algorithm and the scene are both loaded from that folder.
 */
public class ArShowData {
    private final String pid;
    private final String resourceParentPath;
    private final boolean cloudMode;

    /**
     * Private, so every instance has passed the directory check in generate.
     */
    private ArShowData(String pid, String resourceParentPath, boolean cloudMode) {
        this.pid = pid;
        this.resourceParentPath = resourceParentPath;
        this.cloudMode = cloudMode;
    }

    /** Throws when the folder is empty or is not a directory. */
    public static ArShowData generate(@Nullable String pid, @NonNull String resourceFolder, boolean cloudMode)
            throws ArResourceNotFoundException {
        // Checked only here; a folder deleted afterwards is not noticed by the getters.
        if (TextUtils.isEmpty(resourceFolder) || !new File(resourceFolder).isDirectory()) {
            throw new ArResourceNotFoundException("ar resource not found: " + resourceFolder);
        }
        return new ArShowData(pid, resourceFolder, cloudMode);
    }

    public String getPid() {
        return pid;
    }

    public boolean isCloudMode() {
        return cloudMode;
    }

    public String getResourceParentPath() {
        return resourceParentPath;
    }

    /**
     * The same folder as the resource parent; only the scene path gets a trailing separator.
     */
    public String getAlgPath() {
        return resourceParentPath;
    }

    /** Ends with a separator, so a file name from the scene can be appended directly. */
    public String getScenePath() {
        return FileUtils2.appendSeparator(resourceParentPath);
    }
}
