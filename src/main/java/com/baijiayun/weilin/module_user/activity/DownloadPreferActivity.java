package com.baijiayun.weilin.module_user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.DownloadPreferAdapter;

import java.util.Arrays;
import java.util.List;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.helper.DownloadHelper;

public class DownloadPreferActivity extends BjyBaseActivity {
    private DownloadPreferAdapter adapter;
    /**
     * These labels are the adapter rows and run parallel to definitions: index i in one list
     * matches index i in the other.
     */
    private List<String> definitionString = Arrays.asList("标清", "高清", "超清", "1080P");
    /**
     * Indexed by the same adapter position as definitionString, so both lists must keep the same
     * order and length.
     */
    private List<VideoDefinition> definitions = Arrays.asList(VideoDefinition.SD, VideoDefinition.HD, VideoDefinition.SHD, VideoDefinition._1080P);
    private TopBarView topbarview;
    private RecyclerView recyclerView;

    @Override
    protected void registerListener() {
        topbarview.setListener((v, action, extra) -> {
            // Action 2 leaves without saving, so the previous preference stays in place.
            if (action == 2) {
                onBackPressed();
            } else if (action == 3) {
                // Saving uses the adapter's selected position directly; initView always selects one.
                int position = adapter.getSelected();
                VideoDefinition videoDefinition = definitions.get(position);
                DownloadHelper.setPreferredDefinition(videoDefinition);
                // The label is stored so that initView can restore the selection by matching it,
                // and the type is stored as an int.
                MMKVDelegate.putString("downloadPreferString", definitionString.get(position));
                MMKVDelegate.putInt("downloadPrefer", videoDefinition.getType());
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_download_prefer);
        topbarview = findViewById(R.id.topbarview);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonLineDividerDecoration(this,
                LinearLayoutManager.VERTICAL, false)
                .setLineColor(ContextCompat.getColor(this, R.color.common_line_color3))
                .setLineWidthDp(0.5f)
                .setLinePaddingDp(15, 0, 15, 0));

        adapter = new DownloadPreferAdapter(this);
        // Rows are added in definitionString order, so adapter positions match indexes in both
        // lists.
        adapter.addAll(definitionString);
        // The selection is restored by matching the saved label; when nothing is saved, or the
        // saved label is not in the list, it defaults to index 3, "1080P".
        int saved = definitionString.indexOf(MMKVDelegate
                .getString("downloadPreferString", definitionString.get(3)));
        adapter.setCurrentSelected(saved < 0 ? 3 : saved);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, View view, String item) {
                // Only updates the highlighted row; nothing is saved until top-bar action 3.
                adapter.setCurrentSelected(position);
            }
        });
    }
}
