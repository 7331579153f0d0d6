/*
 * Shows a list of favorite offers, with each row holding location, name, star rating, address,
 * discount, the struck-through old price, the discounted price, and a remotely loaded image. The
 * list and the click listener are supplied by the caller and used as given. Taps on a row, or on
 * its favorite area, report the offer's type and id to the listener.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.utils.AppUtils;

public class AdapterFavorite extends RecyclerView.Adapter<AdapterFavorite.MyViewHolder> {

    private OnFavoriteItemListener listener;
    /**
     * The list is read on every bind and count query. Changes made to it by the caller appear only
     * after the caller notifies the adapter.
     */
    private List<Offer> items;

    public AdapterFavorite(OnFavoriteItemListener listener, List<Offer> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding is by position into the current list, so the count and contents must agree with
        // the last notification.
        holder.bind(items.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.adapter_favorite, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callbacks carry only the offer's type and id, not the Offer, so receivers must look up
     * anything else themselves.
     */
    public interface OnFavoriteItemListener {
        void onItemClicked(int type, int offerId);

        void onFavoriteClicked(int type, int offerId);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relativeLayoutFavorite)
        RelativeLayout relativeLayoutFavorite;
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.textViewCheckInfo)
        TextView textViewCheckInfo;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.textViewOfferName)
        TextView textViewOfferName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.textViewHotelAddress)
        TextView textViewHotelAddress;
        @BindView(R.id.textViewHotelReviews)
        TextView textViewHotelReviews;
        @BindView(R.id.textViewDiscount)
        TextView textViewDiscount;
        @BindView(R.id.textViewOldPrice)
        TextView textViewOldPrice;
        @BindView(R.id.textViewNewPrice)
        TextView textViewNewPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onFavoriteClick(Offer offer, View view) {
            // The favorite area and the whole row lead to different callbacks, even though both
            // pass the same two values.
            listener.onFavoriteClicked(offer.getType(), offer.getId());
        }

        private void onItemClick(Offer offer, View view) {
            listener.onItemClicked(offer.getType(), offer.getId());
        }

        void bind(Offer offer) {

            // City and country are joined with a single space, in that order.
            String address = offer.getCity() + " " + offer.getCountry();
            textViewAddress.setText(address);
            textViewOfferName.setText(offer.getNameOffer());
            ratingBar.setRating(offer.getStars());
            textViewHotelAddress.setText(offer.getAddress());
            // The discount value is shown as is with a percent sign, for example 15 becomes "15%".
            String discount = offer.getDiscount() + "%";
            textViewDiscount.setText(discount);
            // For a price of 200 and a discount of 15, the old price is the formatted 200 with the
            // currency name appended. The new price below is 200 - 200 * 15 / 100d = 170, where
            // dividing by 100d keeps fractional results.
            String oldPrice = AppUtils.formatPrice(offer.getPrice()) + " " + offer.getCurrencyName();
            textViewOldPrice.setText(oldPrice);
            // The strike-through flag is ORed into the existing paint flags, so other flags
            // already on the text view are kept.
            textViewOldPrice.setPaintFlags(textViewOldPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            // price after subtracting the discount percentage
            double np = offer.getPrice() - offer.getPrice() * offer.getDiscount() / 100d;
            // A discount of 0 shows the old price again.
            String newPrice = AppUtils.formatPrice(np) + " " + offer.getCurrencyName();
            textViewNewPrice.setText(newPrice);

            // The avatar value is appended directly to a fixed host prefix, so it must begin with
            // the path separator the server expects.
            RequestCreator requestCreator = Picasso.get().load
                    ("https://www.travel-offers.example" + offer.getAvatar());
            requestCreator.placeholder(R.color.warm_grey);
            // The progress bar is hidden on both success and error, so the spinner never stays
            // visible after a load finishes.
            requestCreator.into(imageView, new Callback() {
                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });
            // Listeners are set again on every bind because holders are recycled, and each lambda
            // captures the offer most recently bound to that row.
            relativeLayoutFavorite.setOnClickListener(view -> onFavoriteClick(offer, view));
            itemView.setOnClickListener(view -> onItemClick(offer, view));
        }

    }

}
