/*
 * Runs booking requests through the API service off the main thread and delivers results to the
 * view on the main thread. Every subscription goes into one CompositeDisposable, so release can
 * cancel them all and cut the view link. A failed load is reported through onCancel plus a toast,
 * while a failed status update gets only a toast.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.RestaurantBookingsResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;

/**
 * Issues booking requests and forwards results to the view. After release() the instance is
 * finished.
 */
public class BookingPresenterImpl implements BookingPresenter {

    private BookingView view;
    private ApiService api;
    /**
     * Holds every request subscription so release can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    BookingPresenterImpl(BookingView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadBookings(String accessToken, int providerType, String display) {
        // Network work runs on the io scheduler. observeOn moves onSuccess and onError back to the
        // main thread so the view can touch widgets.
        api.getProviderHotelBookings(accessToken, providerType, display)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<RestaurantBookingsResponse>() {
                    @Override
                    public void onSuccess(RestaurantBookingsResponse response) {
                        // view is null after release, so a late result is dropped.
                        if (view != null)
                            view.onBookingsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    // Runs as the request starts, before any result, so the loading panel appears
                    // first. The disposable is tracked for release.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void release() {
        // After dispose, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        view = null;
        api = null;
    }

    @Override
    public void updateBookingStatus(String accessToken, int providerType, int bookingId, boolean accepted) {
        // The flag is passed through unchanged. The fragments send false for reject and true for
        // accept.
        api.acceptHotelBooking(accessToken, providerType, bookingId, accepted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null)
                            view.onBookingUpdated(response);
                    }

                    // Unlike a failed load, this leaves the current list on screen and only shows
                    // the toast.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
