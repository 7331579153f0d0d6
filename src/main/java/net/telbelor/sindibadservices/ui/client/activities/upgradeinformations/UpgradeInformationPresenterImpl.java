/*
 * Sends three account-upgrade requests to the API (delete a document, upload a document, submit
 * the user's details) and reports each outcome to the view. Each request runs on the io scheduler,
 * and its success or error result is delivered on the Android main thread. Every request follows
 * the same sequence: on subscribe, the Next button is disabled and onConfirm is called. On success
 * or error, onCancel runs and the button is enabled again. All subscriptions go into one
 * CompositeDisposable, so release can cancel any request still pending when the view goes away.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.UploadDocumentResponse;

class UpgradeInformationPresenterImpl implements UpgradeInformationPresenter {

    /**
     * Set to null by release, along with view.
     */
    private ApiService apiService;
    /**
     * Holds the subscription of every request started by this presenter. Once release disposes it,
     * RxJava disposes anything added to it later straight away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private UpgradeInformationView view;

    /**
     * Both collaborators are kept until release clears them, so the view is owned only for the
     * screen's lifetime.
     */
    UpgradeInformationPresenterImpl(UpgradeInformationView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * The view is checked for null in onSuccess and onError because release may have cleared it
     * while the request was in flight.
     */
    @Override
    public void deleteDocument(String accessToken, String requestId, int type) {
        apiService.deleteDocuments(accessToken, requestId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onSuccess(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.onDocumentDeleted(uploadDocumentResponse);
                            view.onCancel();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onCancel();
                            view.enableNextButton();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription before touching the view lets release
                        // cancel this request even if it never completes.
                        disposables.add(d);
                        view.disableNextButton();
                        view.onConfirm();
                    }
                });
    }

    @Override
    public void uploadDocument(String accessToken, String requestId, int type, MultipartBody.Part document) {
        // The request id goes out as a text/plain multipart part. A null request id is sent as the
        // text "null".
        RequestBody requestIdBody = RequestBody.create(MediaType.get("text/plain"), String.valueOf(requestId));

        // The access token, type and document part are passed through unchanged; only the request
        // id is wrapped into a multipart body above.
        apiService.addDocuments(accessToken, requestIdBody, type, document).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onSuccess(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.onDocumentUploaded(uploadDocumentResponse);
                            view.onCancel();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onCancel();
                            view.enableNextButton();
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The same disable-then-confirm order as the delete call, so the view
                        // shows one consistent busy state for every request.
                        disposables.add(d);
                        view.disableNextButton();
                        view.onConfirm();
                    }
                });

    }

    /**
     * Call this when the view is being torn down. Disposal stops pending callbacks from reaching
     * it, and because apiService becomes null, no request method may be called afterwards.
     */
    @Override
    public void release() {
        disposables.dispose();
        view = null;
        apiService = null;
    }

    @Override
    public void submitInformation(String accessToken, int agentType, String firstName, String lastName,
                                  String email, String country, String city) {

        // Sends the personal details as separate arguments, along with the numeric agent type
        // chosen by the caller.
        apiService.upgradeUser(accessToken, agentType, firstName, lastName, email,
                country, city)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse successMessageResponse) {
                        if (view != null) {
                            view.onInformationSubmitted(successMessageResponse);
                            view.onCancel();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // Here the error message is shown before onCancel, whereas the two
                            // document calls show it after onCancel and enableNextButton.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                            view.onCancel();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.disableNextButton();
                        view.onConfirm();
                    }
                });

    }


}
