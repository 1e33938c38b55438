/*
 * Fetches the user's subscribed article categories and builds one MySubscriptFragment and one
 * inflated radio button per category. Once the fetch stream completes, the fragment list, content
 * container and radio group go to a FragmentTabAdapter, with this activity as its extra
 * checked-change listener. Meanwhile, each SubscriptChangeEvent is merged into subItems and marks
 * the result as RESULT_OK. Checking a tab passes subItems to the matching fragment: the first tab
 * through addData, all others through addDataFilterType. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import cn.pririrex.www.adapters.FragmentTabAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.event.SubscriptChangeEvent;
import cn.pririrex.www.fragments.MySubscriptFragment;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.SubscriptRadioBtnBinding;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MySubscriptActivity extends BaseActivity
		implements FragmentTabAdapter.OnRgsExtraCheckedChangedListener {

	RadioGroup						rgs;
	FragmentTabAdapter	        			tabAdapter;
	List<Fragment>				fragmentList	=
			new ArrayList<>();

	/**
	 * Collects the items carried by change events, matched by equals through contains and indexOf;
	 * a known item only has its selected state updated, while an unknown one is appended.
	 */
	private List<SubscribeArticlesInfo.RecommendSubItem> subItems = new ArrayList<>();
	/**
	 * Each radio button's id is this base plus its position, so the third category's button gets
	 * 0x00ffff02.
	 */
	private final int BASE_ID = 0x00ffff00;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_subscript);

		getSupportActionBar().setTitle("订阅号");

		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		// rgs must be looked up first, because the fetch callbacks inflate buttons into it and the
		// error path hands it to Common.dataError.
		getData();

		EventBus.getDefault().register(this);
	}

	final void getData() {
		VipcDataClient.getMainData()
		              .getMySubscriptArticles()
		              .observeOn(AndroidSchedulers.mainThread())
		              .subscribe(new Subscriber<SubscribeArticlesInfo>() {
			              @Override
			              public void onCompleted() {
				              // The adapter is built only after the stream completes, so
				              // fragmentList and the buttons already hold every category; if
				              // construction throws, the exception is printed and no adapter is
				              // set.
				              try {
					              tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
					                                                  fragmentList,
					                                                  R.id.tab_content,
					                                                  rgs);
					              tabAdapter.setOnRgsExtraCheckedChangedListener(MySubscriptActivity.this);
				              }
				              catch (Exception e) {
					              e.printStackTrace();
				              }
			              }			
			              @Override
						  public void onError(Throwable e) {
							e.printStackTrace();
							CircleCommonMethod.toastError(e);
							// Passes rgs and a callback that runs getData again.
							Common.dataError(rgs, v -> getData());
						  }
			              @Override
			              public void onNext(SubscribeArticlesInfo info) {
				              // A one-element array lets the lambda below increment the counter,
				              // since a captured local must stay effectively final.
				              final int[] i = {0};
				              // The fragments and buttons are created in the order of
				              // info.getList(), so fragmentList index n lines up with the n-th
				              // button in rgs.
				              Observable.from(info.getList())
				                        .subscribe(recommendSubTitle -> {
					                        MySubscriptFragment mySubscriptFragment =
							                        new MySubscriptFragment();
					                        Bundle bundle = new Bundle();
					                        bundle.putParcelable("titleInfo", recommendSubTitle);
					                        mySubscriptFragment.setArguments(bundle);
					                        fragmentList.add(mySubscriptFragment);
					                        SubscriptRadioBtnBinding binding =
							                        DataBindingUtil
									                        .inflate(getLayoutInflater(),
									                                 R
											                                 .layout.subscript_radio_btn,
									                                 rgs, true);
					                        binding.setName(recommendSubTitle.getTitle());
					                        // The counter is post-incremented, so the first button
					                        // gets BASE_ID and the second gets BASE_ID + 1.
					                        binding.getRoot().setId(BASE_ID + i[0]++);
				                        });
			              }
		              });

	}

	public void onEventMainThread(SubscriptChangeEvent event) {
		if (!subItems.isEmpty()) {
			// iterate over a copy, since the list may be appended to inside the loop
			Observable.from(new ArrayList<>(subItems))
			          .subscribe(new Action1<SubscribeArticlesInfo.RecommendSubItem>() {
				          @Override
				          public void call(SubscribeArticlesInfo.RecommendSubItem item) {
					          // The test looks at the event item, not the loop item, so it runs
					          // once per element of the copy; with two stored items and a new
					          // event item, the first pass appends it and the second finds it and
					          // copies its selected flag onto itself.
					          if (subItems.contains(event.getItem())) {
						          int index = subItems.indexOf(event.getItem());
						          subItems.get(index).setSelected(event.getItem().getSelected());
					          }
					          else {
						          subItems.add(event.getItem());
					          }
				          }
			          });
		}
		else {
			subItems.add(event.getItem());
		}
		// Any change event marks the result as OK for the activity that started this one.
		setResult(RESULT_OK);
	}

	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		// The cast holds because getData adds only MySubscriptFragment instances, and index
		// follows the order in which they were added.
		MySubscriptFragment fragment = (MySubscriptFragment) fragmentList.get(index);
		switch (index) {
			case 0:
				fragment.addData(subItems);
				break;
			default:
				fragment.addDataFilterType(subItems);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
