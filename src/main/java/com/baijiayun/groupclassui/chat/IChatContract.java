package com.baijiayun.groupclassui.chat;

import com.baijiayun.livecore.models.LPMessageTranslateModel;

/**
 * The chat window as its presenter sees it.
 */
public interface IChatContract {
    /** The chat window; its view gives the texts their context. */
    interface View extends com.baijiayun.liveuibase.base.IWindow {
        void notifyForbidStatus(boolean isForbidAll);

        /**
         * Redraws the whole list; the item calls below change one row at the given adapter
         * position.
         */
        void notifyMessageDataSetChange();

        void notifyMessageItemInsert(int adapterPosition, boolean isMine);

        void notifyMessageItemRemove(int adapterPosition);

        void notifyOnlineUserCountChange();

        void notifyTranslateMessage(LPMessageTranslateModel model);
    }
}
