/* Stand-in for the one-key sign-in SDK's sign-in page event listener (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
