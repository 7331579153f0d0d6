/*
 * Requests the account's user type through ApiService and reports progress and results to a
 * SwitchAccountView on the main thread. onSubscribe starts progress through onConfirm, and both
 * outcomes end it with onCancel. Subscriptions go into a CompositeDisposable so release can cancel
 * them. release also drops the view and the ApiService reference.
 */
package net.telbelor.sindibadservices.ui.client.activities.switchaccount;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.UserTypeResponse;

public class SwitchAccountPresenterImpl implements SwitchAccountPresenter {

    private SwitchAccountView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ApiService apiService;

    SwitchAccountPresenterImpl(SwitchAccountView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadUserType(String accessToken) {
        // work on the io scheduler, deliver on the main thread
        apiService
                .getUserType(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the thread that called loadUserType, before any network work, so
                        // progress shows right away.
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(UserTypeResponse userTypeResponse) {
                        if (view != null) {
                            // The result is handled before onCancel dismisses the progress dialog.
                            view.onGetUserType(userTypeResponse);
                            view.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure path ends progress first, then shows the connection-error
                        // string; the Throwable is only printed.
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Cancels a pending request, so neither the success nor the error callback runs
        // afterwards.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
