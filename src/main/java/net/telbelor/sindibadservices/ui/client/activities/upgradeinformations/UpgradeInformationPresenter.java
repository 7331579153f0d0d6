/*
 * Declares the requests of the upgrade flow. submitInformation creates the request whose id upload
 * and delete then take, with type 0 or 1 naming the document slot. release comes from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.base.Reloadable;

public interface UpgradeInformationPresenter extends Reloadable {

    void uploadDocument(String accessToken, String requestId, int type, MultipartBody.Part document);

    void submitInformation(String accessToken, int agentType, String firstName, String lastName, String email, String country, String city);

    void deleteDocument(String accessToken, String requestId, int type);
}
