/*
 * Common base for the app's activities, requiring each subclass to implement the options listener
 * callbacks.
 */
package com.solnevel.videocall.base;

import android.support.v7.app.AppCompatActivity;

import com.solnevel.videocall.fragments.OptionsListener;

public abstract class BaseActivity extends AppCompatActivity implements OptionsListener {
    public BaseActivity() {
        super();
    }
}
