/*
 * Shows one image from a URL in a zoomable PhotoView, with a loading view that stays visible until
 * the image arrives. Callers build the launch intent with createIntent, which stores the URL under
 * the extra key onCreate reads. Without a URL the screen shows a toast and closes before any views
 * are bound, which is why onDestroy checks unbinder for null.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class PreviewPictureActivity extends LocaleBaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.linearLayoutLoading)
    View loadingView;

    /**
     * Set only when bindViews runs, so it stays null when onCreate exits early.
     */
    private Unbinder unbinder;

    /**
     * The URL is stored under the key "PreviewPictureActivity", the same key onCreate reads back.
     */
    public static Intent createIntent(Context packageContext, String url) {
        Intent intent = new Intent(packageContext, PreviewPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PreviewPictureActivity", url);
        intent.putExtras(bundle);
        return intent;
    }

    private void bindViews() {
        // Bind views
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);

        // Getting url
        String url = getIntent().getStringExtra("PreviewPictureActivity");

        // Return if no url
        if (url == null) {
            Toast.makeText(getApplicationContext(), "Oops Link Not Found!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Bind views
        bindViews();

        // Set image
        Picasso.get().load(url).into(photoView, new Callback() {
            @Override
            public void onError(Exception e) {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                loadingView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Releases the bindings made in bindViews. This is skipped when onCreate returned before
     * binding.
     */
    @Override
    protected void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
