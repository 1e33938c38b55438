/*
 * Sets the action bar title of a BaseCommonNewsListActivity from the "game_name" extra. The
 * first-page URL, next-page URL and cache key hooks each return null.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

public class NumberLotteryActivity extends BaseCommonNewsListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		super.init();

		// The starting intent must carry extras; otherwise getExtras returns null and this line
		// throws.
		String game = getIntent().getExtras().getString("game");
		String game_name = getIntent().getExtras().getString("game_name");
		getSupportActionBar().setTitle(game_name);
	}

	@Override
	public String generateFirstPageURL() {
		return null;
	}

	@Override
	public String generateNextPageURL(String lastID) {
		return null;
	}

	@Override
	public String getCacheKey() {
		return null;
	}


}
