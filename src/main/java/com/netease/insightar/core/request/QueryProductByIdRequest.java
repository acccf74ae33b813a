/*
 * Posts a token base with a ProductRequest and reads a single ArResource. With sync on, the first
 * send before the SDK is ready waits for server time.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.ProductRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ArResource;

public class QueryProductByIdRequest extends TimestampedRequest{

	public QueryProductByIdRequest(TokenRequest baseRequest, ProductRequest productRequest, long currentTime) {
		super(currentTime, true);
		putParam("reqbase", baseRequest);
		putParam("reqparam", productRequest);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/3d/qryProductById.do";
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
		return ArResource.class;
	}
}
