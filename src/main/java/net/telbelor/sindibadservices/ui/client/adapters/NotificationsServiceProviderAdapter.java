/*
 * Shows a provider's booking notifications as rows with an avatar, text, date and accept and
 * decline buttons. A button tap sends that decision for the row's booking to the server. When the
 * server reports success, the matching notification is removed from the list and its row
 * disappears. Otherwise a toast shows the server's message or a connection error. The list
 * reference is shared by the adapter and all its holders, and it is changed in place when a
 * booking is handled.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Notification;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;

public class NotificationsServiceProviderAdapter extends RecyclerView.Adapter<NotificationsServiceProviderAdapter.NotificationViewHolder> {

    /**
     * Backs every row and is shrunk in place by the accept and decline success path. Because the
     * reference is stored as given, the caller's list loses the same entries.
     */
    private List<Notification> notifications;
    /**
     * Kept for the toasts shown from network callbacks, which run after the click that started
     * them.
     */
    private Context context;

    public NotificationsServiceProviderAdapter(Context context, List<Notification> notifications){

        this.context=context;
        this.notifications=notifications;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Position indexes the current list directly, so rows follow its order.
        holder.bind(notifications.get(position));
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed only for layout params; RecyclerView attaches the row itself, hence
        // false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications_service_provider, parent, false);

        return new NotificationViewHolder(view);
    }

    /**
     * Replaces the list reference, so later removals act on the new list, and redraws every row.
     */
    public void setNotifications(List<Notification> notifications){
        this.notifications=notifications;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must already be non-null when the adapter is attached, since its size is read
        // directly.
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView avatarView;
        TextView titleView;
        TextView dateView;
        TextView acceptView;
        TextView declineView;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            titleView=itemView.findViewById(R.id.textViewNotificationTitle);
            dateView=itemView.findViewById(R.id.textViewNotificationDate);
            acceptView=itemView.findViewById(R.id.textViewAccept);
            declineView=itemView.findViewById(R.id.textViewDecline);
            avatarView=itemView.findViewById(R.id.imageViewAvatar);
        }

        /**
         * Sends one decision for a booking, using the stored access token and provider type. The
         * request runs on an I/O thread and its result comes back on the main thread, where the
         * list and views may be changed. isConfirmed is true for accept and false for decline.
         */
        private void updateBookingStatus(int idBooking, boolean isConfirmed){

            String accessToken=App.getPrefStore().getString("access_token");
            int typeProvider=App.getPrefStore().getInt("type_provider");

            RetrofitProvider.getApiService().acceptHotelBooking(
                    accessToken,
                    typeProvider,
                    idBooking,
                    isConfirmed
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<SuccessMessageResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(SuccessMessageResponse successMessageResponse) {

                            // A false success flag means the server refused the change; its msg is
                            // shown and the row stays.
                            if (successMessageResponse.success){

                                // The row is found by its booking at response time, since rows may
                                // have moved or been redrawn while the request ran.
                                for (int i = 0; i < notifications.size(); i++)
                                    if (notifications.get(i).getIdBooking() == idBooking) {
                                        // The entry is removed before notifyItemRemoved so the
                                        // adapter's count already matches what the view expects.
                                        // Example: bookings 7, 9 and 12 with a response for 9 give
                                        // i = 1, leaving 7 and 12.
                                        notifications.remove(i);
                                        notifyItemRemoved(i);
                                        break;
                                    }
                                // Runs whether or not a row matched, rebinding every remaining
                                // row.
                                notifyDataSetChanged();
                            }else {

                                Toast.makeText(context, successMessageResponse.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure of the call itself, rather than a refusal, gets the same
                            // generic message.
                            Toast.makeText(context, R.string.could_not_connect_to_server, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        private void onAcceptClicked(Notification item, View view){

            updateBookingStatus(item.getIdBooking(), true);
        }

        private void onDeclineClicked(Notification item, View view){

            updateBookingStatus(item.getIdBooking(), false);
        }

        /**
         * Fills one row and wires its buttons to this notification's booking.
         */
        public void bind(Notification item){

            // Keeps this holder out of RecyclerView's reuse pool, so its views are never handed to
            // another position.
            setIsRecyclable(false);
            titleView.setText(item.getBodyNotification());
            dateView.setText(item.getDateNotification());

            // The avatar path combines the sender id with the stored avatar file name under a
            // fixed 128x128 prefix.
            String avatarUrl="https://services.example/images/users/"+item.getIdSender()+"/profil/128x128_"+item.getAvatar() ;

            RequestCreator creator= Picasso.get()
                    .load(avatarUrl);
            // If the image fails to load, the view shows a flat colour instead.
            creator.error(R.color.bluwishgray);
            creator.into(avatarView);

            // The lambdas capture the bound item, so a tap always uses this row's booking id, not
            // a position looked up later.
            acceptView.setOnClickListener(view -> onAcceptClicked(item, view));

            declineView.setOnClickListener(view -> onDeclineClicked(item, view));
        }
    }
}
