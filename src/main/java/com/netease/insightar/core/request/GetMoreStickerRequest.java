/*
 * Posts a token base and reads the reply as an array of CoverInfo.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.CoverInfo;

/**
 * 获取更多贴纸
 */
public class GetMoreStickerRequest extends TimestampedRequest{

	public GetMoreStickerRequest(TokenRequest request, long timestamp) {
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
		return "/ar/media/3d/getMoreSticker.do";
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
		return CoverInfo[].class;
	}
}
