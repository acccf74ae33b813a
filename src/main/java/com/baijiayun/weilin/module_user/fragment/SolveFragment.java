/*
 * Fills a ListView with two solved entries and two unsolved entries built in code, then hands both
 * lists to SolveAdapter. No presenter or network call is involved, and the data exists only inside
 * onCreateViewLazy.
 */
package com.baijiayun.weilin.module_user.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.SolveAdapter;
import com.baijiayun.weilin.module_user.bean.SolveBean;
import com.baijiayun.weilin.module_user.bean.UnSolveBean;

import java.util.ArrayList;

import www.baijiayun.module_common.webview.PlainLazyFragment;

public class SolveFragment extends PlainLazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.user_item_list);
        ListView listView = getViewById(R.id.public_list);
        // setDivider(null) removes the ListView's default separator lines between rows.
        listView.setDivider(null);

        ArrayList<SolveBean> SolvedQList = new ArrayList<>();
        SolvedQList.add(new SolveBean("", "刘老师", "回答于: 2018-05-01 13:57", "学员您好:要多看多学多听要多看多学多听要多看多学多听要多看多学多听"));
        SolvedQList.add(new SolveBean("", "刘老师", "回答于: 2018-05-01 13:57", "学员您好:要多看多学多听要多看多学多听要多看多学多听要多看多学多听"));

        ArrayList<UnSolveBean> UnSolvedQList = new ArrayList<UnSolveBean>();
        UnSolvedQList.add(new UnSolveBean("提问时间: 2018-06-05 09:08", "悟空坐车买书回旅馆,悟空坐车买书回旅馆", "消防安全技术实务", "考点:特殊贵重设备用房装修防火要求"));
        UnSolvedQList.add(new UnSolveBean("提问时间: 2018-06-05 09:08", "悟空坐车买书回旅馆,悟空坐车买书回旅馆", "消防安全技术实务", "考点:特殊贵重设备用房装修防火要求"));

        // Passes this fragment with the solved list first and the unsolved list second, the same
        // order UnSolveFragment uses with null in the first slot.
        listView.setAdapter(new SolveAdapter(this, SolvedQList, UnSolvedQList));
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
