/*
 * Presents a picture that is still being sent as an IMessageModel, so the chat list can show it
 * among the real messages. The local file path serves as both its id and its url, and the time is
 * fixed when the object is made. After that, only the status changes, through setStatus.
 */
package com.baijiayun.groupclassui.model;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.Date;

/**
 * A picture the user is sending, shown in the chat until it is sent: its local file, and whether
 * sending it failed.
 */
public class UploadingImageModel implements IMessageModel {
    public static final int STATUS_UPLOADING = 0;
    public static final int STATUS_UPLOAD_FAILED = 1;

    private final String filePath;
    private final IUserModel from;
    /**
     * Taken once at construction, so getTime keeps returning the moment this object was made.
     */
    private final Date time = new Date();
    /**
     * Starts as uploading and changes only through setStatus, which stores whatever value it is
     * given.
     */
    private int status = STATUS_UPLOADING;

    public UploadingImageModel(String filePath, IUserModel from) {
        this.filePath = filePath;
        this.from = from;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getId() {
        // The path doubles as the id, so two pictures sent from the same file share an id.
        return filePath;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return LPConstants.MessageType.Image;
    }

    /** The local file. */
    @Override
    public String getUrl() {
        return filePath;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public Date getTimestamp() {
        // No server timestamp or quoted message exists yet, so both of these return null and
        // callers must allow for it.
        return null;
    }

    @Override
    public LPMessageModel getReference() {
        return null;
    }
}
