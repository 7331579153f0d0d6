package net.telbelor.sindibadservices.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Every activity extending this has its base context passed through ViewPumpContextWrapper.wrap before the framework
 * attaches it, so the wrapped context is in place before any resources are read.
 */
public class LocaleBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
