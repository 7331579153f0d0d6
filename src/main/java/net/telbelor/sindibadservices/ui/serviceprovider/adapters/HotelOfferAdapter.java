/*
 * Lists a provider's hotel offers and reports edit or delete taps on each row to a listener.
 * RecyclerView takes the row count from the offers list, inflates rows through onCreateViewHolder
 * and gives each position's Offer to bind. bind fills in the title, price, room type, date range
 * and image, then attaches the edit and delete handlers. Both handlers report the row's current
 * adapter position so the owner can change that entry in place.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.utils.AppUtils;

public class HotelOfferAdapter extends RecyclerView.Adapter<HotelOfferAdapter.MyViewHolder> {
    private List<Offer> offers;
    private HotelOfferListener listener;

    public HotelOfferAdapter(List<Offer> offers, HotelOfferListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(offers.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_provider_hotel_offer, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;
        @BindView(R.id.textViewRoomType)
        TextView textViewRoomType;
        @BindView(R.id.textViewStartDate)
        TextView textViewStartDate;
        @BindView(R.id.textViewEndDate)
        TextView textViewEndDate;
        @BindView(R.id.textViewEdit)
        TextView textViewEdit;
        @BindView(R.id.textViewDelete)
        TextView textViewDelete;
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void onEditClick(Offer hotelOffer, View view) {
            // The position is read when the user taps, not when the row is bound, so it reflects
            // any moves since binding. It is RecyclerView.NO_POSITION (-1) when the holder no
            // longer has a position.
            listener.onEdit(getAdapterPosition(), hotelOffer);
        }

        private void onDeleteClick(Offer hotelOffer, View view) {
            // Delete passes only the offer id, while edit passes the whole Offer.
            listener.onDelete(getAdapterPosition(), hotelOffer.getId());
        }

        void bind(Offer hotelOffer) {
            // Keeps this holder out of RecyclerView's recycle pool, so its views and handlers stay
            // with this one row.
            setIsRecyclable(false);

            // Both dates use the same is_right_to_left resource flag and the same true third
            // argument, so the start and end dates share one format.
            String startDate = AppUtils.formatDate(hotelOffer.getStartDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true);
            String endDate = AppUtils.formatDate(hotelOffer.getEndDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true);

            textViewTitle.setText(hotelOffer.getTitle());
            // The formatted price and the currency name are joined with a single space.
            textViewPrice.setText(AppUtils.formatPrice(hotelOffer.getPrice()) + " " + hotelOffer.getCurrencyName());
            textViewRoomType.setText(hotelOffer.getTypeRoomName());
            textViewStartDate.setText(startDate);
            textViewEndDate.setText(endDate);

            // The offer's avatar path is added directly to a fixed host with no separator in
            // between.
            Picasso.get().load("https://www.travel-services.example" + hotelOffer.getAvatar()).into(imageView);

            textViewEdit.setOnClickListener(view -> onEditClick(hotelOffer, view));
            textViewDelete.setOnClickListener(view -> onDeleteClick(hotelOffer, view));
        }
    }

    /**
     * Implemented by the screen that owns the list. position comes from getAdapterPosition at the
     * moment of the tap.
     */
    public interface HotelOfferListener {
        void onEdit(int position, Offer hotelOffer);

        void onDelete(int position, int id);
    }
}
