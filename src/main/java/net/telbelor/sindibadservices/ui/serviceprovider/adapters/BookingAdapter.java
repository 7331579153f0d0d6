/*
 * Shows a service provider's reservation records as rows and reports reject, accept and contact
 * taps to a single listener as a numeric action code. RecyclerView takes the row count from the
 * list, inflates rows through onCreateViewHolder and gives each position's record to the holder's
 * bind method. bind fills in the texts, colours, avatar and click handlers. The readOnly flag and
 * the serviceType number are fixed at construction and shared by every row: readOnly hides the
 * accept and reject controls, and serviceType chooses the label shown beside the count.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.ReservationDetail;
import net.telbelor.sindibadservices.utils.AppUtils;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.MyViewHolder> {
    private List<ReservationDetail> bookings;
    /**
     * Receives every row action. The click handlers call it without a null check, so it must be
     * set before any row is tapped.
     */
    private BookingListener listener;
    private boolean readOnly;
    /**
     * Read in bind to choose the count label. The value 2 gives the rooms label, 3 or 4 gives the
     * seats label, and any other value leaves the label text from the layout.
     */
    private int serviceType;

    public BookingAdapter(List<ReservationDetail> bookings, BookingListener listener, int serviceType, boolean readOnly) {
        this.bookings = bookings;
        this.listener = listener;
        this.readOnly = readOnly;
        this.serviceType = serviceType;
    }

    @Override
    public void onBindViewHolder(BookingAdapter.MyViewHolder holder, int position) {
        holder.bind(bookings.get(position));
    }

    @Override
    public BookingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_booking_service_provider, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewReservationDate)
        TextView textViewReservationDate;
        @BindView(R.id.textViewReservationStatus)
        TextView textViewReservationStatus;
        @BindView(R.id.textViewFullName)
        TextView textViewFullName;
        @BindView(R.id.textViewID)
        TextView textViewID;
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.textViewEventName)
        TextView textViewEventName;
        @BindView(R.id.textView)
        TextView textViewNumberLabel;
        @BindView(R.id.textViewNumber)
        TextView textViewNumber;
        @BindView(R.id.textViewPaymentMethod)
        TextView textViewPaymentMethod;
        @BindView(R.id.textViewTotal)
        TextView textViewTotal;
        @BindView(R.id.viewDivider)
        View viewDivider;
        @BindView(R.id.imageViewReject)
        ImageView imageViewReject;
        @BindView(R.id.textViewContactInfo)
        TextView textViewContactInfo;
        @BindView(R.id.textViewAccept)
        TextView textViewAccept;
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // ButterKnife.bind must run before the readOnly check below, because imageViewReject
            // and textViewAccept stay null until it fills them.
            ButterKnife.bind(this, itemView);

            // read-only lists hide the accept and reject actions
            if (readOnly) {
                imageViewReject.setVisibility(View.GONE);
                textViewAccept.setVisibility(View.GONE);
            }
        }

        /**
         * Action codes sent to the listener are 0 for reject, 1 for accept and 2 for contact. The
         * tapped View argument is not passed on.
         */
        private void onRejectClick(ReservationDetail reservationDetail, View view) {
            listener.onAction(0, reservationDetail);
        }

        private void onAcceptClick(ReservationDetail reservationDetail, View view) {
            listener.onAction(1, reservationDetail);
        }

        private void onContactClick(ReservationDetail reservationDetail, View view) {
            listener.onAction(2, reservationDetail);
        }

        void bind(ReservationDetail reservationDetail) {
            // RecyclerView will not put this holder back in its recycle pool, so a row's views and
            // handlers are never reused for another position.
            setIsRecyclable(false);

            textViewReservationDate.setText(AppUtils.formatDate(reservationDetail.getDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true));
            // Status 0 shows pending in orange and 1 shows accepted in green. Any other value,
            // such as 2 or -1, falls through to refused in dark red.
            switch (reservationDetail.getStatus()) {
                case 0:
                    textViewReservationStatus.setText(context.getString(R.string.pending));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.orange));
                    break;
                case 1:
                    textViewReservationStatus.setText(context.getString(R.string.accepted));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                    textViewReservationStatus.setText(context.getString(R.string.refused));
                    textViewReservationStatus.setTextColor(context.getResources().getColor(R.color.darkred));
            }

            // service type 2 counts rooms, 3 and 4 count seats
            switch (serviceType) {
                case 2:
                    textViewNumberLabel.setText(context.getResources().getString(R.string.number_of_rooms_dot));
                    break;
                case 3:
                case 4:
                    textViewNumberLabel.setText(context.getResources().getString(R.string.number_of_seats_dot));
                    break;
            }
            // The count is turned into text first, because TextView.setText with an int treats the
            // number as a string resource id.
            textViewNumber.setText(String.valueOf(reservationDetail.getNumber()));

            textViewFullName.setText(reservationDetail.getUserFullName());
            textViewID.setText(String.valueOf(reservationDetail.getIdUser()));
            textViewEventName.setText(reservationDetail.getOffer());

            // The price and currency are joined with one space, so a price of 150 with currency
            // USD shows as "150 USD". Unlike the offer adapters, this price does not go through
            // AppUtils.formatPrice.
            textViewTotal.setText(reservationDetail.getPrice() + " " + reservationDetail.getCurrency());

            // The avatar address is built from the user id and the avatar file name, with a
            // 128x128_ prefix on the file name. If loading fails, Picasso shows the bluwishgray
            // colour instead.
            RequestCreator requestCreator =
                    Picasso
                            .get()
                            .load("https://travel-services.example/images/users/" + reservationDetail.getIdUser() + "/profil/128x128_" + reservationDetail.getUserAvatar());
            requestCreator.error(R.color.bluwishgray);
            requestCreator.into(imageViewAvatar);

            // In read-only mode no accept or reject handler is set, matching the views hidden in
            // the constructor. The contact handler below is set in both modes.
            if (!readOnly) {
                imageViewReject.setOnClickListener(view -> onRejectClick(reservationDetail, view));
                textViewAccept.setOnClickListener(view -> onAcceptClick(reservationDetail, view));
            }

            textViewContactInfo.setOnClickListener(view -> onContactClick(reservationDetail, view));
        }
    }

    /**
     * Implemented by the screen that owns the list. action is 0, 1 or 2 as sent by the holder's
     * click handlers, and the record is the one bound to the tapped row.
     */
    public interface BookingListener {
        void onAction(int action, ReservationDetail reservationDetail);
    }
}
