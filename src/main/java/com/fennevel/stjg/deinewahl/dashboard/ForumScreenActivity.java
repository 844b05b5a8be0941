package com.fennevel.stjg.deinewahl.dashboard;

import com.fennevel.deinewahl.resources.R;

/**
 * Shows the forum page of the youth portal in the events screen.
 */
public class ForumScreenActivity extends EventsScreenActivity {
	
	@Override
	String getScreenTitle() {
		return this.getString(R.string.sForum);
	}
	
	@Override
	String getStartUrl() {
		// Comes from the youth portal, unlike the news, which come from the app portal.
		return "https://www.youth-portal.example/index.php/forum?mobileapp=yes";
	}
}
