/*
 * On a fresh start the activity puts VideoCallFragment in its container. It opens HelpActivity
 * once, guarded by a first-start flag in PrefsUtils. Its options go to the video list, and its
 * menu offers clearing the cache.
 */
package com.solnevel.videocall.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.solnevel.videocall.R;
import com.solnevel.videocall.base.BaseActivity;
import com.solnevel.videocall.fragments.VideoCallFragment;
import com.solnevel.videocall.utils.CacheUtils;
import com.solnevel.videocall.utils.PrefsUtils;

/**
 * Launcher: shows the settings screen, and the help screen once on the first start.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh create. Adding it again would replace the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new VideoCallFragment())
                    .commit();
        }
        // The flag is cleared before help opens, so help shows only on the first start, even if
        // the user leaves help at once.
        if (PrefsUtils.isFirstStartApp(this)) {
            PrefsUtils.setFirstStartApp(this, false);
            startActivity(new Intent(this, HelpActivity.class));
        }
    }

    /**
     * The BaseActivity options action leads here to choosing a video to cut.
     */
    @Override
    public void openOptions() {
        startActivity(new Intent(this, ActivityListVideo.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_cache) {
            // The dialog asks for confirmation before anything is deleted.
            CacheUtils.showClearCacheWidget(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
