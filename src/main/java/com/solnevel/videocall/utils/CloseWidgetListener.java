/*
 * Widget button handler that only dismisses the widget given to its constructor; the widget passed
 * to onClick is ignored.
 */
package com.solnevel.videocall.utils;

import com.solnevel.videocall.views.widgets.Widget;
import com.solnevel.videocall.views.widgets.WidgetListener;

final class CloseWidgetListener implements WidgetListener {

    final Widget widget;

    CloseWidgetListener(Widget widget){
        this.widget = widget;
    }

    @Override
    public void onClick(Widget w) {
        widget.dismiss();
    }
}
