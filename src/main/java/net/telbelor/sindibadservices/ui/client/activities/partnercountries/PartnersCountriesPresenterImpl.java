package net.telbelor.sindibadservices.ui.client.activities.partnercountries;

import h.e.t;
import h.e.w.a;
import h.e.w.b;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.utils.RxSchedulers;

/**
 * Loads countries for one view. After reload() both view and apiService are null, so loadCountries
 * must not run again.
 */
public class PartnersCountriesPresenterImpl implements PartnersCountriesPresenter {

    private PartnersCountriesView view;
    private ApiService apiService;
    private a disposables = new a();

    PartnersCountriesPresenterImpl(PartnersCountriesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void reload() {
        disposables.d();
        view = null;
        apiService = null;
    }

    @Override
    public void loadCountries(String language) {
        // language is passed through as given. The activity defaults it to "en".
        apiService.getCountriesPartners(language)
                .l(RxSchedulers.ioScheduler)
                .h(RxSchedulers.mainScheduler)
                .a(new t<PartnerCategoriesResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onConfirm();
                    }

                    @Override
                    public void c(PartnerCategoriesResponse response) {
                        // view is null once reload() has run, as when the activity was destroyed
                        // before the call finished.
                        if (view != null)
                            view.showCountries(response);
                    }

                    @Override
                    public void b(Throwable e) {
                        if (view != null) {
                            // Sends a string resource id, which the view turns into text.
                            view.onCode(R.string.could_not_connect_to_server);
                            view.onCancel();
                        }
                    }
                });
    }
}
