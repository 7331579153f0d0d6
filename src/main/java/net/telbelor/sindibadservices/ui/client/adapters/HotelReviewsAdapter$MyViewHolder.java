package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;

/**
 * Holder for a review row. Its five fields are filled by its ViewBinding class.
 */
public class HotelReviewsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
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

  public HotelReviewsAdapter$MyViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
