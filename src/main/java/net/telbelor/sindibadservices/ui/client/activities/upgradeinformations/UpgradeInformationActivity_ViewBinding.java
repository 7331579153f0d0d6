package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.hbb20.CountryCodePicker;

import net.telbelor.sindibadservices.R;

/**
 * Attaches the activity's views by id and wires six click handlers. The clicked views are kept so
 * the unbind step can remove their listeners.
 */
public class UpgradeInformationActivity_ViewBinding implements Unbinder {
    private UpgradeInformationActivity target;

    private View identityCardView;

    private View deleteIdentityCardView;

    private View residenceCertificateView;

    private View deleteResidenceCertificateView;

    private View nextStepView;

    private View finalizeView;

    public UpgradeInformationActivity_ViewBinding(final UpgradeInformationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutInformation = c.b(source, R.id.layoutInformation, "field 'layoutInformation'");
        target.layoutDocuments = c.b(source, R.id.layoutDocuments, "field 'layoutDocuments'");
        target.editTextFirstName = c.c(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = c.c(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = c.c(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.countryPicker = c.c(source, R.id.countryPicker, "field 'countryPicker'", CountryCodePicker.class);
        target.editTextCity = c.c(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
        target.textViewHint = c.c(source, R.id.textViewHint, "field 'textViewHint'", TextView.class);
        // One view both fills the field and receives the click listener.
        view = c.b(source, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard' and method 'onClickIdentityCard'");
        target.imageViewIdentityCard = c.a(view, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard'", ImageView.class);
        identityCardView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickIdentityCard();
            }
        });
        view = c.b(source, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard' and method 'onClickDeleteIdentityCard'");
        target.imageViewDeleteIdentityCard = c.a(view, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard'", ImageView.class);
        deleteIdentityCardView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickDeleteIdentityCard();
            }
        });
        view = c.b(source, R.id.imageViewResidenceCertificate, "field 'imageViewResidenceCertificate' and method 'onClickResidenceCertificate'");
        target.imageViewResidenceCertificate = c.a(view, R.id.imageViewResidenceCertificate, "field 'imageViewResidenceCertificate'", ImageView.class);
        residenceCertificateView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickResidenceCertificate();
            }
        });
        view = c.b(source, R.id.imageViewDeleteResidenceCertificate, "field 'imageViewDeleteResidenceCertificate' and method 'onClickDeleteResidenceCertificate'");
        target.imageViewDeleteResidenceCertificate = c.a(view, R.id.imageViewDeleteResidenceCertificate, "field 'imageViewDeleteResidenceCertificate'", ImageView.class);
        deleteResidenceCertificateView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickDeleteResidenceCertificate();
            }
        });
        view = c.b(source, R.id.buttonNextStep, "field 'buttonNextStep' and method 'onClickNextStep'");
        target.buttonNextStep = c.a(view, R.id.buttonNextStep, "field 'buttonNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickNextStep();
            }
        });
        // buttonFinalize gets a click handler only; the activity has no field for it.
        view = c.b(source, R.id.buttonFinalize, "method 'onClickFinalize'");
        finalizeView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickFinalize();
            }
        });
    }

    @Override
    public void a() {
        UpgradeInformationActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.layoutInformation = null;
        target.layoutDocuments = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.countryPicker = null;
        target.editTextCity = null;
        target.textViewHint = null;
        target.imageViewIdentityCard = null;
        target.imageViewDeleteIdentityCard = null;
        target.imageViewResidenceCertificate = null;
        target.imageViewDeleteResidenceCertificate = null;
        target.buttonNextStep = null;

        // Listeners are removed through the kept references, since the activity's fields are
        // already null.
        identityCardView.setOnClickListener(null);
        identityCardView = null;
        deleteIdentityCardView.setOnClickListener(null);
        deleteIdentityCardView = null;
        residenceCertificateView.setOnClickListener(null);
        residenceCertificateView = null;
        deleteResidenceCertificateView.setOnClickListener(null);
        deleteResidenceCertificateView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        finalizeView.setOnClickListener(null);
        finalizeView = null;
    }
}
