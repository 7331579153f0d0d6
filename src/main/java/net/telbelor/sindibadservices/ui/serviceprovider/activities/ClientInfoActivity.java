/*
 * Shows the client behind one booking. On creation it inflates the layout, binds the views and
 * turns the toolbar's up button into a white close icon. It then fills the name, id, offer, total,
 * phone, email and avatar from a ReservationDetail passed as the serializable extra "booking".
 * Pressing up runs normal back handling.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.ReservationDetail;

public class ClientInfoActivity extends LocaleBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewFullName)
    TextView textViewFullName;
    @BindView(R.id.textViewID)
    TextView textViewID;
    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textViewEventName)
    TextView textViewEventName;
    @BindView(R.id.textViewPaymentMethod)
    TextView textViewPaymentMethod;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewPhoneNumber)
    TextView textViewPhoneNumber;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;

    private void prepareState() {

    }

    private void populateBookingDetails() {
        // Binding has to come after setContentView in onCreate, so the @BindView fields are set
        // before the toolbar and text views are touched.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The tint is applied with SRC_ATOP, so the close icon draws white on the toolbar in
            // place of the default up arrow.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Precondition: when the intent has any extras, they must hold a ReservationDetail
            // under "booking", because the lines below dereference it.
            ReservationDetail booking = (ReservationDetail) bundle.getSerializable("booking");

            textViewFullName.setText(booking.getUserFullName());
            // String.valueOf turns the id into text before it reaches setText.
            textViewID.setText(String.valueOf(booking.getIdUser()));
            textViewEventName.setText(booking.getOffer());
            // Price and currency are joined with one space, so a price of 25 with currency "EUR"
            // shows as "25 EUR".
            textViewTotal.setText(booking.getPrice() + " " + booking.getCurrency());
            textViewPhoneNumber.setText(booking.getUserPhone());
            textViewEmail.setText(booking.getUserEmail());

            // The avatar path is built from the user id and the avatar file name, with the file
            // name prefixed by "128x128_" inside that user's "profil" folder.
            RequestCreator creator = Picasso.get()
                    .load("https://app-host.example/images/users/" + booking.getIdUser() + "/profil/128x128_" + booking.getUserAvatar());

            // If the image fails to load, Picasso shows this color resource in the avatar view.
            creator.error(R.color.bluwishgray);
            creator.into(imageViewAvatar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info);

        prepareState();
        populateBookingDetails();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Back handling runs first, then the superclass result is returned.
        return super.onSupportNavigateUp();
    }
}
