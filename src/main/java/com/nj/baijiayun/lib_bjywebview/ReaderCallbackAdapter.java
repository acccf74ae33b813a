/*
 * ReaderCallback for TbsReaderView tied to a FileLoader.Builder; it ignores every reader action it
 * receives, whatever the type or arguments.
 */
package com.nj.baijiayun.lib_bjywebview;

import com.tencent.smtt.sdk.TbsReaderView;

class ReaderCallbackAdapter implements TbsReaderView.ReaderCallback {
    final FileLoader.Builder owner;

    ReaderCallbackAdapter(FileLoader.Builder builder) {
        super();
        this.owner = builder;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }
}
