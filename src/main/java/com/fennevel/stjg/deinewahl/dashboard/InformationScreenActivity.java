/*
 * Adds an Impressum item to the toolbar that the events screen sets up, and supplies the title and
 * start URL the base class asks for.
 */
package com.fennevel.stjg.deinewahl.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fennevel.deinewahl.resources.ImpressumScreenActivity;
import com.fennevel.deinewahl.resources.R;

/**
 * Shows the information page of the youth portal in the events screen; its toolbar leads to the
 * Impressum.
 */
public class InformationScreenActivity extends EventsScreenActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate must run first, because this class sets no layout of its own and the
		// toolbar is looked up in the base's layout.
		super.onCreate(savedInstanceState);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		toolbar.getMenu().add("Impressum");
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			// The toolbar holds only this one item, so any item click opens the Impressum;
			// returning true marks the click as handled.
			public boolean onMenuItemClick(MenuItem item) {
				InformationScreenActivity.this.startActivity(new Intent(InformationScreenActivity.this, ImpressumScreenActivity.class));
				return true;
			}
		});
	}
	
	@Override
	String getScreenTitle() {
		return this.getString(R.string.sInformation);
	}
	
	@Override
	String getStartUrl() {
		return "https://www.youth-portal.example/index.php/information?mobileapp=yes";
	}
}
