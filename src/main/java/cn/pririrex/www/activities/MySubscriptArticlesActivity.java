/*
 * Hosts a SubscriptFragment, found by its tag, and routes the layout's two buttons to its
 * randomData and subscript methods. The action_right1 menu item opens MySubscriptActivity.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.fragments.SubscriptFragment;

import com.app.vipc.R;

public class MySubscriptArticlesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_subscript_articles);

		getSupportActionBar().setTitle("我订阅的栏目");
		// The lookup runs once, after setContentView, so the layout must declare the fragment with
		// this tag; the lambdas below capture this reference.
		SubscriptFragment picker = (SubscriptFragment) getSupportFragmentManager().findFragmentByTag("subscriptFragment");
		findViewById(R.id.randomData).setOnClickListener(v -> picker.randomData());
		findViewById(R.id.subscript).setOnClickListener(v -> picker.subscript());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_subscript_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_right1:
				startActivity(new Intent(this, MySubscriptActivity.class));
				break;
		}

		// Handled items still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}
}
