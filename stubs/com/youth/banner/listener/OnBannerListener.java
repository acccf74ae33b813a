// Stand-in for the youth banner library (not served): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: the page in the banner's loop, the first image at 1. */
    void OnBannerClick(int position);
}
