/*
 * Binds each ReservationItem to one adapter_booking row: a status label colored by its code,
 * reformatted dates, an info line chosen by the reservation type, the price with its currency and
 * an image loaded with Picasso. The holder forwards a cancel tap to the BookingListener given at
 * construction, passing the reservation's type and id. The list is kept by reference, so the item
 * count and the bound rows follow the very list object the caller passed in.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.ReservationItem;
import net.telbelor.sindibadservices.utils.AppUtils;

/**
 * Lists the client's own reservations with status, dates, details and price. The cancel button is
 * shown only for pending ones.
 */
public class ClientBookingAdapter extends RecyclerView.Adapter<ClientBookingAdapter.BookingViewHolder> {

    /**
     * Not copied: after changing this list the caller must notify the adapter for the rows to
     * update.
     */
    private List<ReservationItem> bookings;
    /**
     * Every row's cancel tap goes to this one listener.
     */
    private BookingListener listener;

    /**
     * Receives the reservation's type and id rather than the item.
     */
    public interface BookingListener {
        void onBookingCancelRequested(int type, int id);
    }

    /**
     * The listener comes first, then the list; both are held for the adapter's whole lifetime and
     * never replaced.
     */
    public ClientBookingAdapter(BookingListener listener, List<ReservationItem> bookings) {
        this.listener = listener;
        this.bookings = bookings;
    }


    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        // Binding is left to the holder, which reads the item at this position afresh on each
        // call.
        holder.bindBooking(bookings.get(position));
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_booking, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so items added later count once the adapter has been notified.
        return bookings.size();
    }

    /**
     * An inner class rather than a static one, so it can reach the adapter's listener.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView reservationDate;
        TextView reservationStatus;
        TextView offerName;
        TextView info;
        TextView price;
        TextView cancelButton;

        Context context;

        public BookingViewHolder(View itemView) {
            super(itemView);
            // Kept for the string and color lookups done while binding.
            context = itemView.getContext();
            image = itemView.findViewById(R.id.imageView);
            reservationDate = itemView.findViewById(R.id.textViewReservationDate);
            reservationStatus = itemView.findViewById(R.id.textViewReservationStatus);
            offerName = itemView.findViewById(R.id.textViewName);
            info = itemView.findViewById(R.id.textViewInfo);
            price = itemView.findViewById(R.id.textViewPrice);
            cancelButton = itemView.findViewById(R.id.textViewCancelBooking);
        }


        /**
         * Forwards to the adapter's listener only; the adapter does not remove or change the row
         * itself, so updating the list is up to the listener.
         */
        private void onCancelClicked(ReservationItem reservation, View view) {
            listener.onBookingCancelRequested(reservation.getType(), reservation.getId());
        }


        void bindBooking(ReservationItem reservation) {
            // The cancel button is only ever made visible and info is only set for some types.
            // Keeping holders out of reuse stops that state from carrying over to another
            // reservation.
            setIsRecyclable(false);
            // Type codes used below: 2 is a hotel, 3 a restaurant and 4 a teahouse; 3 and 4 both
            // produce the seats line. Other types leave info as inflated.
            int typeHotel = 2;
            int typeRestaurant = 3;
            int typeTeahouse = 4;

            // Status 0 is pending. Nothing here hides the button again.
            if (reservation.getStatus() == 0)
                cancelButton.setVisibility(View.VISIBLE);
            // Dates arrive as "dd-MM-yyyy" and are reformatted for display.
            String resDate = AppUtils.formatDate(reservation.getDateReservation(), "dd-MM-yyyy", "MMM dd, yyyy");
            reservationDate.setText(resDate);
            // Any status other than 0 or 1 is shown as refused.
            switch (reservation.getStatus()) {
                case 0:
                    reservationStatus.setText(context.getString(R.string.pending));
                    reservationStatus.setTextColor(context.getResources().getColor(R.color.orange));
                    break;
                case 1:
                    reservationStatus.setText(context.getString(R.string.accepted));
                    reservationStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                    reservationStatus.setText(context.getString(R.string.refused));
                    reservationStatus.setTextColor(context.getResources().getColor(R.color.darkred));
                    break;
            }

            offerName.setText(reservation.getNameOffer());
            // Short form without a year, shared by the hotel and seats lines.
            String checkInDate = AppUtils.formatDate(reservation.getCheckIn(), "dd-MM-yyyy", "MMM dd");

            if (reservation.getType() == typeHotel) {
                // Check-out keeps the day first and adds the year, unlike the short check-in form,
                // so the line ends like "MMM dd - dd MMM yyyy".
                String checkOutDate = AppUtils.formatDate(reservation.getCheckOut(), "dd-MM-yyyy", "dd MMM yyyy");
                // Java evaluates this left to right. If both getters return numbers they are added
                // before the join, so 2 adults and 1 child give "3 guests".
                String bookingInfo = reservation.getAdults() + reservation.getChildren() + " " + context.getResources().getString(R.string.guests) + " " + reservation.getRooms() + " " +
                        context.getResources().getString(R.string.room) + ", " + checkInDate + " - " + checkOutDate;
                // Only hotel rows reach this; the seats branch below cannot match as well, since
                // the type codes differ.
                info.setText(bookingInfo);
            }

            // Restaurant and teahouse bookings share the same seats-and-date line.
            if (reservation.getType() == typeRestaurant || reservation.getType() == typeTeahouse) {
                // Only the check-in date is used for these types; any check-out on the item is
                // ignored.
                String seatsInfo = reservation.getSeats() + " " + context.getResources().getString(R.string.seats) + ", " + checkInDate;
                info.setText(seatsInfo);
            }

            // formatPrice shapes the number, and the currency code follows after a space.
            String bookingPrice = AppUtils.formatPrice(reservation.getPrice()) + " " + reservation.getCurrency();
            price.setText(bookingPrice);

            // The image path is appended straight after the host, so it has to start with "/".
            String url = "https://www.travelportal.example" + reservation.getImage();
            RequestCreator requestCreator = Picasso.get().load(url);
            // If the image fails to load, the view shows this color instead.
            requestCreator.error(R.color.bluwishgray);
            requestCreator.into(image);


            // Set on every bind, so cancel sends this reservation's type and id.
            cancelButton.setOnClickListener(view -> onCancelClicked(reservation, view));

        }

    }
}
