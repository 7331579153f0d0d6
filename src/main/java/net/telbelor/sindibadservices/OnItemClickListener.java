/*
 * Callback given a tapped item's view, list position and bound data.
 */
package net.telbelor.sindibadservices;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View item, int position, T data);
}
