/*
 * Holds the guest choices for a hotel search filter sheet (adult count, room count and up to four
 * child ages) and keeps each counter label and its plus and minus icons in step. ButterKnife binds
 * the layout views in onCreateView and routes each icon click to one of the click handlers below.
 * Each handler changes a count, then refreshes the label and the icon tint. Child ages sit in one
 * list that is handed to each new ChildAgeAdapter; the adapter reports a picked age through
 * onItemClick, which writes it into the list at the row position. Callers read the final choices
 * through the three getters.
 */
package net.telbelor.sindibadservices.ui.client.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.ui.client.adapters.ChildAgeAdapter;

/**
 * Passes itself to ChildAgeAdapter as the listener, so age picks in the list land in onItemClick.
 */
public class HotelFilterBottomSheetFragment extends Fragment implements OnItemClickListener<Integer> {

  private Context context;

  @BindView(R.id.textViewAdults)
  TextView textViewAdults;
  @BindView(R.id.textViewRooms)
  TextView textViewRooms;
  @BindView(R.id.imageViewChildrenDecrement)
  ImageView imageViewChildrenDecrement;
  @BindView(R.id.textViewChildren)
  TextView textViewChildren;
  @BindView(R.id.imageViewChildrenIncrement)
  ImageView imageViewChildrenIncrement;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.imageViewAdultsDecrement)
  ImageView imageViewAdultsDecrement;
  @BindView(R.id.imageViewAdultsIncrement)
  ImageView imageViewAdultsIncrement;
  @BindView(R.id.imageViewRoomsDecrement)
  ImageView imageViewRoomsDecrement;
  @BindView(R.id.imageViewRoomsIncrement)
  ImageView imageViewRoomsIncrement;

  /**
   * One entry per child, in display order, each holding that child's age; the size is also the
   * child count, which the increment handler caps at 4.
   */
  private List<Integer> childAges;

  /**
   * Null until the first child is added. The decrement handler only touches it when the list is
   * non-empty, and the list only grows through the increment handler, which sets this field.
   */
  private ChildAgeAdapter childAgeAdapter;

  /**
   * Both counts start at 1, and their decrement handlers never take them below 1.
   */
  private int adultsCount = 1;
  private int roomsCount = 1;

  /**
   * The list is created here rather than in onCreateView, so getChildAges returns an empty list
   * even before the view exists.
   */
  public HotelFilterBottomSheetFragment() {
    childAges = new ArrayList<>();
  }

  private void initContext() {
    context = getContext();
  }

  /**
   * bind must run first because it fills recyclerView, which the next line configures.
   */
  private void initViews(View view) {
    ButterKnife.bind(this, view);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
  }

  /**
   * Tint depends only on the list size. For example, size 0 gives a grey minus icon and an active
   * plus icon, and size 4 gives an active minus icon and a grey plus icon.
   */
  private void updateChildrenColors() {
    // Grey out children decrement when there are no children
    imageViewChildrenDecrement
        .setColorFilter(
            childAges.isEmpty()
                ? Color.parseColor("#c4c4c4")
                : Color.parseColor("#22386c"),
            PorterDuff.Mode.SRC_ATOP
        );

    // Grey out children increment once four children are set
    imageViewChildrenIncrement
        .setColorFilter(
            childAges.size() < 4
                ? Color.parseColor("#22386c")
                : Color.parseColor("#c4c4c4"),
            PorterDuff.Mode.SRC_ATOP
        );
  }

  public int getAdultsCount() {
    return adultsCount;
  }

  /**
   * Returns the field itself, so later adds, removes and age picks made by this fragment show
   * through the returned reference.
   */
  public List<Integer> getChildAges() {
    return childAges;
  }

  public int getRoomsCount() {
    return roomsCount;
  }

  /**
   * Overwrites the age at the row position with the picked value; the position must lie within
   * 0..size-1, or List.set throws IndexOutOfBoundsException.
   */
  @Override
  public void onItemClick(View view, int position, Integer childAge) {
    childAges.set(position, childAge);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_hotel_filter_bottom_sheet, container, false);

    // The context must be read before initViews, which hands it to the LinearLayoutManager.
    initContext();
    initViews(view);

    return view;
  }

  @OnClick(R.id.imageViewAdultsDecrement)
  void onImageViewAdultsDecrementClicked() {
    // At the floor of 1 the click changes nothing. Stepping from 2 to 1 greys the minus icon, and
    // the increment handler re-tints it once the count leaves 1.
    if (adultsCount == 1) {
      return;
    }

    adultsCount--;
    textViewAdults.setText(String.valueOf(adultsCount));

    if (adultsCount == 1) {
      imageViewAdultsDecrement.setColorFilter(Color.parseColor("#c4c4c4"));
    }
  }

  @OnClick(R.id.imageViewAdultsIncrement)
  void onImageViewAdultsIncrementClicked() {
    // The minus icon is greyed only at 1, so it needs re-tinting only when leaving that value.
    if (adultsCount == 1) {
      imageViewAdultsDecrement.setColorFilter(Color.parseColor("#22386c"));
    }

    adultsCount++;
    textViewAdults.setText(String.valueOf(adultsCount));
  }

  @OnClick(R.id.imageViewChildrenDecrement)
  void onImageViewChildrenDecrementClicked() {
    // Removes the last child. On an empty list the click only refreshes tint and label, and the
    // list view is hidden once the last child is gone.
    if (!childAges.isEmpty()) {
      childAges.remove(childAges.size() - 1);

      if (childAges.isEmpty()) {
        recyclerView.setVisibility(View.GONE);
      }

      childAgeAdapter.notifyDataSetChanged();
    }

    updateChildrenColors();

    textViewChildren.setText(String.valueOf(childAges.size()));
  }

  @OnClick(R.id.imageViewChildrenIncrement)
  void onImageViewChildrenIncrementClicked() {
    // Caps children at four; at 4 the click only refreshes tint and label.
    if (childAges.size() < 4) {
      // A new child starts at age 10 until an age is picked for that row.
      childAges.add(10);

      // A fresh adapter is built over the updated list on every add, which also covers the first
      // add, when no adapter exists yet.
      childAgeAdapter = new ChildAgeAdapter(this, childAges);
      recyclerView.setAdapter(childAgeAdapter);
      recyclerView.setVisibility(View.VISIBLE);
    }

    updateChildrenColors();

    textViewChildren.setText(String.valueOf(childAges.size()));
  }

  @OnClick(R.id.imageViewRoomsDecrement)
  void onImageViewRoomsDecrementClicked() {
    // Same floor-of-1 rule as adults: going from 2 to 1 greys the minus icon, and the increment
    // handler below re-tints it.
    if (roomsCount == 1) {
      return;
    }

    roomsCount--;
    textViewRooms.setText(String.valueOf(roomsCount));

    if (roomsCount == 1) {
      imageViewRoomsDecrement.setColorFilter(Color.parseColor("#c4c4c4"));
    }
  }

  @OnClick(R.id.imageViewRoomsIncrement)
  void onImageViewRoomsIncrementClicked() {
    if (roomsCount == 1) {
      imageViewRoomsDecrement.setColorFilter(Color.parseColor("#22386c"));
    }

    roomsCount++;
    textViewRooms.setText(String.valueOf(roomsCount));
  }

}
