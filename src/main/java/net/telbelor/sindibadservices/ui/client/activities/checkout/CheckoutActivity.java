/*
 * Shows the checkout layout and does nothing else. It has no presenter, inputs or callbacks.
 */
package net.telbelor.sindibadservices.ui.client.activities.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.telbelor.sindibadservices.R;

public class CheckoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
    }
}
