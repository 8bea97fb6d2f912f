/*
 * Widget button handler that dismisses the widget given to its constructor, not the one passed to
 * onClick, and then clears the app cache through CacheUtils with the stored context.
 */
package com.solnevel.videocall.utils;

import android.content.Context;

import com.solnevel.videocall.views.widgets.Widget;
import com.solnevel.videocall.views.widgets.WidgetListener;

final class ClearCacheListener implements WidgetListener {

    final Widget widget;
    final Context context;

    ClearCacheListener(Widget widget, Context context){
        this.widget = widget;
        this.context=context;
    }

    @Override
    public void onClick(Widget w) {
        widget.dismiss();

        CacheUtils.clearCache(context);
    }
}
