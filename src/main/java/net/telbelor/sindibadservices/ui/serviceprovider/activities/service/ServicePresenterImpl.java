/*
 * Runs the service screen's network requests through ApiService and reports the results to a
 * ServiceView. Each method subscribes to a Single that runs on the io scheduler and delivers on
 * the main thread, and adds its Disposable to one shared CompositeDisposable. The upload, removal,
 * add and edit calls call onConfirm when they subscribe and onCancel when the request ends either
 * way. The two load calls skip both. release disposes every tracked request and drops the view,
 * and the success and error callbacks check the view for null first.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.RoomTypesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.ApiService;

/**
 * The presenter class that handles loading data for the service screen
 */
public class ServicePresenterImpl implements ServicePresenter {

    /**
     * Set by the constructor and cleared only by release. Once it is null, the success and error
     * callbacks skip their view calls.
     */
    private ServiceView view; //the view
    private ApiService api; //the api
    /**
     * Holds the Disposable of every request, from all methods, added in onSubscribe, so one
     * dispose in release cancels every request still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so only code in this package can create the presenter. No request starts
     * until one of its methods is called.
     */
    ServicePresenterImpl(ServiceView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void removeMedia(String token, int index, String filename) {
        // The api takes filename before index, the reverse of this method's own parameter order.
        api.removeMedia(token, filename, index).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse value) {
                // On success the response goes to onMediaRemoved first, then onCancel closes the
                // state opened by onConfirm. On error, onMessage shows the exception text before
                // onCancel.
                if (view != null) {
                    view.onMediaRemoved(value);
                    view.onCancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the null check, so it is logged whether or not
                // a view is attached.
                e.printStackTrace();
                if (view != null) {
                    view.onMessage(e.getMessage());
                    view.onCancel();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                // onSubscribe runs on the calling thread as soon as subscribe is called, before
                // the request goes out, so onConfirm fires before any result. It pairs with the
                // onCancel in both outcome callbacks.
                view.onConfirm();
            }
        });
    }


    @Override
    public void loadCurrencies(String token) {
        // The load calls show no progress: there is no onConfirm and no onCancel, and on failure
        // only the exception message is shown.
        api.getCurrencies(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CurrenciesResponse>() {
            @Override
            public void onSuccess(CurrenciesResponse value) {
                if (view != null) {
                    view.showCurrencies(value);
                }
            }

            @Override
            public void onError(Throwable e) {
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

    @Override
    public void loadRoomTypes(String token) {
        // Same flow as loadCurrencies, using getTypeRooms and reporting to showRoomTypes.
        api.getTypeRooms(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<RoomTypesResponse>() {
            @Override
            public void onSuccess(RoomTypesResponse value) {
                if (view != null) {
                    view.showRoomTypes(value);
                }
            }

            @Override
            public void onError(Throwable e) {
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

    @Override
    public void editOffer(String token, Offer offer) {
        // Calls editOffer. Unlike the removal calls, a failure shows the fixed
        // could_not_connect_to_server string instead of the exception text.
        api.editOffer(token, offer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
            @Override
            public void onSuccess(SuccessMessageResponse value) {
                if (view != null) {
                    // Here onCancel runs before onOfferSaved, the reverse of the media callbacks,
                    // so the progress state is closed before the view handles the saved offer.
                    view.onCancel();
                    view.onOfferSaved(value);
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

    @Override
    public void removeOfferMedia(String token, int offerId, int providerType, String filename, int index) {
        // Same callbacks as removeMedia, with the offer id and provider type added to the request.
        // The view gets onMediaRemoved in both cases, so it cannot tell from the callback which
        // removal finished.
        api.removeOfferMedia(token, offerId, providerType, filename, index).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse value) {
                if (view != null) {
                    view.onMediaRemoved(value);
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

    @Override
    public void addOffer(String token, Offer offer) {
        // Calls addOffer and reports through the same onOfferSaved callback as
        // editOffer, so the view cannot tell from the callback which of the two finished.
        api.addOffer(token, offer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SuccessMessageResponse>() {
            @Override
            public void onSuccess(SuccessMessageResponse value) {
                if (view != null) {
                    view.onCancel();
                    view.onOfferSaved(value);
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

    @Override
    public void uploadImage(String token, int index, MultipartBody.Part imageBody) {
        // The slot index is sent with the upload, but onImageUploaded receives only the
        // ApiResponse, not the index.
        api.uploadOfferImage(token, index, imageBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse value) {
                if (view != null) {
                    view.onImageUploaded(value);
                    view.onCancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                    // Here onMessageRes runs before onCancel, the opposite order from the two offer
                    // calls.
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

    /**
     * Drops every pending request and the view, so late answers reach nothing.
     */
    @Override
    public void release() {
        // Disposing the CompositeDisposable cancels every tracked request and leaves the container
        // disposed, so any Disposable added to it later is disposed at once.
        disposables.dispose();
        // Nulled after disposing, so any callback that still arrives finds no view and skips its
        // view calls.
        view = null;
    }
}
