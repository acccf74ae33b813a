/*
 * Decides whether a user-change event reaches a subscriber, based on which fields that subscriber
 * watches.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.UserInfoChangeWrapper;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class UserChangeFilter implements Predicate<UserInfoChangeWrapper> {
    final UserLoginManager manager;
    final String[] fields;

    UserChangeFilter(UserLoginManager manager, String[] fields) {
        this.manager = manager;
        this.fields = fields;
    }

    @Override
    public boolean test(UserInfoChangeWrapper changeWrapper) throws Exception {
        // fields comes from the varargs of subscribeUserFields, and holds PROPERTY_ALL when called
        // through subscribeUser.
        List<String> fieldList = Arrays.asList(this.fields);
        List<String> changeList = changeWrapper.getChangeList();
        //关注全部字段||全部字段都更新 则直接通过
        if (fieldList.contains(UserLoginManager.PROPERTY_ALL) || changeList.contains(UserLoginManager.PROPERTY_ALL)) {
            // removeAll returns true only when the two lists share an element. For example,
            // watching userPhone with changes [userPhone, userAval] passes, while changes
            // [userSex] does not.
            return true;
        } else {
            // 只要有该订阅者关注的字段发生变化即通过；在副本上判断，避免改动其他订阅者共享的变更列表
            return new ArrayList<>(changeList).removeAll(fieldList);
        }
    }
}
