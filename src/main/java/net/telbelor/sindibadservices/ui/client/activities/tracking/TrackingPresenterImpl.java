/*
 * Fetches a tracking record through ApiService and reports it to a TrackingView. The request runs
 * on the io scheduler and its callbacks run on the main thread. Its disposable goes into a shared
 * CompositeDisposable, so release can cancel it before dropping the view and the service.
 */
package net.telbelor.sindibadservices.ui.client.activities.tracking;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.TrackingResponse;

public class TrackingPresenterImpl implements TrackingPresenter {
    private ApiService apiService;
    private TrackingView view;
    /**
     * Holds every request's disposable. Once release has disposed it, RxJava also disposes
     * anything added later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    TrackingPresenterImpl(TrackingView trackingView, ApiService apiService) {
        this.view = trackingView;
        this.apiService = apiService;
    }

    @Override
    public void release() {
        disposables.dispose();
        view = null;
        apiService = null;
    }

    @Override
    public void getTracking(String accessToken, final int orderId) {
        apiService.getTracking(accessToken, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TrackingResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // Runs as soon as subscribe is called, before any network result, to show
                        // the loading state.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(TrackingResponse orderTrackingResponse) {
                        // view is null after release; this check drops results that arrive after
                        // the activity is gone.
                        if (view != null)
                            view.showTracking(orderTrackingResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // onCancel swaps in the no-internet panel, and the toast text is a
                            // string resource id.
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }
}
