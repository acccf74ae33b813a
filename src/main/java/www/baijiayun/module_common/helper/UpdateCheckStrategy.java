package www.baijiayun.module_common.helper;

import org.lzh.framework.updatepluginlib.d.d_2;
import org.lzh.framework.updatepluginlib.e.a_2;

final class UpdateCheckStrategy implements a_2 {

    private d_2 updateInfo;

    @Override
    public boolean a(d_2 updateInfo) {
        this.updateInfo = updateInfo;
        return true;
    }

    @Override
    public boolean a() {
        return !updateInfo.g();
    }

    @Override
    public boolean b() {
        return  true;
    }
}
