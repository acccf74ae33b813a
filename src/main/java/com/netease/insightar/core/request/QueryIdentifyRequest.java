/*
 * Posts a token base to query identify data and reads a LandInfoResource. With sync on, it waits
 * for server time when the SDK is not ready.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.LandInfoResource;

public class QueryIdentifyRequest extends TimestampedRequest {
	public QueryIdentifyRequest(TokenRequest request, long timestamp) {
		super(timestamp, true);
		putParam("reqbase", request);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/3d/qryIdentify.do";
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
		return LandInfoResource.class;
	}
}
