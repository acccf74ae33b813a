/*
 * Vertical panel that inflates a filter container plus reset and confirm buttons, lets a
 * MultiGridAdapter fill the container, and on confirm hands the adapter's selected ids to a
 * listener. Reset and confirm clicks both call into the adapter, so setAdapter must run before
 * either button is tapped.
 */
package com.baijiayun.weilin.module_main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.R;

import java.util.List;

public class MultiGridView extends LinearLayout {

    private MultiGridAdapter mAdapter;
    private FilterConfirmListener mListener;
    private LinearLayout mFilterLinearLayout;
    private TextView mResetTxt;
    private TextView mConfirmTxt;

    public MultiGridView(Context context) {
        this(context, null);
    }

    public MultiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MultiGridView setAdapter(MultiGridAdapter adapter) {
        mAdapter = adapter;
        // The adapter builds its rows straight into the inflated container, and a second
        // setAdapter call rebuilds them.
        mAdapter.adapter(mFilterLinearLayout);
        return this;
    }

    public MultiGridView setFilterConfirmListener(FilterConfirmListener listener) {
        mListener = listener;
        return this;
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's views directly, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.merge_filter_grid, this);
        mFilterLinearLayout = findViewById(R.id.filter_linearlayout);
        mResetTxt = findViewById(R.id.reset_txt);
        mConfirmTxt = findViewById(R.id.confirm_txt);

        mResetTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.reset();
            }
        });
        mConfirmTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Ids arrive one per filter, in the order the filters were given to the
                    // adapter.
                    mListener.filterConfirm(mAdapter.getFilterId());
                }
            }
        });
    }

    public interface FilterConfirmListener {
        void filterConfirm(List<Integer> ids);
    }

}
