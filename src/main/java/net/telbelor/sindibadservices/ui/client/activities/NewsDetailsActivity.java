/*
 * Shows one news item passed as a serialized "news" extra. It fills the title, location, date and
 * description views, then loads the item's image with Picasso and sets it as the app bar
 * background, with a progress bar shown while the image loads. share sends the displayed title and
 * description as plain text through a chooser.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.NewsItem;

public class NewsDetailsActivity extends LocaleBaseActivity {

    Toolbar toolbar;
    TextView titleView, locationView, dateView, descriptionView;
    AppBarLayout appBarLayout;
    ProgressBar progressBar;
    // Picasso holds a Target only weakly, so the field keeps it alive until the image arrives.
    private Target imageTarget;

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleView = findViewById(R.id.textViewNewsTitle);
        locationView = findViewById(R.id.textViewNewsLocation);
        dateView = findViewById(R.id.textViewNewsDate);
        descriptionView = findViewById(R.id.textViewNewsDescription);
        appBarLayout = findViewById(R.id.appBarLayout);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The caller must supply a NewsItem under "news", since its getters are called below
        // without a null check.
        NewsItem news = (NewsItem) getIntent().getSerializableExtra("news");
        // Must run before the setText calls, which use the views it looks up.
        initViews();
        titleView.setText(news.getTitleNews());
        locationView.setText(news.getLocation());
        dateView.setText(news.getDate());
        descriptionView.setText(news.getContentNews());
        Log.e("Jona-Berg", "https://agency-portal.example/images/news/" + news.getImage());
        // The image URL is the fixed base path followed by the item's image name.
        RequestCreator creator = Picasso
                .get()
                .load("https://agency-portal.example/images/news/" + news.getImage());
        // With a Target, Picasso hands this placeholder to onPrepareLoad instead of showing it,
        // and that callback only shows the progress bar.
        creator.placeholder(R.color.lightgray);
        creator.into(imageTarget = new Target() {
            // Picasso calls these callbacks on the main thread, so they may touch the views
            // directly.
            @Override
            public void onPrepareLoad(Drawable drawable) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
                // On failure the app bar keeps its current background and only the spinner is
                // hidden.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // Wraps the bitmap with the activity's resources so it gets the screen's density.
                appBarLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void share(View view) {
        // Reads the text back from the views, so it shares exactly what is on screen.
        String shareBody = titleView.getText() + "\n\n" + descriptionView.getText() + "\n" + "http://share-link.example/app";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // A chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }
}
