/*
 * Handles the submit tap on the create-user screen. It checks the e-mail format, requires a
 * non-empty name and e-mail, opens the challenges screen, and writes name, e-mail and house to
 * shared preferences under user_name, e_mail and jugend_haus. If a check fails, it shows a short
 * toast and saves nothing.
 */
package com.fennevel.deinewahl.resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.fennevel.stjg.deinewahl.challenges.ChallengesScreenActivity;

class CreateUserSubmitListener implements View.OnClickListener {

    final CreateUserActivity activity;

    final EditText emailField;

    final EditText nameField;

    final AutoCompleteTextView houseField;

    final SharedPreferences preferences;

    CreateUserSubmitListener(CreateUserActivity activity, EditText emailField, EditText nameField, SharedPreferences preferences, AutoCompleteTextView houseField) {
        this.activity = activity;
        this.emailField = emailField;
        this.nameField = nameField;
        this.preferences = preferences;
        this.houseField = houseField;
    }

    @Override
    public void onClick(View v) {

        // The format check runs first, so an invalid address gets the validity toast even when the
        // name is empty.
        if (activity.isValidEmail(emailField.getText()) == false) {
            Toast.makeText(activity, "E-Mail nicht g\u00fcltig", Toast.LENGTH_SHORT).show();
        } else {
            // Only exact empty strings count as missing, so a name made only of spaces passes.
            if (!nameField.getText().toString().equals("") && !emailField.getText().toString().equals("")) {
                Intent myIntent = new Intent(activity.getBaseContext(), ChallengesScreenActivity.class);
                // The challenges screen is started before the values are written; each commit
                // writes synchronously before onClick returns.
                activity.startActivity(myIntent);
                Toast.makeText(activity, "Daten hinterlegt", Toast.LENGTH_SHORT).show();

                // Save name
                String enteredName = nameField.getText().toString();
                if(!enteredName.equals(""))
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("user_name", enteredName);
                    editor.commit();
                }

                // Save e-mail
                String enteredEmail = emailField.getText().toString();
                if(!enteredEmail.equals(""))
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("e_mail", enteredEmail);
                    editor.commit();
                }

                // Save house
                String enteredHouse = houseField.getText().toString();
                // An empty house is normally skipped and any stored house stays untouched. When
                // the screen was reopened from user settings, the empty value is written anyway,
                // so an edit can clear the stored house.
                if(!enteredHouse.equals("") || activity.reopened) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("jugend_haus", enteredHouse);
                    editor.commit();
                }

                // Reverse reopened from user settings
                if(activity.reopened){
                    // Cleared after saving, so a later submit on this activity treats an empty
                    // house field as not entered.
                    activity.reopened = false;
                }
            } else {
                Toast.makeText(activity, "Daten nicht vollst\u00e4ndig", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
