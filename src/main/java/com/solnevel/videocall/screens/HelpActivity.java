/*
 * The activity pages through the pages that HelpPagerAdapter supplies. The next button moves one
 * page forward, and on the last page it closes the screen. A page-change listener is registered
 * with this activity.
 */
package com.solnevel.videocall.screens;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.solnevel.videocall.R;
import com.solnevel.videocall.adapters.HelpPagerAdapter;

/**
 * Help pages; the next button turns to the following page, and closes help on the last one.
 */
public class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    HelpPagerAdapter pagerAdapter;
    ImageButton nextButton;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        viewPager = (ViewPager) findViewById(R.id.pager_help);
        nextButton = (ImageButton) findViewById(R.id.btn_help_next);
        pagerAdapter = new HelpPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new HelpPageChangeListener(this));
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Example with 3 pages: on page 1, next is 2, which is below 3, so page 2 shows. On page
        // 2, next is 3, which is not below 3, so the activity finishes.
        int next = viewPager.getCurrentItem() + 1;
        if (next < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(next);
        } else {
            finish();
        }
    }
}
