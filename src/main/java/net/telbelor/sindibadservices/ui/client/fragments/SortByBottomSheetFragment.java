/*
 * Shows three sort choices that exclude each other (star rating, price from highest, price from
 * lowest) and writes the chosen one into the host activity's hotelSearch flags. Each option click
 * first clears all three highlights and local flags through resetSelection, then marks its own
 * row. It also sets exactly one of sortRating, sortMaxToMin and sortMinToMax to 1 and the other
 * two to 0. The confirm button asks the host to apply the sort and search again. The host activity
 * must be a SearchResultActivity, or the casts in the click handlers throw ClassCastException.
 */
package net.telbelor.sindibadservices.ui.client.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.client.activities.search.SearchResultActivity;

public class SortByBottomSheetFragment extends Fragment {

  @BindView(R.id.imageViewStarRating)
  ImageView imageViewStarRating;
  @BindView(R.id.linearLayoutStartRating)
  LinearLayout linearLayoutStartRating;
  @BindView(R.id.imageViewPrice)
  ImageView imageViewPrice;
  @BindView(R.id.linearLayoutPrice)
  LinearLayout linearLayoutPrice;
  @BindView(R.id.imageViewPriceLow)
  ImageView imageViewPriceLow;
  @BindView(R.id.linearLayoutPriceLow)
  LinearLayout linearLayoutPriceLow;
  /**
   * Local mirrors of the chosen option, read through the getters: at most one of these three flags
   * is 1 and the rest are 0.
   */
  int priceSort = 0;
  int priceLowSort = 0;

  private int starRatingSort = 0;

  private void initViews(View view) {
    ButterKnife.bind(this, view);

    // Consume touches so they do not reach views behind the sheet
    view.setOnTouchListener((v, event) -> true);
  }

  /**
   * Resets only this sheet's highlights and flags; the activity's hotelSearch fields are
   * overwritten by the click handler that follows.
   */
  private void resetSelection() {
    linearLayoutStartRating.setBackgroundColor(getResources().getColor(R.color.white));
    imageViewStarRating.setImageResource(R.drawable.oval_grey_1_border_1dp);
    linearLayoutPrice.setBackgroundColor(getResources().getColor(R.color.white));
    imageViewPrice.setImageResource(R.drawable.oval_grey_1_border_1dp);
    linearLayoutPriceLow.setBackgroundColor(getResources().getColor(R.color.white));
    imageViewPriceLow.setImageResource(R.drawable.oval_grey_1_border_1dp);
    starRatingSort = 0;
    priceSort = 0;
    priceLowSort = 0;
  }

  public int getStarRatingSort() {
    return starRatingSort;
  }

  public int getPriceSort() {
    return priceSort;
  }

  public int getPriceLowSort() {
    return priceLowSort;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sort_by_bottom_sheet, container, false);

    initViews(view);

    return view;
  }

  @OnClick(R.id.linearLayoutPrice)
  void onLinearLayoutPriceClicked() {
    resetSelection();
    linearLayoutPrice.setBackgroundColor(Color.parseColor("#f1f1f1"));
    imageViewPrice.setImageResource(R.drawable.ic_check_circle_blue_24dp);

    ((SearchResultActivity) getActivity()).hotelSearch.sortRating = 0;

    ((SearchResultActivity) getActivity()).hotelSearch.sortMaxToMin = 1;

    ((SearchResultActivity) getActivity()).hotelSearch.sortMinToMax = 0;
    priceSort = 1;
  }

  @OnClick(R.id.linearLayoutPriceLow)
  void onLinearLayoutPriceLowClicked() {
    resetSelection();
    linearLayoutPriceLow.setBackgroundColor(Color.parseColor("#f1f1f1"));
    imageViewPriceLow.setImageResource(R.drawable.ic_check_circle_blue_24dp);
    ((SearchResultActivity) getActivity()).hotelSearch.sortRating = 0;

    ((SearchResultActivity) getActivity()).hotelSearch.sortMaxToMin = 0;

    ((SearchResultActivity) getActivity()).hotelSearch.sortMinToMax = 1;
    priceLowSort = 1;
  }

  @OnClick(R.id.linearLayoutStartRating)
  void onLinearLayoutStartRatingClicked() {
    resetSelection();
    linearLayoutStartRating.setBackgroundColor(Color.parseColor("#f1f1f1"));
    imageViewStarRating.setImageResource(R.drawable.ic_check_circle_blue_24dp);
    ((SearchResultActivity) getActivity()).hotelSearch.sortRating = 1;
    ((SearchResultActivity) getActivity()).hotelSearch.sortMaxToMin = 0;
    ((SearchResultActivity) getActivity()).hotelSearch.sortMinToMax = 0;
    starRatingSort = 1;
  }

  @OnClick(R.id.textViewConfirm)
  void onTextViewConfirmClicked() {
    ((SearchResultActivity) getActivity()).applySortAndSearch();
  }

}
