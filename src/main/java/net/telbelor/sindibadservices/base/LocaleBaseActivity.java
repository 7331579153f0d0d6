package net.telbelor.sindibadservices.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import h.a.a.a.g_2;

/**
 * Every activity extending this has its base context passed through g_2.b before the framework
 * attaches it, so the wrapped context is in place before any resources are read.
 */
public class LocaleBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

}
