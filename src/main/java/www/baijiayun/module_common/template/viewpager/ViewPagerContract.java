package www.baijiayun.module_common.template.viewpager;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;

import java.util.List;

import io.reactivex.Observable;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.template.multirefresh.RefreshList;

public interface ViewPagerContract {
    interface ViewPagerView<C> extends MultiStateView {
        void dataSuccess(List<C> result);
    }

    interface ViewPagerModel<C, L extends RefreshList<C>> extends BaseModel {
        Observable<L> getClassify();
    }
    abstract class ViewPagerPresenter<C, L extends RefreshList<C>> extends IBasePresenter<ViewPagerView<C>, ViewPagerModel<C,L>> {

        public ViewPagerPresenter(ViewPagerView<C> viewPagerView) {
            this.mView = viewPagerView;
            // getViewPagerModel runs inside the constructor, before any subclass field
            // initialisers, so an override must not depend on subclass fields.
            mModel = getViewPagerModel();
        }

        public abstract ViewPagerModel<C,L> getViewPagerModel();

        public void getClassify() {
            // Sends the model's Observable through RetrofitManager; what happens to the result is
            // decided by ClassifyObserver, which receives this presenter.
            RetrofitManager.getInstance().request(mModel.getClassify(), new ClassifyObserver(this));
        }
    }
}
