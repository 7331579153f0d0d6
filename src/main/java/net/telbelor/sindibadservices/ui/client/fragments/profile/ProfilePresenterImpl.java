/*
 * Runs the profile screen's two requests, privileges and logout, on the io scheduler and delivers
 * their results on the main thread to the ProfileView. Both report failures as a string resource
 * rather than text. Logout also drives a progress indicator through the view's onConfirm and
 * onCancel.
 */
package net.telbelor.sindibadservices.ui.client.fragments.profile;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.PrivilegesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Presenter for the profile screen. Every request adds its subscription to one shared composite,
 * so release() can handle all pending requests together.
 */
class ProfilePresenterImpl implements ProfilePresenter {

    /**
     * Nulled by release(); every result callback checks it before use.
     */
    private ProfileView view;
    /**
     * Also nulled by release(), so loadPrivileges and logout must not be called after that call,
     * as they use this field directly.
     */
    private ApiService profileApi;
    /**
     * One composite for every request made during this presenter's lifetime.
     */
    private CompositeDisposable disposables;

    ProfilePresenterImpl(ProfileView view, ApiService profileApi) {
        // Created before anything else so that a request can add to it from the very first call.
        disposables = new CompositeDisposable();
        this.view = view;
        this.profileApi = profileApi;
    }

    @Override
    public void loadPrivileges(String accessToken) {
        // Privileges are fetched with the caller's access token; nothing is cached, and each call
        // makes a new request.
        profileApi.getPrivileges(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PrivilegesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets release() cancel it while the request
                        // is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PrivilegesResponse privilegesResponse) {
                        // view is set to null by release(), so a result that arrives after that
                        // never reaches the view.
                        if (view != null)
                            view.showPrivileges(privilegesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view gets a string resource id, not text; every error is
                            // reported as a connection failure.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // The composite is handled first, then both references are cleared. After this call,
        // callbacks from earlier requests find a null view and skip it.
        disposables.dispose();
        view = null;
        profileApi = null;
    }

    @Override
    public void logout(String accessToken) {

        profileApi.logout(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Both result paths call onCancel before reporting, so the indicator
                        // shown here is cleared on success and on error alike.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse successMessageResponse) {
                        // onCancel runs before onLogoutResult, so the indicator is gone by the
                        // time the view acts on the result.
                        if (view != null) {
                            view.onCancel();
                            view.onLogoutResult(successMessageResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }
}
