/*
 * Each load method fetches one page from the ApiService as an RxJava Single, with the call running
 * on the io scheduler and results delivered on the Android main thread. Both follow the same
 * order: onSubscribe registers the handle and shows the section's loading state, then either
 * onSuccess passes the response on or onError hides the section and reports a connection failure.
 * The two methods share one CompositeDisposable, so a single release() cancels every pending call
 * from either section.
 */
package net.telbelor.sindibadservices.ui.client.fragments.notifications;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.NotificationsResponse;

/**
 * Runs the two notification requests and forwards results to the view. After release() it holds no
 * view or repository, so a new instance is needed.
 */
public class NotificationsPresenterImpl implements NotificationsPresenter {

    private NotificationsView view;
    private ApiService repository;
    /**
     * Once disposed, a CompositeDisposable disposes any handle added to it afterwards straight
     * away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public NotificationsPresenterImpl(NotificationsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void release() {
        disposables.dispose();
        view = null;
        repository = null;
    }

    @Override
    public void loadServiceProviderNotifications(String accessToken, int userId, String language, int page) {
        // The repository is used directly, so this must be called before release() sets it to
        // null.
        this.repository.getProviderHotelNotifications(accessToken, userId, language, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NotificationsResponse>() {
                    @Override
                    public void onSuccess(NotificationsResponse notificationsResponse) {
                        // The view may have been released by release() while the request was in
                        // flight.
                        if (view != null)
                            view.showServiceProviderNotifications(notificationsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // On error the list is hidden along with the progress bar, and a
                            // connection-failure string resource is passed on to onMessageRes.
                            view.hideServiceProviderLoading();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request handle is added to the shared disposables that release()
                        // works on.
                        NotificationsPresenterImpl.this.disposables.add(d);
                        // onSubscribe runs on the thread that calls subscribe, before the request
                        // is scheduled, so the loading state appears before any result.
                        view.showServiceProviderLoading();
                    }
                });
    }

    @Override
    public void loadClientNotifications(String accessToken, int userId, String language, int page) {
        // Same pipeline as the service-provider load, reporting to the client callbacks.
        this.repository.getHotelNotifications(accessToken, userId, language, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NotificationsResponse>() {
                    @Override
                    public void onSuccess(NotificationsResponse notificationsResponse) {
                        // This null check covers responses that arrive after release().
                        if (view != null)
                            view.showClientNotifications(notificationsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the client list and progress bar are hidden, and the
                        // connection-failure string resource is shown through onMessageRes.
                        if (view != null) {
                            view.hideClientLoading();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered in the same shared set, so release() cancels client and
                        // service-provider requests together.
                        NotificationsPresenterImpl.this.disposables.add(d);
                        view.showClientLoading();
                    }
                });
    }
}
