/* Stand-in for the one-key sign-in SDK's request callback (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
