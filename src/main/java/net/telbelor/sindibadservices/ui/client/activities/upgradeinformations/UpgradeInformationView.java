/*
 * Declares the callbacks for the upgrade flow's server results and for enabling the next button.
 * The progress dialog and toast messages come from the inherited ExtendedActionListener methods.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.UploadDocumentResponse;

public interface UpgradeInformationView extends ActionListener.ExtendedActionListener {

    void onDocumentUploaded(UploadDocumentResponse response);

    void enableNextButton();

    void disableNextButton();

    void onInformationSubmitted(SuccessMessageResponse response);

    void onDocumentDeleted(UploadDocumentResponse response);
}
