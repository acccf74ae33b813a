package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.AppUpdateBean;
import com.baijiayun.basic.utils.GsonUtils;
import com.nj.baijiayun.logger.log.Logger;

import org.lzh.framework.updatepluginlib.d.d_2;

/**
 * 版本信息解析类
 */

final class AppUpdateParser implements org.lzh.framework.updatepluginlib.d.f_2 {
    @Override
    public d_2 parse(String httpResponse) {
        try {
            Logger.d("VersionUpdate" + httpResponse);
            AppUpdateBean bean = GsonUtils.newInstance().getBean(httpResponse, AppUpdateBean.class);
            d_2 updateInfo = new d_2(httpResponse);
            updateInfo.a(System.currentTimeMillis());
            updateInfo.b(bean.getData().getApk_address());
            updateInfo.a(Integer.parseInt(bean.getData().getVersion_code()));
            updateInfo.c(bean.getData().getVersion_name());
            updateInfo.a(bean.getData().getVersion_detail());
            if (bean.getData().getIs_force_update() == null || bean.getData().getIs_force_update().equals("")) {
                updateInfo.a(true);
            } else if (bean.getData().getIs_force_update().equals("0")) {
                updateInfo.a(false);
            } else {
                updateInfo.a(true);
            }
            updateInfo.b(false);
            return updateInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
