/*
 * Shows the user's profile page from values kept in the app's preference store: name, id, coupon
 * counts, avatar and a membership card, or a login panel when the stored login flag is false.
 * onCreateView sets things up in a fixed order: initClients creates the presenter, preference
 * wrapper and Google client, then bindViews fills the view fields, then setupListeners wires the
 * taps. The presenter answers through the ProfileView methods. showPrivileges writes changed
 * coupon counts back to the store and to the views. onLogoutResult signs out of Facebook and
 * Google, clears preferences and opens the login screen. Swipe-to-refresh re-reads the stored
 * fields and asks the presenter for privileges again.
 */
package net.telbelor.sindibadservices.ui.client.fragments.profile;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Collections;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.ItemRegistry;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.CardOffer;
import net.telbelor.sindibadservices.model.CouponInfo;
import net.telbelor.sindibadservices.model.PrivilegesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.client.activities.HelpActivity;
import net.telbelor.sindibadservices.ui.client.activities.NotificationSettingsActivity;
import net.telbelor.sindibadservices.ui.client.activities.SettingsActivity;
import net.telbelor.sindibadservices.ui.client.activities.UpgradeActivity;
import net.telbelor.sindibadservices.ui.client.activities.changepassword.ChangePasswordActivity;
import net.telbelor.sindibadservices.ui.client.activities.editprofile.EditProfileActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.activities.privileges.MyPrivilegesActivity;
import net.telbelor.sindibadservices.ui.client.activities.switchaccount.SwitchAccountActivity;
import net.telbelor.sindibadservices.ui.client.activities.upgradelevel.UpgradeLevelActivity;

/**
 * Implements ProfileView so the presenter can deliver logout and privileges results, progress
 * signals and messages to this fragment.
 */
public class ProfileFragment extends Fragment implements ProfileView {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.buttonLoginNow) Button buttonLoginNow;

    @BindView(R.id.textViewPersonalInformations) TextView textViewPersonalInformations;
    @BindView(R.id.textViewChangePassword) TextView textViewChangePassword;
    @BindView(R.id.textViewNotifications) TextView textViewNotifications;
    @BindView(R.id.textViewUpgrade) TextView textViewUpgrade;
    @BindView(R.id.textViewSwitchAccount) TextView textViewSwitchAccount;
    @BindView(R.id.textViewSettings) TextView textViewSettings;
    @BindView(R.id.textViewHelp) TextView textViewHelp;
    @BindView(R.id.textViewLogout) TextView textViewLogout;

    @BindView(R.id.relativeLayoutProfileInfo) RelativeLayout relativeLayoutProfileInfo;
    @BindView(R.id.linearLayoutProfileCard) LinearLayout linearLayoutProfileCard;
    @BindView(R.id.linearLayoutLogin) LinearLayout linearLayoutLogin;
    @BindView(R.id.nestedScrollViewProfile) NestedScrollView nestedScrollViewProfile;
    @BindView(R.id.imageViewArrowProfile) ImageView imageViewArrowProfile;
    @BindView(R.id.imageViewProfilePicture) RoundedImageView imageViewProfilePicture;
    @BindView(R.id.progressBarProfile) ProgressBar progressBarProfile;

    @BindView(R.id.textViewFullName) TextView textViewFullName;
    @BindView(R.id.textViewID) TextView textViewID;
    @BindView(R.id.textViewCardName) TextView textViewCardName;
    @BindView(R.id.textViewCardID) TextView textViewCardID;
    @BindView(R.id.textViewCardExpiration) TextView textViewCardExpiration;
    @BindView(R.id.relativeLayoutCard) RelativeLayout relativeLayoutCard;
    @BindView(R.id.viewPassword) View viewPassword;


    @BindView(R.id.textViewNumberOfCoupon) TextView textViewNumberOfCoupon;
    @BindView(R.id.textViewBigPriceOfCoupon) TextView textViewBigPriceOfCoupon;
    @BindView(R.id.textViewUpgradeNow) TextView textViewUpgradeNow;
    @BindView(R.id.textViewPrivileges) TextView textViewPrivileges;

    /**
     * Created in initClients with this fragment as its view; release is called in onDestroyView.
     */
    private ProfilePresenter presenter;
    /**
     * Captured once in initClients while the fragment is attached, then used by most methods
     * without re-fetching.
     */
    private Context context;
    private FragmentActivity activity;
    private GoogleApiClient googleApiClient;
    // Picasso holds a Target only weakly, so the field keeps the card's one alive until it loads.
    private Target cardTarget;
    /**
     * Read from the stored "loginstatus" flag in onCreateView and again on every setMenuVisibility
     * call; onRefresh only re-reads profile fields when it is true.
     */
    private boolean loggedIn;
    private PrefStore preferences;
    /**
     * Built once in bindViews and reused: onConfirm shows it, onCancel dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until a successful showPrivileges; openPrivileges adds it to the intent only when it is
     * set.
     */
    private CouponInfo privileges;
    private boolean hasBeenVisible = false;
    // Whether the profile card is currently expanded
    private boolean cardExpanded = true;

    /**
     * Any exception from the Facebook logout is caught and logged, so onLogoutResult still goes on
     * to the Google sign-out and the preference clearing.
     */
    private void logoutFacebook() {
        try{
            LoginManager.getInstance().logOut();
        }catch (Exception e){
            Log.e("profile_fragment","facebook logout exception");
        }

    }

    private void logoutGoogle(){
        if (!googleApiClient.isConnected()) return; // signOut throws while the client is not connected
        // The sign-out result arrives asynchronously and is only logged; onLogoutResult does not
        // wait for it before finishing the activity.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                Log.e("profile_fragment","google logout " + status.getStatusMessage());
            }
        });
    }

    /**
     * Must run before bindViews, which needs context. enableAutoManage allows one
     * auto-managed client per id in an activity, so onDestroyView stops managing this one.
     */
    private void initClients()
    {
        // Both are non-null only while the fragment is attached, which holds during onCreateView,
        // the only caller.
        context = getContext();
        activity = getActivity();
        presenter = new ProfilePresenterImpl(this, RetrofitProvider.getApiService());
        preferences = new PrefStore(context);

        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(context);

        // enableAutoManage ties the client's connection to the host activity's lifecycle; a
        // connection failure is only logged.
        googleApiClientBuilder.enableAutoManage(activity,
                connectionResult -> Log.e("Alex-Doe","GoogleApiClient onConnectionFailed"));
        googleApiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API);

        googleApiClient = googleApiClientBuilder.build();
    }

    private void bindViews(View v) {
        // Fills every @BindView field and hooks the @OnClick method through
        // ProfileFragment_ViewBinding; no bound field may be used before this line.
        ButterKnife.bind(this, v);
        // getCompoundDrawables returns four slots (left, top, right, bottom), and empty slots are
        // null, hence the null check.
        Drawable[] drawables = buttonLoginNow.getCompoundDrawables();
        for (Drawable drawable: drawables) {
            if(drawable != null){
                // SRC_ATOP keeps each icon's shape and paints it in the gold color.
                drawable.setColorFilter(getResources().getColor(R.color.gold), PorterDuff.Mode.SRC_ATOP);
            }
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    private void setupListeners() {
        buttonLoginNow.setOnClickListener(this::openLogin);
        // Expand / collapse the profile card when its header is tapped
        linearLayoutProfileCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on each animation frame, writing the current animated int into the card's
            // layout height.
            private void updateHeight(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = linearLayoutProfileCard.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                linearLayoutProfileCard.setLayoutParams(layoutParams);
            }

            // Direction comes from the flag as it was before the tap. Example with totalHeight
            // 600: expanded animates 600 to 0 and turns the arrow to 180; the next tap animates 0
            // to 600 and turns it back to 0.
            private void toggleCard(int totalHeight, View parent) {
                int initialHeight = !cardExpanded ? 0 : totalHeight;
                int targetHeight = !cardExpanded ? totalHeight : 0;
                // ofInt is the static ValueAnimator factory reached through ObjectAnimator; it
                // animates plain ints with no target object.
                ValueAnimator animator = ObjectAnimator.ofInt(initialHeight, targetHeight);
                animator.setDuration(300);
                animator.addUpdateListener(animation -> updateHeight(animation));
                animator.start();
                // Rotate arrow image
                imageViewArrowProfile.animate().rotation(cardExpanded ? 180 : 0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
                // The flag flips only after both animations have been started with the old value.
                cardExpanded = !cardExpanded;
            }

            @Override
            public void onGlobalLayout() {
                // Removed before anything else, so later layouts, including those caused by the
                // height animation, can't re-measure the card at a partial height.
                linearLayoutProfileCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Measured once and captured; later content changes in the card do not change the
                // height the toggle animates to.
                int totalHeight = linearLayoutProfileCard.getMeasuredHeight();
                // Until this first layout has happened, tapping the header does nothing.
                relativeLayoutProfileInfo.setOnClickListener(v -> toggleCard(totalHeight, v));
            }
        });
        textViewPersonalInformations.setOnClickListener(this::openEditProfile);
        textViewSettings.setOnClickListener(this::openSettings);
        textViewChangePassword.setOnClickListener(this::openChangePassword);
        textViewPrivileges.setOnClickListener(this::openPrivileges);
        textViewNotifications.setOnClickListener(this::openNotificationSettings);
        textViewUpgrade.setOnClickListener(this::openUpgrade);
        textViewSwitchAccount.setOnClickListener(this::openSwitchAccount);
        textViewHelp.setOnClickListener(this::openHelp);
        textViewLogout.setOnClickListener(this::onLogoutClick);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Finishing the host activity keeps Back from returning to the logged-out profile page.
     */
    private void openLogin(@Nullable View v) {
        startActivity(new Intent(context, LoginActivity.class));
        activity.finish();
    }

    private void onLogoutClick(@Nullable View v) {
        showLogoutDialog();
    }

    /**
     * When logged out, it skips the stored-field refresh but still requests privileges with
     * whatever access token is stored.
     */
    private void onRefresh() {
        if(loggedIn) {
            updateProfileInfo();
        }

        presenter.loadPrivileges(preferences.getString("access_token"));

        // Runs as soon as loadPrivileges returns, without waiting for showPrivileges.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void openEditProfile(@Nullable View v) {
        startActivity(new Intent(context, EditProfileActivity.class));
    }

    private void openSettings(@Nullable View v) {
        startActivity(new Intent(context, SettingsActivity.class));
    }

    private void openChangePassword(@Nullable View v) {
        startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    /**
     * putExtra compiles here only because CouponInfo is Parcelable or Serializable; without a
     * loaded value the activity gets no "privileges" extra.
     */
    private void openPrivileges(@Nullable View v) {
        Intent intent = new Intent(context, MyPrivilegesActivity.class);
        if(privileges != null) {
            intent.putExtra("privileges", privileges);
        }
        startActivity(intent);
    }

    private void openNotificationSettings(@Nullable View v) {
        startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    private void openUpgrade(@Nullable View v) {
        startActivity(new Intent(context, UpgradeActivity.class));
    }

    private void openSwitchAccount(@Nullable View v) {
        startActivity(new Intent(context, SwitchAccountActivity.class));
    }

    private void openHelp(@Nullable View v) {
        startActivity(new Intent(context, HelpActivity.class));
    }


    /**
     * Dismisses the dialog before the request; the outcome comes back through onLogoutResult.
     */
    private void confirmLogout(AlertDialog dialog, @Nullable View v) {
        dialog.dismiss();
        presenter.logout(App.getPrefStore().getString("access_token"));
    }

    /**
     * Fills the header from stored fields. Example: first "Ana", last "Lee", id 42 gives "Ana Lee"
     * and "ID 42". The avatar address is built from the id and the stored avatar file name with a
     * "128x128_" prefix.
     */
    private void updateProfileInfo() {
        String fullname = App.getPrefStore().getString("first_name") + " "
                + App.getPrefStore().getString("last_name");
        textViewFullName.setText(fullname);

        String idText = "ID " + App.getPrefStore().getInt("id");
        textViewID.setText(idText);

        textViewNumberOfCoupon.setText(String.valueOf(App.getPrefStore().getInt("coupon_number")));

        textViewBigPriceOfCoupon.setText(String.valueOf(App.getPrefStore().getInt("coupon_number_big_prize")));

        RequestCreator request = Picasso.get().load("https://portal.example/images/users/" +
                App.getPrefStore().getInt("id") + "/profil/128x128_" +
                App.getPrefStore().getString("avatar"));
        // A plain color is shown while the avatar loads.
        request.placeholder(R.color.bluwishgray);
        // The progress bar is hidden on both success and error, so a failed avatar never leaves
        // the spinner running.
        request.into(imageViewProfilePicture, new Callback() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                progressBarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                progressBarProfile.setVisibility(View.GONE);
            }
        });

        // Must come after the full name is set, because updateCardInfo copies the name from
        // textViewFullName.
        updateCardInfo();
    }

    private void showLogoutDialog(){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomWidthDialog).create();
        dialog.setView(dialogView);
        // Only the OK button triggers the logout request; Cancel just closes the dialog.
        dialogView.findViewById(R.id.textViewOk).setOnClickListener(v -> confirmLogout(dialog, v));
        dialogView.findViewById(R.id.textViewCancel).setOnClickListener(v -> dialog.dismiss());
        // The window background is made transparent so only the inflated layout's own background
        // shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Disables the pinned shortcut with id "profile" and removes all dynamic shortcuts; any
     * failure is printed and not passed on. Callers must check the SDK level first.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void removeShortcuts() {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            Objects.requireNonNull(shortcutManager).disableShortcuts(Collections.singletonList("profile"));
            shortcutManager.removeAllDynamicShortcuts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fonts are loaded from assets on every call. The card shows the name copied from the header
     * view, the user id as its number and the stored expiration date.
     */
    private void updateCardInfo(){
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaBold.ttf");
        Typeface ocrFont = Typeface.createFromAsset(context.getAssets(), "fonts/OCRAStdRegular.ttf");
        textViewCardName.setTypeface(boldFont);
        textViewCardID.setTypeface(ocrFont);
        textViewCardExpiration.setTypeface(ocrFont);

        // Selects which card offer, from the ItemRegistry, supplies the background image.
        int cardID = App.getPrefStore().getInt("id_card");

        // Copies whatever text the header holds at the time; from setMenuVisibility that is the
        // text left by the last updateProfileInfo.
        textViewCardName.setText(textViewFullName.getText().toString());
        textViewCardID.setText(String.valueOf(App.getPrefStore().getInt("id")));
        textViewCardExpiration.setText(App.getPrefStore().getString("expiration_date"));

        CardOffer card = ItemRegistry.getInstance().findById(cardID);
        // No card image when the card list was not loaded or has no card of this id.
        if (card != null) Picasso.get()
                .load("https://www.portal.example" + card.image)
                .into(cardTarget = new Target() {
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The background changes only on a successful load; a failed load keeps
                        // the previous background.
                        BitmapDrawable cardBackground = new BitmapDrawable(getResources(), bitmap);
                        relativeLayoutCard.setBackground(cardBackground);
                    }
                });
        // The prompt shows unless all three stored flags equal 1. Example: agent 1, sub_agent 0,
        // provider 1 makes it visible. Nothing here hides it again.
        if(App.getPrefStore().getInt("agent") != 1
                || App.getPrefStore().getInt("sub_agent") != 1
                || App.getPrefStore().getInt("provider") != 1){
            textViewUpgradeNow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.textViewUpgradeNow)
    void onClickUpgradeNow(){
        startActivity(new Intent(getContext(), UpgradeLevelActivity.class));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Order matters: bindViews needs the context from initClients, and setupListeners needs
        // the bound views.
        initClients();
        bindViews(v);
        setupListeners();

        loggedIn = App.getPrefStore().getBoolean("loginstatus");

        if(!loggedIn) {
            nestedScrollViewProfile.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
        }else{
            linearLayoutLogin.setVisibility(View.GONE);
            nestedScrollViewProfile.setVisibility(View.VISIBLE);
            // Accounts that log in through Facebook or Google hide the change-password row and its
            // separator.
            if(App.getPrefStore().getBoolean("auth_facebook") || App.getPrefStore().getBoolean("auth_google")){
                viewPassword.setVisibility(View.GONE);
                textViewChangePassword.setVisibility(View.GONE);
            }
            updateProfileInfo();
            presenter.loadPrivileges(preferences.getString("access_token"));
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        // Frees the auto-manage slot in the activity so a recreated view can register a new
        // client.
        googleApiClient.stopAutoManage(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on every start; logoutGoogle returns early unless this connection has
        // completed.
        googleApiClient.connect();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Refreshes the card each time the page becomes visible, so card changes made elsewhere
        // show up.
        loggedIn = App.getPrefStore().getBoolean("loginstatus");
        // The host can select this page before onCreateView has run (no context, no views yet).
        if(loggedIn && menuVisible && context != null) {
            updateCardInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // hasBeenVisible flips to true once, the first time the fragment is visible to the user,
        // and is never reset.
        if(isVisible() && isVisibleToUser && !hasBeenVisible) {
            hasBeenVisible = true;
        }
    }


    /**
     * On success, the steps run in this order: social sign-outs, clearing the preferences,
     * starting the login screen, removing shortcuts on API 25 and up, then finishing the activity.
     * On failure, the server message is shown as a toast.
     */
    @Override public void onLogoutResult(SuccessMessageResponse response) {
        if(response.success){
            logoutFacebook();
            logoutGoogle();
            new PrefStore(context).clearAll();
            startActivity(new Intent(context, LoginActivity.class));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                removeShortcuts();
            }
            activity.finish();
        }else{
            onMessage(response.msg);
        }
    }

    @Override
    public void onConfirm() {
        progressDialog.show();
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override public void showPrivileges(PrivilegesResponse response) {

        // A response without success changes nothing, so the previous counts stay on screen.
        if(response.success){
            privileges = response.privileges;
            // Writes and redraws only when the server count differs from the stored one. Example:
            // stored 3, server 5 stores 5 and shows "5"; equal values cause no write.
            if(!privileges.getCoupons().equals(App.getPrefStore().getInt("coupon_number"))) {
                new PrefStore(context).putInt("coupon_number", privileges.getCoupons());
                textViewNumberOfCoupon.setText(String.valueOf(privileges.getCoupons()));
            }

            if(!privileges.getCouponsBigPrize().equals(App.getPrefStore().getInt("coupon_number_big_prize"))) {
                new PrefStore(context).putInt("coupon_number_big_prize", privileges.getCouponsBigPrize());
                textViewBigPriceOfCoupon.setText(String.valueOf(privileges.getCouponsBigPrize()));
            }
        }
    }

    @Override
    public void onMessage(String message) {
        // Uses getContext at call time, not the captured context field.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The int overload of makeText treats messageResourceId as a string resource id, so it must
     * name an existing string resource.
     */
    @Override
    public void onMessageRes(int messageResourceId) {
        Toast.makeText(getContext(), messageResourceId, Toast.LENGTH_LONG).show();
    }
}
