/*
 * Lists partner groups as rows showing a name, a partner count and an image, whose source depends
 * on the adapter's type. Type 1 loads a flag chosen by the item's country code, and type 2 loads
 * the item's media path from the site. Any other type leaves the image URL blank. Each image's
 * progress bar is hidden when loading ends either way. Tapping a row reports the item's country
 * code and its adapter position to the supplied listener.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.PartnerCategory;

public class PartnerCountriesAdapter extends RecyclerView.Adapter<PartnerCountriesAdapter.CountryViewHolder> {

    private List<PartnerCategory> countries;
    /**
     * Receives the tapped row's view and position, and the item's country code as the payload.
     */
    private OnItemClickListener<String> clickListener;
    /**
     * Picks the image source: 1 for a flag by country code, 2 for the item's media path, and blank
     * for other values.
     */
    private int type;

    public PartnerCountriesAdapter(List<PartnerCategory> countries,int type,  OnItemClickListener<String> clickListener){

        this.countries=countries;
        this.type=type;
        this.clickListener=clickListener;
    }

    /**
     * Lets a caller turn a reported position back into its item; it throws if the position is out
     * of range.
     */
    public PartnerCategory getCountry(int position){
        return countries.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // Position indexes countries directly.
        holder.bind(countries.get(position));
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_partners_countries, parent, false);

        return new CountryViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The list must be non-null when attached, since its size is read directly.
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder{

        TextView nameView, partnersView;
        RoundedImageView flagImage;
        ProgressBar progressBar;

        public CountryViewHolder(View itemView) {
            super(itemView);

            nameView=itemView.findViewById(R.id.textViewCountry);
            partnersView=itemView.findViewById(R.id.textViewPartners);
            flagImage=itemView.findViewById(R.id.imageView);
            progressBar=itemView.findViewById(R.id.progressBar);
        }

        private void onItemClicked(PartnerCategory item, View view){

            // The position is read at click time, so it reflects where the row is now. It is
            // NO_POSITION if the row is no longer part of the adapter.
            clickListener.onItemClick(itemView, getAdapterPosition(), item.getCountryCode());
        }

        void bind(PartnerCategory item){

            setIsRecyclable(false);

            // The leading space separates the count from text before it in the layout: 5 partners
            // give " 5".
            String partners=" "+item.getNbPartners();

            nameView.setText(item.getName());
            partnersView.setText(partners);

            String urlCountry="";

            // The flag file is the lower-cased country code plus ".png", so code "XY" loads
            // "xy.png" from the 128x128 flags folder.
            if (type==1){
                urlCountry="https://www.services.example"+"/images/flags/128x128/"+item.getCountryCode().toLowerCase()+".png";
            }

            String url="";
            // Type 2 overrides any flag URL with the media path. Every type other than 1 and 2
            // falls through to urlCountry, which is still blank.
            if (type==2){
                url="https://www.services.example"+item.getMedia();
            }else {
                url=urlCountry;
            }

            RequestCreator creator= Picasso.get()
                    .load(url);
            creator.placeholder(R.color.lightgray);

            // The progress bar is hidden on both success and error, so it never spins after a load
            // ends.
            creator.into(flagImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });

            // The lambda captures this row's item, so the country code sent matches what is
            // displayed.
            itemView.setOnClickListener(view -> onItemClicked(item, view));
        }
    }
}
