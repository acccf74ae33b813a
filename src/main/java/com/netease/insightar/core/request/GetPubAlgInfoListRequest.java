/*
 * Posts a token base and device info, and reads public algorithm data as a CommonAlgoData array.
 * With sync on, a send before the SDK is ready waits for the server timestamp and restamps the
 * token base.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.DeviceInfo;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.model.remote.CommonAlgoData;

public class GetPubAlgInfoListRequest extends TimestampedRequest{
	public GetPubAlgInfoListRequest(TokenRequest request, DeviceInfo deviceInfo, long timestamp) {
		super(timestamp, true);
		putParam("reqbase", request);
		putParam("reqparam", deviceInfo);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/getPubAlgInfoList.do";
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
		return CommonAlgoData[].class;
	}
}
