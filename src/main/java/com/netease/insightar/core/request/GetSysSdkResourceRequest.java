/*
 * Posts a token base with CPU info and reads a SoListResponse. Sync is on, so the first send
 * before the SDK is ready waits for server time.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.CpuInfo;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.SoListResponse;

public class GetSysSdkResourceRequest extends TimestampedRequest {
	public GetSysSdkResourceRequest(TokenRequest baseRequest, CpuInfo cpuInfo, long currentTime) {
		super(currentTime, true);
		putParam("reqbase", baseRequest);
		putParam("reqparam", cpuInfo);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/getSysSdkResource.do";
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
		return SoListResponse.class;
	}
}
