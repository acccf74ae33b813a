/*
 * Hosts a course's material list and an inline PDF preview on one screen. initView reads the
 * arguments built by newInstance and shows or hides the material and public-number sections. It
 * then adds a CourseDatumFragment to fl_container and a PdfViewFragment to fl_pdf_container, and
 * installs an open handler on the list so that a tapped PDF loads into the preview panel.
 * registerListener wires the collapse toggle, the public-number dialog and the preview's back
 * button, using views that initView looks up, so it needs initView to have run first. The PDF
 * viewer is released when the view is destroyed.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.call.IPdfFullScreenDelegate;
import com.baijiayun.weilin.module_course.helper.CourseFileHelper;

import www.baijiayun.module_common.webview.PdfViewFragment;
import www.baijiayun.module_common.webview.PlainLazyFragment;

public class CourseServiceDatumFragment extends PlainLazyFragment {
    private static final String TAG_PDF = "tag_pdf";
    private RelativeLayout pdfBarRl;
    private RelativeLayout pdfPreviewRl;
    private ImageView pdfBackIv;
    private TextView pdfTitleTv;
    private TextView fullScreenTv;

    private CourseDatumFragment fragment;
    private PdfViewFragment pdfViewFragment;
    private LinearLayout datumLayout;
    private LinearLayout publicNumberLayuot;
    private ImageView arrowOpenIv;

    /**
     * Tracks whether the child material list is shown. It starts true because the list is added in
     * its shown state, and each tap on the material header flips it.
     */
    private boolean datumShow = true;
    //可见性，若为true ,资料和公众号两部分不可见
    private boolean visibility = false;

    /**
     * Builds the fragment without a visibility argument, so initView's getBoolean("visibility")
     * yields false and both sections stay visible.
     */
    public static Fragment newInstance(boolean canTry, int courseId, String courseName, String cover) {
        Fragment fragment = new CourseServiceDatumFragment();
        Bundle args = new Bundle();
        args.putBoolean("canTry", canTry);
        args.putInt("courseId", courseId);
        args.putString("courseName", courseName);
        args.putString("cover", cover);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments plus visibility; passing true hides the material and public-number
     * sections in initView.
     */
    public static Fragment newInstance(boolean canTry, int courseId, String courseName, String cover, boolean visibility) {
        Fragment fragment = new CourseServiceDatumFragment();
        Bundle args = new Bundle();
        args.putBoolean("canTry", canTry);
        args.putInt("courseId", courseId);
        args.putString("courseName", courseName);
        args.putString("cover", cover);
        args.putBoolean("visibility", visibility);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.course_fragment_course_service);
        datumLayout = getViewById(R.id.ll_datum);
        publicNumberLayuot = getViewById(R.id.ll_public_number);
        visibility = getArguments().getBoolean("visibility");
        if (visibility) {
            datumLayout.setVisibility(View.GONE);
            publicNumberLayuot.setVisibility(View.GONE);
        } else {
            datumLayout.setVisibility(View.VISIBLE);
            publicNumberLayuot.setVisibility(View.VISIBLE);
        }
        arrowOpenIv = getViewById(R.id.iv_arrow_open);
        pdfBackIv = getViewById(R.id.iv_pdf_back);
        pdfTitleTv = getViewById(R.id.tv_pdf_title);
        pdfBarRl = getViewById(R.id.rl_pdf_bar);
        pdfPreviewRl = getViewById(R.id.rl_pdf_preview);
        fullScreenTv = getViewById(R.id.tv_full_screen);

        // Forwards the four course arguments unchanged to the child list. The list is added on
        // every initView call, while the viewer below is created only when the field is still
        // null.
        fragment = CourseDatumFragment.newInstance(getArguments().getBoolean("canTry"), getArguments().getInt("courseId"), getArguments().getString("courseName"), getArguments().getString("cover"));
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        if (pdfViewFragment == null) {
            pdfViewFragment = PdfViewFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_pdf_container, pdfViewFragment).commit();
        }

        // The child list calls this when a file is opened. Only files whose genre equals TYPE_PDF
        // are previewed; others get a toast, and the handler returns true in both cases.
        fragment.setOpenProcessor(fileBean -> {
            if (CourseFileHelper.TYPE_PDF.equals(fileBean.getFileGenre())) {
                pdfPreviewRl.setVisibility(View.VISIBLE);
                pdfTitleTv.setText(fileBean.getFileName());

                // Prefers the local copy once its download has finished, otherwise loads from the
                // remote URL.
                String filePath = fileBean.getFile_url();
                if (fileBean.isDownloadFinish()) {
                    filePath = fileBean.getFilePath();
                }

                // getStudyAt must hold an integer string, since Integer.parseInt throws
                // NumberFormatException otherwise; the parsed value and the file id go to the
                // viewer with the path.
                pdfViewFragment.loadPdf(filePath, Integer.parseInt(fileBean.getStudyAt()), fileBean.getFileId());

                // The listener is reassigned on each PDF open, so full screen uses the latest
                // file's title. It detaches the inline viewer before handing off, and mActivity
                // must implement IPdfFullScreenDelegate or the cast throws ClassCastException.
                fullScreenTv.setOnClickListener(v -> {
                    getChildFragmentManager().beginTransaction().remove(pdfViewFragment).commit();
                    ((IPdfFullScreenDelegate) mActivity).showFullPdf(fileBean.getTitle());
                });
            } else {
                showToastMsg(R.string.common_error_file_open_tip);
            }
            return true;
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 333 puts a PdfViewFragment from getInstance() back into fl_pdf_container.
        // The full-screen handler removes the viewer from there, and apart from initView this is
        // the only place that adds one.
        if (requestCode == 333) {
            pdfViewFragment = PdfViewFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_pdf_container, pdfViewFragment).commit();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Calls the static release on PdfViewFragment whenever this view is torn down.
        PdfViewFragment.release();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        datumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show and hide keep the child fragment attached with its state, rather than
                // removing it; the arrow points up while the list is shown.
                datumShow = !datumShow;
                arrowOpenIv.setImageResource(datumShow ? R.drawable.common_arrow_up : R.drawable.common_arrow_down);
                if (datumShow) {
                    getChildFragmentManager().beginTransaction().show(fragment).commit();
                } else {
                    getChildFragmentManager().beginTransaction().hide(fragment).commit();
                }
            }
        });

        publicNumberLayuot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on every tap, titled with course_public_number_tip and
                // filled with the course_public_number_tip layout's companion
                // course_layout_public_number.
                CommonMDDialog dialog = BJYDialogFactory.buildMDDialog(mActivity).setTitleTxt(R.string.course_public_number_tip);
                dialog.setCustomView(R.layout.course_layout_public_number);
                dialog.show();
            }
        });

        pdfBackIv.setOnClickListener(v -> {
            // Only hides the preview panel; the viewer stays attached, and the next PDF open makes
            // the panel visible again.
            pdfPreviewRl.setVisibility(View.GONE);
        });
    }
}
