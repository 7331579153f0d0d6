package net.telbelor.sindibadservices.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationManager notificationManager;

    /**
     * Sends the token using the stored access token. The request runs on the I/O scheduler and the
     * result arrives on the main thread. Success is ignored and failure is only logged, so a
     * failed upload is not retried here.
     */
    private void sendToken(String token) {

        RetrofitProvider.getApiService()
                .updateFirebaseToken(App.getPrefStore().getString("access_token"), 0, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Sam-Rivera", "Error sendToken() from AppFirebaseMessagingService");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Method to setup notification channel
     *
     * Since Android 8, all notifications has to go through a channel
     */
    private void createNotificationChannel() {
        // Title and description of the channel
        String channelName = getString(R.string.notifications_admin_channel_name);
        String channelDescription = getString(R.string.notifications_admin_channel_description);

        // Create a channel with name and importance level (IMPORTANCE_LOW)
        NotificationChannel notificationChannel = new NotificationChannel("sindibad_services", channelName, NotificationManager.IMPORTANCE_LOW);

        // Add some description to the channel
        notificationChannel.setDescription(channelDescription);

        // Set additional info about the channel setting the LED light to red
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);

        // Also enable vibration
        notificationChannel.enableVibration(true);

        // After the channel is completed, it is created in the NotificationManager
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Installs a fresh PrefStore before the login check below, so every read in this method
        // goes through it.
        App app = (App) getApplicationContext();
        app.setPrefStore(new PrefStore(getApplicationContext()));

        // Do nothing if we are already logged out
        if (!App.getPrefStore().getBoolean("loginstatus"))
            return;

        // Check the notification settings
        SharedPreferences preferences = getSharedPreferences("notification_settings", Context.MODE_PRIVATE);

        // A missing setting counts as enabled. Only an explicit false suppresses notifications.
        if (!preferences.getBoolean("enableNotifications", true))
            return;

        // Get the reference for the NotificationManager
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel for Android 8 or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Prepare the notification
        final int NOTIFICATION_ID = new Random().nextInt(6 * 10000);

        Intent intent = new Intent(this, SplashActivity.class);

        String type = null;

        // With the home screen in the foreground (homeInForeground) "type" comes from the data map;
        // otherwise from the notification part's click action, when there is a notification part.
        if (App.homeInForeground) {
            type = remoteMessage.getData().get("type");
            intent.putExtra("type", type);
        } else {
            if (remoteMessage.getNotification() != null) {
                type = remoteMessage.getNotification().getClickAction();
                intent.putExtra("type", type);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent.
        // Tapping an older notification therefore delivers the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Load the notification image
        Bitmap notificationImage = null;

        // if the notification contains an image, let's set it to be the large icon
        if ((remoteMessage.getNotification() != null)) {
            notificationImage = loadBitmap(String.valueOf(remoteMessage.getNotification().getImageUrl()));
        }

        // Prepare sound that will be played when notification arrives
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id must equal the one created in createNotificationChannel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "sindibad_services")
                .setLargeIcon(notificationImage)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("body"))
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Send the prepared notification
        if (null != notificationManager)
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);

        App app = (App) getApplicationContext();
        app.setPrefStore(new PrefStore(getApplicationContext()));

        // Always update the device token in the App
        App.getPrefStore().putString("gcm_token", token);

        // Send the token to server if logged in
        if (App.getPrefStore().getBoolean("loginstatus"))
            sendToken(token);
    }

    /**
     * Blocks the calling thread until the download ends. Any exception returns the bundled
     * logo_sign image instead. A stream that connects but does not decode returns null.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        InputStream is = null;
        try {
            HttpURLConnection conn
                    = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bm = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.logo_sign);
        }

        return bm;
    }
}
