/*
 * Turns each screen request into one asynchronous ApiService call that runs on the io scheduler
 * and delivers its result on the Android main thread. Every subscription's Disposable goes into
 * one shared CompositeDisposable, which release disposes while also dropping the view. The success
 * and error callbacks check view for null before using it. The save, upload and removal calls
 * bracket the request with view.onConfirm when subscribing and view.onCancel when it ends either
 * way; loadCurrencies does neither. Depending on the call, an error shows either a fixed string
 * resource or the exception's own message.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.RestaurantOffer;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Each method issues exactly one ApiService call and reports the outcome to view. The call has
 * the method's name, except that loadCurrencies sends getCurrencies and uploadImage sends
 * uploadOfferImage.
 */
public class RestaurantPresenterImpl implements RestaurantPresenter {
  /**
   * Null once release has run; every success and error callback checks it before use.
   */
  private RestaurantView view;
  /**
   * Every method used here returns a Single, consumed with a SingleObserver that receives exactly
   * one of onSuccess or onError.
   */
  private ApiService repository;
  /**
   * Collects the Disposable of every request at onSubscribe, so release can cancel all outstanding
   * requests at once. It is never replaced, and a disposed CompositeDisposable disposes anything
   * added to it later, so a request started after release is cancelled at once.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Package-private, so instances are created from within this package.
   */
  RestaurantPresenterImpl(RestaurantView view, ApiService repository) {
    this.view = view;
    this.repository = repository;
  }
  /**
   * The only call with no onConfirm/onCancel pair, so the view gets no start or finish signal for
   * it. On failure, the raw exception message goes to onMessage.
   */
  @Override
  public void loadCurrencies(String token) {
    repository
        .getCurrencies(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<CurrenciesResponse>() {
              @Override
              public void onSuccess(CurrenciesResponse currenciesResponse) {
                if (view != null) {
                  view.showCurrencies(currenciesResponse);
                }
              }
              @Override
              public void onError(Throwable e) {
                // The trace is printed before the view check, so it appears even when view is
                // null.
                e.printStackTrace();
                if (view != null) {
                  view.onMessage(e.getMessage());
                }
              }
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }
            });
  }

  /**
   * This pattern is shared by all four save methods: onConfirm when the request is subscribed; on
   * success, onOfferSaved then onCancel; on failure, onCancel then the fixed
   * could_not_connect_to_server message.
   */
  @Override
  public void addRestaurantOffer(String token, RestaurantOffer requestOffer) {
    repository
            .addRestaurantOffer(token, requestOffer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
              @Override
              public void onSuccess(SuccessMessageResponse successMessageResponse) {
                if (view != null) {
                  view.onOfferSaved(successMessageResponse);
                  // Both outcomes end with onCancel, so with a live view each onConfirm is matched
                  // by exactly one onCancel.
                  view.onCancel();
                }
              }
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                  view.onCancel();
                  // The message ignores e, so every kind of failure shows the same string.
                  view.onMessageRes(R.string.could_not_connect_to_server);
                }
              }
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
                // Runs on the calling thread while subscribe is still executing, before the
                // request starts on the io scheduler, so the view hears onConfirm before either
                // result callback.
                view.onConfirm();
              }
            });
  }
  /**
   * Handles the outcome exactly like addRestaurantOffer, but the request goes to addTeahouseOffer.
   */
  @Override
  public void addTeahouseOffer(String token, RestaurantOffer requestOffer) {
    repository
            .addTeahouseOffer( token, requestOffer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
              @Override
              public void onSuccess(SuccessMessageResponse successMessageResponse) {
                if (view != null) {
                  view.onOfferSaved(successMessageResponse);
                  view.onCancel();
                }
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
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

  /**
   * Sends editRestaurantOffer and handles the outcome like addRestaurantOffer.
   */
  @Override
  public void editRestaurantOffer( String token, RestaurantOffer requestOffer) {
    repository
            .editRestaurantOffer(token, requestOffer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
              @Override
              public void onSuccess(SuccessMessageResponse successMessageResponse) {
                if (view != null) {
                  view.onOfferSaved(successMessageResponse);
                  view.onCancel();
                }
              }
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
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

  /**
   * Sends editTeahouseOffer and reports success through onOfferSaved, the same path as the add
   * and edit calls.
   */
  @Override
  public void editTeahouseOffer(String token,RestaurantOffer requestOffer) {
    repository
            .editTeahouseOffer( token, requestOffer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
              @Override
              public void onSuccess(SuccessMessageResponse successMessageResponse) {
                if (view != null) {
                  view.onOfferSaved(successMessageResponse);
                  view.onCancel();
                }
              }
              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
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

  /**
   * The second argument is the image slot and becomes the index of uploadOfferImage. On failure,
   * onMessageRes comes before onCancel, the reverse of the offer methods.
   */
  @Override
  public void uploadImage(String token, int index, okhttp3.MultipartBody.Part requestFile) {
    // index goes to uploadOfferImage unchanged and is not handed back with the result, so
    // onImageUploaded sees only the ApiResponse.
    repository
            .uploadOfferImage( token, index, requestFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<ApiResponse>() {
                      @Override
                      public void onSuccess(ApiResponse apiResponse) {
                        if (view != null) {
                          view.onImageUploaded(apiResponse);
                          view.onCancel();
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                          view.onMessageRes(R.string.could_not_connect_to_server);
                          view.onCancel();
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
  public void removeOfferMedia(String token, int offerId,
                          int providerType, String filename, int index) {
    // Arguments are forwarded in the same order they arrive.
    repository
            .removeOfferMedia(token, offerId,
                    providerType, filename, index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<ApiResponse>() {
                      @Override
                      public void onSuccess(ApiResponse apiResponse) {
                        if (view != null) {
                          view.onMediaRemoved(apiResponse);
                          view.onCancel();
                        }
                      }
                      @Override
                      public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                          // Removals report the exception text, unlike the save and upload calls.
                          // e.getMessage() can be null, in which case onMessage receives null.
                          view.onMessage(e.getMessage());
                          view.onCancel();
                        }
                      }
                      @Override
                      public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                      }
                    });
  }

  /**
   * This method takes token, index, filename, but removeMedia receives token, filename, index. Keep
   * that swap when changing either signature.
   */
  @Override
  public void removeMedia( String token, int index, String filename) {
    repository
            .removeMedia(token, filename, index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<ApiResponse>() {
                      @Override
                      public void onSuccess(ApiResponse apiResponse) {
                        if (view != null) {
                          view.onMediaRemoved(apiResponse);
                          view.onCancel();
                        }
                      }
                      @Override
                      public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                          view.onMessage(e.getMessage());
                          view.onCancel();
                        }
                      }
                      @Override
                      public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onConfirm();
                      }
                    });
  }

  /**
   * Drops every pending request and the view, so late answers reach nothing.
   */
  @Override
  public void release() {
    // Cancels every request still in flight, so their onSuccess and onError no longer run.
    disposables.dispose();
    // Cleared after disposing; the null checks in the callbacks rely on it.
    view = null;
  }
}
