/*
 * Supplies a fixed set of six welcome pictures, one per page. Each page places its drawable as the
 * background of an image view.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.telbelor.sindibadservices.R;

public class WelcomeImageAdapter extends RecyclerView.Adapter<WelcomeImageAdapter.WelcomeImageViewHolder> {

    /**
     * The array's length sets the page count and its order sets the page order, so adding an entry
     * adds a page.
     */
    private int[] imageResIds={R.drawable.welcome_image1,R.drawable.welcome_image2,R.drawable.welcome_image3,R.drawable.welcome_image4,R.drawable.welcome_image5,R.drawable.welcome_image6};

    @Override
    public void onBindViewHolder(@NonNull WelcomeImageViewHolder holder, int position) {
        holder.showImage(imageResIds[position]);
    }

    @NonNull
    @Override
    public WelcomeImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_image, parent, false);

        return new WelcomeImageViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return imageResIds.length;
    }


    public class WelcomeImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageView;

        public WelcomeImageViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.welcomeImage);
            // The holder registers itself once at creation as the row's click listener.
            itemView.setOnClickListener(this);
        }

        public void showImage(int resId) {

            setIsRecyclable(false);
            // As a background, the drawable is stretched to the view's bounds rather than scaled
            // as image content.
            imageView.setBackgroundResource(resId);
        }

        /**
         * The body is empty, so tapping a page does nothing.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
