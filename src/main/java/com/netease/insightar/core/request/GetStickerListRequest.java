/*
 * Posts a token base and reads the sticker list as an array of ResourceItem.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ResourceItem;

/**
 * 获取贴纸列表
 */
public class GetStickerListRequest extends TimestampedRequest{
	public GetStickerListRequest(TokenRequest request, long timestamp) {
		// True lets execute fetch server time first while the SDK is not yet ready.
		super(timestamp, true);
		putParam("reqbase", request);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/3d/getStickerList.do";
	}

	@Override
	public String getBaseUrl() {
		return null;
	}

	@Override
	public int getTimeout() {
		return 0;
	}

	@Override
	public Class getResponseType() {
		return ResourceItem[].class;
	}
}
