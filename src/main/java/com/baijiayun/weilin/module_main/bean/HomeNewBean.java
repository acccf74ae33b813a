/*
 * Groups the pieces of the home-page response: an advice list, two banner lists, two sections of
 * the same HomeModel45Bean type and one HomeModel6Bean section. It only stores and returns
 * references. Any piece never set stays null, so callers must check each one before use.
 */
package com.baijiayun.weilin.module_main.bean;

import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;

/**
 * 新版首页接口
 */
public class HomeNewBean {

    private List<AdviseBean> advise;
    private List<BannerBean> model2;
    private List<BannerBean> model3;
    /**
     * model4 and model5 share a type, so only the field names tell the two sections apart.
     */
    private HomeModel45Bean model4;
    private HomeModel45Bean model5;
    private HomeModel6Bean model6;

    public List<AdviseBean> getAdvise() {
        return advise;
    }

    public List<BannerBean> getModel2() {
        return model2;
    }

    public List<BannerBean> getModel3() {
        return model3;
    }

    public HomeModel45Bean getModel4() {
        return model4;
    }

    public HomeModel45Bean getModel5() {
        return model5;
    }

    public HomeModel6Bean getModel6() {
        return model6;
    }

    public void setAdvise(List<AdviseBean> advise) {
        this.advise = advise;
    }

    public void setModel2(List<BannerBean> model2) {
        this.model2 = model2;
    }

    public void setModel3(List<BannerBean> model3) {
        this.model3 = model3;
    }

    public void setModel4(HomeModel45Bean model4) {
        this.model4 = model4;
    }

    public void setModel5(HomeModel45Bean model5) {
        this.model5 = model5;
    }

    public void setModel6(HomeModel6Bean model6) {
        this.model6 = model6;
    }
}
