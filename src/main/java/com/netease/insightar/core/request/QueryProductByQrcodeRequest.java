/*
 * Posts a token base with a PidRequest to the QR-code product path and reads an ArResource. With
 * sync on, it waits for server time while the SDK is not ready.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.PidRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.ArResource;

public class QueryProductByQrcodeRequest extends TimestampedRequest {
	public QueryProductByQrcodeRequest(TokenRequest baseRequest, PidRequest pidRequest, long currentTime) {
		super(currentTime, true);
		putParam("reqbase", baseRequest);
		putParam("reqparam", pidRequest);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/3d/qryProductByQrcode.do";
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
