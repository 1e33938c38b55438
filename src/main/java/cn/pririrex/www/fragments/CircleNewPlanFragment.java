/*
 * Shows pro recommendations for either the sport or the digit kind, followed by plan posts of the
 * same kind. The kind comes from checkedType once the radio group has changed it, otherwise from
 * the RECOMMEND_TYPE argument, defaulting to "digit". A first load replaces the adapter with a
 * CircleProRecommendRecyclerViewAdapter holding the recommendations and broadcast; inside
 * MainActivity it also fetches an advert for that adapter. getNextPageData pages by the adapter's
 * last id, and when that id equals "plan" it appends plan page one instead. Lists with under five
 * recommendations trigger a next page at once.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleNewPlanFragment extends RecyclerViewBaseFragment
					implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Argument key read by getType; "sport" selects the sport kind, and every other value is
	 * treated as digit.
	 */
	public static final String RECOMMEND_TYPE = "recommend_type";

	/**
	 * Stays null until onCheckedChanged runs; after that it overrides the argument.
	 */
	private String checkedType;

	public static CircleNewPlanFragment newInstance() {
		CircleNewPlanFragment fragment = new CircleNewPlanFragment();
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}


	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		// Instances of the subclass CircleSheetPlanFragment skip this automatic first load.
		if (!(this instanceof CircleSheetPlanFragment)) {
			getFirstPageData(true);
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_recycler_view_base;
	}

	@Override
	public void getFirstPageData(final boolean fooLoad) {
		String type = getType();
		// Only "sport" goes to the sport branch; "digit" and any unknown value fall to the
		// default.
		switch (type) {
			case "sport":  // 竞彩
				getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendSport());
				break;
			default:   // 数字彩
				getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendDigit());
				break;
		}
	}

	private String getType() {
		if (checkedType != null) {
			return checkedType;
		}
		// Example: with no arguments this returns "digit", and with RECOMMEND_TYPE set to "sport"
		// it returns "sport".
		return getArguments() == null ? "digit" : getArguments().getString(RECOMMEND_TYPE, "digit");
	}

	protected void getProRecommendData(Observable<CircleProRecommendInfos> observable) {
		observable.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<CircleProRecommendInfos>() {

							@Override
							public void onStart() {
								setDataRefreshing(true);
							}

							@Override
							public void onCompleted() {
								setDataRefreshing(false);
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								setDataRefreshing(false);
								CircleCommonMethod.toastError(e);
							}

							@Override
							public void onNext(CircleProRecommendInfos circleProRecommendInfos) {
								// Each first load replaces the whole adapter, dropping any plan
								// pages appended earlier; the fragment itself is passed to the
								// adapter.
								recyclerView.setAdapter(new CircleProRecommendRecyclerViewAdapter(circleProRecommendInfos.getList(), circleProRecommendInfos.getBroadcast(), CircleNewPlanFragment.this));
								if (getActivity() instanceof MainActivity) {
									// Advert failures are ignored. The adapter is fetched from
									// recyclerView when the advert arrives, so if a newer load has
									// replaced it, the advert goes to the newer adapter.
									VipcDataClient.getSetting()
													.getAdvert(Common.getChannelID(MyApplication.context), "quanzi")
													.subscribeOn(Schedulers.io())
													.observeOn(AndroidSchedulers.mainThread())
													.subscribe(new Subscriber<AdvertInfo>() {
														@Override
														public void onCompleted() {
														}

														@Override
														public void onError(Throwable e) {
														}

														@Override
														public void onNext(AdvertInfo advertInfo) {
															CircleProRecommendRecyclerViewAdapter adapter = (CircleProRecommendRecyclerViewAdapter) recyclerView.getAdapter();
															adapter.setAdvertInfo(advertInfo);
														}
													});
								}
								// With fewer than 5 recommendations, or none, the
								// next page is requested at once.
								if (circleProRecommendInfos.getList() == null || circleProRecommendInfos.getList().size() < 5) {
									getNextPageData(true);
								}
							}
						});
	}

	protected void getSportPlanFirstData(final CircleProRecommendRecyclerViewAdapter adapter) {
		Observable<CircleBasePostItemInfos> observable =
						VipcDataClient.getCircleData().getCirclePlanSportPageOneData();
		observable.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<CircleBasePostItemInfos>() {

							@Override
							public void onStart() {
								setDataRefreshing(true);
								super.onStart();
							}

							@Override
							public void onCompleted() {
								setDataRefreshing(false);
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								setDataRefreshing(false);
								CircleCommonMethod.toastError(e);
							}

							@Override
							public void onNext(CircleBasePostItemInfos circleSportPlanInfos) {
								adapter.addData(circleSportPlanInfos.getList());
							}
						});
	}


	@Override
	public void getNextPageData(final boolean fooLoad) {
		final CircleProRecommendRecyclerViewAdapter adapter =
						(CircleProRecommendRecyclerViewAdapter) recyclerView.getAdapter();
		String type = getType();
		switch (type) {
			case "sport":   // 竞彩
				// This branch needs the adapter from a first load; a null adapter or a null last
				// id would throw here.
				if (adapter.getLastId().equals("plan")) {   // 推荐数据已到底部
					getSportPlanFirstData(adapter);
				} else {
					// Otherwise sport plans after that id are fetched and appended; errors here
					// only log and clear the refreshing flag, with no toast.
					Observable<CircleBasePostItemInfos> observable =
									VipcDataClient.getCircleData().getCirclePlanSportNextPageData(adapter.getLastId());
					observable.observeOn(AndroidSchedulers.mainThread())
									.subscribeOn(Schedulers.io())
									.subscribe(new Subscriber<CircleBasePostItemInfos>() {
										@Override
										public void onStart() {
											setDataRefreshing(true);
										}

										@Override
										public void onCompleted() {
											setDataRefreshing(false);
										}

										@Override
										public void onError(Throwable e) {
											e.printStackTrace();
											setDataRefreshing(false);
										}

										@Override
										public void onNext(CircleBasePostItemInfos circleSportPlanInfos) {
											adapter.addData(circleSportPlanInfos.getList());
										}
									});
				}
				break;
			default:   // 数字彩
				// The digit kind follows the same rule, starting digit plans from page one once
				// "plan" is reached.
				if (adapter.getLastId().equals("plan")) {   // 推荐数据已到底部
					getDigitFirstPageData(adapter);
				} else {
					Observable<CircleBasePostItemInfos> observable =
									VipcDataClient.getCircleData().getCirclePlanDigitNextPageData(adapter.getLastId());
					observable.observeOn(AndroidSchedulers.mainThread())
									.subscribeOn(Schedulers.io())
									.subscribe(new Subscriber<CircleBasePostItemInfos>() {
										@Override
										public void onStart() {
											setDataRefreshing(true);
										}

										@Override
										public void onCompleted() {
											setDataRefreshing(false);
										}

										@Override
										public void onError(Throwable e) {
											e.printStackTrace();
											setDataRefreshing(false);
										}

										@Override
										public void onNext(CircleBasePostItemInfos circleDigitPlanInfos) {
											adapter.addData(circleDigitPlanInfos.getList());
										}
									});

				}
				break;
		}
	}

	/**
	 * Reloads for the chosen kind and records it, so getNextPageData pages the same kind.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves checkedType and the list unchanged.
		switch (checkedId) {
			case R.id.radioGroupLeft:   // 竞彩 sport
				checkedType = "sport";
				getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendSport());
				break;
			case R.id.radioGroupRight:  // 数字彩 digit
				checkedType = "digit";
				getProRecommendData(VipcDataClient.getCircleData().getCircleProRecommendDigit());
				break;
		}
	}

	protected void getDigitFirstPageData(final CircleProRecommendRecyclerViewAdapter adapter) {
		// The swipe layout's indicator is switched on directly here, before onStart also calls
		// setDataRefreshing(true).
		mSwipeRefreshLayout.setRefreshing(true);
		Observable<CircleBasePostItemInfos> observable =
						VipcDataClient.getCircleData().getCirclePlanDigitPageOneData();
		observable.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<CircleBasePostItemInfos>() {
							@Override
							public void onStart() {
								setDataRefreshing(true);
							}

							@Override
							public void onCompleted() {
								setDataRefreshing(false);
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								setDataRefreshing(false);
								CircleCommonMethod.toastError(e);
							}

							@Override
							public void onNext(CircleBasePostItemInfos circleDigitPlanInfos) {
								// Page one of digit plans is appended after the recommendations
								// already in the adapter, not in place of them.
								adapter.addData(circleDigitPlanInfos.getList());
							}
						});
	}
}
