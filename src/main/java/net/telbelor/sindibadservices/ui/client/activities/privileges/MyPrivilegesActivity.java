/*
 * Shows the card details held in a CouponInfo passed under the "privileges" intent extra. onCreate
 * inflates the layout, reads the right-to-left flag, binds the views and toolbar, then fills in
 * the card type, the activation and expiration dates and the two coupon counts. Nothing is fetched
 * here; without extras the views keep whatever the layout gives them.
 */
package net.telbelor.sindibadservices.ui.client.activities.privileges;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.CouponInfo;
import net.telbelor.sindibadservices.utils.AppUtils;

public class MyPrivilegesActivity extends LocaleBaseActivity {
    /**
     * Read from a boolean resource and passed to AppUtils.formatDate for both dates.
     */
    private boolean isRightToLeft;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.textViewCardType)
    TextView textViewCardType;

    @BindView(R.id.textViewActivationDate)
    TextView textViewActivationDate;

    @BindView(R.id.textViewExpirationDate)
    TextView textViewExpirationDate;

    @BindView(R.id.textViewSavingsCoupons)
    TextView textViewSavingsCoupons;

    @BindView(R.id.textViewBigPrizeCoupons)
    TextView textViewBigPrizeCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_privileges);

        // Must run before setupToolbarAndData, because bindPrivileges reads isRightToLeft while
        // formatting the dates.
        loadLayoutDirection();
        setupToolbarAndData();
    }

    private void loadLayoutDirection() {
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupToolbarAndData() {
        // Fills the @BindView fields through MyPrivilegesActivity_ViewBinding, so it has to come
        // before the toolbar and text views are used.
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        // With no extras the screen shows only the layout's defaults; bindPrivileges is never
        // called.
        if (bundle != null) {
            CouponInfo privileges = (CouponInfo) bundle.getSerializable("privileges");
            bindPrivileges(privileges);
        }
    }

    /**
     * Shows the given privileges in the text views
     *
     * @param privileges The privileges to bind
     */
    private void bindPrivileges(CouponInfo privileges) {
        // Card ids 1 to 5 pick a label; any other id leaves textViewCardType unchanged.
        switch (privileges.getIdCard()) {
            case 1:
                textViewCardType.setText(R.string.blue);
                break;
            case 2:
                textViewCardType.setText(R.string.silver);
                break;
            case 3:
                textViewCardType.setText(R.string.gold);
                break;
            case 4:
                textViewCardType.setText(R.string.diamond);
                break;
            case 5:
                textViewCardType.setText(R.string.student);
                break;
        }

        String date = privileges.getActivationDate();

        // The stored value needs two slash-separated parts: "03/24" becomes "01/03/2024", with the
        // first part in the middle and "20" prefixed to the second. A null date reaches formatDate
        // unchanged.
        if (date != null)
            date = "01/" + date.split("/")[0] + "/20" + date.split("/")[1];

        textViewActivationDate.setText(AppUtils.formatDate(date, isRightToLeft));

        date = privileges.getExpirationDate();

        // Same rebuild as the activation date, e.g. "11/27" becomes "01/11/2027".
        if (date != null)
            date = "01/" + date.split("/")[0] + "/20" + date.split("/")[1];

        textViewExpirationDate.setText(AppUtils.formatDate(date, isRightToLeft));

        // Both counts are shown as plain numbers via String.valueOf.
        textViewSavingsCoupons.setText(String.valueOf(privileges.getCoupons()));

        textViewBigPrizeCoupons.setText(String.valueOf(privileges.getCouponsBigPrize()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
