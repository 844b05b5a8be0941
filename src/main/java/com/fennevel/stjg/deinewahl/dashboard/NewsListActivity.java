/*
 * Fetches the news list as JSON through openUrlStream in a background AsyncTask and parses it with
 * Gson into NewsItems. The result goes to showItems on the main thread. showItems either shows a
 * reload button and an error toast, or fills the list and opens NewsPostActivity with the tapped
 * item's full URL.
 */
package com.fennevel.stjg.deinewahl.dashboard;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.fennevel.deinewahl.resources.NewsPostActivity;
import com.fennevel.deinewahl.resources.R;
import com.fennevel.deinewahl.resources.UrlStreamActivity;
import com.fennevel.stjg.deinewahl.pojo.NewsItem;
import com.fennevel.stjg.deinewahl.pojo.NewsItems;
import com.fennevel.stjg.deinewahl.utils.NewsListArrayAdapter;
import com.github.alsatro.simpletoast.SimpleToast;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the portal's news items; a tap opens the item's page.
 */
public class NewsListActivity extends UrlStreamActivity {
	
	/**
	 * Kept from the last successful load, so the click handler can look items up by position.
	 */
	ArrayList<NewsItem> items;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_news_list);
		
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle("Neuigkeiten");
		toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		toolbar.setNavigationOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				NewsListActivity.this.finish();
			}
		});
		
		new AsyncTask<String, Void, NewsItems>() {
			@Override
			protected NewsItems doInBackground(String... params) {
				InputStream is = NewsListActivity.this.openUrlStream("https://www.app-portal.example/index.php?option=com_k2&view=itemlist&layout=category&format=json");
				// A failed fetch yields null without any parsing, and showItems treats that as a
				// connection error.
				return is == null ? null : new Gson().fromJson(new InputStreamReader(is), NewsItems.class);
			}
			
			@Override
			protected void onPostExecute(NewsItems newsItems) {
				NewsListActivity.this.showItems(newsItems);
			}
		}.execute();
	}
	
	void showItems(NewsItems newsItems) {
		this.findViewById(R.id.loadingBar).setVisibility(View.GONE);
		// Both a failed fetch and JSON without an items list end here; the loading bar is already
		// hidden in either case.
		if(newsItems == null || newsItems.items == null) {
			Button button = (Button) this.findViewById(R.id.reloadButton);
			button.setVisibility(View.VISIBLE);
			SimpleToast.error(this, "Verbindungsfehler");
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// recreate runs onCreate again, which starts a new fetch.
					NewsListActivity.this.recreate();
				}
			});
			return;
		}
		this.items = newsItems.items;
		ListView listView = (ListView) this.findViewById(R.id.listview);
		listView.setAdapter(new NewsListArrayAdapter(this, this.items));
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same list the adapter shows, so row 0 opens the first
				// item's link.
				Intent intent = new Intent(NewsListActivity.this, NewsPostActivity.class);
				// The item link is taken as a path on the portal host, as for the latest news.
				intent.putExtra("url", "https://www.app-portal.example" + NewsListActivity.this.items.get(position).link);
				NewsListActivity.this.startActivity(intent);
			}
		});
	}
}
