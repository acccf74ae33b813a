/*
 * Posts device info with an EmptyRequest as reqbase and reads an ArSupportResponse. Sync is on, so
 * on the sync path reqbase is cast to the model BaseRequest and must be of that type.
 */
package com.netease.insightar.core.request;

import com.netease.insightar.core.model.request.DeviceInfo;
import com.netease.insightar.core.model.request.EmptyRequest;
import com.netease.insightar.core.model.remote.ArSupportResponse;

public class GetDeviceFeatureRequest extends TimestampedRequest {
	public GetDeviceFeatureRequest(DeviceInfo deviceInfo, EmptyRequest base, long timestamp) {
		super(timestamp, true);
		putParam("reqparam", deviceInfo);
		putParam("reqbase", base);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getPath() {
		return "/ar/media/getDeviceFeature.do";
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
		return ArSupportResponse.class;
	}
}
