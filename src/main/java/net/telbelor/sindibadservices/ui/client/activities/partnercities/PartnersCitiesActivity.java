/*
 * Shows the partner cities of one country in a list and opens a partner screen for a tapped city.
 * onCreate inflates the layout, then initFields reads the saved language and builds the presenter,
 * setupViews binds views, titles the toolbar and starts the first load, and setupListeners wires
 * pull-to-refresh. That order matters: setupViews uses the presenter, and the refresh listener
 * needs the bound layout. The presenter answers through onConfirm, showCities, onCancel and
 * onMessageRes, which switch between the loading panel, the no-internet panel and the list.
 */
package net.telbelor.sindibadservices.ui.client.activities.partnercities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.PartnerCategory;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.activities.ourpartners.OurPartnersActivity;
import net.telbelor.sindibadservices.ui.client.adapters.PartnerCountriesAdapter;

/**
 * Acts as both the presenter's view and the adapter's click listener, so network results and row
 * taps both come back to this instance.
 */
public class PartnersCitiesActivity extends LocaleBaseActivity
        implements PartnersCitiesView, OnItemClickListener<String> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageBackgroundNotInternet)
    ImageView imageBackgroundNotInternet;
    @BindView(R.id.imageIconNoInternet)
    ImageView imageIconNoInternet;
    @BindView(R.id.textWarningNoInternet)
    TextView textWarningNoInternet;
    @BindView(R.id.textWarningMessageNoInternet)
    TextView textWarningMessageNoInternet;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the activity itself and is used for the layout manager and the outgoing intent.
     */
    private Context context;
    /**
     * language comes from the language_settings preferences, with "en" as the default. countryCode
     * comes from the launching intent and is sent with every load and refresh.
     */
    private String language, countryCode;
    private PartnersCitiesPresenter presenter;
    /**
     * Kept as a field because onItemClick looks rows up in it. Each successful load replaces it.
     */
    private PartnerCountriesAdapter adapter;

    private void initFields() {
        context = this;
        SharedPreferences preferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        language = preferences.getString("language", "en");
        // The presenter keeps a reference to this activity until onDestroy calls release.
        presenter = new PartnersCitiesPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupViews() {
        // Must run before any bound field is touched. It searches the layout that setContentView
        // in onCreate has already inflated.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        String title = getString(R.string.our_partners) + " - " + getString(R.string.cities);
        // getSupportActionBar may return null, so the title and up arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The "code" extra is put by the countries screen. When the extras lack that key, "DZ" is
        // used instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        countryCode = bundle.getString("code", "DZ");

        // First load. The presenter shows the loading panel as soon as it subscribes.
        presenter.loadCities(language, countryCode);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshCities);
    }

    /**
     * Starts a new load and hides the swipe spinner at once. Progress is then shown by the loading
     * panel that onConfirm makes visible.
     */
    private void refreshCities() {
        presenter.loadCities(language, countryCode);
        swipeRefreshLayout.setRefreshing(false);
        // Drop every item decoration currently attached to the list
        while (recyclerView.getItemDecorationCount() > 0) {
            // Always reads index 0, because each removal shifts the rest down. The null check ends
            // the loop if no decoration comes back.
            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
            if (decoration == null)
                break;

            recyclerView.removeItemDecoration(decoration);
        }
    }

    @Override
    public void onConfirm() {
        // Loading state: of the three views, only the loading panel stays visible.
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        // Shown after a network error: the no-internet panel replaces both the loading panel and
        // the list.
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCities(PartnerCategoriesResponse response) {
        // On success a new adapter is built, with 2 where the countries screen passes 1. On
        // failure the server's msg is toasted, and the list stays hidden from onConfirm.
        if (response.success) {
            List<PartnerCategory> partners = response.partners;
            adapter = new PartnerCountriesAdapter(partners, 2, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            onMessage(response.msg);
        }
        // Runs on both branches, so the loading panel is hidden after any response.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_countries);

        initFields();

        setupViews();

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any request still in flight, and late results are then dropped by the
        // presenter's null check.
        presenter.release();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the toolbar acts like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemClick(View view, int position, String code) {
        // position indexes the adapter built in showCities. The row's name goes out as "domain"
        // and its id as "id_city".
        PartnerCategory city = adapter.getCountry(position);
        String cityName = city.getName();
        int cityId = city.getId();
        Intent intent = new Intent(context, OurPartnersActivity.class);
        // code is the String the adapter hands with the click, forwarded unchanged to the partner
        // screen.
        intent.putExtra("code", code);
        intent.putExtra("domain", cityName);
        intent.putExtra("id_city", cityId);
        startActivity(intent);

    }

    @Override
    public void onMessageRes(int code) {
        // code here is a string resource id, so this Toast.makeText overload loads the text from
        // resources.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }
}
