/*
 * Fills the user form from the default shared preferences: the keys user_name, e_mail and
 * jugend_haus each default to an empty string. It offers the jugendhaeuser list as suggestions for
 * the house field. The live fields and the preferences go to CreateUserSubmitListener, which reads
 * them when confirm is clicked. Whether the screen was opened from the account is read once from
 * Application.pendingUserSetup and kept in reopened.
 */
package com.fennevel.deinewahl.resources;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.fennevel.stjg.deinewahl.utils.jugendhaeuser;

/**
 * Asks for name, e-mail and youth house; CreateUserSubmitListener saves them.
 */
public class CreateUserActivity extends AppCompatActivity {

    /**
     * True only when Application.pendingUserSetup was set before this screen was created; the
     * submit listener can read it because it is given this activity.
     */
    boolean reopened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user);

        // Opened from the account: the saved house may be cleared.
        reopened = Application.pendingUserSetup;
        // Cleared at once, so a later opening from anywhere else starts with reopened false.
        Application.pendingUserSetup = false;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.sAccount);
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        EditText nameField = (EditText) findViewById(R.id.name);
        EditText emailField = (EditText) findViewById(R.id.email);
        AutoCompleteTextView houseField = (AutoCompleteTextView) findViewById(R.id.house);
        nameField.setText(preferences.getString("user_name", ""));
        emailField.setText(preferences.getString("e_mail", ""));
        houseField.setText(preferences.getString("jugend_haus", ""));
        houseField.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
                jugendhaeuser.jugendHaeuserListe));

        Button confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new CreateUserSubmitListener(this, emailField, nameField, preferences, houseField));
        Button cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new CreateUserCancelListener(this));
    }

    /**
     * Null or empty input fails before the pattern runs; otherwise the whole text must match, so
     * "tom@" is rejected.
     */
    boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
