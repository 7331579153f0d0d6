/*
 * Shows a horizontal strip of offer images, each loaded remotely from a fixed host prefix plus a
 * relative path, with a spinner until loading ends. One position is marked as selected and drawn
 * at full opacity, while the others are dimmed. Taps report the image path and its adapter
 * position to the listener, and the caller moves the highlight through setSelectedPosition.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;

public class HotelOfferImageAdapter extends RecyclerView.Adapter<HotelOfferImageAdapter.MyViewHolder> {

    private OnItemClickListener<String> listener;
    private String[] imageUrls;
    /**
     * Starts at 0, so the first image is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public HotelOfferImageAdapter(OnItemClickListener<String> listener, String[] imageUrls) {
        this.listener = listener;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(imageUrls[position]);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.adapter_hotel_offer_image, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Both the old and the new positions are notified, so both rows rebind and their alpha is
     * recomputed. For example, moving from 0 to 3 rebinds rows 0 and 3 only.
     */
    public void setSelectedPosition(int position) {
        int prev = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(prev);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return imageUrls.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onImageClick(String imageUrl, View view) {
            // The position is read at tap time, so it reflects where the holder currently sits
            // rather than where it was first bound.
            listener.onItemClick(itemView, getAdapterPosition(), imageUrl);
        }

        void bind(String imageUrl) {

            RequestCreator requestCreator = Picasso.get().load
                    ("https://www.travelportal.example" + imageUrl);
            requestCreator.placeholder(R.color.warm_grey);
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
            // The click passes the relative image path, not the full address built above.
            imageView.setOnClickListener(view -> onImageClick(imageUrl, view));
            // dim every image except the selected one
            imageView.setAlpha(selectedPosition == getAdapterPosition() ? 1f : .5f);
        }
    }

}
