/*
 * Adapts the activity's classify items to tab pages by routing the indicator adapter's
 * Object-typed callbacks to the activity's typed hooks.
 */
package www.baijiayun.module_common.template.viewpager;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baijiayun.basic.adapter.IndicatorAdapter;

class ViewPagerFragmentAdapter extends IndicatorAdapter {

    final ViewPagerActivity activity;

    ViewPagerFragmentAdapter(ViewPagerActivity viewPagerActivity, FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
        activity = viewPagerActivity;
    }

    protected Fragment getFragment(Parcelable parcelable) {
        // Each item becomes a fresh fragment of the activity's fragment class, carrying the type
        // the activity reports for that item.
        return (Fragment) ViewPagerFragment.newInstance(activity.getClassifyType(parcelable), activity.getFragmentClass());
    }

    protected String getTitle(Parcelable parcelable) {
        return activity.getClassifyTitle(parcelable);
    }

    @Override
    protected Fragment getFragment(Object item) {
        // Items come from dataSuccess, which holds C extends Parcelable, so this cast holds for
        // that data.
        return getFragment((Parcelable) item);
    }

    @Override
    protected String getTitle(Object item) {
        return getTitle((Parcelable) item);
    }
}
