package com.fennevel.deinewahl.resources;

import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fennevel.stjg.deinewahl.pojo.NewsItem;
import com.fennevel.stjg.deinewahl.pojo.NewsItems;
import com.github.alsatro.simpletoast.SimpleToast;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Fetches the news list and opens the newest item in a WebView, or shows a reload screen if that
 * fails.
 */
class PushReceivedLoadTask extends AsyncTask {


    final PushReceivedActivity activity;


    PushReceivedLoadTask(PushReceivedActivity activity) {

        this.activity = activity;
    }



    protected Boolean loadNewsItems(String... arg){

        // (1) Pull the latest news items
        String NEWS_ITEMS_URL = "https://www.app-portal.example/index.php?option=com_k2&view=itemlist&layout=category&format=json";
        InputStream is = activity.openUrlStream(NEWS_ITEMS_URL);

            // (2) Parse the input stream
            com.google.gson.Gson deserializer = new com.google.gson.Gson();
            NewsItems newsItems;

            // A null stream, a dropped connection or a malformed answer leaves newsItems unset,
            // which leads showNewsItems into its failure branch.
            if (is != null) {

                // (3) Pass the reader and build a normal schema; closing the reader closes the stream
                try (InputStreamReader dedicatedReader = new InputStreamReader(is)) {
                    newsItems = deserializer.fromJson(dedicatedReader, NewsItems.class);

                    // (4) Pull the items out of the pojo
                    activity.newsItems = newsItems;
                } catch (IOException | JsonParseException e) {
                    // newsItems stays unset
                }
            } // end if
        // Always false; showNewsItems ignores it and checks newsItems.
        return false;
    } // end loadNewsItems() ------------------------------------------------------------------------


    protected void showNewsItems(Boolean newsPosts){

        ListView listView = (ListView) activity.findViewById(R.id.listview);

        try {

            // A null newsItems or an empty list throws here, and the catch turns that into the
            // reload screen.
            NewsItem latestItem = activity.newsItems.items.get(0);

            // Get the link of the latest news item
            String latestUrl = latestItem.link;
            // The item link is taken as a path on the portal host.
            activity.url = "https://www.app-portal.example" + latestUrl;

                // Show <news> in WebView
                activity.setContentView(R.layout.activity_interface_screen);
                activity.webView = (WebView) activity.findViewById(R.id.webView);
                activity.setupWebView();

                // Set up the navigation UI
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle("Neuigkeiten");

                toolbar.setTitleTextColor(activity.getResources().getColor(R.color.LightBlue));
                toolbar.setNavigationOnClickListener(new PushReceivedHomeListener(this));

        } catch (Exception e) {

                // No news item available: show the reload button

                activity.setContentView(R.layout.activity_interface_screen);

                Button button = (Button) activity.findViewById(R.id.reload);
                activity.loadingBar =  (ProgressBar) activity.findViewById(R.id.loadingScreen);
                activity.loadingBar.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                SimpleToast.error(activity, "Verbindungsfehler");
                button.setOnClickListener(new PushReceivedReloadListener(this));

                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle("Neuigkeiten");
                toolbar.setTitleTextColor(activity.getResources().getColor(R.color.LightBlue));
                // Unlike the success path, the home button here goes through
                // StartScreenRedirectListener.
                toolbar.setNavigationOnClickListener(new StartScreenRedirectListener(this));


        }
    } // end showNewsItems()

    @Override
    protected Object doInBackground(Object[] arg) {

        return loadNewsItems((String[]) arg);
    }


    @Override
    protected void onPostExecute(Object result) {

        showNewsItems((Boolean) result);
    }

    @Override
    protected void onPreExecute(){

        super.onPreExecute();
    }


} // end class PushReceivedLoadTask
