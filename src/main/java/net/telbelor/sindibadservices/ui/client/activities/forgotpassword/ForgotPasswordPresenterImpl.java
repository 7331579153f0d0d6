/*
 * Runs each reset step as a single network call on the io scheduler and delivers the result to the
 * view on the main thread. Every call follows the same pattern. onSubscribe stores the
 * subscription and puts the view in its busy state. Success and error both end that state first,
 * then hand over the result or a generic connection message. All subscriptions share one
 * CompositeDisposable, so release can cancel whatever is still pending and detach the view.
 */
package net.telbelor.sindibadservices.ui.client.activities.forgotpassword;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;
import net.telbelor.sindibadservices.network.ApiService;

class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter {


    /**
     * Nulled by release; the result callbacks check it, so a reply after the activity is gone is
     * dropped.
     */
    private ForgotPasswordView view;
    private ApiService api;
    /**
     * Holds every subscription made by this presenter; disposing it cancels requests still in
     * flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    ForgotPasswordPresenterImpl(ForgotPasswordView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void requestCode(final String method, String emailOrPhone) {
        // Only the email or phone value goes to the server; method is kept so the view can choose
        // which path follows.
        api.forgotAccount(emailOrPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StepResponse>() {
                    @Override
                    public void onSuccess(StepResponse stepResponse) {
                        if (null != view) {
                            view.onCancel();
                            // onCancel runs before the result is handled, so the view starts from
                            // its idle state when it reacts.
                            view.onCodeRequested(stepResponse, method);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onCancel();
                            // Every error, whatever its cause, gets the same message; the
                            // throwable is never inspected.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before the request runs so release can cancel it; onConfirm then
                        // shows the busy state.
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void verifyCode(String code, String userEmailOrPhone, String token) {
        // Server check of the emailed code; the reply carries the token used for the reset.
        api.verifyForgotMail(code, userEmailOrPhone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TokenResponse>() {
                    @Override
                    public void onSuccess(TokenResponse tokenResponse) {
                        if (null != view) {
                            view.onCancel();
                            view.onCodeVerified(tokenResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void verifyPhone(String phoneCode, String phoneNumber,
                            String token) {
        // Called only after Firebase accepted the SMS code; the server then issues the reset
        // token.
        api.verifyPhone(phoneCode, phoneNumber, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TokenResponse>() {
                    @Override
                    public void onSuccess(TokenResponse tokenResponse) {
                        if (null != view) {
                            view.onCancel();
                            view.onPhoneVerified(tokenResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void resetPassword(String token, String emailOrPhone,
                              String password, String confPassword) {
        // Both passwords are sent, after the client has already checked that they match.
        api.submitPasswordReset(token, emailOrPhone, password, confPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse passwordResetResponse) {
                        if (null != view) {
                            view.onCancel();
                            view.onPasswordReset(passwordResetResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void release() {
        // Cancels pending calls, after which the result callbacks find view null and do nothing.
        // The presenter must not be used again, since api is null.
        disposables.dispose();
        view = null;
        api = null;
    }

}
