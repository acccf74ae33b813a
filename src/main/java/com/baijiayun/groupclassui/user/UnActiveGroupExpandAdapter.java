package com.baijiayun.groupclassui.user;

/**
 * The users who are not on the stage, by group: their camera and microphone are not shown.
 */
public class UnActiveGroupExpandAdapter extends ActiveGroupExpandAdapter {
    /**
     * Same presenter and listener as the on-stage adapter. Only isActiveGroup differs.
     */
    public UnActiveGroupExpandAdapter(OnlineUserPresenter presenter, IUserContract listener) {
        super(presenter, listener);
    }

    @Override
    protected boolean isActiveGroup() {
        return false;
    }
}
