/*
 * Receives the protocol response and opens a web page showing either the privacy content or the
 * registration content. Which one depends on the type name it was built with.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.Result;

import io.reactivex.disposables.Disposable;

import www.baijiayun.module_common.activity.BjyWebDataActivity;
import www.baijiayun.module_common.bean.ProtocolBean;
import www.baijiayun.module_common.http.observer.ResultObserver;
import www.baijiayun.module_common.network.response.ApiException;

final class ProtocolObserver extends ResultObserver<Result<ProtocolBean>> {
    final String type;

    ProtocolObserver(String str) {
        this.type = str;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Result<ProtocolBean> protocolBeanResult) {
        ProtocolBean data = protocolBeanResult.getData();
        // type is compared with the two PrivacyPolicyHelper constants. Any other name opens
        // nothing, even though the request has already been made.
        if (PrivacyPolicyHelper.PRIVACY_POLICY.equals(this.type)) {
            BjyWebDataActivity.launch(PrivacyPolicyHelper.PRIVACY_POLICY, data.getPrivateContent());
        } else if (PrivacyPolicyHelper.USER_PROTOCOL.equals(this.type)) {
            BjyWebDataActivity.launch(PrivacyPolicyHelper.USER_PROTOCOL, data.getRegisterContent());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Failures are silently dropped, so no page opens and no message is shown.
     */
    @Override
    public void onFail(ApiException e) {
    }
}
