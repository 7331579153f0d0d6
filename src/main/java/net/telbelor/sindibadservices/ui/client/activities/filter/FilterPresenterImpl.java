/*
 * Fetches the currency list on an I/O thread and delivers the result to the view on the Android
 * main thread. Each subscription is collected in one CompositeDisposable. release disposes them
 * and clears the view reference, so no callback reaches a screen that is gone.
 */
package net.telbelor.sindibadservices.ui.client.activities.filter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.CurrenciesResponse;

public class FilterPresenterImpl implements FilterPresenter {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so a loadCurrencies call
     * after release is cancelled as soon as it subscribes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FilterView view;
    private ApiService api;

    FilterPresenterImpl(FilterView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadCurrencies(String accessToken) {
        api.getCurrencies(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CurrenciesResponse>() {
                    @Override
                    public void onSuccess(CurrenciesResponse response) {
                        // view is null after release, and this check skips delivery in that case.
                        if (view != null) {
                            view.showCurrencies(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (view != null) {
                            // Only the throwable's message reaches the screen; the stack trace
                            // goes to standard error.
                            view.onMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void release() {
        disposables.dispose();
        view = null;
    }
}
