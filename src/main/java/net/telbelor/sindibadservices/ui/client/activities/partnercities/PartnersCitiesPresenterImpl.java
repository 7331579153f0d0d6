/*
 * Fetches one country's partner cities through ApiService as an RxJava Single and reports the
 * outcome to the view. The request runs on the io scheduler, and results are delivered on the
 * Android main thread. Each subscription goes into a shared CompositeDisposable, so release can
 * cancel every pending request at once before dropping the view and service references.
 */
package net.telbelor.sindibadservices.ui.client.activities.partnercities;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;
import net.telbelor.sindibadservices.network.ApiService;

/**
 * Loads cities for one view. After release() both view and apiService are null, so loadCities must
 * not run again.
 */
public class PartnersCitiesPresenterImpl implements PartnersCitiesPresenter {

    private PartnersCitiesView view;
    private ApiService apiService;
    /**
     * Collects one Disposable per loadCities call and is disposed once, in release.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    PartnersCitiesPresenterImpl(PartnersCitiesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void release() {
        // Disposing first stops pending requests from delivering results, and only then is the
        // view nulled.
        disposables.dispose();
        view = null;
        apiService = null;
    }

    @Override
    public void loadCities(String language, String countryCode) {
        apiService.getCitiesPartners(language, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PartnerCategoriesResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when subscribe is called, before any result arrives. So the view
                        // switches to its loading panel each time a load starts, refreshes
                        // included.
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(PartnerCategoriesResponse response) {
                        // view is null once release() has run, as when the activity was destroyed
                        // before the call finished.
                        if (view != null)
                            view.showCities(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Every kind of error shows the same fixed message and then the
                            // no-internet panel.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }
}
