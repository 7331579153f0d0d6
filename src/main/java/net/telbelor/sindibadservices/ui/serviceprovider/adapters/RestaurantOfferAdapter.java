/*
 * Lists a provider's restaurant offers and reports edit or delete taps on each row to a listener.
 * RecyclerView takes the row count from the offers list, inflates rows through onCreateViewHolder
 * and gives each position's RestaurantOffer to bind. bind fills in the title, price, date range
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
import net.telbelor.sindibadservices.model.RestaurantOffer;
import net.telbelor.sindibadservices.utils.AppUtils;

public class RestaurantOfferAdapter extends RecyclerView.Adapter<RestaurantOfferAdapter.MyViewHolder> {
    private List<RestaurantOffer> offers;
    private RestaurantOfferListener listener;

    public RestaurantOfferAdapter(List<RestaurantOffer> offers, RestaurantOfferListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(offers.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_provider_restaurant_offer, parent, false);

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

        private void onEditClick(RestaurantOffer restaurantOffer, View view) {
            // The position is read when the user taps, so it reflects any moves since binding. It
            // is RecyclerView.NO_POSITION (-1) when the holder no longer has a position.
            listener.onEdit(getAdapterPosition(), restaurantOffer);
        }

        private void onDeleteClick(RestaurantOffer restaurantOffer, View view) {
            // Delete passes only the offer id, while edit passes the whole RestaurantOffer.
            listener.onDelete(getAdapterPosition(), restaurantOffer.getId());
        }

        void bind(RestaurantOffer restaurantOffer) {
            // Keeps this holder out of RecyclerView's recycle pool, so its views and handlers stay
            // with this one row.
            setIsRecyclable(false);

            // Both dates use the same is_right_to_left resource flag and the same true third
            // argument, so the start and end dates share one format.
            String startDate = AppUtils.formatDate(restaurantOffer.getStartDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true);
            String endDate = AppUtils.formatDate(restaurantOffer.getEndDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true);

            textViewTitle.setText(restaurantOffer.getTitle());
            // The formatted price and the currency name are joined with a single space.
            textViewPrice.setText(AppUtils.formatPrice(restaurantOffer.getPrice()) + " " + restaurantOffer.getCurrencyName());
            textViewStartDate.setText(startDate);
            textViewEndDate.setText(endDate);

            // The offer's avatar path is added directly to a fixed host with no separator in
            // between.
            Picasso.get().load("https://www.travel-services.example" + restaurantOffer.getAvatar()).into(imageView);

            textViewEdit.setOnClickListener(view -> onEditClick(restaurantOffer, view));
            textViewDelete.setOnClickListener(view -> onDeleteClick(restaurantOffer, view));
        }
    }

    /**
     * Implemented by the screen that owns the list. position comes from getAdapterPosition at the
     * moment of the tap.
     */
    public interface RestaurantOfferListener {
        void onEdit(int position, RestaurantOffer restaurantOffer);

        void onDelete(int position, int id);
    }
}
