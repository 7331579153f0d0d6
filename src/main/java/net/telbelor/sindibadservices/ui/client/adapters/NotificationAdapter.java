/*
 * Lists notifications, counts unread ones while binding, and keeps a listener told of that count.
 * bindNotification adds one to unreadCount for every bound row whose opened value is 0 or 1. When
 * the last position is bound, it reports the total. A tap opens MainActivity when the adapter is
 * not already inside it, asks the server to mark that notification read, and lowers the count. On
 * a successful reply the row's read indicator is hidden. setNotifications swaps the list and
 * clears the count so the redraw can count again.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Notification;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Replaced wholesale by setNotifications; the adapter never edits its contents.
     */
    private List<Notification> notifications;
    /**
     * Taken from RetrofitProvider at construction and used only for markNotificationRead.
     */
    private ApiService apiService;
    private Context context;
    /**
     * Incremented on every bind of a row with opened 0 or 1. setNotifications resets it to 0.
     */
    private int unreadCount = 0;
    /**
     * Called without a null check at bind and on tap, so it must be non-null.
     */
    private OnUnreadCountListener listener;

    /**
     * Called with the count after the last row is bound and again after each tap that lowers it.
     */
    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int unreadCount);
    }


    public NotificationAdapter(Context context, List<Notification> notifications, OnUnreadCountListener listener) {
        this.context = context;
        this.notifications = notifications;
        apiService = RetrofitProvider.getApiService();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bindNotification(notifications.get(position));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_client, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row, which counts the unread ones again.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        unreadCount = 0;
        notifyDataSetChanged();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView title;
        TextView date;
        TextView body;
        ImageView icon;
        ImageView readIndicator;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relativeLayoutNotification);
            title = itemView.findViewById(R.id.textViewNotificationTitle);
            date = itemView.findViewById(R.id.textViewNotificationDate);
            body = itemView.findViewById(R.id.textViewNotificationBody);
            icon = itemView.findViewById(R.id.imageViewNotification);
            readIndicator = itemView.findViewById(R.id.imageViewRead);
        }


        private void onNotificationClicked(String type, int id, int opened, View view) {
            // From the full list the tap leads home; the panel is already inside the home screen.
            // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity for this start to
            // succeed.
            if (!(context instanceof MainActivity)) {
                Intent intentHome = new Intent(context, MainActivity.class);
                context.startActivity(intentHome);
            }

            // The request goes out before the count is changed; the count does not wait for the
            // server's answer.
            markAsRead(id);
            // One less unread each time, down to 0.
            if (opened == 1 || (opened == 0 && unreadCount != 0))
                listener.onUnreadCountChanged(unreadCount = Math.max(0, unreadCount - 1));
        }


        /**
         * Sends the stored access token and the id. The work runs on the io scheduler and the
         * reply comes back on the main thread, where the view may be touched. Errors are dropped
         * silently.
         */
        private void markAsRead(int id) {
            apiService.markNotificationRead(App.getPrefStore().getString("access_token"), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<SuccessMessageResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(SuccessMessageResponse response) {
                            if (response.success) {
                                // The indicator is hidden only when the server reports success;
                                // otherwise it stays as bound.
                                if (readIndicator != null)
                                    readIndicator.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }

        /**
         * A type that matches no case leaves the icon's background unchanged, and a null type
         * would throw NullPointerException at the switch.
         */
        private void setIconForType(String notificationType) {
            switch (notificationType) {
                case "provider_accept_booking_cl":
                    icon.setBackgroundResource(R.drawable.icon_booking_accepted);
                    break;
                case "provider_decline_booking_cl":
                    icon.setBackgroundResource(R.drawable.icon_booking_refused);
                    break;
                case "security":
                    icon.setBackgroundResource(R.drawable.ic_key);
                    break;
                case "upgrade":
                    icon.setBackgroundResource(R.drawable.ic_flag);
                    break;

            }
        }

        /**
         * opened is read once here and captured by the click lambda below, so taps use the value
         * from this bind.
         */
        void bindNotification(Notification notification) {
            int opened = notification.getOpened();
            int idNotification = notification.getIdNotification();
            String typeNotification = notification.getTypeNotification();

            setIsRecyclable(false);
            title.setText(notification.getTitleNotification());
            date.setText(notification.getDateNotification());
            body.setText(notification.getBodyNotification());


            // Both 0 and 1 count as unread; any other value adds nothing and leaves the indicator
            // as the layout defines it.
            if (opened == 1 || opened == 0) {
                readIndicator.setVisibility(View.VISIBLE);
                // Each bind adds one, so the total matches the unread rows only when every row is
                // bound once after the last reset.
                unreadCount += 1;
            }

            // The report comes only when the final position is bound; for example, with 5 rows,
            // two of them unread, binding position 4 reports 2 if all five rows were bound since
            // the reset.
            if (getAdapterPosition() == notifications.size() - 1)
                listener.onUnreadCountChanged(unreadCount);

            setIconForType(typeNotification);


            // The type argument travels with the tap, but onNotificationClicked does not read it.
            container.setOnClickListener(view -> onNotificationClicked(typeNotification, idNotification, opened, view));


        }


    }

}
