/*
 * Resolves the IRnModuleAction provider bound to the ARouter path "/rn/action" on each call and
 * casts the result to that interface.
 */
package www.baijiayun.module_common.moduleAction;

import com.alibaba.android.arouter.launcher.ARouter;

public class RnModuleActionLoader {

    // 通过路由获取 rn 模块 action
    public static IRnModuleAction getRnModuleAction() {
        return (IRnModuleAction) ARouter.getInstance().build("/rn/action").navigation();
    }
}
