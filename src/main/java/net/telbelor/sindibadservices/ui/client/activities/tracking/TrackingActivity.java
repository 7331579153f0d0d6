/*
 * Shows the status of one tracked order. On create it binds the views, sets up the toolbar, and
 * asks TrackingPresenterImpl for the tracking record, using the "id" extra and the stored
 * "access_token". The presenter then calls back into the TrackingView methods here: onConfirm
 * while the request is in flight, then showTracking with the result, or onCancel plus a toast on
 * failure. The three steps (received, confirmed, begin) are each marked done on their own, from
 * their flag in the response. initPresenter must run before setupViews, because setupViews sends
 * the request through the presenter.
 */
package net.telbelor.sindibadservices.ui.client.activities.tracking;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.TrackingInfo;
import net.telbelor.sindibadservices.model.TrackingResponse;
import net.telbelor.sindibadservices.utils.AppUtils;

public class TrackingActivity extends LocaleBaseActivity implements TrackingView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.textViewOrderID)
    TextView textViewOrderID;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewReceived1)
    TextView textViewReceived1;
    @BindView(R.id.textViewReceived2)
    TextView textViewReceived2;
    @BindView(R.id.textViewReceivedDate)
    TextView textViewReceivedDate;
    @BindView(R.id.textViewConfirmed1)
    TextView textViewConfirmed1;
    @BindView(R.id.textViewConfirmed2)
    TextView textViewConfirmed2;
    @BindView(R.id.textViewConfirmedDate)
    TextView textViewConfirmedDate;
    @BindView(R.id.textViewBegin1)
    TextView textViewBegin1;
    @BindView(R.id.textViewBegin2)
    TextView textViewBegin2;
    @BindView(R.id.imageViewReceived)
    ImageView imageViewReceived;
    @BindView(R.id.imageViewConfirmed)
    ImageView imageViewConfirmed;
    @BindView(R.id.imageViewBegin)
    ImageView imageViewBegin;
    /**
     * Returned by ButterKnife.bind in setupViews and unbound in onDestroy, which drops the view
     * references.
     */
    private Unbinder unbinder;
    /**
     * Set to this activity in initPresenter and used as the toast context in onMessage and
     * onMessageRes.
     */
    private Context context;
    private TrackingPresenter presenter;

    private void initPresenter() {
        context = this;
        // Passes this activity as the TrackingView, so the presenter's callbacks land in the
        // overridden methods below.
        presenter = new TrackingPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupViews() {
        // Binding must happen before setSupportActionBar, which needs the toolbar field filled.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            // The decline icon is tinted white with SRC_ATOP, which keeps the icon's shape but
            // replaces its colour, and is then used as the up button.
            final Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // Without extras no request is sent. With extras but no "id" key, Bundle.getInt yields 0
        // and tracking 0 is requested.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final int trackingId = bundle.getInt("id");
            final String accessToken = App.getPrefStore().getString("access_token");
            presenter.getTracking(accessToken, trackingId);
        }
    }

    @Override
    public void onConfirm() {
        // Shows the loading panel and hides the no-internet panel; the presenter calls this when
        // the request subscribes. Any exception is printed and swallowed.
        try {
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        // The reverse of onConfirm: on a failed request the presenter calls this, so the
        // no-internet panel replaces the loading one.
        try {
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        // Order matters here: setupViews calls presenter.getTracking, so the presenter must
        // already exist.
        initPresenter();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing first disposes any pending request and detaches this view, so no callback
        // reaches the views that unbind then clears.
        presenter.release();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as Back and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showTracking(TrackingResponse trackingResponse) {
        // When success is false nothing is filled in, but the loading panel is still hidden below.
        if (trackingResponse.success) {
            final TrackingInfo trackingInfo = trackingResponse.tracking;
            textViewOrderID.setText(trackingInfo.getCodeCommande());
            String price = getString(R.string.total) + " " + trackingInfo.getPrice();
            textViewPrice.setText(price);
            // A step is marked only when its flag equals exactly 1; any other value leaves that
            // row in its layout default. The steps are checked independently. For example,
            // received=1, confirmed=0, begin=0 marks only the first row and shows its date.
            if (trackingInfo.getReceived() == 1) {
                imageViewReceived.setImageResource(R.drawable.icon_checked_blue);
                textViewReceived1.setTextColor(getResources().getColor(R.color.black));
                textViewReceived2.setTextColor(getResources().getColor(R.color.dark_gray));
                textViewReceivedDate.setVisibility(View.VISIBLE);
                // The server timestamp pattern and the display pattern are both handed to
                // AppUtils.formatDate. The date row is made visible before its text is set.
                String date = AppUtils.formatDate(trackingInfo.getDateReceived(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
                textViewReceivedDate.setText(date);
            }
            if (trackingInfo.getConfirmed() == 1) {
                imageViewConfirmed.setImageResource(R.drawable.icon_checked_blue);
                textViewConfirmed1.setTextColor(getResources().getColor(R.color.black));
                textViewConfirmed2.setTextColor(getResources().getColor(R.color.dark_gray));
                textViewConfirmedDate.setVisibility(View.VISIBLE);
                String date = AppUtils.formatDate(trackingInfo.getDateConfirmed(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
                textViewConfirmedDate.setText(date);
            }
            // The begin step has no date row, so only the icon and the text colours change.
            if (trackingInfo.getBegin() == 1) {
                imageViewBegin.setImageResource(R.drawable.icon_checked_blue);
                textViewBegin1.setTextColor(getResources().getColor(R.color.black));
                textViewBegin2.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        }
        // Runs whether or not success was true, so the spinner never stays up after a response has
        // arrived.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, such as R.string.could_not_connect_to_server from the
        // presenter's error path.
        Toast.makeText(context, code, Toast.LENGTH_LONG).show();
    }
}
