/*
 * Serves BookingHistoryFragment and BookingUpcomingFragment, each of which builds its own instance
 * with itself as the BookingView. loadBookings fetches a booking list for a type string and drives
 * the view's loading, result and failure callbacks. cancelBooking sends a cancellation and hands
 * the reply to onBookingUpdated. release ends the cycle by dropping pending work and the view;
 * after that, callbacks that check view do nothing.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.BookingsResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;

/**
 * Runs booking API calls on the io scheduler and reports to the view on the main scheduler. Every
 * subscription is tracked so release can dispose it.
 */
public class BookingPresenterImpl implements BookingPresenter {

    /**
     * Holds the subscription of every request this presenter starts, from both methods, until
     * release.
     */
    private CompositeDisposable disposables;
    private BookingView view;
    private ApiService api;

    BookingPresenterImpl(BookingView view, ApiService api) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.api = api;
    }

    @Override
    public void release() {
        // clear disposes each tracked subscription, so pending replies are not delivered, and
        // leaves the container able to take new ones.
        disposables.clear();
        // Setting view to null is what the null checks in the result callbacks test.
        view = null;
        api = null;
    }

    @Override
    public void loadBookings(String accessToken, String type) {
        api.getHotelBookings(accessToken, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // This runs when the request is subscribed, before any reply, so the view
                        // switches to its loading state first.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(BookingsResponse response) {
                        // The null check drops results that arrive after release.
                        if (view != null) view.onBookingsFetched(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view shows its no-connection state and then a fixed
                        // could-not-connect message; the exception's own text is only printed.
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void cancelBooking(String accessToken, int bookingType, int bookingId) {
        api.cancelBooking(accessToken, bookingType, bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // There is no onConfirm here, so a cancellation does not switch the view
                        // to its loading panel.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) view.onBookingUpdated(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // Unlike in loadBookings, a failed cancellation calls no onCancel. The
                            // panels stay as they were and only the message appears.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                });

    }
}
