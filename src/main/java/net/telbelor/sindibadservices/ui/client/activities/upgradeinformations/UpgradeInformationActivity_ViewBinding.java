/*
 * Connects the activity's view fields to layout views looked up by id and attaches click listeners
 * that forward to its handler methods. unbind undoes both. Lookups go through the butterknife
 * Utils helpers, which raise an error quoting the given description when a required id is missing
 * or has the wrong type. The binder is built with the activity's window view as source when
 * ButterKnife.bind runs in setupToolbar, so the fields are usable only after that call.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import net.telbelor.sindibadservices.R;

public class UpgradeInformationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind; it also serves as the marker that rejects a second unbind.
     */
    private UpgradeInformationActivity target;

    /**
     * These view references are kept only so unbind can detach their click listeners.
     */
    private View identityCardView;

    private View deleteIdentityCardView;

    private View residenceCertificateView;

    private View deleteResidenceCertificateView;

    private View nextStepView;

    private View finalizeView;

    public UpgradeInformationActivity_ViewBinding(final UpgradeInformationActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are looked up and cast in one call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutInformation = Utils.findRequiredView(source, R.id.layoutInformation, "field 'layoutInformation'");
        target.layoutDocuments = Utils.findRequiredView(source, R.id.layoutDocuments, "field 'layoutDocuments'");
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.countryPicker = Utils.findRequiredViewAsType(source, R.id.countryPicker, "field 'countryPicker'", CountryCodePicker.class);
        target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
        target.textViewHint = Utils.findRequiredViewAsType(source, R.id.textViewHint, "field 'textViewHint'", TextView.class);
        // Views with a click handler are found as plain View, cast for the field, stored for
        // unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard' and method 'onClickIdentityCard'");
        target.imageViewIdentityCard = Utils.castView(view, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard'", ImageView.class);
        identityCardView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIdentityCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard' and method 'onClickDeleteIdentityCard'");
        target.imageViewDeleteIdentityCard = Utils.castView(view, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard'", ImageView.class);
        deleteIdentityCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteIdentityCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewResidenceCertificate, "field 'imageViewResidenceCertificate' and method 'onClickResidenceCertificate'");
        target.imageViewResidenceCertificate = Utils.castView(view, R.id.imageViewResidenceCertificate, "field 'imageViewResidenceCertificate'", ImageView.class);
        residenceCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickResidenceCertificate();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewDeleteResidenceCertificate, "field 'imageViewDeleteResidenceCertificate' and method 'onClickDeleteResidenceCertificate'");
        target.imageViewDeleteResidenceCertificate = Utils.castView(view, R.id.imageViewDeleteResidenceCertificate, "field 'imageViewDeleteResidenceCertificate'", ImageView.class);
        deleteResidenceCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteResidenceCertificate();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNextStep, "field 'buttonNextStep' and method 'onClickNextStep'");
        target.buttonNextStep = Utils.castView(view, R.id.buttonNextStep, "field 'buttonNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNextStep();
            }
        });
        // buttonFinalize has no field in the activity; only its listener is attached and tracked.
        view = Utils.findRequiredView(source, R.id.buttonFinalize, "method 'onClickFinalize'");
        finalizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinalize();
            }
        });
    }

    @Override
    public void unbind() {
        UpgradeInformationActivity target = this.target;
        // A second unbind throws IllegalStateException, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binder drops its hold on the activity even though the
        // fields are reset afterwards.
        this.target = null;

        // Resetting the fields leaves the activity holding no views after unbind.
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

        // Removing each listener stops the views from keeping the activity reachable through the
        // handler objects.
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
