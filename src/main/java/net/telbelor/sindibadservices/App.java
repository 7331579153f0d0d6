package net.telbelor.sindibadservices;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import org.osmdroid.config.Configuration;

import net.telbelor.sindibadservices.preferences.PrefStore;

public class App extends Application {

    public static boolean debugFlag = false;

    private static PrefStore appComponent;
    /**
     * Both stay null until set: the context until onCreate runs, the component until
     * setAppComponent is called.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static PrefStore getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs first so getPackageName below can read the attached base context.
        super.attachBaseContext(base);
        MultiDex.install(this);
        Configuration.getInstance().setUserAgentValue(getPackageName());
    }

    public void setAppComponent(PrefStore appComponent) {
        App.appComponent = appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
