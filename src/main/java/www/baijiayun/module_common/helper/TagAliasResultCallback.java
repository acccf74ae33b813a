/*
 * Push alias callback that ignores every result it receives.
 */
package www.baijiayun.module_common.helper;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final UserLoginManager manager;

    TagAliasResultCallback(UserLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {

    }
}
