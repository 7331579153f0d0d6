/*
 * Runs a six-page welcome carousel: a horizontal RecyclerView of images that snaps one page at a
 * time, with the title and description swapped to match the page index worked out from the scroll
 * offset. The next button moves through pages 0 to 5. On the last page next does the same as skip:
 * it stores showWelcome=false in the "FirstTime" preferences, opens MainActivity and finishes.
 * isRightToLeft must be read before initViews, because initViews uses it to pick the scroll
 * direction.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.adapters.WelcomeImageAdapter;
import net.telbelor.sindibadservices.ui.SpacingItemDecoration;

public class OnBoardingActivity extends LocaleBaseActivity {

    RecyclerView imagesList;
    TextView titleView, descriptionView;
    FloatingActionButton nextButton;
    /**
     * Page index from 0 to 5, changed both by next and by the scroll listener once a scroll
     * settles exactly on a page.
     */
    private int currentPage = 0;
    private boolean isRightToLeft;
    SharedPreferences preferences;

    private void initViews() {
        nextButton = findViewById(R.id.next);
        imagesList = findViewById(R.id.listViewImages);
        titleView = findViewById(R.id.welcomeTitle);
        descriptionView = findViewById(R.id.welcomeDescription);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imagesList.setLayoutManager(layoutManager);
        imagesList.setItemAnimator(new DefaultItemAnimator());
        imagesList.setAdapter(new WelcomeImageAdapter());
        // For right-to-left layouts the manager is swapped for a reversed one, and the next button
        // is hidden so the user swipes or skips.
        if (isRightToLeft) {
            nextButton.setVisibility(View.INVISIBLE);
            imagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        }
        PagerSnapHelper helper = new PagerSnapHelper();
        // Snaps the list so each fling stops on a single image, which lets the offset land on an
        // exact multiple of the page width.
        helper.attachToRecyclerView(imagesList);
        imagesList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 0, true));
    }

    private void setupPageListener() {
        imagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollX = imagesList.computeHorizontalScrollOffset();
                // Uses the first attached child's width as the page width, so every page must be
                // that wide and at least one child must be attached.
                int singlePageSize = imagesList.getChildAt(0).getMeasuredWidth();
                // Example: with pages 1080 px wide, an offset of 2160 gives page 2 and the third
                // title, while a mid-scroll offset of 1500 leaves the text unchanged.
                if (scrollX % singlePageSize == 0) {
                    currentPage = scrollX/singlePageSize;
                    // Only indices 0 to 5 have text; any other value leaves the current title and
                    // description as they are.
                    switch (currentPage) {
                        case 0:
                            titleView.setText(R.string.welcome_title1);
                            descriptionView.setText(R.string.welcome_description1);
                            break;
                        case 1:
                            titleView.setText(R.string.welcome_title2);
                            descriptionView.setText(R.string.welcome_description2);
                            break;
                        case 2:
                            titleView.setText(R.string.welcome_title3);
                            descriptionView.setText(R.string.welcome_description3);
                            break;
                        case 3:
                            titleView.setText(R.string.welcome_title4);
                            descriptionView.setText(R.string.welcome_description4);
                            break;
                        case 4:
                            titleView.setText(R.string.welcome_title5);
                            descriptionView.setText(R.string.welcome_description5);
                            break;
                        case 5:
                            titleView.setText(R.string.welcome_title6);
                            descriptionView.setText(R.string.welcome_description6);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        initViews();
        setupPageListener();
    }

    public void next(View view) {
        // On any page but the last, the index is raised right away and the list scrolls there. On
        // page 5 the onboarding ends.
        if (currentPage != 5) {
            currentPage += 1;
            imagesList.smoothScrollToPosition(currentPage);
        } else {
            finishOnboarding();
        }
    }

    private void finishOnboarding() {
        preferences = getSharedPreferences("FirstTime", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showWelcome", false);
        // apply saves in the background, so the flag is queued before MainActivity starts.
        editor.apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    public void skip(View view) {
        finishOnboarding();
    }
}
