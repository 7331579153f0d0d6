/*
 * Sends a password-change request off the main thread and delivers the outcome back on it to a
 * ChangePasswordView. Each subscription is added to a shared CompositeDisposable. release disposes
 * that container and clears the view and service, after which changePassword must not be called
 * again.
 */
package net.telbelor.sindibadservices.ui.client.activities.changepassword;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;

class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    private ChangePasswordView view;
    private ApiService apiService;
    /**
     * Collects every request's subscription, so a single dispose in release cancels all pending
     * calls. A disposable added after that dispose is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ChangePasswordPresenterImpl(ChangePasswordView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void changePassword(String accessToken, String currentPassword, String newPassword, String newPasswordConfirm) {
        // The call runs on the IO scheduler, and its callbacks move to the main thread, where the
        // view may touch widgets.
        apiService.changePassword(accessToken, currentPassword, newPassword, newPasswordConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        // The view is null after release, so a reply arriving late is dropped.
                        if (view != null) {
                            // onCancel runs first, so the button is restored whether the server
                            // accepts or rejects the change. The reply's success flag then picks
                            // the callback.
                            view.onCancel();
                            if (response.success)
                                view.onChangeSuccess(response);
                            else
                                view.onChangeFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the call signals ends here with one generic message, and the
                        // error's details are not shown.
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so release can cancel it. onConfirm shows the loading state
                        // before any result arrives.
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void release() {
        // Disposing cancels any request still running, so its callbacks do not fire afterwards.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
