/*
 * Loads the user's favourites and sends favourite status changes, passing each result to the
 * FavoriteView on the main thread. Both requests run on the io scheduler and register their
 * Disposable in one CompositeDisposable that release disposes. After release the view is null and
 * the callbacks skip it. loadFavorites also drives the view's loading state, calling onConfirm
 * when it subscribes and onCancel on failure. removeFavorite reports only through onRemoveResult
 * or onMessageRes.
 */
package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public class FavoritePresenterImpl implements FavoritePresenter {

    private FavoriteView view;
    private ApiService api;
    private CompositeDisposable disposables = new CompositeDisposable();

    FavoritePresenterImpl(FavoriteView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Cancels requests of both kinds still in flight and detaches the view.
     */
    @Override
    public void release() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void removeFavorite(String accessToken, int type, int offerId, int status) {
        // Whatever status is given goes to addFavorite unchanged, so the method's name does not
        // force a removal.
        api.addFavorite(accessToken, type, offerId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse messageResponse) {
                        if (view != null)
                            view.onRemoveResult(messageResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    @Override
    public void loadFavorites(String accessToken) {
        api.getFavorites(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onSubscribe runs on the thread that called loadFavorites, before the
                        // request is made, so the loading panel appears at once.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse offerResponse) {
                        if (view != null)
                            view.onFavoritesLoaded(offerResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            // onCancel comes first so the no-internet panel is already showing
                            // when the toast appears.
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }
}
