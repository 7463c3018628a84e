/*
 * Base for the picker screens: onCreate runs super first and then the subclass's onPrepare hook,
 * while onDestroy runs onRelease before the framework teardown; enterFullScreen hides the status
 * bar through the window's fullscreen flag.
 */
package com.dorvolia.image.ui;

import android.os.Bundle;
import android.view.WindowManager;

import com.dorvolia.image.BasePermissionActivity;

/**
 * 选图模块页面的基类：创建时 onPrepare，销毁时 onRelease
 */
public abstract class ImageBaseActivity extends BasePermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepare();
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }

    public abstract void onPrepare();

    public abstract void onRelease();

    public void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
