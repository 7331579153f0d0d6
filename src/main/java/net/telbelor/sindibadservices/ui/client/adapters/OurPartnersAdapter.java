/*
 * Shows a city's partners as rows with a name, a city label, optional email and phone entries, a
 * service count and two remote images. Tapping the email or phone entry starts a mail or dialer
 * app for that partner. Each image has its own progress bar, which is hidden once loading ends
 * either way. The city image also opens a full preview, but only after it has loaded. The
 * adapter's cityName is the same for every row and is appended to each partner's own city name.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Partner;
import net.telbelor.sindibadservices.ui.client.activities.PreviewPictureActivity;

public class OurPartnersAdapter extends RecyclerView.Adapter<OurPartnersAdapter.PartnerViewHolder> {

    private List<Partner> partners;
    /**
     * Shown after every partner's city name, so one adapter serves a single outer location.
     */
    private String cityName;

    public OurPartnersAdapter(List<Partner> partners,String cityName){

        this.partners=partners;
        this.cityName=cityName;
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        // Rows follow the partners list order by position.
        holder.bind(partners.get(position));
    }

    @NonNull
    @Override
    public PartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_our_partners, parent, false);

        return new PartnerViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The partners list must be non-null, since its size is read directly.
        return partners.size();
    }

    public class PartnerViewHolder extends RecyclerView.ViewHolder{

        TextView nameView, emailView, phoneView, cityView, servicesView;
        RoundedImageView cityImage, avatarImage;
        ProgressBar progressBar, cityProgressBar;
        /**
         * The row view's context is used to read strings and to start activities from clicks.
         */
        private Context context;

        LinearLayout emailLayout, phoneLayout;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            nameView=itemView.findViewById(R.id.textViewName);
            emailView=itemView.findViewById(R.id.textViewEmail);
            phoneView=itemView.findViewById(R.id.textViewPhone);
            cityView=itemView.findViewById(R.id.textViewCity);
            servicesView=itemView.findViewById(R.id.textViewServices);
            progressBar=itemView.findViewById(R.id.progressBar);
            cityProgressBar=itemView.findViewById(R.id.progressBarCity);
            cityImage=itemView.findViewById(R.id.imageViewCity);
            avatarImage=itemView.findViewById(R.id.imageView);
            emailLayout=itemView.findViewById(R.id.linearLayoutEmail);
            phoneLayout=itemView.findViewById(R.id.linearLayoutPhone);
        }

        /**
         * Builds a mailto address from the trimmed email, so stray spaces do not end up in the
         * recipient.
         */
        private void onEmailClicked(Partner item, View view){

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"+item.getEmail().trim())); // only email apps should handle this

            // A chooser makes the user pick an app each time instead of a stored default.
            context.startActivity(Intent.createChooser(intent, "Example Services"));
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in; the user still places the
         * call.
         */
        private void onPhoneClicked(Partner item, View view){

            Uri number = Uri.parse("tel:" + item.getPhone());
            Intent intent = new Intent(Intent.ACTION_DIAL, number);
            context.startActivity(intent);
        }

        /**
         * Fills one row from a partner. The holder is taken out of reuse, so it only ever shows
         * this item.
         */
        void bind (Partner item){

            setIsRecyclable(false);
            // Last name comes first: last "B" and first "A" give "B A".
            String name=item.getLastName()+ " " +item.getFirstName();

            // Joins the partner's city name, the comma string resource and the adapter's cityName
            // with single spaces.
            cityView.setText(item.getNameCity()+ " "+ context.getString(R.string.comma) + " " + cityName);
            nameView.setText(name);

            // The email row is shown only when an email exists; an empty string still counts as
            // present and gets a listener.
            if (item.getEmail()!=null){
                emailLayout.setVisibility(View.VISIBLE);
                emailView.setText(item.getEmail());

                emailLayout.setOnClickListener(view -> onEmailClicked(item, view));
            }

            // The phone row follows the same rule: it is shown and clickable only when getPhone is
            // non-null.
            if (item.getPhone()!=null){
                phoneLayout.setVisibility(View.VISIBLE);
                phoneView.setText(item.getPhone());

                phoneLayout.setOnClickListener(view -> onPhoneClicked(item, view));
            }

            // The label text, a colon and a space precede the count, so a count of 4 gives "label:
            // 4".
            String servicesText=context.getResources().getString(R.string.number_of_services)+": "+item.getNbServices();
            servicesView.setText(servicesText);

            // getAvatar here is a path appended to the site host, and it feeds the city image
            // rather than the partner avatar.
            String avatarUrl="https://www.services.example"+item.getAvatar();
            RequestCreator cityCreator= Picasso.get()
                    .load(avatarUrl);
            cityCreator.placeholder(R.color.bluwishgray);
            // The spinner is hidden on both outcomes. The preview click is set only on success, so
            // a failed image opens nothing.
            cityCreator.into(cityImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    cityProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    cityProgressBar.setVisibility(View.GONE);
                    cityImage.setOnClickListener(view -> showPreview(avatarUrl, view));
                }
            });


            // The partner's own avatar uses its id and avatar file name under the fixed 128x128
            // path.
            RequestCreator creator= Picasso.get()
                    .load("https://services.example/images/users/"+item.getIdPartner()+"/profil/128x128_"+item.getPartnerAvatar() );
            creator.error(R.color.bluwishgray);

            // The spinner is hidden whichever way the load ends; on failure the error colour fills
            // the view.
            creator.into(avatarImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });

        }

        /**
         * Opens the full-size picture screen for the given URL, using this row's context.
         */
        private void showPreview(String url, View view){

            Intent intent= PreviewPictureActivity.createIntent(context, url);
            context.startActivity(intent);
        }
    }
}
