/*
 * Reacts to RxBus messages by tracking, in the activity's ss flag, whether the course outline page
 * signal is on.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import com.baijiayun.rxbus.taskBean.RxBean;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.functions.Consumer;

class RxBusMessageConsumer implements Consumer<RxBean> {
    final DetailActivity activity;

    RxBusMessageConsumer(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(RxBean rxBean) throws Exception {
        String msg = rxBean.getKey();
        String msgValue = rxBean.getValue();
        Logger.d("rxbus msg = " + msg + "--->value = " + msgValue);
        // Only key course_outline_page with value "1" shows the top layout and sets ss. Any other
        // message, including unrelated keys, clears ss but leaves the top layout as it is.
        if ("course_outline_page".equals(msg) && "1".equals(msgValue)) {
            activity.topLayout.setVisibility(View.VISIBLE);
            activity.ss = true;
        } else {
            activity.ss = false;
        }
    }
}
