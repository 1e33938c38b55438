package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Splits matches as they arrive: states -11, -14 and 0 go to list, any other state is marked
 * started and goes to listStarted. The caller owns both lists; they are filled in onNext and used
 * only in onCompleted.
 */
class CircleMatchRecLiveFragment$1 extends Subscriber<CircleMatchRecInfo> {

	final CircleMatchRecLiveFragment liveFragment;
	final List                       list;
	final List                       listStarted;

	CircleMatchRecLiveFragment$1(
					CircleMatchRecLiveFragment liveFragment,
					List list,
					List listStarted) {
		super();
		this.liveFragment = liveFragment;
		this.list = list;
		this.listStarted = listStarted;
	}

	public void onStart() {
		liveFragment.setDataRefreshing(true);
		super.onStart();
	}

	public void onCompleted() {
		liveFragment.setDataRefreshing(false);
		// The stream may end after the fragment is removed; UI work is skipped then.
		if (liveFragment.isAdded() && !liveFragment.isDetached()) {
			if (liveFragment.getActivity() != null) {
				int type = liveFragment.getActivity().getIntent().getIntExtra("type", 0);
				liveFragment.recyclerView.setAdapter(new CircleMatchRecAdapter(list, type));

				// 把已开赛的比赛交给非直播列表
				Observable.from(liveFragment.getFragmentManager().getFragments())
								.subscribe(fragment -> {
									// Every off-live fragment in the manager receives this same
									// listStarted instance.
									if (fragment instanceof CircleMatchRecOffLiveFragment) {
										CircleMatchRecOffLiveFragment offLiveFragment =
														(CircleMatchRecOffLiveFragment) fragment;
										offLiveFragment.setOffLiveData(listStarted);
									}
								});
			}
		}
	}

	public void onError(Throwable e) {
		liveFragment.setDataRefreshing(false);
		CircleCommonMethod.toastError(e);
	}

	public void onNext(CircleMatchRecInfo circleMatchRecInfo) {
		switch (circleMatchRecInfo.getMatchState()) {
			case -11:
			case -14:
			case 0:
				list.add(circleMatchRecInfo);
				break;
			default:
				circleMatchRecInfo.setStarted(true);
				listStarted.add(circleMatchRecInfo);
				break;
		}
	}
}
