/*
 * Application subclass that, before onCreate runs, installs MultiDex and gives osmdroid the
 * package name as its HTTP user agent. It then exposes the application context and a preference
 * store through static getters, so code without a Context can reach them, as RetrofitProvider's
 * header interceptor does.
 */
package net.telbelor.sindibadservices;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import org.osmdroid.config.Configuration;

import net.telbelor.sindibadservices.preferences.PrefStore;

public class App extends Application {

    public static boolean homeInForeground = false;

    private static PrefStore prefStore;
    /**
     * Both stay null until set: the context until onCreate runs, the preference store until
     * setPrefStore is called.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static PrefStore getPrefStore() {
        return prefStore;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here in attachBaseContext, before any class in a secondary
        // dex file is loaded.
        MultiDex.install(this);
        Configuration.getInstance().setUserAgentValue(getPackageName());
    }

    public void setPrefStore(PrefStore prefStore) {
        // Instance method writing a static field, so the last call wins for every getPrefStore
        // caller.
        App.prefStore = prefStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
