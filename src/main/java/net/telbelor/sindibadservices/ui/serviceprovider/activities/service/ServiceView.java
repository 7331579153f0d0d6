package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.RoomTypesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * The view interface for the service screen
 */
public interface ServiceView extends ActionListener.ExtendedActionListener {

    /**
     * Indicate that we successfully retrieved the currencies
     * @param response The server response
     */
    void showCurrencies(CurrenciesResponse response);

    /**
     * Indicate that we successfully retrieved the room types
     * @param response The server response
     */
    void showRoomTypes(RoomTypesResponse response);

    /**
     * Indicate that we successfully uploaded the media file
     * @param response The server response
     */
    void onImageUploaded(ApiResponse response);

    /**
     * Indicate that we successfully removed the media file
     * @param response The server response
     */
    void onMediaRemoved(ApiResponse response);

    /**
     * Indicate that we successfully sent the offer
     * @param response The server response
     */
    void onOfferSaved(SuccessMessageResponse response);
}
