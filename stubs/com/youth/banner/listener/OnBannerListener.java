// Stand-in for the youth banner library (not served): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: the image's index, the first image at 0. */
    void OnBannerClick(int position);
}
