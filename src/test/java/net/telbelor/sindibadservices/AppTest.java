/*
 * Robolectric base class for the app tests. Before every test it starts a new backend replacement
 * and wires up the content providers that the manifest would normally start. It also gives the App
 * a fresh PrefStore. After every test it drains the main looper. Subclasses call idleUntil to wait
 * for answers that network threads post back to the main thread.
 */
package net.telbelor.sindibadservices;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import net.telbelor.sindibadservices.preferences.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the app's tests: a fresh backend replacement and the app's PrefStore, as the start leaves it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new instance is made for each test, so records a test adds to its store or requests it
     * records never reach the next test.
     */
    protected Backend backend;
    protected App app;

    @Before
    public void startBackend() {
        backend = Backend.start();
        app = (App) RuntimeEnvironment.getApplication();
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // The Firebase provider runs only when no FirebaseApp exists yet for this application, so
        // the default app is never set up twice.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
        }
        // Done last, after the providers, so every test starts from a newly built PrefStore
        // instead of one left over from startup.
        app.setPrefStore(new PrefStore(app));
    }

    /** ButterKnife turns taps back on through the main looper: let that run before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Gives a ten-second limit in all; the assertTrue below fails the test with "timed out
        // waiting" once it passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is turned into an unchecked exception so the helper can keep a
                // signature without throws.
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds runs any callbacks posted in the same pass
        // before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
