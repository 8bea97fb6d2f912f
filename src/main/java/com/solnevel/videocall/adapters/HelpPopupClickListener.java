/*
 * Click handler for the help page's settings button, which opens the popup-permission screen using
 * the context held by the owning pager adapter.
 */
package com.solnevel.videocall.adapters;

import android.view.View;

import com.solnevel.videocall.utils.PopupPermissionUtils;

class HelpPopupClickListener implements View.OnClickListener {
    final HelpPagerAdapter pager;

    HelpPopupClickListener(HelpPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        PopupPermissionUtils.openPopupPermission(pager.context);
    }
}
