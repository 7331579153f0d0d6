package net.telbelor.sindibadservices.ui.client.activities.tracking;

import h.e.t;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.TrackingResponse;
import net.telbelor.sindibadservices.utils.RxSchedulers;

public class TrackingPresenterImpl implements TrackingPresenter {
    private ApiService apiService;
    private TrackingView view;
    private final h.e.w.a disposables = new h.e.w.a();

    TrackingPresenterImpl(TrackingView trackingView, ApiService apiService) {
        this.view = trackingView;
        this.apiService = apiService;
    }

    @Override
    public void reload() {
        disposables.d();
        view = null;
        apiService = null;
    }

    @Override
    public void getTracking(String accessToken, final int orderId) {
        apiService.getTracking(accessToken, orderId)
                .l(RxSchedulers.io)
                .h(RxSchedulers.mainThread)
                .a(new t<TrackingResponse>() {
                    @Override
                    public void d(h.e.w.b disposable) {
                        disposables.c(disposable);
                        view.onConfirm();
                    }

                    @Override
                    public void c(TrackingResponse orderTrackingResponse) {
                        if (view != null)
                            view.showTracking(orderTrackingResponse);
                    }

                    @Override
                    public void b(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onCancel();
                            view.onCode(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }
}
