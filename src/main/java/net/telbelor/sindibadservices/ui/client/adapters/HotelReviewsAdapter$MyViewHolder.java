package net.telbelor.sindibadservices.ui.client.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holder for a review row. Its five fields are filled by its ViewBinding class.
 */
public class HotelReviewsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView
  TextView textViewTitle;

  @BindView
  TextView textViewName;

  @BindView
  TextView textViewDate;

  @BindView
  RatingBar ratingBar;

  @BindView
  TextView textViewReview;

  protected HotelReviewsAdapter$MyViewHolder() {
    super(null);
  }
}
