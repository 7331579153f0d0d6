/*
 * Reads the saved language and the city from the intent extras, then asks the partners API for
 * that city and fills the list with the reply. loadPartners drives the whole screen: each call
 * switches to the loading panel in onSubscribe, then onSuccess or onError decides which panel
 * stays visible. Every request's subscription goes into one composite that onDestroy disposes, so
 * results that arrive after the screen is gone are dropped.
 */
package net.telbelor.sindibadservices.ui.client.activities.ourpartners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.PartnersResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.adapters.OurPartnersAdapter;

/**
 * The partners of one city (extras "code" country, "id_city", "domain" = the city's name), from
 * api/partners_infos/, shown through OurPartnersAdapter. Shares the partner countries layout:
 * loading panel while a request runs, no-internet panel on failure, swipe to reload.
 */
public class OurPartnersActivity extends LocaleBaseActivity {

    /**
     * Holds the subscription of every load, the first one and each swipe reload; it is only
     * disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String language;
    private String code;
    private String domain;
    private int idCity;

    private RecyclerView recyclerView;
    private View linearLayoutLoading;
    private View linearLayoutNoInternet;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_countries);

        // Language code sent with the request; "en" when nothing was saved under
        // "language_settings".
        language = getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");
        Bundle extras = getIntent().getExtras();
        // Without extras, code and domain stay null and idCity stays 0; with extras but a missing
        // key, domain falls back to "" and idCity to -1.
        if (extras != null) {
            code = extras.getString("code");
            domain = extras.getString("domain", "");
            idCity = extras.getInt("id_city", -1);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // domain can still be null here when there were no extras, hence the check before
            // appending it.
            getSupportActionBar().setTitle(getString(R.string.our_partners) + " - " + (domain == null ? "" : domain));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        linearLayoutNoInternet = findViewById(R.id.linearLayoutNoInternet);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The swipe spinner is turned off at once; the loading panel shown by onSubscribe marks
        // the reload instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadPartners();
            swipeRefreshLayout.setRefreshing(false);
        });

        loadPartners();
    }

    private void loadPartners() {
        // Network work runs on the io scheduler and results come back on the main thread, where
        // the views may be touched.
        RetrofitProvider.getApiService().getPartnersInfo(language, code, idCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PartnersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Runs when subscribe is called, before any result, so the list and the
                        // error panel are hidden while the request is in flight.
                        linearLayoutLoading.setVisibility(View.VISIBLE);
                        linearLayoutNoInternet.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(PartnersResponse response) {
                        linearLayoutLoading.setVisibility(View.GONE);
                        // Boolean.TRUE.equals treats a null success as failure. A refused reply
                        // hides the loading panel but leaves the list hidden and only toasts the
                        // server's msg; a swipe is the way to retry.
                        if (Boolean.TRUE.equals(response.success) && response.partners != null) {
                            // A fresh adapter on every success replaces whatever an earlier load
                            // showed; domain, the city's name, is handed over with the list.
                            recyclerView.setAdapter(new OurPartnersAdapter(response.partners, domain));
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplicationContext(), response.msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here, shows the no-internet panel and
                        // hides the other two.
                        Toast.makeText(getApplicationContext(), R.string.could_not_connect_to_server, Toast.LENGTH_LONG).show();
                        linearLayoutNoInternet.setVisibility(View.VISIBLE);
                        linearLayoutLoading.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }
}
