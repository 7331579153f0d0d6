/*
 * Runs the app headless from the splash screen, following each activity it starts until none
 * follows. Each screen's visible texts are printed, and the last screen is saved as a PNG. A loop
 * on the main looper turns each started Intent into a newly built activity, so routing decided by
 * stored preferences or backend answers is followed just as the app decides it. The backend URL is
 * printed first so the requests can be matched to it.
 */
package net.telbelor.sindibadservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here (Robolectric is its host): the backend replacement on 127.0.0.1, then the
 * launcher, following the app's own routing until a screen waits for the user. Prints each screen
 * with the texts it shows and draws the last one to target/screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("Backend replacement at " + backend.url());
        // setup() takes the activity through create, start and resume, so anything the splash
        // screen starts at once is already queued.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        do {
            // Each screen gets up to five seconds to start the next activity; if none is started
            // in that time, this screen is treated as the one waiting for the user.
            long end = System.currentTimeMillis() + 5000;
            // peekNextStartedActivity leaves the Intent in the queue, so the later
            // getNextStartedActivity still sees it.
            while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Printed before the next screen is built, so the output lists the screens in the
            // order they were shown.
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
            // An Intent with no component names no activity class here, so the walk stops on the
            // current screen.
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        } while (next != null && next.getComponent() != null);
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the size the decor view got in its last layout pass, and the whole view
        // tree is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory is relative to the working directory and is created when it is
        // missing.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked: a class that is not an Activity would only fail later, inside
            // buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // An invisible view is skipped along with all of its children, so texts in hidden panels
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so layout-only TextViews add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
