/*
 * Sends profile and avatar changes to ApiService and reports the outcome to EditProfileView. Each
 * call reports onConfirm when it subscribes, then onCancel followed by either the result or a
 * could-not-connect message. release disposes all subscriptions and clears view and repository, so
 * no request may start after it.
 */
package net.telbelor.sindibadservices.ui.client.activities.editprofile;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Requests run on the io scheduler and results arrive on the main scheduler. Every subscription is
 * kept in one composite so release can cancel them together.
 */
class EditProfilePresenterImpl implements EditProfilePresenter {

    /**
     * Shared by both requests; once it is disposed, anything added later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to null by release; the result callbacks check it before use.
     */
    private EditProfileView view;
    private ApiService repository;

    EditProfilePresenterImpl(EditProfileView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void release() {
        // Disposing first cancels requests still in flight, so their results are not delivered
        // after view is cleared.
        disposables.dispose();
        view = null;
        repository = null;
    }

    @Override
    public void updateProfile(String accessToken, String firstName, String lastName, int gender, String birthDate,
                              String country) {
        // The input values are passed back on success, so the view can store exactly what was
        // sent.
        repository
                .changeInfos(accessToken, firstName, lastName, gender, birthDate, country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        // view is null once release has run, for example after the activity is
                        // destroyed.
                        if (view != null) {
                            view.onCancel();
                            view.onProfileUpdated(response, firstName, lastName, gender, birthDate, country);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onCancel();
                            // The error itself is dropped; the user sees only a generic connection
                            // message.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets release cancel it.
                        disposables.add(d);
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void uploadAvatar(String accessToken, MultipartBody.Part avatar) {
        // Same flow as updateProfile, except that the success response is handed to
        // onAvatarUpdated.
        repository
                .uploadAvatar(accessToken, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        if (view != null) {
                            view.onCancel();
                            view.onAvatarUpdated(response);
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
}
