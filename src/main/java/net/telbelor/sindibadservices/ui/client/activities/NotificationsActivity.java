/*
 * Lists the user's notifications, loading them page by page through a presenter that reports back
 * via the NotificationsView callbacks. The account type from the Intent extras, "client" by
 * default, decides which presenter call is made and which adapter shows the results. The access
 * token and user id come from the app's preference store, and the language from
 * "language_settings". onCreate asks for page 0, and the endless scroll listener sets loadingMore
 * and asks for later pages, which are appended to the same list and passed to the adapter that
 * already exists. The presenter is released in onDestroy.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.EndlessScrollListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.Notification;
import net.telbelor.sindibadservices.model.NotificationsResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.adapters.NotificationAdapter;
import net.telbelor.sindibadservices.ui.client.adapters.NotificationsServiceProviderAdapter;
import net.telbelor.sindibadservices.ui.client.fragments.notifications.NotificationsPresenter;
import net.telbelor.sindibadservices.ui.client.fragments.notifications.NotificationsPresenterImpl;
import net.telbelor.sindibadservices.ui.client.fragments.notifications.NotificationsView;
import net.telbelor.sindibadservices.utils.AppUtils;

public class NotificationsActivity extends LocaleBaseActivity implements NotificationsView, NotificationAdapter.OnUnreadCountListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.relativeLayoutLoading)
    RelativeLayout relativeLayoutLoading;

    @BindView(R.id.textViewNoNotifications)
    TextView textViewNoNotifications;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to this in initPresenter, which has to run before setupRecyclerView and the language
     * read, since both use it.
     */
    private Context context;

    private int userId;
    private String accountType, accessToken, language;

    private NotificationsPresenter presenter;

    /**
     * After the first page this holds the list object from the first response, and each later page
     * is added into that same object.
     */
    private List<Notification> notifications;

    private NotificationsServiceProviderAdapter serviceAdapter;
    private NotificationAdapter clientAdapter;
    /**
     * False while the first page loads. onLoadMore sets it to true, and it stays true for every
     * response after that, which switches both the merge step and setupAdapter to append mode.
     */
    private boolean loadingMore = false;
    private EndlessScrollListener scrollListener;

    @Override
    public void onMessage(String message) {
        relativeLayoutLoading.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, and Toast looks up the text for it.
        Toast.makeText(this, code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showClientLoading() {

    }

    @Override
    public void hideClientLoading() {
        relativeLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showServiceProviderLoading() {

    }

    @Override
    public void hideServiceProviderLoading() {
        relativeLayoutLoading.setVisibility(View.GONE);
    }

    /**
     * On success, the first page replaces the list and later pages (loadingMore) are appended. An
     * empty result shows the no-notifications text. On failure onMessage hides the loading view and
     * shows the message.
     */
    @Override
    public void showClientNotifications(NotificationsResponse response) {
        if (response.success) {
            List<Notification> list = response.notifications;
            // Example: page 0 returns 20 items, so the field becomes that list; page 1 then
            // returns 20 more and addAll brings the same list to 40.
            if (!loadingMore)
                notifications = list;
            else
                notifications.addAll(list);
            if (AppUtils.isNotEmpty(notifications)) {
                setupAdapter(notifications, accountType);
            }
            else {
                // The no-notifications text is only ever made visible here and never hidden again.
                textViewNoNotifications.setVisibility(View.VISIBLE);
            }
            relativeLayoutLoading.setVisibility(View.GONE);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void showServiceProviderNotifications(NotificationsResponse response) {
        // Same flow as the client path, but for service-provider results; setupAdapter picks the
        // adapter from accountType.
        if (response.success) {
            List<Notification> list = response.notifications;
            if (!loadingMore)
                notifications = list;
            else
                notifications.addAll(list);
            if (AppUtils.isNotEmpty(notifications)) {
                setupAdapter(notifications, accountType);
            }
            else {
                textViewNoNotifications.setVisibility(View.VISIBLE);
            }
            relativeLayoutLoading.setVisibility(View.GONE);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onUnreadCountChanged(int count) {

    }

    /**
     * On the first page this creates an adapter and attaches it. On later pages it only hands the
     * accumulated field list to the adapter created earlier and returns, so that adapter must
     * already exist. Any account type other than "service_provider" gets the client adapter.
     */
    private void setupAdapter(List<Notification> notifications, String accountType) {
        RecyclerView.Adapter adapter;
        if (!accountType.equals("service_provider")) {
            if (loadingMore) {
                clientAdapter.setNotifications(this.notifications);
                return;
            }
            // Passes this as the unread-count listener, whose callback does nothing in this
            // activity.
            clientAdapter = new NotificationAdapter(context, notifications, this);
            adapter = clientAdapter;
        } else {
            if (loadingMore) {
                serviceAdapter.setNotifications(this.notifications);
                return;
            }
            serviceAdapter = new NotificationsServiceProviderAdapter(context, notifications);
            adapter = serviceAdapter;
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        initPresenter();
        setupRecyclerView();
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request is made and the notification list stays empty.
        if (bundle != null) {
            // Falls back to "client" when no account type is given.
            accountType = bundle.getString("account_type", "client");
            userId = App.getPrefStore().getInt("id");
            accessToken = App.getPrefStore().getString("access_token");
            SharedPreferences pref = context.getSharedPreferences("language_settings", MODE_PRIVATE);
            language = pref.getString("language", "en");
            // Page 0 is the first page, and loadingMore is still false at this point, so its
            // result replaces the list.
            if (accountType.equals("client"))
                presenter.loadClientNotifications(accessToken, userId, language, 0);
            else {
                presenter.loadServiceProviderNotifications(accessToken, userId, language, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        presenter.release();
        super.onDestroy();
    }

    private void initPresenter() {
        context = this;
        presenter = new NotificationsPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupRecyclerView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.notifications) + " - " + getString(R.string.all));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The inset divider drawable replaces the default one only when it resolves.
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_inset_14dp);
        if (drawable != null) divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Set before the request, so the response is appended instead of replacing the
                // list.
                loadingMore = true;
                if (accountType.equals("service_provider"))
                    presenter.loadServiceProviderNotifications(accessToken, userId, language, page);
                else
                    presenter.loadClientNotifications(accessToken, userId, language, page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
