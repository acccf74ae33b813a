/*
 * Posts a token base and reads a TimestampResponse. With sync on, it first fetches server time
 * while the SDK is not ready.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.TimestampResponse;

public class QueryIdentifyUpdateTimeRequest extends TimestampedRequest{
	public QueryIdentifyUpdateTimeRequest(TokenRequest request, long timestamp) {
		super(timestamp, true);
		putParam("reqbase", request);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/3d/qryIdentifyUpdateTime.do";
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
		return TimestampResponse.class;
	}
}
