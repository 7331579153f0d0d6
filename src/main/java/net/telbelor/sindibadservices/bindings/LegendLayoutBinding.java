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
            TextView textView, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7) {
        this.root = rootView;
        this.legendTexts = new TextView[]{textView, textView2, textView3, textView4, textView5,
                textView6, textView7};
    }

    /**
     * Looks up all seven legend texts in order and throws at the first one that is absent. The
     * cast just above throws first if the root is not a LinearLayout.
     */
    public static LegendLayoutBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the ID currently being looked up, so the exception below names the exact
        // view that was missing.
        int i = R.id.legendText1;
        TextView textView = (TextView) view.findViewById(R.id.legendText1);
        if (textView != null) {
            i = R.id.legendText2;
            TextView textView2 = (TextView) view.findViewById(R.id.legendText2);
            if (textView2 != null) {
                i = R.id.legendText3;
                TextView textView3 = (TextView) view.findViewById(R.id.legendText3);
                if (textView3 != null) {
                    i = R.id.legendText4;
                    TextView textView4 = (TextView) view.findViewById(R.id.legendText4);
                    if (textView4 != null) {
                        i = R.id.legendText5;
                        TextView textView5 = (TextView) view.findViewById(R.id.legendText5);
                        if (textView5 != null) {
                            i = R.id.legendText6;
                            TextView textView6 = (TextView) view.findViewById(R.id.legendText6);
                            if (textView6 != null) {
                                i = R.id.legendText7;
                                TextView textView7 = (TextView) view.findViewById(R.id.legendText7);
                                if (textView7 != null) {
                                    return new LegendLayoutBinding(linearLayout, linearLayout, textView,
                                            textView2, textView3, textView4, textView5, textView6,
                                            textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }
}
