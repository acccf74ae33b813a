/*
 * Delayed task that PdfViewFragment.closeLoading posts to hide the PDF progress bar after loading
 * finishes.
 */
package www.baijiayun.module_common.webview;

import android.view.View;

class HideProgressTask implements Runnable {
    final PdfViewFragment fragment;

    HideProgressTask(PdfViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
