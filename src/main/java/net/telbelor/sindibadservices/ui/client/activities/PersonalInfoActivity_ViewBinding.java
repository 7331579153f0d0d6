/*
 * Connects a PersonalInfoActivity to its inflated views. The constructor looks up each required
 * view by id and stores it in the activity's field. It also attaches a TextWatcher to each of the
 * four text fields that calls the activity's onTextChanged after every edit. Each field's view and
 * watcher are kept here so unbind can detach exactly the watcher it added. unbind may run once: it
 * clears the activity's fields, removes the four watchers and drops its own references.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity the bindings write into. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private PersonalInfoActivity target;

    /**
     * Each field view is held together with the watcher attached to it, so unbind can pass that
     * same watcher object to removeTextChangedListener.
     */
    private View editTextFirstNameView;
    private TextWatcher editTextFirstNameTextWatcher;
    private View editTextLastNameView;
    private TextWatcher editTextLastNameTextWatcher;
    private View editTextEmailView;
    private TextWatcher editTextEmailTextWatcher;
    private View editTextPhoneView;
    private TextWatcher editTextPhoneTextWatcher;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        // Each findRequired call fails with the quoted description when the id is missing from
        // source, so a layout without one of these views stops binding here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The view is looked up once and used twice: cast to EditText for the activity field, and
        // treated as a TextView for attaching the watcher.
        view = Utils.findRequiredView(source, R.id.editTextFirstName, "field 'editTextFirstName' and method 'onTextChanged'");
        target.editTextFirstName = Utils.castView(view, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        editTextFirstNameView = view;
        // Only afterTextChanged does work, so the activity sees the text after the edit has been
        // applied. The other two callbacks are left empty.
        editTextFirstNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextFirstNameTextWatcher);
        // The last name, email and phone fields repeat the same find, cast, store and watch steps
        // as the first name.
        view = Utils.findRequiredView(source, R.id.editTextLastName, "field 'editTextLastName' and method 'onTextChanged'");
        target.editTextLastName = Utils.castView(view, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        editTextLastNameView = view;
        editTextLastNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextLastNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.editTextEmail, "field 'editTextEmail' and method 'onTextChanged'");
        target.editTextEmail = Utils.castView(view, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        editTextEmailView = view;
        editTextEmailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextEmailTextWatcher);
        view = Utils.findRequiredView(source, R.id.editTextPhone, "field 'editTextPhone' and method 'onTextChanged'");
        target.editTextPhone = Utils.castView(view, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        editTextPhoneView = view;
        editTextPhoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(editTextPhoneTextWatcher);
        // buttonNext gets no listener here. The activity only enables or disables it from
        // onTextChanged.
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
    }

    /**
     * Clears target first, so a repeated call throws instead of working on views that were already
     * released.
     */
    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.toolbar = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.editTextPhone = null;
        target.buttonNext = null;

        ((TextView) editTextFirstNameView).removeTextChangedListener(editTextFirstNameTextWatcher);
        // Each watcher is removed before its references are dropped, so later edits on a view that
        // survives no longer call into the unbound activity.
        editTextFirstNameTextWatcher = null;
        editTextFirstNameView = null;
        ((TextView) editTextLastNameView).removeTextChangedListener(editTextLastNameTextWatcher);
        editTextLastNameTextWatcher = null;
        editTextLastNameView = null;
        ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailTextWatcher);
        editTextEmailTextWatcher = null;
        editTextEmailView = null;
        ((TextView) editTextPhoneView).removeTextChangedListener(editTextPhoneTextWatcher);
        editTextPhoneTextWatcher = null;
        editTextPhoneView = null;
    }
}
