/*
 * Builds one ViewPager page per image path. Each page inflates adapter_ads_explore and loads the
 * host plus the path through Picasso, showing a grey placeholder. The spinner is hidden whether
 * the load succeeds or fails. Tapping the image opens PreviewPictureActivity for the image at
 * currentPosition, which the caller sets with setCurrentPosition rather than taking it from the
 * tapped page, so the caller must keep it in step with the visible page. getItemPosition also
 * answers with that same field.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.client.activities.PreviewPictureActivity;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private String [] imageUrls;
    /**
     * A caller-maintained index, 0 until setCurrentPosition is called; it drives both the preview
     * URL and getItemPosition.
     */
    private int currentPosition = 0;

    public ImagePagerAdapter(Context context, String [] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.adapter_ads_explore, container, false);

        String imageUrl = imageUrls[position];

        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ImageView imageViewAds = view.findViewById(R.id.imageViewAds);
        // The path is appended directly to the host with no separator added.
        String url = "https://www.travelportal.example" + imageUrl;
        RequestCreator requestCreator = Picasso.get().load(url);
        // fit() resizes to the ImageView's measured size, so Picasso waits until the view has been
        // laid out.
        requestCreator.fit();
        requestCreator.placeholder(R.color.warm_grey);
        // Both callbacks hide the spinner so it does not keep turning after a failed load.
        requestCreator.into(imageViewAds, new Callback() {
            @Override
            public void onSuccess() {
               progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
        imageViewAds.setOnClickListener(clickedView -> openPreview(clickedView));

        container.addView(view);
        return view;
    }

    /**
     * Every page reports the same index, the caller-set currentPosition, whenever the pager asks
     * after a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return this.currentPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of adapter_ads_explore to be a RelativeLayout; otherwise it
        // throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    private void openPreview(View view) {
        Intent intent = PreviewPictureActivity.createIntent(context,
                "https://www.travelportal.example" + imageUrls[currentPosition]);
        context.startActivity(intent);
    }


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


}
