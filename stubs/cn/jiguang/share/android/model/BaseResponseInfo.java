/* Stand-in for the share SDK's authorization answer (see cn.jiguang.share.android.api.JShareInterface). */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
