/*
 * Tick that advances PdfViewFragment's bar by one and reposts itself every 60 ms.
 */
package www.baijiayun.module_common.webview;

import android.view.View;

class ProgressIncrementTask implements Runnable {
    final PdfViewFragment fragment;

    ProgressIncrementTask(PdfViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 每60ms前进一格，最多到90，剩余部分由closeLoading完成
        if (fragment.progress < 90) {
            fragment.progress++;
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.progressBar.setProgress(fragment.progress);
            // Reposts this same instance, so from 0 it takes about 90 ticks × 60 ms ≈ 5.4 s to
            // reach 90.
            fragment.progressBar.postDelayed(this, 60);
        }
    }
}
