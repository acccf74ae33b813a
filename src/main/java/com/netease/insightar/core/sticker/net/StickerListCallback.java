package com.netease.insightar.core.sticker.net;

import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.core.model.remote.CoverInfo;

import java.util.List;

/**
 * <p>
 * 适配列表请求结果的回调。
 */
public abstract class StickerListCallback implements OnArInsightNetworkDataObtainCallback<List<CoverInfo>> {
}
