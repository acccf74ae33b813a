package www.baijiayun.module_common.navigation;

import android.os.Bundle;

/**
 * 用于切换Fragment
 */
public interface FragmentSwitcher {
    /**
     * 切换
     *
     * @param fragmentIndex Tab角标
     * @param parmas        扩展参数
     */
    void switchFragment(int fragmentIndex, Bundle parmas);
}
