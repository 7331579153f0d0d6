package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.Offer;

/**
 * The presenter interface for the service screen
 */
public interface ServicePresenter extends Reloadable {

    /**
     * Load the currencies
     * @param token The user's token
     */
    void loadServiceCategory(String token);

    /**
     * Load the room types
     * @param token The user's token
     */
    void loadServiceDetails(String token);

    /**
     * Upload a media file
     * @param token The user's token
     * @param id The id the file belongs to
     * @param imageBody The file to upload
     */
    void uploadServiceImage(String token, int id, @Part MultipartBody.Part imageBody);

    /**
     * Remove a media file
     * @param token  The user's token
     * @param id The id the media belongs to
     * @param name The key of the media to remove
     */
    void createService(String token, int id, String name);

    /**
     * Send the given offer
     * @param token  The user's token
     * @param offerView The offer to send
     */
    void addServiceImage(String token, Offer offerView);

    /**
     * Remove a media file from an offer
     * @param token  The user's token
     * @param id The id the media belongs to
     * @param serviceId The offer id
     * @param media The key of the media to remove
     * @param status The index of the media
     */
    void updateService(String token, int id, int serviceId, String media, int status);

    /**
     * Add the given offer
     * @param token  The user's token
     * @param offerView The offer to add
     */
    void updateServiceImage(String token, Offer offerView);
}
