/*
 * Shows the signed-in user's notifications in two collapsible sections: a client section, and a
 * service-provider section that exists only when the stored provider flag is 1. onCreateView reads
 * stored preferences, binds the views and wires the listeners, then shows either the lists or a
 * login prompt depending on "loginstatus". Expanding a section asks the presenter for page 0. The
 * presenter answers through the NotificationsView callbacks below, which switch between progress
 * bar, list, empty text and a toast. The client adapter reports its unread count back to
 * onUnreadCountChanged, which fills the badge on the client header. Service-provider views stay
 * null unless provider is 1, so most uses of them check that flag first.
 */
package net.telbelor.sindibadservices.ui.client.fragments.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.Notification;
import net.telbelor.sindibadservices.model.NotificationsResponse;
import net.telbelor.sindibadservices.ui.client.activities.NotificationsActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.adapters.NotificationAdapter;
import net.telbelor.sindibadservices.ui.client.adapters.NotificationsServiceProviderAdapter;
import net.telbelor.sindibadservices.utils.AppUtils;

public class NotificationsFragment extends Fragment implements NotificationsView, NotificationAdapter.OnUnreadCountListener {

    /**
     * selectInitialSection acts only while this is false; it is public and is not changed anywhere
     * in this class.
     */
    public boolean initialClickDone = false;
    /**
     * Stays null unless provider was 1 when bindViews ran, like every other serviceProvider view
     * field.
     */
    private RecyclerView serviceProviderNotificationsList;
    private RecyclerView clientNotificationsList;
    private LinearLayout clientLayout;
    private ImageView clientArrow;
    private ImageView clientIndicator;
    private LinearLayout clientDetails;
    private ProgressBar clientProgress;
    private ProgressBar serviceProviderProgress;
    private LinearLayout serviceProviderDetails;
    private LinearLayout serviceProviderLayout;
    private ImageView serviceProviderArrow;
    private ImageView serviceProviderIndicator;
    private Context context;
    /**
     * Built afresh on each onCreateView and released in onDestroyView.
     */
    private NotificationsPresenter presenter;
    private String accessToken;
    private int userId;
    /**
     * Read from the pref store; only the value 1 turns on the service-provider section.
     */
    private int provider;
    /**
     * Each flips on every click of its header; the toggle methods read the old value before
     * flipping it.
     */
    private boolean clientExpanded = false;
    private boolean serviceProviderExpanded = false;
    /**
     * Set only when a non-empty list is shown, so an empty or failed response leaves it false and
     * the next expansion fetches again.
     */
    private boolean clientLoaded = false;
    private boolean serviceProviderLoaded = false;
    private TextView clientNotificationsCount;
    private TextView clientEmptyText;
    private TextView serviceProviderEmptyText;
    private LinearLayout loginLayout;
    /**
     * Sent with every request; it comes from the "language_settings" SharedPreferences file with
     * "en" as the default.
     */
    private String language;
    private LinearLayout clientNotificationsCountLayout;
    private Button loginButton;
    private TextView clientAllText;
    private TextView serviceProviderAllText;
    /**
     * Defaults to "client" when nothing is stored; selectInitialSection compares it with
     * "service_provider".
     */
    private String userType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView notificationsScrollView;
    private View notificationsView;
    /**
     * Set in onAttach; the interface declares no methods, so holding it only proves the host
     * implements it.
     */
    private NotificationsFragmentListener listener;

    /**
     * Must run before bindViews, because bindViews uses context and provider.
     */
    private void initDependencies() {
        context = getContext();
        // The fragment itself is the view the presenter reports to.
        presenter = new NotificationsPresenterImpl(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
        userId = App.getPrefStore().getInt("id");
        userType = App.getPrefStore().getStringOrDefault("user_type", "client");
        provider = App.getPrefStore().getInt("provider");
    }

    private void bindViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        notificationsView = view.findViewById(R.id.viewNotifications);
        notificationsScrollView = view.findViewById(R.id.nestedScrollViewNotifications);
        loginLayout = view.findViewById(R.id.linearLayoutLogin);
        ImageView imageIconLogin = view.findViewById(R.id.imageIconLogin);
        imageIconLogin.setImageResource(R.drawable.ic_notification);

        clientLayout = view.findViewById(R.id.linearLayoutClient);
        clientArrow = view.findViewById(R.id.imageViewArrowClient);
        clientIndicator = view.findViewById(R.id.imageViewIndicator1);
        clientDetails = view.findViewById(R.id.linearLayoutClientDetails);
        clientProgress = view.findViewById(R.id.progressBarClient);
        clientNotificationsList = view.findViewById(R.id.recyclerViewClient);
        clientNotificationsCount = view.findViewById(R.id.textViewClientNotificationsCount);
        clientEmptyText = view.findViewById(R.id.textViewNoNotificationsClient);
        clientNotificationsCountLayout = view.findViewById(R.id.linearLayoutClientNotificationsCount);
        clientAllText = view.findViewById(R.id.textViewAllClient);

        // The service-provider container is made visible and its children bound only here, which
        // is why later code repeats the provider == 1 test.
        if (provider == 1) {
            View relativeLayoutServiceProvider = view.findViewById(R.id.relativeLayoutServiceProvider);
            relativeLayoutServiceProvider.setVisibility(View.VISIBLE);
            serviceProviderLayout = view.findViewById(R.id.linearLayoutServiceProvider);
            serviceProviderArrow = view.findViewById(R.id.imageViewArrowServiceProvider);
            serviceProviderIndicator = view.findViewById(R.id.imageViewIndicator4);
            serviceProviderDetails = view.findViewById(R.id.linearLayoutServiceProviderDetails);
            serviceProviderProgress = view.findViewById(R.id.progressBarServiceProvider);
            serviceProviderNotificationsList = view.findViewById(R.id.recyclerViewServiceProvider);
            serviceProviderEmptyText = view.findViewById(R.id.textViewNoNotificationsServiceProvider);
            serviceProviderAllText = view.findViewById(R.id.textViewAllServiceProvider);
        }

        // Decorations are added once per created view, so repeated loads, which only swap
        // adapters, do not stack dividers.
        setupList(clientNotificationsList);
        if (provider == 1)
            setupList(serviceProviderNotificationsList);

        loginButton = view.findViewById(R.id.buttonLoginNow);
        // The language comes from its own preferences file, not from App.getPrefStore().
        SharedPreferences sharedPreferences = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("language", "en");
    }

    /** Once per view: a layout manager and one inset divider, however often the list reloads. */
    private void setupList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_inset_14dp);
        // If the inset drawable cannot be resolved, the decoration keeps its default divider
        // drawable.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        list.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Needs bindViews first. The login button is wired even when the user is logged in, where it
     * is simply hidden.
     */
    private void setListeners() {
        loginButton.setOnClickListener(this::onLoginClick);
        clientLayout.setOnClickListener(this::toggleClientDetails);
        if (provider == 1)
            serviceProviderLayout.setOnClickListener(this::toggleServiceProviderDetails);
        swipeRefreshLayout.setOnRefreshListener(this::refreshNotifications);
    }

    private void onLoginClick(View view) {
        startActivity(new Intent(context, LoginActivity.class));
        // Finishing the host activity means Back does not return here from the login screen.
        getActivity().finish();
    }

    /**
     * With the section collapsed (clientExpanded false), a click shows the details, turns the
     * arrow to 180 degrees and loads page 0 if nothing is loaded yet. A second click hides the
     * details and turns the arrow back to 0 without loading.
     */
    private void toggleClientDetails(View view) {
        clientDetails.setVisibility(clientExpanded ? View.GONE : View.VISIBLE);
        clientArrow.animate().rotation(clientExpanded ? 0 : 180).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
        // A request is made only when opening the section and nothing has been shown yet.
        if (!clientLoaded && !clientExpanded) {
            presenter.loadClientNotifications(accessToken, userId, language, 0);
        }
        // The selected dot marks whichever section was clicked last, whether it was opened or
        // closed.
        resetIndicators();
        clientIndicator.setImageResource(R.drawable.oval_selected);
        // The flip has to come last, because the steps above read the state from before the click.
        clientExpanded = !clientExpanded;
    }

    /**
     * Same sequence as toggleClientDetails, applied to the service-provider section and its own
     * flags.
     */
    private void toggleServiceProviderDetails(View view) {
        serviceProviderDetails.setVisibility(serviceProviderExpanded ? View.GONE : View.VISIBLE);
        serviceProviderArrow.animate().rotation(serviceProviderExpanded ? 0 : 180).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
        if (!serviceProviderLoaded && !serviceProviderExpanded) {
            presenter.loadServiceProviderNotifications(accessToken, userId, language, 0);
        }
        resetIndicators();
        serviceProviderIndicator.setImageResource(R.drawable.oval_selected);
        serviceProviderExpanded = !serviceProviderExpanded;
    }

    // Refresh notifications (pull to refresh)
    private void refreshNotifications() {
        // Page 0 is requested regardless of the loaded flags or of whether a section is open, so a
        // collapsed section is fetched too.
        presenter.loadClientNotifications(accessToken, userId, language, 0);
        if (provider == 1)
            presenter.loadServiceProviderNotifications(accessToken, userId, language, 0);
        // The swipe spinner stops at once instead of waiting for the responses; the per-section
        // progress bars show the loading instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens the full list screen, telling it which account's notifications to show through the
     * "account_type" extra.
     */
    private void openClientNotifications(View view) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        intent.putExtra("account_type", "client");
        startActivity(intent);
    }

    private void openServiceProviderNotifications(View view) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        intent.putExtra("account_type", "service_provider");
        startActivity(intent);
    }

    /**
     * Each load builds a new adapter that replaces the old one. The fragment is passed in so the
     * adapter can report unread counts.
     */
    private void showClientNotificationsList(List<Notification> notifications) {
        NotificationAdapter notificationAdapter = new NotificationAdapter(context, notifications, this);
        clientNotificationsList.setAdapter(notificationAdapter);
        clientNotificationsList.setVisibility(View.VISIBLE);
        clientLoaded = true;
    }

    /**
     * This adapter gets no unread listener, so the badge reflects only client notifications.
     */
    private void showServiceProviderNotificationsList(List<Notification> notifications) {
        NotificationsServiceProviderAdapter notificationsServiceProviderAdapter = new NotificationsServiceProviderAdapter(context, notifications);
        serviceProviderNotificationsList.setAdapter(notificationsServiceProviderAdapter);
        serviceProviderNotificationsList.setVisibility(View.VISIBLE);
        serviceProviderLoaded = true;
    }

    /**
     * Clears both dots so that the caller can then mark a single one.
     */
    private void resetIndicators() {
        clientIndicator.setImageResource(R.drawable.oval_unselected);
        if (provider == 1)
            serviceProviderIndicator.setImageResource(R.drawable.oval_unselected);
    }

    /**
     * The check is needed because these views are null when provider is not 1.
     */
    @Override
    public void showServiceProviderLoading() {
        if (provider == 1) {
            serviceProviderProgress.setVisibility(View.VISIBLE);
            serviceProviderNotificationsList.setVisibility(View.GONE);
            serviceProviderEmptyText.setVisibility(View.GONE);
        }
    }

    /**
     * On success, a non-empty list is shown together with the "all" link, and an empty one shows
     * the empty text; the progress bar is hidden in both cases. On failure, the server message is
     * shown and no view changes.
     */
    @Override
    public void showClientNotifications(NotificationsResponse response) {
        if (response.success) {
            List<Notification> notifications = response.notifications;
            if (AppUtils.isNotEmpty(notifications)) {
                showClientNotificationsList(notifications);
                // The "all" link, once shown, stays visible on later loads.
                clientAllText.setVisibility(View.VISIBLE);
                clientAllText.setOnClickListener(this::openClientNotifications);
            } else {
                clientEmptyText.setVisibility(View.VISIBLE);
            }
            clientProgress.setVisibility(View.GONE);
        } else {
            onMessage(response.msg);
        }
    }

    /**
     * Call only after onCreateView; it relies on the bound views and click listeners. performClick
     * runs the toggle listener, which expands and loads the section for the stored user type (the
     * provider one only when provider is 1); the other section is then requested at page 0 too.
     */
    public void selectInitialSection() {
        // The stored user type chooses which section is clicked open, and the other section is
        // only loaded, not expanded.
        if (!initialClickDone) {
            // Both conditions are needed: serviceProviderLayout is bound only when provider is 1.
            if (userType.equals("service_provider") && provider == 1) {
                serviceProviderLayout.performClick();
                presenter.loadClientNotifications(accessToken, userId, language, 0);
            } else {
                clientLayout.performClick();
                if (provider == 1)
                    presenter.loadServiceProviderNotifications(accessToken, userId, language, 0);
            }
        }
    }

    /**
     * Same branches as showClientNotifications, for the service-provider views.
     */
    @Override
    public void showServiceProviderNotifications(NotificationsResponse response) {
        if (response.success) {
            List<Notification> notifications = response.notifications;
            if (AppUtils.isNotEmpty(notifications)) {
                showServiceProviderNotificationsList(notifications);
                serviceProviderAllText.setVisibility(View.VISIBLE);
                serviceProviderAllText.setOnClickListener(this::openServiceProviderNotifications);
            } else {
                serviceProviderEmptyText.setVisibility(View.VISIBLE);
            }
            serviceProviderProgress.setVisibility(View.GONE);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onMessage(String message) {
        // Uses getContext() at the moment the result arrives rather than the context stored when
        // the view was created.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Called on a request error; it hides the list as well as the progress bar, leaving only the
     * toast.
     */
    @Override
    public void hideClientLoading() {
        clientProgress.setVisibility(View.GONE);
        clientNotificationsList.setVisibility(View.GONE);
    }

    /**
     * The host must implement NotificationsFragmentListener, otherwise attaching throws a
     * RuntimeException naming the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NotificationsFragmentListener) {
            listener = (NotificationsFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NotificationsFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        initDependencies();
        bindViews(view);
        setListeners();

        // Logged-out users see only the login prompt; the lists and listeners are still set up
        // behind it.
        if (!App.getPrefStore().getBoolean("loginstatus")) {
            notificationsView.setVisibility(View.GONE);
            notificationsScrollView.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            notificationsView.setVisibility(View.VISIBLE);
            notificationsScrollView.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }

        // getCompoundDrawables returns four slots (start, top, end, bottom) with null for empty
        // ones, so only the drawables that are present are tinted gold.
        Drawable[] drawables = loginButton.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.gold), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return view;
    }

    /**
     * Releasing disposes any request still in flight, so no callback reaches views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * For example, 3 shows "3" and 12 shows "+9". With 0 the text becomes "0", but the badge's
     * visibility is not changed, so a badge shown earlier stays visible.
     */
    @Override
    public void onUnreadCountChanged(int unreadCount) {
        if (unreadCount != 0) {
            clientNotificationsCountLayout.setVisibility(View.VISIBLE);
        }

        if (unreadCount > 9) {
            clientNotificationsCount.setText("+9");
        } else {
            clientNotificationsCount.setText(String.valueOf(unreadCount));
        }
    }

    /**
     * The empty text is hidden too, so an earlier "no notifications" message does not stay under
     * the spinner.
     */
    @Override
    public void showClientLoading() {
        clientProgress.setVisibility(View.VISIBLE);
        clientNotificationsList.setVisibility(View.GONE);
        clientEmptyText.setVisibility(View.GONE);
    }

    /**
     * Guarded like showServiceProviderLoading; it also hides the list after an error.
     */
    @Override
    public void hideServiceProviderLoading() {
        if (provider == 1) {
            serviceProviderProgress.setVisibility(View.GONE);
            serviceProviderNotificationsList.setVisibility(View.GONE);
        }
    }

    /**
     * code is a string resource id, so this Toast overload looks up the text itself.
     */
    @Override
    public void onMessageRes(int code) {
        Toast.makeText(getContext(), code, Toast.LENGTH_LONG).show();
    }

    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface NotificationsFragmentListener {
    }
}
