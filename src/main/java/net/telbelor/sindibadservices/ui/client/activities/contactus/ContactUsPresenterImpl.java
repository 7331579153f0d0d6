/*
 * Sends a contact message off the main thread and passes the server's reply, success or not,
 * straight to the view, which decides what to do with it. Subscriptions go into a
 * CompositeDisposable, and release disposes it while also clearing the view and service.
 */
package net.telbelor.sindibadservices.ui.client.activities.contactus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;

class ContactUsPresenterImpl implements ContactUsPresenter {

    private ContactUsView view;
    private ApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();

    ContactUsPresenterImpl(ContactUsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void release() {
        disposables.dispose();
        view = null;
        apiService = null;
    }

    @Override
    public void sendMessage(String name, String email, String message) {
        // Runs on the IO scheduler and returns results on the main thread. Unlike the password
        // presenter, it never tells the view that a request has started.
        apiService.sendContact(name, email, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>() {
                    @Override
                    public void onSuccess(SuccessMessageResponse response) {
                        // The view is null once release has run.
                        if (view != null) {
                            view.onSendResult(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Any error the call signals produces one generic message, with no
                            // detail taken from the error.
                            view.onMessageRes(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so release can cancel the request.
                        disposables.add(d);
                    }
                });
    }

}
