/*
 * Turns each change wrapper into the user bean that subscribers receive.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.UserInfoChangeWrapper;
import com.baijiayun.basic.bean.UserLoginBean;

import io.reactivex.functions.Function;

class UserLoginMapper implements Function<UserInfoChangeWrapper, UserLoginBean> {
    final UserLoginManager manager;

    UserLoginMapper(UserLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public UserLoginBean apply(UserInfoChangeWrapper bean) throws Exception {
        UserLoginBean loginBean = bean.getUserLoginBean();
        // A null user, as after logout, is replaced with UserLoginBean.getEmpty(), because an
        // RxJava 2 map function may not return null.
        return loginBean == null ? UserLoginBean.getEmpty() : loginBean;
    }
}
