/*
 * Posts an app key and reads an ArDisplayConfig.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.remote.ArDisplayConfig;

public class GetSdkConfigRequest extends TimestampedRequest{
	public GetSdkConfigRequest(long currentTime, String appKey) {
		super(currentTime, true);
		// There is no reqbase entry, so a synced send regenerates only the t, nonce and sign
		// headers.
		putParam("appKey", appKey);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/getSdkConfig.do";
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
		return ArDisplayConfig.class;
	}
}
