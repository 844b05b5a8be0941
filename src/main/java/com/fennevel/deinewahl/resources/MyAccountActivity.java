/*
 * Sets up the account toolbar, a hidden reload button and a button to change the user data, then
 * starts MyAccountLoadTask with this activity. The four fields are package-private so the task and
 * the listeners in this package can fill and toggle them. Extending UrlStreamActivity gives them
 * openUrlStream.
 */
package com.fennevel.deinewahl.resources;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.fennevel.stjg.deinewahl.pojo.HighScore;
import com.fennevel.stjg.deinewahl.pojo.HighScores;

import java.util.ArrayList;

/**
 * Lists the high scores of the saved e-mail address.
 */
public class MyAccountActivity extends UrlStreamActivity {

    HighScores highScores;
    ArrayList<HighScore> highScoreList;
    ProgressBar loadingBar;
    Button reloadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sAccount);
        toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
        toolbar.setNavigationOnClickListener(new MyAccountCloseListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        reloadButton = (Button) findViewById(R.id.reloadButton);
        reloadButton.setVisibility(View.GONE);
        reloadButton.setOnClickListener(new MyAccountHideButtonListener(this, reloadButton));

        Button changeUserData = (Button) findViewById(R.id.changeUserData);
        changeUserData.setOnClickListener(new MyAccountCreateUserListener(this));

        // Started last, after loadingBar and reloadButton are assigned, so the task never finds
        // them unset.
        new MyAccountLoadTask(this).execute(new String[0]);
    }
}
