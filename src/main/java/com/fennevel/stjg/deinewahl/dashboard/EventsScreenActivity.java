/*
 * Screen that shows a web page in a WebView with JavaScript and pinch zoom, starting from
 * getStartUrl under the title from getScreenTitle. A custom WebViewClient keeps portal links
 * inside the view, forcing https and adding a mobileapp=yes query parameter, and hands mailto and
 * other links to outside apps. The client callbacks and the back button share three flags,
 * loadingFinished, redirect and alreadyOpened. These flags tell redirects apart from finished
 * loads and show the back toolbar only once the user has moved past the first page. A host-lookup
 * error shows a reload button for the failed URL.
 */
package com.fennevel.stjg.deinewahl.dashboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.fennevel.deinewahl.resources.R;
import com.github.alsatro.simpletoast.SimpleToast;

public class EventsScreenActivity extends AppCompatActivity {
	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_interface_screen);
		
		final WebView myWebView = (WebView)this.findViewById(R.id.webView);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(this.getScreenTitle());
		toolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		toolbar.setNavigationOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				EventsScreenActivity.this.finish();
			}
		});
		final Toolbar webviewToolbar = (Toolbar)this.findViewById(R.id.webviewToolbar);
		webviewToolbar.setVisibility(View.GONE);
		// Calling setSupportActionBar again makes webviewToolbar the action bar, so the following
		// calls configure it; it stays hidden until a later page finishes.
		this.setSupportActionBar(webviewToolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle("");
		webviewToolbar.setTitleTextColor(getResources().getColor(R.color.LightBlue));
		webviewToolbar.setNavigationOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Going back to a page with no further history hides the toolbar and clears
				// alreadyOpened, so the next finished load counts as the first page again.
				if(myWebView.canGoBack()) {
					myWebView.goBack();
					if(!myWebView.canGoBack()) {
						webviewToolbar.setVisibility(View.GONE);
						EventsScreenActivity.this.alreadyOpened = false;
					}
				}
				else {
					webviewToolbar.setVisibility(View.GONE);
				}
			}
		});
		final Button button = (Button) findViewById(R.id.reload);
		button.setVisibility(View.GONE);
		// This first listener only hides the button; onReceivedError replaces it with one that
		// reloads the failed URL.
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				button.setVisibility(View.GONE);
			}
		});
		final ProgressBar bar = (ProgressBar) this.findViewById(R.id.loadingScreen);
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.getSettings().setDisplayZoomControls(false);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				bar.setVisibility(View.GONE);
				bar.setProgress(100);
				// A load that was flagged as a redirect does not count as finished; the else
				// branch below clears the redirect flag instead.
				if(!EventsScreenActivity.this.redirect) {
					EventsScreenActivity.this.loadingFinished = true;
				}

                if(EventsScreenActivity.this.loadingFinished && !EventsScreenActivity.this.redirect) {
                	// The first completed page keeps the back toolbar hidden, and each later
                	// completed page shows it. Example: the start page finishes and the toolbar
                	// stays hidden; the user then follows a portal link, it finishes, and the
                	// toolbar is shown.
                	if(!EventsScreenActivity.this.alreadyOpened) {
                		EventsScreenActivity.this.alreadyOpened = true;
                		webviewToolbar.setVisibility(View.GONE);
                	}
                	else {
                		webviewToolbar.setVisibility(View.VISIBLE);
                	}
                }
                else {
                    EventsScreenActivity.this.redirect = false;
                }

                super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				bar.setVisibility(View.VISIBLE);
				bar.setProgress(0);
				EventsScreenActivity.this.loadingFinished = false;
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, final String failingUrl) {
				Log.e(String.valueOf(errorCode), description);
				// Only a failed host lookup gets the blank page, the error toast and the reload
				// button; other errors go to the default handling.
				if(errorCode == ERROR_HOST_LOOKUP) {
					button.setVisibility(View.VISIBLE);
	                view.loadData("<html><body style='background: white;'><p style='color: green;'></p></body></html>", "text/html", null);
	                SimpleToast.error(EventsScreenActivity.this, "Verbindungsfehler");
					button.setOnClickListener(new OnClickListener() {
						public void onClick(View v1) {
							button.setVisibility(View.GONE);
							myWebView.loadUrl(failingUrl);
						}
					});
				}
				else {
					super.onReceivedError(view, errorCode, description, failingUrl);
				}
			}
			
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        // A URL change before the current load has finished is treated as a redirect, so
		        // onPageFinished will not mark that load as finished.
		        if (!EventsScreenActivity.this.loadingFinished) {
		        	EventsScreenActivity.this.redirect = true;
		        }
		        EventsScreenActivity.this.loadingFinished = false;
		    	if (url.startsWith("mailto:")) {
		    		String mail = url.replaceFirst("mailto:", "").trim();
	  			  	Intent intent = new Intent(Intent.ACTION_SEND);
	  			  	intent.setType("plain/text").putExtra(Intent.EXTRA_EMAIL, new String[] {mail});
	  			  	try {
	  			  		EventsScreenActivity.this.startActivity(intent);
	  			  	} catch (ActivityNotFoundException e) {
	  			  		SimpleToast.error(EventsScreenActivity.this, "Keine passende App gefunden");
	  			  	}
		      }
		      else if (url.startsWith("http://www.youth-portal.example") || url.startsWith("https://www.youth-portal.example")) {
		    	  String target = url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
		    	  if(target.contains("?")) {
		    		  view.loadUrl(target + "&mobileapp=yes");
		    	  }
		    	  else {
		    		  view.loadUrl(target + "?mobileapp=yes");
		    	  }
		      }
		      else {
		    	  final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		    	  browserIntent.setData(Uri.parse(url));
		    	  try {
		    		  EventsScreenActivity.this.startActivity(browserIntent);
		    	  } catch (ActivityNotFoundException e) {
		    		  SimpleToast.error(EventsScreenActivity.this, "Keine passende App gefunden");
		    	  }
		      }
		      // Returning true stops the WebView loading the URL itself: mailto and outside links are
		      // handed to other apps, portal links are loaded here in their rewritten form.
		      return true;
		    }
		});
		myWebView.setWebChromeClient(new WebChromeClient());
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.loadUrl(this.getStartUrl());
	}
	
	/**
	 * onCreate reads the title and the start URL through these package-private methods, so a
	 * subclass in this package can override them.
	 */
	String getScreenTitle() {
		return "Termine";
	}
	
	String getStartUrl() {
		return "https://www.youth-portal.example/index.php/events-2?mobileapp=yes";
	}
	
	/**
	 * Shared between the WebViewClient callbacks and the back button: loadingFinished is false
	 * while a load runs, redirect marks a load started before the previous one finished, and
	 * alreadyOpened records that the first page has completed.
	 */
	boolean loadingFinished = true;
	boolean redirect = false;
	boolean alreadyOpened = false;
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu_start_screen, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being displayed, even though
		// onCreateOptionsMenu inflates it.
		return false;
	}
}
