/*
 * Lists the user's circle messages of one of two kinds, chosen by a radio group owned by the
 * hosting CircleMessageActivity. The first button maps to "solution" and the second to "chat".
 * onAttach takes that group from the host and registers this fragment as its listener, so the
 * first fetch in onCreateView can read the checked button. Every check change reloads from the
 * first page. Both fetches store the server's residue value in the inherited field, and later
 * pages are requested after the adapter's last id.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMessageActivity;
import cn.pririrex.www.adapters.CircleMessageAdapter;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMessageFragment extends RecyclerViewBaseFragment
                implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup rg;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		// getType reads rg here; it was set in onAttach, which Android calls before the view is
		// created.
		getFirstPageData(true);
		mSwipeRefreshLayout.setEnabled(false);  // 下拉刷新关闭,
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws if the host is any activity other than CircleMessageActivity.
		CircleMessageActivity activity = (CircleMessageActivity) getActivity();
		if (activity != null) {
			rg = activity.getRadioGroup();
			rg.setOnCheckedChangeListener(this);
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_recycler_view_base_paddingtop;
	}

	@Override
	public void getFirstPageData(boolean forceLoad) {
		final String type = getType();
		// The refreshing flag is raised before subscribing, not in a Subscriber.onStart, so it is
		// on before the request is even built.
		setDataRefreshing(true);
		VipcDataClient.getCircleData()
						.getCircleMessageInfo(type)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
										new Subscriber<CircleMessageInfos>() {
											@Override
											public void onCompleted() {
												setDataRefreshing(false);
											}

											@Override
											public void onError(Throwable e) {
												setDataRefreshing(false);
												CircleCommonMethod.toastError(e);
											}

											@Override
											public void onNext(CircleMessageInfos circleMessageInfos) {
												// residue is replaced on every page, so it always
												// reflects the latest response.
												residue = circleMessageInfos.getResidue();
												recyclerView.setAdapter(new CircleMessageAdapter(circleMessageInfos.getList()));
											}
										});

	}

	@NonNull
	private String getType() {
		// If neither known button is checked, for example id -1 when nothing is selected, the
		// empty string is returned and sent as the type.
		String type = "";
		switch (rg.getCheckedRadioButtonId()) {
			case R.id.radioGroupOne:
				type = "solution";
				break;
			case R.id.radioGroupTwo:
				type = "chat";
				break;
			default:
				break;
		}
		return type;
	}

	@Override
	public void getNextPageData(boolean foolLoad) {
		// The type is read again at call time, so next pages follow whichever button is checked
		// now, paged from the last id of the current adapter.
		final CircleMessageAdapter adapter = (CircleMessageAdapter) recyclerView.getAdapter();
		setDataRefreshing(true);
		VipcDataClient.getCircleData()
						.getCircleMessageInfoNext(getType(), adapter.getLastId())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<CircleMessageInfos>() {
							@Override
							public void onCompleted() {
								setDataRefreshing(false);
							}

							@Override
							public void onError(Throwable e) {
								setDataRefreshing(false);
								CircleCommonMethod.toastError(e);
							}

							@Override
							public void onNext(CircleMessageInfos circleMessageInfos) {
								residue = circleMessageInfos.getResidue();
								adapter.addData(circleMessageInfos.getList());
							}
						});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any check change reloads the list; choosing the second button also hides the whitePoint
		// view inside the custom view returned by getActionB().
		getFirstPageData(true);
		switch (checkedId) {
			case R.id.radioGroupTwo: {
				getActionB().getCustomView().findViewById(R.id.whitePoint).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
