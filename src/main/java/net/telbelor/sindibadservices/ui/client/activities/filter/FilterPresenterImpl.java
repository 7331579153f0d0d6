package net.telbelor.sindibadservices.ui.client.activities.filter;

import h.e.t;
import h.e.w.a;
import h.e.w.b;

import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.utils.RxSchedulers;

/**
 * Fetches currencies for the FilterView it was given and relays either the response or the error
 * text to it.
 */
public class FilterPresenterImpl implements FilterPresenter {

    private final a disposables = new a();
    private FilterView view;
    private ApiService api;

    FilterPresenterImpl(FilterView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadCurrencies(String accessToken) {
        api.getCurrencies(accessToken)
                .l(RxSchedulers.subscribeScheduler)
                .h(RxSchedulers.observeScheduler)
                .a(new t<CurrenciesResponse>() {
                    @Override
                    public void c(CurrenciesResponse response) {
                        // Both callbacks skip the view when it is null.
                        if (view != null) {
                            view.showCurrencies(response);
                        }
                    }

                    @Override
                    public void b(Throwable t) {
                        // The trace goes to standard error; the user sees only the throwable's
                        // message, which can be null.
                        t.printStackTrace();
                        if (view != null) {
                            view.onMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }
                });
    }
}
