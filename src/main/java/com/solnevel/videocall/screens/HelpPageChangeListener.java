/*
 * Follows page changes in HelpActivity's pager and swaps the next button's image level, so the
 * last page gets a different image; scroll callbacks do nothing.
 */
package com.solnevel.videocall.screens;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class HelpPageChangeListener implements OnPageChangeListener {
    final HelpActivity activity;

    HelpPageChangeListener(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelected(int position) {
        // With an adapter of 4 pages, position 3 gives level 1 and positions 0 to 2 give level 0.
        boolean isLastPage = position == this.activity.pagerAdapter.getCount() - 1;
        this.activity.nextButton.setImageLevel(isLastPage ? 1 : 0);
    }
}
