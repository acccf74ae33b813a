/*
 * Shows a PDF inside a PdfViewFragment under a top bar whose title comes from the "title" extra.
 * When the "singlePage" extra is true, initView loads the "url", "page" (default 1) and "id"
 * extras into the fragment before adding it, and onDestroy releases the PdfViewFragment instance.
 * RESULT_OK is set at once, so the caller gets it however the screen is closed.
 */
package com.baijiayun.weilin.module_course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_course.R;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.webview.PdfViewFragment;

@Route(path = "/course/pdfpreview")
public class PdfPreviewActivity extends BjyBaseActivity {
    private TopBarView topbarview;

    private Fragment pdfViewFragment;
    private boolean singlePage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_activity_pdf_preview);
        topbarview = findViewById(R.id.topbarview);
        pdfViewFragment = PdfViewFragment.getInstance();
        singlePage = getIntent().getBooleanExtra("singlePage", false);
        // Only single-page mode loads a document here; otherwise the fragment is added without a
        // loadPdf call.
        if (singlePage) {
            ((PdfViewFragment) pdfViewFragment).loadPdf(getIntent().getStringExtra("url"),
                    getIntent().getIntExtra("page", 1), getIntent().getStringExtra("id"));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, pdfViewFragment).commit();
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the fragment after the default back handling so it is detached from this
        // activity.
        getSupportFragmentManager().beginTransaction().remove(pdfViewFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (singlePage) {
            // Released only in single-page mode, matching the only case in which initView loaded
            // it.
            PdfViewFragment.release();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        topbarview.getCenterTextView().setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void registerListener() {
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any top bar action, whatever its code, behaves like the back key.
                onBackPressed();
            }
        });
    }


}
