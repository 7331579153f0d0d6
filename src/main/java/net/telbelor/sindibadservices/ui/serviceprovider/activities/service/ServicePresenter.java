package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import okhttp3.MultipartBody;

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
    void loadCurrencies(String token);

    /**
     * Load the room types
     * @param token The user's token
     */
    void loadRoomTypes(String token);

    /**
     * Upload a media file
     * @param token The user's token
     * @param index The image slot the file belongs to
     * @param imageBody The file to upload
     */
    void uploadImage(String token, int index, MultipartBody.Part imageBody);

    /**
     * Remove a media file
     * @param token  The user's token
     * @param index The image slot the media belongs to
     * @param filename The key of the media to remove
     */
    void removeMedia(String token, int index, String filename);

    /**
     * Send the given offer
     * @param token  The user's token
     * @param offer The offer to send
     */
    void editOffer(String token, Offer offer);

    /**
     * Remove a media file from an offer
     * @param token  The user's token
     * @param offerId The offer id
     * @param providerType The provider type of the offer
     * @param filename The key of the media to remove
     * @param index The index of the media
     */
    void removeOfferMedia(String token, int offerId, int providerType, String filename, int index);

    /**
     * Add the given offer
     * @param token  The user's token
     * @param offer The offer to add
     */
    void addOffer(String token, Offer offer);
}
