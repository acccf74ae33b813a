/*
 * Base for the fragment shown on each tab: newInstance builds it by reflection with the tab type
 * in its arguments, and processLogic reads that type back and passes it to initData.
 */
package www.baijiayun.module_common.template.viewpager;

import android.os.Bundle;

import com.baijiayun.basic.mvp.IBasePresenter;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.webview.LoginRequiredFragment;

public abstract class ViewPagerFragment<P extends IBasePresenter> extends LoginRequiredFragment<P> {

    public int mType;

    public static <P extends IBasePresenter, TYPE extends ViewPagerFragment<P>> TYPE newInstance(int type, Class<TYPE> cls) {
        TYPE instance = null;
        try {
            // Reflection needs an accessible no-argument constructor; on failure the error is only
            // logged and null is returned to the caller.
            instance = cls.newInstance();
            Bundle args = new Bundle();
            args.putInt("type", type);
            instance.setArguments(args);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Logger.error(e.getMessage());
        }
        return instance;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Needs arguments set by newInstance; a fragment created any other way has null arguments
        // here.
        mType = getArguments().getInt("type");
        initData(mType);
    }

    protected abstract void initData(int type);

}
