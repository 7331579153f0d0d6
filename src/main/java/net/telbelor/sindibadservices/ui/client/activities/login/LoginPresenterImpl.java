/*
 * Sends three kinds of login request through ApiService on the io scheduler and hands each result
 * to the LoginView on the Android main thread. Every call subscribes a SingleObserver: onSubscribe
 * adds the Disposable to the shared composite and shows progress with onConfirm, and onSuccess or
 * onError hides it with onCancel before passing on the response or a connection-failure message
 * resource. release() disposes every tracked request and clears the view.
 */
package net.telbelor.sindibadservices.ui.client.activities.login;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.SocialLoginRequest;
import net.telbelor.sindibadservices.model.LoginResponse;

/**
 * Each call reports its progress and result to view. Once release() has set view to null, late
 * results are dropped.
 */
public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Shared by all three login methods, so one dispose() in release() cancels every request still
     * in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cleared by release(); the result callbacks test it before each use.
     */
    private LoginView view;

    /**
     * Only read when a login call builds its Single; any of the three methods needs it set.
     */
    private ApiService service;

    public LoginPresenterImpl(LoginView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void loginWithGoogle(SocialLoginRequest request) {
        // This sends a SocialLoginRequest through the service's loginWithGoogle. loginWithFacebook sends
        // the same type through the service's loginWithSocial, and loginWithPassword uses authLogin.
        service.loginWithGoogle(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered at subscription time, before any result can arrive, so a
                        // release() while the request runs still cancels it.
                        disposables.add(d);
                        // This onConfirm is matched by one onCancel in onSuccess or onError,
                        // unless release() has cleared view first.
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        // view can be null here because release() may run before the response
                        // arrives.
                        if(view != null){
                            // onCancel comes first so the progress shown in onSubscribe is hidden
                            // before the view reacts to the response.
                            view.onCancel();
                            view.onLoginSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.onCancel();
                            // The Throwable is not inspected: a network, parsing or server failure
                            // all show the same could-not-connect message.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loginWithPassword(LoginRequest request) {
        // Takes a LoginRequest rather than a SocialLoginRequest, and its success goes to
        // onPasswordLoginSuccess, which lets the view treat password logins apart from social
        // ones.
        service.authLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        if(view != null){
                            view.onCancel();
                            view.onPasswordLoginSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loginWithFacebook(SocialLoginRequest request) {
        service.loginWithSocial(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        if(view != null){
                            view.onCancel();
                            // Same view callback as the Google path, so the view cannot tell which
                            // social provider answered.
                            view.onLoginSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Disposing stops delivery to observers of unfinished requests; in RxJava a disposed
        // CompositeDisposable also disposes anything added to it afterwards.
        this.disposables.dispose();
        // The null checks in the callbacks test for this; any result arriving after release() does
        // nothing.
        this.view = null;
    }

}
