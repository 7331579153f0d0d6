/*
 * Fetches one page of teahouse, restaurant or hotel offers through ApiService and reports the
 * outcome to an OffersView. Each loader runs its request on the io scheduler, delivers the result
 * on the Android main thread, and registers its subscription in a shared CompositeDisposable. On
 * subscribe the view gets onConfirm, on success onOffersLoaded, and on error onMessageRes followed
 * by onCancel. release disposes everything still in flight and drops both references, and any
 * result that arrives later is ignored.
 */
package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.HotelOffersResponse;

public class AllOffersPresenterImpl implements AllOffersPresenter {

    /**
     * Holds every request started by any of the three loaders until release, including several
     * pages that may be pending at once.
     */
    private CompositeDisposable disposables;

    /**
     * Cleared by release; the success and error callbacks check it for null before calling back.
     */
    private OffersView view;
    private ApiService offersService;

    AllOffersPresenterImpl(OffersView view, ApiService offersService) {
        // Shared by all three loaders; each request's disposable is added to it and it is handed
        // to dispose() in release().
        disposables = new CompositeDisposable();

        this.view = view;
        this.offersService = offersService;
    }

    @Override
    public void loadTeahouseOffers(int startIndex) {
        // startIndex reaches the API unchanged; the activity passes 0 for a first page and the
        // scroll listener's page number after that.
        offersService.getTeahouseOffers(startIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Called as the request is subscribed, before any result arrives; the view
                        // shows its loading state at this point.
                        disposables.add(disposable);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse response) {
                        // view is null after release, so a response that arrives later is dropped.
                        if (view != null) {
                            view.onOffersLoaded(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error maps to the same string resource id. onMessageRes runs before
                        // onCancel, which then shows the no-internet panel.
                        if (view != null) {
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }

    @Override
    public void loadRestaurantOffers(int startIndex) {
        // Same flow as loadTeahouseOffers, against the restaurant endpoint.
        offersService.getRestaurantOffers(startIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse response) {
                        if (view != null) {
                            view.onOffersLoaded(response);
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
    public void loadHotelOffers(int startIndex) {
        // Same flow again, against the hotel endpoint; the three loaders differ only in which
        // ApiService method they call.
        offersService.getHotelOffers(startIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse response) {
                        if (view != null) {
                            view.onOffersLoaded(response);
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
    public void release() {
        // Cancels every pending request, so their results are no longer delivered.
        disposables.dispose();
        // With view null, any callback that still runs takes the null-check branch and does
        // nothing.
        view = null;
        offersService = null;
    }
}
