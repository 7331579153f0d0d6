/*
 * Shows one row per child with that child's age and minus/plus buttons, and edits the shared ages
 * list in place. onBindViewHolder hands each stored age to bindAge, which sets a "Child N age"
 * label and wires both buttons to the age captured at that bind. A tap writes the new value back
 * at the holder's position, reports position and value to the listener, then redraws every row so
 * the captured ages are refreshed. Through the buttons an age stays within 0 to 17, and nothing
 * changes when no listener was given.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;

public class ChildAgeAdapter extends RecyclerView.Adapter<ChildAgeAdapter.ChildAgeViewHolder> {

    /**
     * Stored as passed in, so the set calls in the click handlers change the caller's list too.
     */
    private List<Integer> ages;
    OnItemClickListener<Integer> ageChangeListener;

    public ChildAgeAdapter(OnItemClickListener<Integer> ageChangeListener, List<Integer> ages) {
        this.ageChangeListener = ageChangeListener;
        this.ages = ages;
    }

    @Override
    public void onBindViewHolder(ChildAgeViewHolder holder, int position) {
        holder.bindAge(ages.get(position));
    }

    @Override
    public ChildAgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_child_age, parent, false);
        return new ChildAgeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    public class ChildAgeViewHolder extends RecyclerView.ViewHolder {
        TextView childLabel;
        TextView ageText;
        ImageView decrementButton;
        ImageView incrementButton;

        public ChildAgeViewHolder(View itemView) {
            super(itemView);
            childLabel = itemView.findViewById(R.id.textViewChild);
            ageText = itemView.findViewById(R.id.textViewAge);
            decrementButton = itemView.findViewById(R.id.imageViewDecrement);
            incrementButton = itemView.findViewById(R.id.imageViewIncrement);
        }


        /**
         * Lowers the age by one unless it is already 0; for example, age 3 at position 1 stores 2
         * at index 1 and reports (position 1, value 2).
         */
        private void onDecrementClicked(int age, View view) {
            if (ageChangeListener != null && age > 0) {
                ages.set(getAdapterPosition(), age - 1);
                ageChangeListener.onItemClick(itemView, getAdapterPosition(), age - 1);
                // The redraw is needed because each button's lambda holds the age from bindAge;
                // without it a second tap would start again from the old value.
                notifyDataSetChanged();
            }


        }

        private void onIncrementClicked(int age, View view) {
            // 17 is the ceiling, so a tap at 17 does nothing.
            if (ageChangeListener != null && age < 17) {
                ages.set(getAdapterPosition(), age + 1);
                ageChangeListener.onItemClick(itemView, getAdapterPosition(), age + 1);
                notifyDataSetChanged();
            }

        }


        void bindAge(int age) {
            // Flags the holder as not recyclable, so RecyclerView does not hand it to another
            // position while the flag is set.
            setIsRecyclable(false);
            // The label is 1-based: position 0 shows "Child 1 age".
            String label = "Child " + (getAdapterPosition() + 1) + " age";
            childLabel.setText(label);
            ageText.setText(String.valueOf(age));

            decrementButton.setOnClickListener(view -> onDecrementClicked(age, view));
            incrementButton.setOnClickListener(view -> onIncrementClicked(age, view));

        }

    }
}
