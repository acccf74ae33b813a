/*
 * Error handler for user-change subscriptions that logs the throwable's message; in RxJava, once
 * this runs, that subscription ends and receives no further changes.
 */
package www.baijiayun.module_common.helper;

import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.functions.Consumer;

class LoginErrorConsumer implements Consumer<Throwable> {
    final UserLoginManager manager;

    LoginErrorConsumer(UserLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        Logger.error(e.getMessage());
    }
}
