/*
 * Base fragment that splits setup into two steps run after the view exists: first finding the
 * views, then loading the data.
 */
package com.solnevel.videocall.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before data is loaded, so initData can safely fill views that
        // initViews found.
        initViews(view);
        initData();
    }

    protected abstract void initViews(View v);

    protected abstract void initData();
}
