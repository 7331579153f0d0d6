/*
 * Requests seven kinds of data (a prize draw entry, hotel, restaurant and teahouse offers, partner
 * stats, ads and promo training) and passes each result to the view. Every public method except
 * release follows one pattern. It takes a Single from the ApiService, runs it on the io scheduler
 * and delivers on the Android main thread. It registers the Disposable in the shared
 * CompositeDisposable, then passes a success to one matching view method and any error to
 * onMessageRes with the same connection string. release() cancels everything registered and nulls
 * the view, and the null check in each callback then stops results reaching it. Calls may overlap
 * and come in any order, since no request depends on another.
 */
package net.telbelor.sindibadservices.ui.client.fragments.explore;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TrainingResponse;

/**
 * Each load method sends one network request and passes its single result to the view. The view is
 * set in the constructor and cleared by release().
 */
public class ExplorePresenterImpl implements ExplorePresenter {

    /**
     * Set by the constructor and set to null only by release. Every callback checks it before use,
     * so a result that arrives after release is dropped.
     */
    private ExploreView view;
    private ApiService api;
    /**
     * Collects the Disposable of every request so release can cancel them together. Once it is
     * disposed, RxJava disposes any Disposable added to it later at once, so loads started after
     * release never reach the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Package-private, so only code in this package can create the presenter. Neither argument is
     * checked for null.
     */
    ExplorePresenterImpl(ExploreView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Disposing first cancels requests still in flight, and clearing the view makes every later
     * callback skip it. The presenter is not meant to be used again after this.
     */
    @Override
    public void release() {
        disposables.dispose();
        view = null;
    }

    /**
     * Sends the access token to activateBigPrize and hands the returned SuccessMessageResponse to
     * the view as it is. Reading its success flag or message is left to the view.
     */
    @Override
    public void enterPrizeDraw(String accessToken) {
        // subscribeOn moves the network call off the caller's thread, and observeOn brings the
        // callbacks back to the main thread, where the view can be touched.
        api.activateBigPrize(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering as soon as the request subscribes lets release cancel it
                        // even before any response has come back.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse drawResponse) {
                        // A null view means release has already run, so the result is discarded.
                        if (view != null)
                            view.showPrizeDrawResult(drawResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, yields the same string resource. The
                        // Throwable itself is neither shown nor logged.
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * offset is sent exactly as given, with no range or sign check.
     */
    @Override
    public void loadRestaurantOffers(int offset) {
        // Restaurant, teahouse and hotel offers all come back as HotelOffersResponse. Only the
        // view method that receives them differs.
        api.getRestaurantOffers(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse restaurantOffers) {
                        if (view != null)
                            view.showRestaurantOffers(restaurantOffers);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * Takes no arguments. getStats is called as it is and the view gets the
     * CountriesPartnersResponse unchanged.
     */
    @Override
    public void loadPartnerStats() {
        api.getStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CountriesPartnersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CountriesPartnersResponse statsResponse) {
                        if (view != null)
                            view.showPartnerStats(statsResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * The second argument to getAds is fixed at 1 for every call. Only the language varies.
     */
    @Override
    public void loadAds(String language) {
        // For example, loadAds("en") requests getAds("en", 1).
        api.getAds(language, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AdsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AdsResponse adsResponse) {
                        if (view != null)
                            view.showAds(adsResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * offset is forwarded unchecked, the same as in the other offer loaders.
     */
    @Override
    public void loadTeahouseOffers(int offset) {
        api.getTeahouseOffers(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse teahouseOffers) {
                        if (view != null)
                            view.showTeahouseOffers(teahouseOffers);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * The country is forwarded unchanged. A null or empty country is not caught before the request
     * is sent.
     */
    @Override
    public void loadPromoTraining(String country) {
        api.getPromoTraining(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TrainingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrainingResponse trainingResponse) {
                        if (view != null)
                            view.showPromoTraining(trainingResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }

    /**
     * Each of the three offer loaders answers through its own view method, so results never go
     * through a shared handler.
     */
    @Override
    public void loadHotelOffers(int offset) {
        api.getHotelOffers(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotelOffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HotelOffersResponse hotelOffers) {
                        if (view != null)
                            view.showHotelOffers(hotelOffers);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The view cannot tell which of the three offer loaders failed, since each
                        // one sends the same resource id.
                        if (view != null)
                            view.onMessageRes(R.string.could_not_connect_to_server);
                    }
                });
    }
}
