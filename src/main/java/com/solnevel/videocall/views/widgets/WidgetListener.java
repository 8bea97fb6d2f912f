package com.solnevel.videocall.views.widgets;

/**
 * Told when one of a Widget's buttons is tapped.
 */
public interface WidgetListener {
    /**
     * The listener receives the tapped widget, so it needs no reference of its own.
     */
    void onClick(Widget widget);
}
