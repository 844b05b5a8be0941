package com.fennevel.stjg.deinewahl.dashboard;

import com.fennevel.deinewahl.resources.R;

/**
 * Shows the partner page of the youth portal in the events screen.
 */
public class PartnersScreenActivity extends EventsScreenActivity {
	
	@Override
	String getScreenTitle() {
		return this.getString(R.string.sPartners);
	}
	
	@Override
	String getStartUrl() {
		// Comes from the youth portal, like the forum and information pages.
		return "https://www.youth-portal.example/index.php/partner?mobileapp=yes";
	}
}
