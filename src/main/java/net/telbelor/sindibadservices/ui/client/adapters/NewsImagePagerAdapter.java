/*
 * Builds one ViewPager page per AdItem. Each page inflates adapter_ads_explore and loads the
 * item's image from the news images path through Picasso, with no placeholder. The spinner is
 * hidden on both success and failure. A tap anywhere on the page opens PreviewPictureActivity for
 * the item at currentPosition, which the caller keeps in step through setCurrentPosition.
 * reverseImages reorders the caller's own list in place.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.AdItem;
import net.telbelor.sindibadservices.ui.client.activities.PreviewPictureActivity;

public class NewsImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<AdItem> newsImages;
    /**
     * Index used only by openPreview; it defaults to 0 and is not tied to the page that was
     * tapped.
     */
    private int currentPosition = 0;

    public NewsImagePagerAdapter(Context context, List<AdItem> newsImages) {
        this.context = context;
        this.newsImages = newsImages;
    }

    @Override
    public int getCount() {
        return newsImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        AdItem adItem = newsImages.get(position);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.adapter_ads_explore, container, false);

        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ImageView imageViewAds = view.findViewById(R.id.imageViewAds);

        // The image name from the item is appended directly to the fixed news images path.
        String url = "https://travelportal.example/images/news/" + adItem.getImage();
        RequestCreator requestCreator = Picasso.get().load(url);
        requestCreator.fit();
        requestCreator.into(imageViewAds, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
                // Apart from hiding the spinner, a failed load only prints its stack trace.
                e.printStackTrace();
            }
        });

        // The listener is set on the page root, so the whole page is tappable, not just the image.
        view.setOnClickListener(clickedView -> openPreview(clickedView));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openPreview(View view) {
        // The URL is built the same way as in instantiateItem but from currentPosition, so with
        // setCurrentPosition(2) a tap on any page previews item 2.
        Intent intent = PreviewPictureActivity.createIntent(context, "https://travelportal.example/images/news/" + newsImages.get(currentPosition).image);
        context.startActivity(intent);
    }


    /**
     * Reverses the list passed to the constructor, so the caller sees the new order; this method
     * does not notify the pager.
     */
    public void reverseImages() {
        Collections.reverse(newsImages);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
