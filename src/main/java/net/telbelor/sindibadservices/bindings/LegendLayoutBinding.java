/*
 * Binds the weekday legend row: the root must be a LinearLayout holding seven TextViews with IDs
 * legendText1 through legendText7. bind looks them up one at a time in numeric order and builds
 * the binding only if all seven are found; otherwise it throws a NullPointerException naming the
 * first absent ID. CalendarBinding.bind calls this for its nested legend, so a failure here also
 * aborts that binding.
 */
package net.telbelor.sindibadservices.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.telbelor.sindibadservices.R;

public final class LegendLayoutBinding {
    public final LinearLayout root;
    /** The seven weekday labels, in column order. */
    public final TextView[] legendTexts;

    private LegendLayoutBinding(LinearLayout rootView, LinearLayout linearLayout,
            TextView legendText1, TextView legendText2, TextView legendText3, TextView legendText4,
            TextView legendText5, TextView legendText6, TextView legendText7) {
        this.root = rootView;
        // Array order follows the ID numbers: index 0 holds legendText1 and index 6 holds
        // legendText7, so callers can index the labels by column.
        this.legendTexts = new TextView[]{legendText1, legendText2, legendText3, legendText4, legendText5,
                legendText6, legendText7};
    }

    public static LegendLayoutBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // missingId always holds the ID currently being looked up, so the exception below names the exact
        // view that was missing.
        int missingId = R.id.legendText1;
        TextView legendText1 = view.findViewById(R.id.legendText1);
        if (legendText1 != null) {
            missingId = R.id.legendText2;
            TextView legendText2 = view.findViewById(R.id.legendText2);
            if (legendText2 != null) {
                missingId = R.id.legendText3;
                TextView legendText3 = view.findViewById(R.id.legendText3);
                if (legendText3 != null) {
                    missingId = R.id.legendText4;
                    TextView legendText4 = view.findViewById(R.id.legendText4);
                    if (legendText4 != null) {
                        missingId = R.id.legendText5;
                        TextView legendText5 = view.findViewById(R.id.legendText5);
                        if (legendText5 != null) {
                            missingId = R.id.legendText6;
                            TextView legendText6 = view.findViewById(R.id.legendText6);
                            if (legendText6 != null) {
                                missingId = R.id.legendText7;
                                TextView legendText7 = view.findViewById(R.id.legendText7);
                                if (legendText7 != null) {
                                    return new LegendLayoutBinding(linearLayout, linearLayout, legendText1,
                                            legendText2, legendText3, legendText4, legendText5, legendText6,
                                            legendText7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
