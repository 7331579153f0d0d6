/*
 * Runs each screen action as one ApiService request and reports the outcome to a HotelOfferView.
 * Each request is subscribed on the io scheduler and observed on the Android main thread, so the
 * result callbacks run on the UI thread. Every subscription goes into one CompositeDisposable,
 * which release() disposes before dropping the view. Any failure, whatever its cause, is shown as
 * the same could-not-connect string resource.
 */
package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.OfferResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public class HotelOfferPresenter implements HotelOfferActions {

    /**
     * Set by the constructor and cleared by release(). The result callbacks check it for null
     * before use.
     */
    private HotelOfferView view;
    private ApiService service;
    // Keeps every subscription made by this presenter.
    private CompositeDisposable disposables;

    /**
     * Package-private, so only code in this package can create it. The disposable set made here
     * stays usable until release().
     */
    HotelOfferPresenter(HotelOfferView view, ApiService service) {
        this.view = view;
        this.service = service;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void bookRestaurant(String accessToken, HotelDetail hotelDetail) {
        // Shows loading when the request starts and hides it on either outcome, so a failure does
        // not leave the indicator on. bookTeahouse and bookHotel repeat this shape and differ only
        // in the ApiService method they call.
        service.bookRestaurant(accessToken, hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the handle here, before any result arrives, lets release() cancel
                        // a request still in flight. Once the set is disposed, anything added to
                        // it is disposed at once.
                        disposables.add(d);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            // The booking result is shown before the loading indicator is hidden.
                            view.showBookingResult(response);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The throwable is not inspected or logged. A server error and a lost
                            // connection produce the same message.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void bookTeahouse(String accessToken, HotelDetail hotelDetail) {
        // Calls bookTeaHouse on ApiService. The callbacks are the same as in bookRestaurant.
        service.bookTeaHouse(accessToken, hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.showBookingResult(response);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void loadOffer(String accessToken, int type, int offerId) {
        // type and offerId are passed unchanged to the request that fetches the offer details.
        service.getOfferDetails(accessToken, type, offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OfferResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // This request signals its start with onConfirm from the listener
                        // interface, not showLoading.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(OfferResponse response) {
                        if (view != null) {
                            // Only showOffer runs on success. onCancel is reached only from
                            // onError.
                            view.showOffer(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }

    @Override
    public void setFavorite(String accessToken, int type, int offerId, int status) {
        // status is sent as given. Unlike the booking requests, this one shows no loading state.
        service.addFavorite(accessToken, type, offerId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.showFavoriteResult(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // On failure only the message is shown. No other view method is
                            // called.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void bookHotel(String accessToken, HotelDetail hotelDetail) {
        // Hotel bookings go through bookOffer on ApiService. The callbacks are the same as in
        // bookRestaurant.
        service.bookOffer(accessToken, hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.showBookingResult(response);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Disposing cancels pending requests so their callbacks stop. The presenter cannot be
        // reused afterwards, because later subscriptions are disposed as soon as they are added.
        disposables.dispose();
        view = null;
    }

}
