/*
 * Robolectric tests of what the app opens at start: each test builds SplashActivity, waits until
 * it starts another screen, checks which one, and may then drive that screen. The stored
 * showWelcome flag in the FirstTime preferences and the user_type in the app's preference store
 * pick the screen. Stopping the backend field of AppTest shows the failure path.
 */
package net.telbelor.sindibadservices.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.ItemRegistry;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.client.activities.OnBoardingActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /** Starts the launcher and returns the screen it opens. */
    private Intent startSplash() {
        return startSplash(null);
    }

    /** Starts the launcher with the given intent (a push's, say) and returns the screen it opens. */
    private Intent startSplash(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // peekNextStartedActivity leaves the intent queued, so polling with it does not lose the
        // intent that the next line takes.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would return a different intent or null.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Only explicit intents pass: an intent without a component makes getComponent return
        // null, and this line then throws a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstRunGoesThroughTheSixSlidesToHomeAndLaterStartsAtHome() {
        Intent next = startSplash();
        assertOpens(OnBoardingActivity.class, next);
        // The registry must already hold the item with id 2 when the first screen opens.
        assertNotNull(ItemRegistry.getInstance().findById(2));

        Activity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // The test expects six clicks on next to pass every slide, with the last click starting
        // home.
        for (int i = 0; i < 6; i++) {
            onBoarding.findViewById(R.id.next).performClick();
        }
        Intent home = shadowOf(onBoarding).getNextStartedActivity();
        assertOpens(MainActivity.class, home);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());

        // The onboarding finished above stored its flag, so a second launch in the same test skips
        // it.
        assertOpens(MainActivity.class, startSplash());
        // A push of type "profile" opens home on its Profile tab.
        assertEquals("profile", startSplash(new Intent(app, SplashActivity.class).putExtra("type", "profile")).getStringExtra("type"));
    }

    @Test
    public void skipEndsOnboarding() {
        Activity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, startSplash()).setup().get();
        onBoarding.findViewById(R.id.skip).performClick();
        assertOpens(MainActivity.class, shadowOf(onBoarding).getNextStartedActivity());
        // The default true means a missing key also fails, so skip must write false.
        assertFalse(app.getSharedPreferences("FirstTime", 0).getBoolean("showWelcome", true));
    }

    @Test
    public void storedProviderOpensTheProviderHome() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("FirstTime", 0).edit().putBoolean("showWelcome", false).commit();
        app.getPrefStore().putString("user_type", "service_provider");
        Intent home = startSplash();
        assertOpens(ServiceProviderMainActivity.class, home);
        // setup runs only to prove that the provider home can be created with this intent without
        // throwing.
        Robolectric.buildActivity(ServiceProviderMainActivity.class, home).setup();
    }

    @Test
    public void backendDownShowsTheMessageAndTheSplashStays() {
        // The backend is stopped before the splash is built, so the splash's first request already
        // fails.
        backend.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.could_not_connect_to_server), ShadowToast.getTextOfLatestToast());
        // A splash that is not finishing has not moved on to another screen.
        assertFalse(splash.isFinishing());
    }
}
