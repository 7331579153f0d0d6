/*
 * Runs a hotel, teahouse or restaurant search through ApiService and passes the outcome to a
 * SearchView. Each search subscribes with the request on the io scheduler and the callbacks on the
 * Android main thread. onSubscribe stores the Disposable and calls onConfirm. Then either
 * onSuccess hands the response to showSearchResults or onError shows a connection message, and
 * both finish with onCancel. release disposes every stored subscription and drops the view, which
 * the result callbacks check before using it.
 */
package net.telbelor.sindibadservices.ui.client.activities.search;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.HotelOffersResponse;

/**
 * Runs the three searches against ApiService; all three follow the same subscribe, show, dismiss
 * flow on AppUtils' schedulers.
 */
public class SearchPresenterImpl implements SearchPresenter {
    /**
     * Holds every in-flight search so release can cancel them together; once disposed, it also
     * disposes anything added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to null by release, which is why onSuccess and onError test it.
     */
    private SearchView view;
    private ApiService repository;

    SearchPresenterImpl(SearchView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void searchHotels(HotelDetail hotelDetail) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // results back to the main thread, where the view touches widgets.
        repository.searchHotels(hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread before the request starts, so
                        // the progress shown by onConfirm appears right away.
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse hotelOffersResponse) {
                        if (view != null) {
                            view.showSearchResults(hotelOffersResponse);
                            // onCancel comes after showSearchResults, so the progress dialog
                            // closes only once the results are laid out.
                            view.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            // Every failure, whatever its cause, shows the same string resource.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }

    @Override
    public void searchTeahouses(HotelDetail hotelDetail) {
        // Same flow as searchHotels, but through the teahouse endpoint.
        repository.searchTeahouse(hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse hotelOffersResponse) {
                        if (view != null) {
                            view.showSearchResults(hotelOffersResponse);
                            view.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }

    @Override
    public void searchRestaurants(HotelDetail hotelDetail) {
        // Same flow as searchHotels, but through the restaurant endpoint.
        repository.searchRestaurant(hotelDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse hotelOffersResponse) {
                        if (view != null) {
                            view.showSearchResults(hotelOffersResponse);
                            view.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Cancels pending searches so no callback fires for them afterwards.
        disposables.dispose();
        view = null;
    }
}
