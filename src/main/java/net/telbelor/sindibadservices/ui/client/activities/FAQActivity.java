/*
 * Shows eleven FAQ entries whose answers open and close on tap. onCreate inflates the layout.
 * bindViews then looks up the toolbar and five views per question, and setClickListeners wires
 * each question row to its own toggle method. That order is required because the listeners are
 * attached to fields that bindViews fills. Each toggle reads and flips only its own collapsed flag
 * and restyles only its own question's views. The toolbar's up arrow acts as the back button.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

/**
 * FAQ screen with eleven questions, each with its own expandable answer. Views and flags share a
 * number suffix: questionRow n, questionText n, seeAnswerText n, answerIcon n, answerPanel n and
 * answerCollapsed n all belong to question n. No state is shared between questions, so any number
 * of answers can be open at once.
 */
public class FAQActivity extends LocaleBaseActivity {


    /**
     * Answer bodies are switched between VISIBLE and GONE; GONE drops the panel from the layout,
     * so the rows beneath it move up.
     */
    private LinearLayout answerPanel1;
    private LinearLayout answerPanel2;
    private LinearLayout answerPanel3;
    private LinearLayout answerPanel4;
    private LinearLayout answerPanel5;
    private LinearLayout answerPanel6;
    private LinearLayout answerPanel7;
    private LinearLayout answerPanel8;
    private LinearLayout answerPanel9;
    private LinearLayout answerPanel10;
    private LinearLayout answerPanel11;
    /**
     * These are the tap targets: the whole row carries the click listener set in
     * setClickListeners, not just the question text.
     */
    private LinearLayout questionRow1;
    private LinearLayout questionRow2;
    private LinearLayout questionRow3;
    private LinearLayout questionRow4;
    private LinearLayout questionRow5;
    private LinearLayout questionRow6;
    private LinearLayout questionRow7;
    private LinearLayout questionRow8;
    private LinearLayout questionRow9;
    private LinearLayout questionRow10;
    private LinearLayout questionRow11;
    /**
     * Question titles are coloured gold while their answer is open and black while it is closed.
     */
    private TextView questionText1;
    private TextView questionText2;
    private TextView questionText3;
    private TextView questionText4;
    private TextView questionText5;
    private TextView questionText6;
    private TextView questionText7;
    private TextView questionText8;
    private TextView questionText9;
    private TextView questionText10;
    private TextView questionText11;
    /**
     * This prompt beside each question swaps its text between the see_the_answer and
     * hide_the_answer strings.
     */
    private TextView seeAnswerText1;
    private TextView seeAnswerText2;
    private TextView seeAnswerText3;
    private TextView seeAnswerText4;
    private TextView seeAnswerText5;
    private TextView seeAnswerText6;
    private TextView seeAnswerText7;
    private TextView seeAnswerText8;
    private TextView seeAnswerText9;
    private TextView seeAnswerText10;
    private TextView seeAnswerText11;
    /**
     * The arrow icon points down while the answer is closed and up while it is open.
     */
    private ImageView answerIcon1;
    private ImageView answerIcon2;
    private ImageView answerIcon3;
    private ImageView answerIcon4;
    private ImageView answerIcon5;
    private ImageView answerIcon6;
    private ImageView answerIcon7;
    private ImageView answerIcon8;
    private ImageView answerIcon9;
    private ImageView answerIcon10;
    private ImageView answerIcon11;
    // When true, the next tap on the question reveals its answer; each tap flips the flag.
    private boolean answerCollapsed1 = true;
    /**
     * Like answerCollapsed1, every flag starts true, so the first tap on any row opens its answer;
     * each flag is read and written only by its own toggle method.
     */
    private boolean answerCollapsed2 = true;
    private boolean answerCollapsed3 = true;
    private boolean answerCollapsed4 = true;
    private boolean answerCollapsed5 = true;
    private boolean answerCollapsed6 = true;
    private boolean answerCollapsed7 = true;
    private boolean answerCollapsed8 = true;
    private boolean answerCollapsed9 = true;
    private boolean answerCollapsed10 = true;
    private boolean answerCollapsed11 = true;

    /**
     * Runs when questionRow1 is tapped: it sets all four views of question 1 to the opposite of
     * the state the flag records, then flips the flag. Example: at start the flag is true, so the
     * first tap turns the title gold, shows the panel, shows hide_the_answer with an up arrow, and
     * leaves the flag false. The second tap takes the else branch and restores black, GONE,
     * see_the_answer and the down arrow.
     */
    private void toggleAnswer1(View view) {
        if (answerCollapsed1) {
            // The colour is looked up from resources on each tap rather than cached in a field.
            questionText1.setTextColor(getResources().getColor(R.color.gold));
            answerPanel1.setVisibility(View.VISIBLE);
            seeAnswerText1.setText(R.string.hide_the_answer);
            answerIcon1.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            // The else branch is the exact inverse of the if branch; a styling step added to one
            // needs its counterpart in the other, or the views drift out of step with the flag.
            questionText1.setTextColor(getResources().getColor(R.color.black));
            answerPanel1.setVisibility(View.GONE);
            seeAnswerText1.setText(R.string.see_the_answer);
            answerIcon1.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        // The flag is flipped last so the branch tests the old value; flipping it before the if
        // would apply the opposite styling from the state left in the flag.
        answerCollapsed1 = !answerCollapsed1;
    }

    /**
     * Same pattern as toggleAnswer1 for question 2; it touches only question 2's views and flag,
     * so opening it leaves answer 1 as it was.
     */
    private void toggleAnswer2(View view) {
        if (answerCollapsed2) {
            questionText2.setTextColor(getResources().getColor(R.color.gold));
            answerPanel2.setVisibility(View.VISIBLE);
            seeAnswerText2.setText(R.string.hide_the_answer);
            answerIcon2.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText2.setTextColor(getResources().getColor(R.color.black));
            answerPanel2.setVisibility(View.GONE);
            seeAnswerText2.setText(R.string.see_the_answer);
            answerIcon2.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed2 = !answerCollapsed2;
    }

    /**
     * Question 3 version; the four setters run in the same order in both branches, so each branch
     * sets every view question 3 has.
     */
    private void toggleAnswer3(View view) {
        if (answerCollapsed3) {
            questionText3.setTextColor(getResources().getColor(R.color.gold));
            answerPanel3.setVisibility(View.VISIBLE);
            seeAnswerText3.setText(R.string.hide_the_answer);
            answerIcon3.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText3.setTextColor(getResources().getColor(R.color.black));
            answerPanel3.setVisibility(View.GONE);
            seeAnswerText3.setText(R.string.see_the_answer);
            answerIcon3.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed3 = !answerCollapsed3;
    }

    /**
     * Question 4 version; while answerCollapsed4 is false the panel is open, and the next tap
     * closes it.
     */
    private void toggleAnswer4(View view) {
        if (answerCollapsed4) {
            questionText4.setTextColor(getResources().getColor(R.color.gold));
            answerPanel4.setVisibility(View.VISIBLE);
            seeAnswerText4.setText(R.string.hide_the_answer);
            answerIcon4.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText4.setTextColor(getResources().getColor(R.color.black));
            answerPanel4.setVisibility(View.GONE);
            seeAnswerText4.setText(R.string.see_the_answer);
            answerIcon4.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed4 = !answerCollapsed4;
    }

    /**
     * Question 5 version; two quick taps open the answer and close it again, since each tap flips
     * the flag once.
     */
    private void toggleAnswer5(View view) {
        if (answerCollapsed5) {
            questionText5.setTextColor(getResources().getColor(R.color.gold));
            answerPanel5.setVisibility(View.VISIBLE);
            seeAnswerText5.setText(R.string.hide_the_answer);
            answerIcon5.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText5.setTextColor(getResources().getColor(R.color.black));
            answerPanel5.setVisibility(View.GONE);
            seeAnswerText5.setText(R.string.see_the_answer);
            answerIcon5.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed5 = !answerCollapsed5;
    }

    /**
     * Question 6 version, bound to questionRow6 in setClickListeners; the View parameter matches
     * the View.OnClickListener signature, so a method reference can be used.
     */
    private void toggleAnswer6(View view) {
        if (answerCollapsed6) {
            questionText6.setTextColor(getResources().getColor(R.color.gold));
            answerPanel6.setVisibility(View.VISIBLE);
            seeAnswerText6.setText(R.string.hide_the_answer);
            answerIcon6.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText6.setTextColor(getResources().getColor(R.color.black));
            answerPanel6.setVisibility(View.GONE);
            seeAnswerText6.setText(R.string.see_the_answer);
            answerIcon6.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed6 = !answerCollapsed6;
    }

    /**
     * Question 7 version; its state lives only in answerCollapsed7 and is never read back from the
     * panel's visibility.
     */
    private void toggleAnswer7(View view) {
        if (answerCollapsed7) {
            questionText7.setTextColor(getResources().getColor(R.color.gold));
            answerPanel7.setVisibility(View.VISIBLE);
            seeAnswerText7.setText(R.string.hide_the_answer);
            answerIcon7.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText7.setTextColor(getResources().getColor(R.color.black));
            answerPanel7.setVisibility(View.GONE);
            seeAnswerText7.setText(R.string.see_the_answer);
            answerIcon7.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed7 = !answerCollapsed7;
    }

    /**
     * Question 8 version; after an even number of taps the flag is true again and the answer is
     * hidden.
     */
    private void toggleAnswer8(View view) {
        if (answerCollapsed8) {
            questionText8.setTextColor(getResources().getColor(R.color.gold));
            answerPanel8.setVisibility(View.VISIBLE);
            seeAnswerText8.setText(R.string.hide_the_answer);
            answerIcon8.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText8.setTextColor(getResources().getColor(R.color.black));
            answerPanel8.setVisibility(View.GONE);
            seeAnswerText8.setText(R.string.see_the_answer);
            answerIcon8.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed8 = !answerCollapsed8;
    }

    /**
     * Question 9 version, with the same open and close styling as the others.
     */
    private void toggleAnswer9(View view) {
        if (answerCollapsed9) {
            questionText9.setTextColor(getResources().getColor(R.color.gold));
            answerPanel9.setVisibility(View.VISIBLE);
            seeAnswerText9.setText(R.string.hide_the_answer);
            answerIcon9.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText9.setTextColor(getResources().getColor(R.color.black));
            answerPanel9.setVisibility(View.GONE);
            seeAnswerText9.setText(R.string.see_the_answer);
            answerIcon9.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed9 = !answerCollapsed9;
    }

    /**
     * Question 10 version; the two-digit suffix follows the same one-to-one mapping, from
     * linearLayoutQuestion10 to answerCollapsed10.
     */
    private void toggleAnswer10(View view) {
        if (answerCollapsed10) {
            questionText10.setTextColor(getResources().getColor(R.color.gold));
            answerPanel10.setVisibility(View.VISIBLE);
            seeAnswerText10.setText(R.string.hide_the_answer);
            answerIcon10.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText10.setTextColor(getResources().getColor(R.color.black));
            answerPanel10.setVisibility(View.GONE);
            seeAnswerText10.setText(R.string.see_the_answer);
            answerIcon10.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed10 = !answerCollapsed10;
    }

    /**
     * Question 11 version, the last one; adding a twelfth question needs a field of each kind, a
     * toggle method, lookups in bindViews and a listener in setClickListeners.
     */
    private void toggleAnswer11(View view) {
        if (answerCollapsed11) {
            questionText11.setTextColor(getResources().getColor(R.color.gold));
            answerPanel11.setVisibility(View.VISIBLE);
            seeAnswerText11.setText(R.string.hide_the_answer);
            answerIcon11.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        } else {
            questionText11.setTextColor(getResources().getColor(R.color.black));
            answerPanel11.setVisibility(View.GONE);
            seeAnswerText11.setText(R.string.see_the_answer);
            answerIcon11.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        }
        answerCollapsed11 = !answerCollapsed11;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bindViews because findViewById only finds views in the
        // inflated layout. bindViews must come before setClickListeners, whose calls on the row
        // fields would throw NullPointerException while those fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        bindViews();
        setClickListeners();
    }

    private void bindViews() {
        // The layout must contain R.id.toolbar; setDisplayHomeAsUpEnabled shows the up arrow, and
        // tapping it reaches onSupportNavigateUp.
        setSupportActionBar(findViewById(R.id.toolbar));
        // Guard against a null action bar before enabling its home and up buttons.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Ids follow the suffix numbering: textViewQuestion n goes to questionText n, and a
        // mismatched id would make a tap restyle another question's views.
        questionText1 = findViewById(R.id.textViewQuestion1);
        questionText2 = findViewById(R.id.textViewQuestion2);
        questionText3 = findViewById(R.id.textViewQuestion3);
        questionText4 = findViewById(R.id.textViewQuestion4);
        questionText5 = findViewById(R.id.textViewQuestion5);
        questionText6 = findViewById(R.id.textViewQuestion6);
        questionText7 = findViewById(R.id.textViewQuestion7);
        questionText8 = findViewById(R.id.textViewQuestion8);
        questionText9 = findViewById(R.id.textViewQuestion9);
        questionText10 = findViewById(R.id.textViewQuestion10);
        questionText11 = findViewById(R.id.textViewQuestion11);

        // textViewSeeAnswer n is the prompt that toggleAnswer n rewrites.
        seeAnswerText1 = findViewById(R.id.textViewSeeAnswer1);
        seeAnswerText2 = findViewById(R.id.textViewSeeAnswer2);
        seeAnswerText3 = findViewById(R.id.textViewSeeAnswer3);
        seeAnswerText4 = findViewById(R.id.textViewSeeAnswer4);
        seeAnswerText5 = findViewById(R.id.textViewSeeAnswer5);
        seeAnswerText6 = findViewById(R.id.textViewSeeAnswer6);
        seeAnswerText7 = findViewById(R.id.textViewSeeAnswer7);
        seeAnswerText8 = findViewById(R.id.textViewSeeAnswer8);
        seeAnswerText9 = findViewById(R.id.textViewSeeAnswer9);
        seeAnswerText10 = findViewById(R.id.textViewSeeAnswer10);
        seeAnswerText11 = findViewById(R.id.textViewSeeAnswer11);

        // imageViewAnswer n holds the arrow for question n.
        answerIcon1 = findViewById(R.id.imageViewAnswer1);
        answerIcon2 = findViewById(R.id.imageViewAnswer2);
        answerIcon3 = findViewById(R.id.imageViewAnswer3);
        answerIcon4 = findViewById(R.id.imageViewAnswer4);
        answerIcon5 = findViewById(R.id.imageViewAnswer5);
        answerIcon6 = findViewById(R.id.imageViewAnswer6);
        answerIcon7 = findViewById(R.id.imageViewAnswer7);
        answerIcon8 = findViewById(R.id.imageViewAnswer8);
        answerIcon9 = findViewById(R.id.imageViewAnswer9);
        answerIcon10 = findViewById(R.id.imageViewAnswer10);
        answerIcon11 = findViewById(R.id.imageViewAnswer11);

        // linearLayoutAnswer n holds the answer body for question n.
        answerPanel1 = findViewById(R.id.linearLayoutAnswer1);
        answerPanel2 = findViewById(R.id.linearLayoutAnswer2);
        answerPanel3 = findViewById(R.id.linearLayoutAnswer3);
        answerPanel4 = findViewById(R.id.linearLayoutAnswer4);
        answerPanel5 = findViewById(R.id.linearLayoutAnswer5);
        answerPanel6 = findViewById(R.id.linearLayoutAnswer6);
        answerPanel7 = findViewById(R.id.linearLayoutAnswer7);
        answerPanel8 = findViewById(R.id.linearLayoutAnswer8);
        answerPanel9 = findViewById(R.id.linearLayoutAnswer9);
        answerPanel10 = findViewById(R.id.linearLayoutAnswer10);
        answerPanel11 = findViewById(R.id.linearLayoutAnswer11);

        // The rows are assigned last; setClickListeners needs all eleven to be non-null.
        questionRow1 = findViewById(R.id.linearLayoutQuestion1);
        questionRow2 = findViewById(R.id.linearLayoutQuestion2);
        questionRow3 = findViewById(R.id.linearLayoutQuestion3);
        questionRow4 = findViewById(R.id.linearLayoutQuestion4);
        questionRow5 = findViewById(R.id.linearLayoutQuestion5);
        questionRow6 = findViewById(R.id.linearLayoutQuestion6);
        questionRow7 = findViewById(R.id.linearLayoutQuestion7);
        questionRow8 = findViewById(R.id.linearLayoutQuestion8);
        questionRow9 = findViewById(R.id.linearLayoutQuestion9);
        questionRow10 = findViewById(R.id.linearLayoutQuestion10);
        questionRow11 = findViewById(R.id.linearLayoutQuestion11);
    }

    /**
     * Attaches one method reference per row; clicks arrive on the main thread, so the flags need
     * no locking.
     */
    private void setClickListeners() {
        questionRow1.setOnClickListener(this::toggleAnswer1);
        questionRow2.setOnClickListener(this::toggleAnswer2);
        questionRow3.setOnClickListener(this::toggleAnswer3);
        questionRow4.setOnClickListener(this::toggleAnswer4);
        questionRow5.setOnClickListener(this::toggleAnswer5);
        questionRow6.setOnClickListener(this::toggleAnswer6);
        questionRow7.setOnClickListener(this::toggleAnswer7);
        questionRow8.setOnClickListener(this::toggleAnswer8);
        questionRow9.setOnClickListener(this::toggleAnswer9);
        questionRow10.setOnClickListener(this::toggleAnswer10);
        questionRow11.setOnClickListener(this::toggleAnswer11);
    }

    /**
     * The up arrow behaves like back: onBackPressed runs first, then the superclass result is
     * returned to the toolbar.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
