/*
 * Shows three identical unsolved entries, built in code, in the same list layout SolveFragment
 * uses, with no presenter or network call.
 */
package com.baijiayun.weilin.module_user.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.SolveAdapter;
import com.baijiayun.weilin.module_user.bean.UnSolveBean;

import java.util.ArrayList;

import www.baijiayun.module_common.webview.PlainLazyFragment;

public class UnSolveFragment extends PlainLazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.user_item_list);
        ListView listView = getViewById(R.id.public_list);
        // Removes the ListView's default row separators.
        listView.setDivider(null);

        ArrayList<UnSolveBean> list = new ArrayList<>();
        list.add(new UnSolveBean("提问时间: 2018-06-05 09:08", "悟空坐车买书回旅馆,悟空坐车买书回旅馆", "消防安全技术实务", "考点:特殊贵重设备用房装修防火要求"));
        list.add(new UnSolveBean("提问时间: 2018-06-05 09:08", "悟空坐车买书回旅馆,悟空坐车买书回旅馆", "消防安全技术实务", "考点:特殊贵重设备用房装修防火要求"));
        list.add(new UnSolveBean("提问时间: 2018-06-05 09:08", "悟空坐车买书回旅馆,悟空坐车买书回旅馆", "消防安全技术实务", "考点:特殊贵重设备用房装修防火要求"));

        // The solved-list slot gets null, so SolveAdapter receives only the unsolved entries.
        listView.setAdapter(new SolveAdapter(this, null, list));
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
