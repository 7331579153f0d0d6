/*
 * Fetches service stats for the dashboard on an IO thread and delivers the result on the main
 * thread to the attached DashboardView, either as data or as a connection-error message. Each
 * subscription is added to one CompositeDisposable, which release disposes before it drops the
 * view and API references.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.StatsResponse;

/**
 * Holds the view until release; every callback checks it, so results arriving after release are
 * dropped.
 */
public class DashboardPresenterImpl implements DashboardPresenter {
    private DashboardView view;
    private ApiService repository;
    /**
     * Collects every fetchStats subscription; repeated refreshes add more, and release cancels
     * them all together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    DashboardPresenterImpl(DashboardView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void fetchStats(String accessToken) {
        // Throws if called after release, since repository is null then.
        repository.getServicesStats(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<StatsResponse>() {
                    @Override
                    public void onSuccess(StatsResponse response) {
                        if (view != null) view.onStatsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing failures reach the view as a string resource id
                        // rather than the exception text.
                        if (view !=null) view.onMessageRes(R.string.could_not_connect_to_server);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so release can cancel requests still in flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void release() {
        // Disposing cancels in-flight requests before the view reference is dropped.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
