package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * onRemoveResult answers removeFavorite and onFavoritesLoaded answers loadFavorites. Failures
 * arrive through onMessageRes, plus onCancel for loadFavorites only.
 */
public interface FavoriteView extends ActionListener.ExtendedActionListener {
    void onRemoveResult(SuccessMessageResponse messageResponse);

    void onFavoritesLoaded(HotelOffersResponse offerResponse);
}
