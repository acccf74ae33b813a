/*
 * Hosts ShopListFragment under a top bar and sets the bar's title from the launch extras. The
 * whole extras bundle is forwarded unchanged as the fragment's arguments, so the fragment reads
 * the same keys the activity was started with.
 */
package com.baijiayun.weilin.module_public.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_public.R;
import com.baijiayun.weilin.module_public.fragment.ShopListFragment;

import www.baijiayun.module_common.activity.BjyBaseActivity;

@Route(path = "/public/shoplist")
public class ShopListActivity extends BjyBaseActivity {
    private TopBarView mTopBarView;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.public_activity_coupon_shop);
        mTopBarView = findViewById(R.id.top_bar_view);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Bundle arg = getIntent().getExtras();
        int shopType = arg.getInt("shop_type", 0);
        String title = arg.getString("title");
        // An explicit title wins. Without one, shop_type 3 or 1 picks a fixed heading, and any
        // other type, including the default 0, keeps the title from the layout.
        if (!TextUtils.isEmpty(title)) {
            mTopBarView.getCenterTextView().setText(title);
        } else if (shopType == 3) {
            mTopBarView.getCenterTextView().setText("图书列表");
        } else if (shopType == 1) {
            mTopBarView.getCenterTextView().setText("课程列表");
        }

        Fragment fragment = new ShopListFragment();
        fragment.setArguments(arg);
        // replace keeps exactly one list fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    protected void registerListener() {
        mTopBarView.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


}
