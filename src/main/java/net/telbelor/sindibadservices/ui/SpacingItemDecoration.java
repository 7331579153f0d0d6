/*
 * Adds fixed spacing around RecyclerView items. In horizontal mode each item gets left and right
 * spacing and the first item also gets top spacing. In the other mode each item gets top spacing,
 * every item gets the trailing side, and only the first gets the leading side, chosen by a
 * right-to-left resource flag. Every item gets bottom spacing in both modes.
 */
package net.telbelor.sindibadservices.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.telbelor.sindibadservices.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int top;
    private int left;
    private int right;
    private boolean horizontal;

    /**
     * Arguments come in right, left, top, bottom order, not Rect's left, top, right, bottom order.
     */
    public SpacingItemDecoration(int right, int left, int top, int bottom, boolean horizontal){
        this.right = right;
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        if(horizontal){

            // Only the item where parent.getChildAdapterPosition returns 0 gets top spacing; every item gets left and
            // right.
            if(parent.getChildAdapterPosition(view) == 0)
                outRect.top = top;

            outRect.left = left;
            outRect.right = right;
        }else{
            // Direction is read from a boolean resource, so it follows the resource configuration
            // in use, not the view's layout direction.
            boolean rtl = view.getContext().getResources().getBoolean(R.bool.is_right_to_left);
            // During removal animations this can be RecyclerView.NO_POSITION (-1), which then
            // counts as not first.
            int position = parent.getChildAdapterPosition(view);

            // In right-to-left mode the first item is on the right, so it alone gets right
            // spacing; e.g. right 16 and left 8 give the first item 16 on the right and every item
            // 8 on the left.
            if(rtl){
                if(position == 0)
                    outRect.right = right;

                outRect.left = left;
            }else{
                if(position == 0)
                    outRect.left = left;

                outRect.right = right;
            }

            outRect.top = top;
        }

        // Applied in both modes, so every item gets the same bottom spacing.
        outRect.bottom = bottom;
    }
}
