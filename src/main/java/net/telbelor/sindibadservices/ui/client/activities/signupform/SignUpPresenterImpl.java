/*
 * Sends each sign-up step to the server through ApiService and hands the reply back to the view.
 * Each of the four requests runs as an RxJava Single: the call is made on the io scheduler and the
 * result is delivered on the Android main thread, so view callbacks can update widgets directly.
 * Any parsed reply, whether success is true or false, goes to that step's own view method. Any
 * error raised by the call becomes the single string resource could_not_connect_to_server via
 * onMessageRes. The activity calls requestCode, then one of the two verify methods, then register,
 * passing along the token from the previous reply.
 */
package net.telbelor.sindibadservices.ui.client.activities.signupform;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SignUpRequest;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;

/**
 * Holds the view until release(). Every reply checks view for null, so replies after release() are
 * dropped.
 */
class SignUpPresenterImpl implements SignUpPresenter
{
    /**
     * Every request's subscription is collected here so release() can cancel them all at once.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    private SignUpView view;
    private ApiService apiService;

    /**
     * Both arguments are stored as given; nothing is sent until one of the request methods is
     * called.
     */
    SignUpPresenterImpl(SignUpView view, ApiService apiService)
    {
        this.view=view;
        this.apiService=apiService;
    }
    @Override
    public void register(SignUpRequest signupRequest)
    {
        // The whole form, with the token set on it, goes out in one call; a server refusal arrives
        // through onSuccess as success false, so onError here only means the call itself failed.
        apiService.submitSignupForm(signupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SuccessMessageResponse>()
                               {
                                   @Override
                                   public void onSubscribe(Disposable d)
                                   {
                                        // onSubscribe runs before the request goes out, so adding
                                        // d here lets release() cancel a call still in flight; if
                                        // release() already ran, the disposed composite disposes d
                                        // at once.
                                        disposables.add(d);
                                   }
                                   @Override
                                   public void onSuccess(SuccessMessageResponse successMessageResponse) {
                                       // This check is needed because release() may clear view
                                       // while the reply is already queued on the main thread.
                                       if (view != null) {
                                           view.onRegistered(successMessageResponse);
                                       }
                                   }
                                   @Override
                                   public void onError(Throwable e) {
                                       if (view != null) {
                                           // The Throwable is dropped, so every failure cause
                                           // shows the same generic connection message.
                                           view.onMessageRes(R.string.could_not_connect_to_server);
                                       }
                                   }
                               }
                );
    }
    @Override
    public void verifyEmailCode(String code, String emailOrPhone,String token)
    {
        // The typed code, the address and the token from the requestCode reply are sent together;
        // the server decides whether they match.
        apiService.verifySignupMail(code,emailOrPhone,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TokenResponse>()
                               {
                                   @Override
                                   public void onSubscribe(Disposable d)
                                   {
                                        disposables.add(d);
                                   }
                                   @Override
                                   public void onSuccess(TokenResponse tokenResponse) {
                                       if (view != null) {
                                           view.onEmailCodeVerified(tokenResponse);
                                       }
                                   }
                                   @Override
                                   public void onError(Throwable e) {
                                       if (view != null) {
                                           view.onMessageRes(R.string.could_not_connect_to_server);
                                       }
                                   }
                               }
                );
    }

    @Override
    public void verifyPhoneCode(String countryCode, String phone, String token) {
        // The activity calls this only after Firebase accepted the SMS code; countryCode is the
        // picker's country name code in lower case, and phone is the number without spaces or
        // dashes.
        apiService.verifyPhone(countryCode,phone,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TokenResponse>()
                               {
                                   @Override
                                   public void onSubscribe(Disposable d)
                                   {
                                        disposables.add(d);
                                   }
                                   @Override
                                   public void onSuccess(TokenResponse tokenResponse) {
                                       if (view != null) {
                                           view.onPhoneCodeVerified(tokenResponse);
                                       }
                                   }
                                   @Override
                                   public void onError(Throwable e)
                                   {
                                       if (view != null)
                                       {
                                           view.onMessageRes(R.string.could_not_connect_to_server);
                                       }
                                   }
                               }
                );
    }

    @Override
    public void requestCode(final String method, String emailOrPhone)
    {
        // Only emailOrPhone is sent; method is not part of the request and is captured as final
        // just to be echoed to onCodeRequested, which uses it to choose between starting SMS
        // verification and showing the email code box.
        apiService.signupAccount(emailOrPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StepResponse>()
                               {
                                   @Override
                                   public void onSubscribe(Disposable d)
                                   {
                                        disposables.add(d);
                                   }
                                   @Override
                                   public void onSuccess(StepResponse stepResponse) {
                                       if (view != null) {
                                           view.onCodeRequested(stepResponse,method);
                                       }
                                   }
                                   @Override
                                   public void onError(Throwable e) {
                                       if (view != null) {
                                           view.onMessageRes(R.string.could_not_connect_to_server);
                                       }
                                   }
                               }
                );

    }


    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so this
     * presenter can't be used after release().
     */
    @Override
    public void release()
    {
        // Disposing first cancels pending calls; clearing view afterwards also drops replies that
        // were already on their way to the main thread.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
