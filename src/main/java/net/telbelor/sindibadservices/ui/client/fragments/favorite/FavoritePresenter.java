package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import net.telbelor.sindibadservices.base.Reloadable;

public interface FavoritePresenter extends Reloadable {
    void loadFavorites(String accessToken);

    /**
     * Sends the offer's new favourite status (0 removes it) through addFavorite.
     */
    void removeFavorite(String accessToken, int type, int offerId, int status);
}
