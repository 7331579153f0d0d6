package net.telbelor.sindibadservices.ui.client.fragments.profile;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.PrivilegesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.utils.SchedulerProvider;

/**
 * Presenter for the profile screen. Every request adds its subscription to one shared composite,
 * so reload() can handle all pending requests together.
 */
class ProfilePresenter2 implements ProfilePresenter {

    private ProfileView view;
    private ApiService profileApi;
    private CompositeDisposable disposables;

    ProfilePresenter2(ProfileView view, ApiService profileApi) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.profileApi = profileApi;
    }

    @Override
    public void loadPrivileges(String userID) {
        profileApi.getPrivileges(userID)
                .l(SchedulerProvider.background)
                .h(SchedulerProvider.foreground)
                .a(new SingleObserver<PrivilegesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.c(d);
                    }

                    @Override
                    public void onSuccess(PrivilegesResponse privilegesResponse) {
                        // view is set to null by reload(), so a result that arrives after that
                        // never reaches the view.
                        if (view != null)
                            view.showPrivileges(privilegesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void reload() {
        // The composite is handled first, then both references are cleared. After this call,
        // callbacks from earlier requests find a null view and skip it.
        disposables.d();
        view = null;
        profileApi = null;
    }

    @Override
    public void logout(String userID) {

        profileApi.logout(userID)
                .l(SchedulerProvider.background)
                .h(SchedulerProvider.foreground)
                .a(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.c(d);
                        // Both result paths call hideLoading before reporting, so the indicator
                        // shown here is cleared on success and on error alike.
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(SuccessMessageResponse successMessageResponse) {
                        if (view != null) {
                            view.hideLoading();
                            view.onLoggedOut(successMessageResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }
}
