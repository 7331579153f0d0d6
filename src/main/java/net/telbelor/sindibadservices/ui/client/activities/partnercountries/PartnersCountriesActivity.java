/*
 * Lists the partner countries and opens the cities screen for a tapped country. onCreate inflates
 * the activity_partners_countries layout, which the cities screen also uses. Then initFields reads
 * the language and builds the presenter, setupViews binds views, titles the toolbar and starts the
 * load, and setupListeners wires pull-to-refresh. The presenter's callbacks switch between the
 * loading panel, the no-internet panel and the list.
 */
package net.telbelor.sindibadservices.ui.client.activities.partnercountries;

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
import net.telbelor.sindibadservices.ui.client.activities.partnercities.PartnersCitiesActivity;
import net.telbelor.sindibadservices.ui.client.adapters.PartnerCountriesAdapter;

public class PartnersCountriesActivity extends LocaleBaseActivity
		implements PartnersCountriesView, OnItemClickListener<String> {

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

	private Context context;
	/**
	 * Read from the language_settings preferences, with "en" as the default. It is the only
	 * argument of every load.
	 */
	private String language;

	private PartnersCountriesPresenter presenter;

	private void initFields() {
		context = this;
		SharedPreferences preferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
		language = preferences.getString("language", "en");
		// The presenter keeps a reference to this activity until onDestroy calls release.
		presenter = new PartnersCountriesPresenterImpl(this, RetrofitProvider.getApiService());
	}

	private void setupViews() {
		// Must run before any bound field is used. It searches the layout already inflated in
		// onCreate.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		String title = getString(R.string.our_partners) + " - " + getString(R.string.countries);
		// getSupportActionBar may return null, so the bar is configured only when one exists.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		presenter.loadCountries(language);
	}

	private void setupListeners() {
		swipeRefreshLayout.setOnRefreshListener(this::refreshCountries);
	}

	/**
	 * Reloads and hides the swipe spinner at once. The loading panel shown by onConfirm then
	 * serves as progress.
	 */
	private void refreshCountries() {
		presenter.loadCountries(language);
		swipeRefreshLayout.setRefreshing(false);
		// Drop every item decoration currently attached to the list
		while (recyclerView.getItemDecorationCount() > 0) {
			// Always takes index 0, because removals shift the remaining decorations down. The
			// null check ends the loop early.
			RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
			if (decoration == null)
				break;

			recyclerView.removeItemDecoration(decoration);
		}
	}

	@Override
	public void onConfirm() {
		// Loading state: the no-internet panel and the list are hidden.
		linearLayoutLoading.setVisibility(View.VISIBLE);
		linearLayoutNoInternet.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void onCancel() {
		// Error state: only the no-internet panel is visible.
		linearLayoutNoInternet.setVisibility(View.VISIBLE);
		linearLayoutLoading.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void showCountries(PartnerCategoriesResponse response) {

		// The adapter stays local because onItemClick needs only the code it is given. 1 is passed
		// here where the cities screen passes 2.
		if (response.success) {
			List<PartnerCategory> partners = response.partners;
			PartnerCountriesAdapter adapter = new PartnerCountriesAdapter(partners, 1, this);
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			recyclerView.setAdapter(adapter);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			onMessage(response.msg);
		}
		// Hidden on both branches. On failure the list also stays hidden from onConfirm.
		linearLayoutLoading.setVisibility(View.GONE);
	}

	@Override
	public void onMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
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
		// Cancels a pending request. Results arriving later are ignored by the presenter.
		presenter.release();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return super.onSupportNavigateUp();
	}

	@Override
	public void onItemClick(View view, int position, String code) {
		// The tapped country's code becomes the "code" extra, which PartnersCitiesActivity reads
		// as its countryCode.
		Intent intent = new Intent(context, PartnersCitiesActivity.class);
		intent.putExtra("code", code);
		startActivity(intent);
	}

	@Override
	public void onMessageRes(int code) {
		// code is a string resource id, resolved by this Toast.makeText overload.
		Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
	}
}
