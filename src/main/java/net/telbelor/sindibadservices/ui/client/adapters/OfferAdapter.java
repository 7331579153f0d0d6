/*
 * Lists offers, one row each, showing the name, address, discount label, struck-through original
 * price, discounted price, star rating and an avatar loaded from the portal host through Picasso.
 * The view fields are filled by ButterKnife in the holder constructor before bindOffer runs. A tap
 * hands the row's offer, together with the single offerType given to the adapter, to the
 * OnOfferClickListener.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.Service.ServiceType;
import net.telbelor.sindibadservices.utils.AppUtils;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {

    private final List<Offer> offers;
    private final OnOfferClickListener offerClickListener;
    /**
     * One type for the whole adapter, passed with every click whatever the offer.
     */
    private final ServiceType offerType;

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer, ServiceType offerType);
    }


    public OfferAdapter(OnOfferClickListener offerClickListener, List<Offer> offers, ServiceType offerType) {
        this.offerClickListener = offerClickListener;
        this.offers = offers;
        this.offerType = offerType;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindOffer(offers.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView) RoundedImageView imageView;
        @BindView(R.id.progressBar) ProgressBar progressBar;
        @BindView(R.id.textViewOfferName) TextView textViewOfferName;
        @BindView(R.id.ratingBar) RatingBar ratingBar;
        @BindView(R.id.textViewAddress) TextView textViewAddress;
        @BindView(R.id.textViewHotelReviews) TextView textViewHotelReviews;
        @BindView(R.id.textViewDiscount) TextView textViewDiscount;
        @BindView(R.id.textViewOldPrice) TextView textViewOldPrice;
        @BindView(R.id.textViewNewPrice) TextView textViewNewPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; any missing id in
            // adapter_offer fails here.
            ButterKnife.bind(this, itemView);

        }


        private void onOfferClicked(Offer offer, View view) {
            offerClickListener.onOfferClick(offer, offerType);
        }

        void bindOffer(Offer offer) {

            textViewOfferName.setText(offer.getNameOffer());
            textViewAddress.setText(offer.getAddress());
            // For discount 15 this gives "-15%".
            String discountText = "-" + offer.getDiscount() + "%";
            textViewDiscount.setText(discountText);
            String oldPrice = AppUtils.formatPrice(offer.getPrice()) + " " + offer.getCurrencyName();
            textViewOldPrice.setText(oldPrice);
            // The strike flag is combined with the existing paint flags rather than replacing
            // them, and every bind sets it again.
            textViewOldPrice.setPaintFlags(textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Example: price 200, discount 15 gives 200 - (3000 / 100.0) = 170.0. The 100.0 keeps
            // the fraction even when price and discount are integers.
            double newPrice = offer.getPrice() - ((offer.getPrice() * offer.getDiscount()) / 100.0);
            String finalPrice = AppUtils.formatPrice(newPrice) + " " + offer.getCurrencyName();
            textViewNewPrice.setText(finalPrice);
            ratingBar.setRating(offer.getStars());

            // The avatar path is appended directly to the host with no separator.
            String url = "https://www.travelportal.example" + offer.getAvatar();
            RequestCreator requestCreator = Picasso.get().load(url);
            requestCreator.placeholder(R.color.warm_grey);
            // Both outcomes hide the spinner so it does not stay visible after a failed load.
            requestCreator.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            });

            // The lambda captures this bind's offer, and the next bind replaces it, so a recycled
            // row always reports the offer it currently shows.
            itemView.setOnClickListener(view -> onOfferClicked(offer, view));

        }

    }

}
