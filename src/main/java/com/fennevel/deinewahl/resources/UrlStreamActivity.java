/*
 * Sends an HTTP GET through a new DefaultHttpClient on each call and returns the response body as
 * a stream, for the subclasses that fetch data from the portal, such as NewsListActivity.
 */
package com.fennevel.deinewahl.resources;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The screens that fetch from the portal: the one place that opens a URL's stream.
 */
public class UrlStreamActivity extends AppCompatActivity {

    /**
     * Returns null when the status is not 200 or the request throws an IOException, logging either
     * case, so callers must check for null. The returned stream belongs to the caller. Callers run
     * this off the main thread, as NewsListActivity does in doInBackground.
     */
    public final InputStream openUrlStream(String url) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet request = new HttpGet(url);
        InputStream is = null;
        try {
            HttpResponse response = client.execute(request);
            int returnCode = response.getStatusLine().getStatusCode();
            if (returnCode != HttpStatus.SC_OK) {
                Log.w(getClass().getSimpleName(), "Error " + returnCode + " for URL " + url);
            } else {
                is = response.getEntity().getContent();
            }
        } catch (IOException exception) {
            request.abort();
            Log.w(getClass().getSimpleName(), "Error for URL " + url, exception);
        }
        return is;
    }
}
