/*
 * Fills the account interface for Facebook with login, share and invite methods that return
 * without acting. The hosting activity is kept from onCreate until onDestroy clears it. Both
 * callback checks return false, so no activity result or request code is claimed here.
 */
package com.melrolio.framework.account;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareContent;
import com.melrolio.framework.core.AppActivity;

public class Facebook implements AccountInterface {
	public static Facebook sFacebook;

	private static String TAG = "Facebook";

	private AppActivity appActivity;
	private CallbackManager callbackManager;

	public void onCreate(AppActivity activity) {
		appActivity = activity;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	public void onDestroy() {
		// Releases the activity reference so it is not held after teardown.
		appActivity = null;
	}

	@Override
	public void login(boolean freshStart) {

	}

	@Override
	public int type() {
		return 112;
	}

	public static boolean isEnabled() {
		return true;
	}

	@Override
	public void share(String imagePath, String message) {

	}

	@Override
	public void share(String url, String title, String description) {

	}

	private void shareContent(ShareContent content) {

	}

	public boolean authorizeCallback(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public boolean validRequestCode(int requestCode) {
		return false;
	}

	@Override
	public void inviteFriends(String title) {

	}
}
