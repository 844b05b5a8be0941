package com.fennevel.deinewahl.resources;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.fennevel.stjg.deinewahl.pojo.HighScores;
import com.fennevel.stjg.deinewahl.utils.MyAccountArrayAdapter;
import com.github.alsatro.simpletoast.SimpleToast;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Downloads the stored user's high scores in the background and fills the list, or shows a reload
 * button if nothing came back.
 */
class MyAccountLoadTask extends AsyncTask {

    final MyAccountActivity activity;

    // FIELDS
    final SharedPreferences prefs;
    final String email;


    MyAccountLoadTask(MyAccountActivity activity) {

        this.activity = activity;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Null when no address has been saved yet.
        this.email = prefs.getString("e_mail", null);
    }


    protected Boolean loadPoints(String... arg){

        // (1) Pull the high scores of the stored user
        String HIGH_SCORES_URL = "https://www.app-portal.example/app/get_points_for_user.php?mail=" + Uri.encode(this.email);
        InputStream is = activity.openUrlStream(HIGH_SCORES_URL);

        // (2) Parse the input stream
        com.google.gson.Gson deserializer = new com.google.gson.Gson();
        HighScores highScores;

        // A null stream, a dropped connection or a malformed answer leaves highScoreList unset,
        // which showPoints treats as failure.
        if (is != null) {

            // (3) Pass the reader and build a normal schema; closing the reader closes the stream
            try (InputStreamReader dedicatedReader = new InputStreamReader(is)) {
                highScores = deserializer.fromJson(dedicatedReader,
                        HighScores.class); // Deserialize

                // (4) Pull the items out of the pojo
                activity.highScores = highScores;

                // (5) Copy the scores into a list for the adapter
                activity.highScoreList = new ArrayList<>();
                // highScores is added as a collection, so the pojo must itself be a collection of
                // entries.
                activity.highScoreList.addAll(activity.highScores);
            } catch (IOException | JsonParseException e) {
                // highScoreList stays unset
            }
        }

        // Always false; success is signalled by highScoreList being set, not by this value.
        return false;

    } // end loadPoints() ----------------------------------------------------------------


    protected void showPoints(Boolean newNewsAvailable){

            ListView listView = (ListView) activity.findViewById(R.id.listview);

        // Non-null list means the download worked, even if the list is empty.
        if (activity.highScoreList != null){

            // SUCCESS: the high scores were downloaded

            MyAccountArrayAdapter adapter = new MyAccountArrayAdapter(
                    activity,
                    activity.highScoreList);

            listView.setAdapter(adapter);

            // Update the postLoad layout
            activity.loadingBar.setVisibility(View.GONE);
        } else {
            // FAIL

            activity.reloadButton.setVisibility(View.VISIBLE);
            SimpleToast.error(activity, "Verbindungsfehler");
            // Retry recreates the whole activity instead of running this task again.
            activity.reloadButton.setOnClickListener(new MyAccountRetryListener(this));

        }
    } // end showPoints() ---------------------------------------------------------



    // -------------------------------------------------------------------------------------
    // AsyncTask Template Methods
    // -------------------------------------------------------------------------------------

    @Override
    protected Object doInBackground(Object[] arg) {

        // The cast needs the execute arguments to be a String array.
        return loadPoints((String[]) arg);
    }


    @Override
    protected void onPostExecute(Object result) {

        showPoints((Boolean) result);
    }

    @Override
    protected void onPreExecute(){

        super.onPreExecute();
    }
} // end class MyAccountLoadTask
