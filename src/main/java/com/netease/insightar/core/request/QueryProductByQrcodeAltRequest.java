/*
 * Posts a token base with a VersionRequest and reads an ArResource. It shares its path with
 * QueryProductByQrcodeRequest, which sends a PidRequest as reqparam instead.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.request.VersionRequest;
import com.netease.insightar.core.model.remote.ArResource;

public class QueryProductByQrcodeAltRequest extends TimestampedRequest {
	public QueryProductByQrcodeAltRequest(TokenRequest baseRequest, VersionRequest versionRequest, long currentTime) {
		super(currentTime, true);
		putParam("reqbase", baseRequest);
		putParam("reqparam", versionRequest);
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
