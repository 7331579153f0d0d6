/*
 * Fetches the client card list through ApiService and reports the outcome to a SplashView on the
 * main thread. Each subscription is held in a CompositeDisposable so release can cancel it.
 * release also clears the view, which both result callbacks check before calling it.
 */
package net.telbelor.sindibadservices.ui.client.activities.splash;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.CardsResponse;

public class SplashPresenterImpl implements SplashPresenter {

    private SplashView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ApiService apiService;

    SplashPresenterImpl(SplashView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadCards() {
        // work on the io scheduler, deliver on the main thread
        apiService
                .getClientCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CardsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets release cancel a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CardsResponse cardsResponse) {
                        // view is null after release, and the result is then dropped.
                        if (view != null) {
                            view.onCards(cardsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Every failure is reported as the same connection-error string
                            // resource; the Throwable itself is not passed on.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // A disposed CompositeDisposable also disposes anything added later, so a loadCards call
        // after release delivers nothing.
        disposables.dispose();
        view = null;
    }
}
