/*
 * Turns the raw update-check response into an Update for the update plugin. The JSON is read into
 * an AppUpdateBean, and its download address, version code and name, notes and force flag are
 * copied across. Any exception while parsing is printed and makes parse return null instead of
 * throwing.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.bean.AppUpdateBean;
import com.baijiayun.basic.utils.GsonUtils;
import com.nj.baijiayun.logger.log.Logger;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 版本信息解析类
 */

final class AppUpdateParser implements UpdateParser {
    @Override
    public Update parse(String httpResponse) {
        try {
            Logger.d("VersionUpdate" + httpResponse);
            AppUpdateBean bean = GsonUtils.newInstance().getBean(httpResponse, AppUpdateBean.class);
            Update updateInfo = new Update(httpResponse);
            updateInfo.setUpdateTime(System.currentTimeMillis());
            updateInfo.setUpdateUrl(bean.getData().getApk_address());
            // version_code arrives as a string; a non-numeric value throws here and lands in the
            // catch, so parse returns null.
            updateInfo.setVersionCode(Integer.parseInt(bean.getData().getVersion_code()));
            updateInfo.setVersionName(bean.getData().getVersion_name());
            updateInfo.setUpdateContent(bean.getData().getVersion_detail());
            // Only "0" makes the update optional; null, "" and any other value, e.g. "1", mark it
            // forced.
            if (bean.getData().getIs_force_update() == null || bean.getData().getIs_force_update().equals("")) {
                updateInfo.setForced(true);
            } else if (bean.getData().getIs_force_update().equals("0")) {
                updateInfo.setForced(false);
            } else {
                updateInfo.setForced(true);
            }
            updateInfo.setIgnore(false);
            return updateInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
