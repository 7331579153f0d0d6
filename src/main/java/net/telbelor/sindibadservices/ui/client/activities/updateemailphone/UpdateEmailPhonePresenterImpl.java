package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import h.e.t;
import h.e.w.a;
import h.e.w.b;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.utils.RxSchedulers;

/**
 * All three requests follow one pattern: onConfirm when the subscription starts, then onCancel
 * followed by a result or an error message.
 */
public class UpdateEmailPhonePresenterImpl implements UpdateEmailPhonePresenter {
    private UpdateEmailPhoneView view;
    private ApiService repository;
    /**
     * Holds every subscription handle passed to d in the three requests below.
     */
    private final a disposables = new a();

    UpdateEmailPhonePresenterImpl(UpdateEmailPhoneView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void requestPhoneUpdate(String accessToken, String newPhone, String verificationCode) {
        repository.patchMail(accessToken, newPhone, verificationCode).l(RxSchedulers.io)
                .h(RxSchedulers.mainThread)
                .a(new t<SuccessMessageResponse>() {
                    @Override
                    public void c(SuccessMessageResponse response) {
                        // view may be null here, so it is checked; onCancel runs first so the
                        // waiting state ends before the result is shown.
                        if (view != null) {
                            view.onCancel();
                            view.onPhoneUpdated(response);
                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        // Every failure, whatever the Throwable, is shown as the same connection
                        // message.
                        if (view != null) {
                            view.onCancel();
                            view.onCode(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void requestEmailUpdate(String accessToken, String newEmail, String verificationCode) {
        repository.updateEmail(accessToken, newEmail, verificationCode).l(RxSchedulers.io)
                .h(RxSchedulers.mainThread)
                .a(new t<SuccessMessageResponse>() {
                    @Override
                    public void c(SuccessMessageResponse response) {
                        if (view != null) {
                            view.onCancel();
                            view.onEmailUpdated(response);
                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        if (view != null) {
                            view.onCancel();
                            view.onCode(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void requestVerificationCode(String accessToken, String newValue) {
        // Only asks for a code; the change itself is sent later through requestPhoneUpdate or
        // requestEmailUpdate with that code.
        repository.sendVerificationCode(accessToken, newValue).l(RxSchedulers.io)
                .h(RxSchedulers.mainThread)
                .a(new t<SuccessMessageResponse>() {
                    @Override
                    public void c(SuccessMessageResponse response) {
                        if (view != null) {
                            view.onCancel();
                            view.onVerificationCodeReceived(response);
                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        if (view != null) {
                            view.onCancel();
                            view.onCode(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onConfirm();
                    }
                });
    }
}
