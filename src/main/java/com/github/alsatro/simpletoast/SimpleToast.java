/*
 * Shows short custom toasts in five styles: error, info, muted, ok and warning. Each style has a
 * plain variant and an icon variant, and each variant uses its own layout. Every method inflates a
 * fresh layout into mView, writes the message into that layout's button through initSetButtonMsg,
 * and shows a new LENGTH_SHORT Toast. The static fields are overwritten on each call and carry
 * state only between the steps of that call, so initSetButtonMsg must run after the inflate.
 */
package com.github.alsatro.simpletoast;

import android.widget.IconTextView;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class SimpleToast {

	/**
	 * These fields are shared by all methods and hold the view, inflater and toast of the most
	 * recent call.
	 */
	private static View mView;
	private static LayoutInflater mInflater;
	private static Toast mToast;

	public static void error(Context context, String s) {
		mInflater = LayoutInflater.from(context);
		// Inflating with a null parent works here because a toast view gets no parent, but the
		// root element's layout params are not applied.
		mView = mInflater.inflate(R.layout.toast_error, null);
		// This must follow the inflate, because the lookup of R.id.button reads mView, which would
		// otherwise still hold the previous call's view or null.
		initSetButtonMsg(s);

		// Each call builds a new Toast and only reassigns mToast, so a toast that is still showing
		// is not cancelled.
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void error(Context context, String s, String iconText) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_error_icon, null);
		initSetButtonMsg(s);
		
		// The icon is whatever text iconText holds, shown in R.id.img at 20 scaled pixels.
		IconTextView cIcon = (IconTextView) mView.findViewById(R.id.img);
		cIcon.setText(iconText);
		cIcon.setTextSize(20f);
		
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * This follows the same sequence as error, using the toast_info layout.
	 */
	public static void info(Context context, String s) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_info, null);
		initSetButtonMsg(s);

		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	/**
	 * This is the icon variant of info, using toast_info_icon.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void info(Context context, String s, String iconText) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_info_icon, null);
		initSetButtonMsg(s);
		
		IconTextView cIcon = (IconTextView) mView.findViewById(R.id.img);
		cIcon.setText(iconText);
		cIcon.setTextSize(20f);
		
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * Sets the message on the button inside the view currently in mView and returns that button,
	 * whose return value no caller here uses.
	 */
	private static Button initSetButtonMsg(String s) {
		Button btn = (Button) mView.findViewById(R.id.button);
		btn.setText(s);
		return btn;
	}

	/**
	 * This follows the same sequence with the toast_muted layout.
	 */
	public static void muted(Context context, String s) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_muted, null);
		initSetButtonMsg(s);

		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	/**
	 * This is the icon variant of muted, using toast_muted_icon.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void muted(Context context, String s, String iconText) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_muted_icon, null);
		initSetButtonMsg(s);
		
		IconTextView cIcon = (IconTextView) mView.findViewById(R.id.img);
		cIcon.setText(iconText);
		cIcon.setTextSize(20f);
		
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * This follows the same sequence with the toast_ok layout.
	 */
	public static void ok(Context context, String s) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_ok, null);
		initSetButtonMsg(s);

		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	/**
	 * This is the icon variant of ok, using toast_ok_icon.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void ok(Context context, String s, String iconText) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_ok_icon, null);
		initSetButtonMsg(s);
		
		IconTextView cIcon = (IconTextView) mView.findViewById(R.id.img);
		cIcon.setText(iconText);
		cIcon.setTextSize(20f);
		
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * This follows the same sequence with the toast_warning layout.
	 */
	public static void warning(Context context, String s) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_warning, null);
		initSetButtonMsg(s);

		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	/**
	 * This is the icon variant of warning, using toast_warning_icon.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void warning(Context context, String s, String iconText) {
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.toast_warning_icon, null);
		initSetButtonMsg(s);
		
		IconTextView cIcon = (IconTextView) mView.findViewById(R.id.img);
		cIcon.setText(iconText);
		cIcon.setTextSize(20f);
		
		mToast = new Toast(context);
		mToast.setView(mView);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
}
