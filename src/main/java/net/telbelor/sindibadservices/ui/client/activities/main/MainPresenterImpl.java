/*
 * Keeps an ApiService and an empty CompositeDisposable; the view argument is not stored, and
 * release() only disposes the composite.
 */
package net.telbelor.sindibadservices.ui.client.activities.main;

import io.reactivex.disposables.CompositeDisposable;

import net.telbelor.sindibadservices.network.ApiService;

public class MainPresenterImpl implements MainPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    private ApiService service;

    public MainPresenterImpl(MainView view, ApiService service){
        this.service = service;
    }

    @Override
    public void release() {
        this.disposables.dispose();
    }

}
