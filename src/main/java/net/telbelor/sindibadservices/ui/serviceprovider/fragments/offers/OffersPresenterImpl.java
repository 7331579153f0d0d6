/*
 * Runs the offer list requests and the delete request against the API on the io scheduler, and
 * delivers every callback on the Android main thread. All four requests follow one pattern:
 * onSubscribe records the disposable and puts the view into its busy state, onSuccess passes the
 * response to the view, and onError prints the stack trace and shows a connection message. Loads
 * use the loading panel as their busy state, and the delete uses the pending dialog. After
 * release, the result handlers skip the view, and a new request cannot be started.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.RestaurantOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Forwards API results to view. Each request's disposable is added to disposables so that release
 * can stop them all.
 */
public class OffersPresenterImpl implements OffersPresenter {

    /**
     * Set to null by release; every result handler checks it before use.
     */
    private OffersView view;

    /**
     * Also set to null by release, so any request method called after release fails on this null.
     */
    private ApiService service;

    /**
     * One container for the presenter's whole life; once disposed, RxJava disposes anything added
     * to it afterward at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    OffersPresenterImpl(OffersView view, ApiService service) {

        this.view = view;
        this.service = service;

    }

    @Override
    public void loadTeahouseOffers(String accessToken) {

        // Teahouse offers use the restaurant response type and are shown through
        // showRestaurantOffers.
        service.getProviderTeahouseOffers(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RestaurantOffersResponse>() {

                    @Override
                    public void onSuccess(RestaurantOffersResponse offersResponse) {

                        // view is null after release, so results that arrive late are dropped.
                        if (view != null) view.showRestaurantOffers(offersResponse);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Any error leads to the same no-connection panel and the same message.
                        ex.printStackTrace();

                        if (view != null) {

                            view.onCancel();

                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        // view is used here without the null check the result handlers have, so a
                        // load must never start after release.
                        disposables.add(disposable);

                        view.onConfirm();
                    }

                });
    }

    @Override
    public void release() {

        // Disposing first stops pending callbacks before the references are dropped.
        disposables.dispose();

        view = null;

        service = null;
    }

    @Override
    public void loadHotelOffers(String accessToken) {

        // The hotel list comes from getMyOffers.
        service.getMyOffers(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {

                    @Override
                    public void onSuccess(HotelOffersResponse offersResponse) {

                        if (view != null) view.showHotelOffers(offersResponse);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        ex.printStackTrace();

                        if (view != null) {

                            view.onCancel();

                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        disposables.add(disposable);

                        view.onConfirm();
                    }

                });
    }

    @Override
    public void deleteOffer(String accessToken, int providerType, int offerId) {

        // A failed delete does not call onCancel, so the current list stays on screen and only a
        // message and the closing dialog follow.
        service.removeOffer(accessToken, providerType, offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {

                    @Override
                    public void onSuccess(SuccessMessageResponse actionResponse) {

                        if (view != null) {

                            // The view receives the result before the pending dialog is hidden,
                            // and on success it reloads the list in that step.
                            view.showDeleteResult(actionResponse);

                            view.hidePendingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        ex.printStackTrace();

                        if (view != null) {

                            // After a failed delete, the message is shown before the pending
                            // dialog is dismissed.
                            view.onMessageRes(R.string.could_not_connect_to_server);

                            view.hidePendingDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        disposables.add(disposable);

                        // A delete shows the pending dialog instead of the loading panel, because
                        // the list stays visible during the request.
                        view.showPendingDialog();
                    }

                });
    }

    @Override
    public void loadRestaurantOffers(String accessToken) {

        // The restaurant list uses the same response type and view method as the teahouse list.
        service.getProviderRestaurantOffers(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RestaurantOffersResponse>() {

                    @Override
                    public void onSuccess(RestaurantOffersResponse offersResponse) {

                        if (view != null) view.showRestaurantOffers(offersResponse);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        ex.printStackTrace();

                        if (view != null) {

                            view.onCancel();

                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                        disposables.add(disposable);

                        view.onConfirm();
                    }

                });
    }
}
