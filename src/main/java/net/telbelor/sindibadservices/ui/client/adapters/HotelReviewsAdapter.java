/*
 * Defines only the view holder for a review row: a title, a reviewer name, a date, a rating bar
 * and the review text, each looked up in the row layout by id.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;

/**
 * Review rows of a hotel offer. Only the row holder is defined here.
 */
public class HotelReviewsAdapter {

  /**
   * Holder for a review row. Its five fields are filled by its ViewBinding class.
   */
  public static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.textViewReview)
    TextView textViewReview;

    public MyViewHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields from itemView; reading them before this line would give null.
      ButterKnife.bind(this, itemView);
    }
  }
}
