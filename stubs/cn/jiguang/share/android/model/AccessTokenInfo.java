/* Stand-in for the share SDK's token of a third-party sign-in (see cn.jiguang.share.android.api.JShareInterface). */
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private final String token;
    private final String refeshToken;
    private final String openid;

    public AccessTokenInfo(String token, String refeshToken, String openid) {
        this.token = token;
        this.refeshToken = refeshToken;
        this.openid = openid;
    }

    public String getToken() { return token; }
    public String getRefeshToken() { return refeshToken; }
    public String getOpenid() { return openid; }
}
