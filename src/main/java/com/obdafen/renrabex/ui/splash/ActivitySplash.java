/*
 * Acts as a pass-through launcher. It starts ActivityMain with the same extras and data URI it was
 * opened with, fades across, and finishes itself so it does not stay on the back stack.
 */
package com.obdafen.renrabex.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.renrabex.baseutility.BaseActivity;
import com.obdafen.renrabex.ui.main.ActivityMain;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ActivitySplash extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ActivityMain.class);
        // Copies the launching intent's extras and link so ActivityMain receives them.
        intent.putExtras(getIntent());
        intent.setData(getIntent().getData());
        startActivity(intent);
        // Fade animations replace the default transition between the two activities.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        DebugLog.log("Logging", "ActivitySplash");
    }
}
