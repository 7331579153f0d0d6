package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import net.telbelor.sindibadservices.base.Reloadable;

public interface FavoritePresenter extends Reloadable {
    void loadFavorites(String accessToken);

    /**
     * Arguments reach setFavorite in this order: token, offerId, type, isBooking.
     */
    void removeFavorite(String accessToken, int offerId, int type, int isBooking);
}
