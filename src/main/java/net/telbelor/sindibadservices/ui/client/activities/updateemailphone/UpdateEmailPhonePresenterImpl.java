/*
 * Runs three account calls: asking for an email verification code, applying an email change with
 * that code, and changing the phone number. Each call subscribes on the io scheduler and delivers
 * its result on the Android main thread. On subscribe it shows the view's progress state through
 * onConfirm. On a result it first hides that state with onCancel, then passes the response on, or
 * shows a fixed connection message on any error. release cancels pending calls and drops the view,
 * so late results fall through the null checks.
 */
package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public class UpdateEmailPhonePresenterImpl implements UpdateEmailPhonePresenter {
    /**
     * Becomes null after release; every onSuccess and onError checks it before use.
     */
    private UpdateEmailPhoneView view;
    private ApiService repository;
    /**
     * Holds every subscription handle passed to onSubscribe in the three requests below.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both arguments are used later without null checks, so callers must pass non-null objects.
     */
    UpdateEmailPhonePresenterImpl(UpdateEmailPhoneView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void requestEmailUpdate(String accessToken, String newEmail, String verificationCode) {
        // subscribeOn moves the request off the main thread; observeOn brings the callbacks back
        // to it, so the view may touch widgets.
        repository.patchMail(accessToken, newEmail, verificationCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            // onCancel runs before onEmailUpdated, so the progress dialog is
                            // already closed when the view reacts to the response.
                            view.onCancel();
                            view.onEmailUpdated(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable, whatever its cause, leads to the same connection string.
                        if (view != null) {
                            view.onCancel();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the handle here lets release cancel this request while it is
                        // still pending.
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void requestPhoneUpdate(String accessToken, String dialCode, String newPhone) {
        repository.updatePhone(accessToken, dialCode, newPhone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.onCancel();
                            view.onPhoneUpdated(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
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
    public void requestVerificationCode(String accessToken, String newEmail) {
        // Only asks for a code; the change itself is sent later through requestEmailUpdate with
        // that code.
        repository.updateMail(accessToken, newEmail).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.onCancel();
                            view.onVerificationCodeReceived(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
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
        // Disposing cancels every registered request, so none of their callbacks fire afterwards;
        // a disposed CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
