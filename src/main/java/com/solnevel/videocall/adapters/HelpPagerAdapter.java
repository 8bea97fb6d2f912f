/*
 * Supplies the pages of a help pager by building every page view once in the constructor and
 * handing the same view objects back whenever the pager asks for a position. Three pages are
 * always present, and a fourth page, whose button opens the popup-permission settings, is added
 * only on matching devices. That makes getCount either 3 or 4.
 */
package com.solnevel.videocall.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solnevel.videocall.R;
import com.solnevel.videocall.utils.DeviceInfo;

import java.util.ArrayList;

public class HelpPagerAdapter extends PagerAdapter {
    private ArrayList<View> pages;
    private LayoutInflater inflater;
    Context context;

    public HelpPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        pages = new ArrayList<>();
        setupPages();
    }

    /**
     * Tạo ra màn hình chỉ dẫn cho ứng dụng, phía dưới sẽ set OnClickListener cho nút mở quyền popup
     */
    private void setupPages() {
        View view1 = inflater.inflate(R.layout.page_help_0, null, false);
        View view2 = inflater.inflate(R.layout.page_help_1, null, false);
        View view3 = inflater.inflate(R.layout.page_help_2, null, false);
        View view4 = inflater.inflate(R.layout.page_help_3, null, false);
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);
        // The device check is a substring match on the device name, so any name containing the
        // checked text gets the extra settings page.
        if (DeviceInfo.getDeviceName().contains("Xiaomi")) {
            pages.add(view4);
            Button openSettingButton = (Button) view4.findViewById(R.id.set_popup_permission);
            // The listener keeps a reference to this adapter so it can read the adapter's context
            // when the button is pressed.
            openSettingButton.setOnClickListener(new HelpPopupClickListener(this));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so matching by equality is
        // enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused rather than inflated again, so destroyItem must detach a page from its
        // container before it is instantiated again; otherwise addView would fail because the view
        // still has a parent.
        View view = pages.get(position);
        container.addView(view);
        return view;
    }
}
