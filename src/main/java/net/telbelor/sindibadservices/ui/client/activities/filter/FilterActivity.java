/*
 * Shows a filter screen where the user picks a star rating and a price range, and sends them back
 * to the caller as the activity result. On creation it restores any previous min_price, max_price
 * and stars from the launching intent's extras. It then asks the presenter to load currencies with
 * the stored access token. The presenter answers through showCurrencies or onMessage on the main
 * thread. Tapping the filter text packs prices and stars into a RESULT_OK intent and finishes.
 * onDestroy releases the presenter so no late response reaches this screen.
 */
package net.telbelor.sindibadservices.ui.client.activities.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.Currency;

public class FilterActivity extends LocaleBaseActivity implements FilterView {

    private DecimalFormat decimalFormat = new DecimalFormat("#,###.##");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewReset)
    TextView textViewReset;
    @BindView(R.id.buttonStar1)
    Button buttonStar1;
    @BindView(R.id.buttonStar2)
    Button buttonStar2;
    @BindView(R.id.buttonStar3)
    Button buttonStar3;
    @BindView(R.id.buttonStar4)
    Button buttonStar4;
    @BindView(R.id.buttonStar5)
    Button buttonStar5;
    @BindView(R.id.checkboxFreeWifi)
    CheckBox checkboxFreeWifi;
    @BindView(R.id.checkboxCafe)
    CheckBox checkboxCafe;
    @BindView(R.id.checkboxRestaurant)
    CheckBox checkboxRestaurant;
    @BindView(R.id.checkboxBar)
    CheckBox checkboxBar;
    @BindView(R.id.checkboxParking)
    CheckBox checkboxParking;
    @BindView(R.id.textViewFilter)
    TextView textViewFilter;
    @BindView(R.id.editTextMinPrice)
    EditText editTextMinPrice;
    @BindView(R.id.editTextMaxPrice)
    EditText editTextMaxPrice;

    /**
     * Built on the first dialog opening that finds a non-empty currency list, then kept and shown
     * again on later openings.
     */
    private AlertDialog.Builder currencyDialog;
    @BindView(R.id.textViewCurrency)
    TextView textViewCurrency;
    private Context context;

    /**
     * Stays null until showCurrencies receives a successful response.
     */
    private List<Currency> currencies;

    private ArrayAdapter<Currency> currencyAdapter;

    private FilterPresenter presenter;

    private String accessToken;
    /**
     * Selected rating: 0 means none, 1 to 5 come from a star tap or the incoming extra; returned
     * to the caller under "stars".
     */
    private int stars = 0;

    /**
     * position indexes the adapter, which wraps the currencies list, so the tapped row's
     * alphabetic code replaces the text shown in the currency view.
     */
    private void onCurrencySelected(DialogInterface dialog, int position) {
        int selected_currency_id = currencyAdapter.getItem(position).getIdCurrencies();
        textViewCurrency.setText(currencyAdapter.getItem(position).getAlphabeticCode());
    }

    /**
     * Puts all five star buttons back in the unselected style of black text on a white,
     * grey-stroked background.
     */
    private void resetStarButtons() {
        Button buttons[] = {buttonStar1, buttonStar2, buttonStar3, buttonStar4, buttonStar5};

        for (Button button : buttons) {
            button.setTextColor(getResources().getColor(R.color.black));
            button.setBackground(getResources().getDrawable(R.drawable.background_white_stroke_grey_radius_2dp));
        }
    }

    /**
     * The defaults are free wifi, cafe and restaurant checked, with bar and parking unchecked.
     */
    private void resetCheckBoxes() {
        CheckBox[] checkBoxes = {checkboxBar, checkboxParking};
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setChecked(false);
        }

        checkboxFreeWifi.setChecked(true);
        checkboxCafe.setChecked(true);
        checkboxRestaurant.setChecked(true);
    }

    /**
     * The builder and its single-choice adapter are created once, from the list as it is at that
     * moment.
     */
    private void showCurrencyDialog() {
        if (!currencies.isEmpty() && currencyDialog == null) {
            currencyDialog = new AlertDialog.Builder(context);
            currencyDialog.setTitle("Select currency");

            currencyAdapter = new ArrayAdapter<>(this,
                    android.R.layout.select_dialog_singlechoice, currencies);

            currencyDialog.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

            currencyDialog.setAdapter(currencyAdapter,
                    (dialog, position) -> onCurrencySelected(dialog, position));

        }
        // Each call to show() on the builder creates and displays a new dialog.
        currencyDialog.show();
    }

    /**
     * Resets all stars first, so only the given buttons end up highlighted; passing stars 1 to 3
     * leaves 4 and 5 in the plain style.
     */
    private void highlightStars(Button[] buttons) {
        resetStarButtons();
        for (Button button : buttons) {
            button.setTextColor(getResources().getColor(R.color.white));
            button.setBackground(getResources().getDrawable(R.drawable.background_blue_radius_2dp));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initViews, which reads the bound views. initDependencies must
        // also come first, because initViews calls the presenter with the token.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        initDependencies();
        initViews();
        setupListeners();
    }


    private void initDependencies() {
        context = this;
        presenter = new FilterPresenterImpl(this, RetrofitProvider.getApiService());
        // The token is read from the app preference store and passed unchanged to each currency
        // request.
        accessToken = App.getPrefStore().getString("access_token");

    }

    private void resetFilters() {
    }

    private void initViews() {

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Replaces the up arrow with the decline icon tinted white; pressing it is handled by
            // onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        resetFilters();

        // Bundle.getDouble returns 0 for a missing key, so 0 is treated as "no price" and the
        // field is left empty; a min_price of 1500.0 shows as "1500.0".
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.getDouble("min_price") != 0) {
                editTextMinPrice.setText(String.valueOf(bundle.getDouble("min_price")));
            }
            if (bundle.getDouble("max_price") != 0) {
                editTextMaxPrice.setText(String.valueOf(bundle.getDouble("max_price")));
            }
            // Any stars value outside 1 to 5, including a missing one, leaves stars at 0 and the
            // buttons as laid out.
            switch (bundle.getInt("stars")) {
                case 1:
                    highlightStars(new Button[]{buttonStar1});
                    stars = 1;
                    break;
                case 2:
                    highlightStars(new Button[]{buttonStar1, buttonStar2});
                    stars = 2;
                    break;
                case 3:
                    highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3});
                    stars = 3;
                    break;
                case 4:
                    highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3, buttonStar4});
                    stars = 4;
                    break;
                case 5:
                    highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3, buttonStar4, buttonStar5});
                    stars = 5;
                    break;
            }
        }

        // The request is asynchronous, so the currency view keeps its layout state until the
        // response arrives.
        presenter.loadCurrencies(accessToken);
    }

    private void setupListeners() { }

    @Override
    public void showCurrencies(CurrenciesResponse response) {
        // An unsuccessful response changes nothing on screen. A successful one stores the list and
        // shows the first entry's code, which also makes the currency view visible.
        if (response.success) {
            currencies = response.currencies;
            int selected_currency_id = currencies.get(0).getIdCurrencies();
            textViewCurrency.setText(currencies.get(0).getAlphabeticCode());
            textViewCurrency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String message) {
        // Shows the raw text, which the presenter takes from a failed request's throwable.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, so this Toast.makeText overload resolves it to text.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Released before super so the pending request is disposed and the presenter drops this
        // view first.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Leaves through back handling without calling setResult, so the caller gets no filter
        // values.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick({R.id.buttonStar1, R.id.buttonStar2, R.id.buttonStar3, R.id.buttonStar4, R.id.buttonStar5})
    public void onButtonStarClicked(View view) {
        // Tapping star N highlights stars 1 to N and records N. Tapping the same star again keeps
        // it; only reset returns stars to 0.
        switch (view.getId()) {
            case R.id.buttonStar1:
                highlightStars(new Button[]{buttonStar1});
                stars = 1;
                break;
            case R.id.buttonStar2:
                highlightStars(new Button[]{buttonStar1, buttonStar2});
                stars = 2;
                break;
            case R.id.buttonStar3:
                highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3});
                stars = 3;
                break;
            case R.id.buttonStar4:
                highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3, buttonStar4});
                stars = 4;
                break;
            case R.id.buttonStar5:
                highlightStars(new Button[]{buttonStar1, buttonStar2, buttonStar3, buttonStar4, buttonStar5});
                stars = 5;
                break;
        }
    }

    @OnClick({R.id.checkboxFreeWifi, R.id.checkboxCafe, R.id.checkboxRestaurant, R.id.checkboxBar, R.id.checkboxParking})
    public void onCheckBoxClicked(View view) {
    }

    @OnClick(R.id.textViewCurrency)
    public void onTextViewCurrencyClicked() {
        showCurrencyDialog();
    }

    @OnClick(R.id.textViewFilter)
    void onTextViewFilterClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Text that fails isNumeric becomes 0, the same value the screen reads as "unset" when it
        // is reopened; "12.5" gives 12.5 and "abc" gives 0.
        double min_price = isNumeric(editTextMinPrice.getText().toString()) ? Double.parseDouble(editTextMinPrice.getText().toString()) : 0;
        double max_price = isNumeric(editTextMaxPrice.getText().toString()) ? Double.parseDouble(editTextMaxPrice.getText().toString()) : 0;
        bundle.putDouble("min_price", min_price);
        bundle.putDouble("max_price", max_price);
        bundle.putInt("stars", stars);
        intent.putExtras(bundle);
        // Setting RESULT_OK before finish hands this bundle to the launching screen's result
        // callback.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the star rating and restores star buttons and checkboxes to their defaults; the price
     * fields keep what was typed.
     */
    @OnClick(R.id.textViewReset)
    public void onTextViewResetClicked() {
        stars = 0;
        resetFilters();
        resetStarButtons();
        resetCheckBoxes();
    }

    /**
     * Returns true for anything Double.parseDouble accepts, such as "1e3", "NaN" or "Infinity",
     * and false when it throws NumberFormatException, for example on blank text.
     */
    boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
