/*
 * Shows the same three lottery result lists as stacked fragments in one container and switches
 * between them with a radio group. The fragments are held in a list, reused from the hosting
 * fragment manager by tag when it already holds them, and shown or hidden in one transaction per
 * radio change. Each load runs a delayed request that toggles the spinner on one fragment only,
 * keeps the parsed reply in a field, and gives it to every added fragment. Swiping a fragment
 * reloads with that fragment's spinner, and a radio change also loads until the first successful
 * parse.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.LotteryResultBaseFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.google.gson.Gson;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultNewLobbyFragement extends BaseFragment {

    /**
     * Index 0 is "one" (nationwide), 1 is "two" (local), 2 is "three" (high-frequency); handleData
     * and the refresh-listener loop walk it in this order.
     */
    List<LotteryResultBaseFragment> fragments = new ArrayList<>();

    /**
     * Last parsed reply; it stays null until one parses, and a radio change only starts a request
     * while it is null.
     */
    private JSONObject object;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_new_result_lobby);

        // Tags are looked up in the hosting fragment manager, so when it already holds tagged
        // fragments, those same instances are put into the list instead of new ones.
        FragmentManager manager = getFragmentManager();
        Fragment restoredOne = manager.findFragmentByTag("one");
        Fragment restoredTwo = manager.findFragmentByTag("two");
        Fragment restoredThree = manager.findFragmentByTag("three");

        // The cast assumes whatever is tagged "one" is a LotteryResultBaseFragment; the same holds
        // for "two" and "three".
        final LotteryResultBaseFragment one = restoredOne != null
                ? (LotteryResultBaseFragment) restoredOne : new NationwideLotteryResultFragment();
        final LotteryResultBaseFragment two = restoredTwo != null
                ? (LotteryResultBaseFragment) restoredTwo : new LocalLotteryResultFragment();
        final LotteryResultBaseFragment three = restoredThree != null
                ? (LotteryResultBaseFragment) restoredThree : new HighFrequencyLotteryFragment();
        fragments.add(one);
        fragments.add(two);
        fragments.add(three);


        FragmentTransaction transaction = manager.beginTransaction();

        // "one" is added last, so it is the container's last child. None are hidden here; hiding
        // starts with the first radio change. Fragments restored by the manager are reused.
        if (restoredTwo == null) {
            transaction.add(R.id.content, fragments.get(1), "two");
        }
        if (restoredThree == null) {
            transaction.add(R.id.content, fragments.get(2), "three");
        }
        if (restoredOne == null) {
            transaction.add(R.id.content, fragments.get(0), "one");
        }

        // This commit does not throw if the host's state is already saved, but the change can then
        // be lost on restore.
        transaction.commitAllowingStateLoss();

        RadioGroup radioGroup = (RadioGroup) aQuery.id(R.id.radioGroup).getView();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                switch (checkedId) {
                    case R.id.one:

                        // Once any reply has parsed, switching tabs only changes visibility; fresh
                        // data then comes only from a swipe.
                        if (object == null) {
                            getFirstPageData(one);
                        }
                        // Each case shows exactly one fragment and hides the other two, whatever
                        // was visible before.
                        transaction.show(one).hide(three).hide(two);
                        break;
                    case R.id.two:

                        if (object == null) {
                            getFirstPageData(two);
                        }
                        transaction.show(two).hide(three).hide(one);
                        break;
                    case R.id.three:

                        if (object == null) {
                            getFirstPageData(three);
                        }
                        transaction.show(three).hide(one).hide(two);
                        break;
                }
                transaction.commitAllowingStateLoss();
            }
        });

        // The first load uses "one" for its spinner, as that is the first tab.
        getFirstPageData(one);

        aQuery.id(R.id.radioGroup).getView().post(new Runnable() {
            @Override
            public void run() {
                // Each listener captures its own fragment, so a swipe on "two" runs a load that
                // spins only "two"'s indicator.
                for (final LotteryResultBaseFragment fragment : fragments) {
                    fragment.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            getFirstPageData(fragment);
                        }
                    });
                }

            }
        });
    }


    public void getFirstPageData(final LotteryResultBaseFragment fragment) {
        // Posted on the content container with the same 500 ms delay as the first load.
        aQuery.id(R.id.content).getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.setRefreshing(true);

                VipcDataClient.getMainData()
                        .getResultLobby()
                        .enqueue(new MyRetrofitCallback<ResultLobbyInfo>() {
                            @Override
                            public void onFailure(Call<ResultLobbyInfo> call, Throwable t) {
                                super.onFailure(call, t);
                                fragment.setRefreshing(false);
                            }

                            @Override
                            protected void responseSuccessful(Response<ResultLobbyInfo> response) {
                                super.responseSuccessful(response);
                                // The spinner is stopped before parsing, so it stops even if
                                // parsing then fails.
                                fragment.setRefreshing(false);


                                Gson gson = new Gson();
                                String result = gson.toJson(response.body());

                                try {
                                    // On a JSONException the field is not assigned, so it keeps
                                    // the previous reply, or null if none parsed yet.
                                    ResultNewLobbyFragement.this.object = new JSONObject(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                ResultNewLobbyFragement.this.handleData(ResultNewLobbyFragement.this.object);
                            }
                        });
            }
        }, 500);
    }

    private void handleData(JSONObject object) {

        for (LotteryResultBaseFragment fragment : fragments) {
            // Fragments not yet added to the manager, or already removed, are skipped; they get no
            // data until the next load.
            if (fragment.isAdded()) {
                fragment.handleData(object);
            }

        }

    }


    /**
     * Turns the spinner on or off on every fragment in the list, unlike getFirstPageData, which
     * touches only the one passed in.
     */
    private void setRefreshing(boolean isRefresh) {
        for (Fragment fragment : fragments) {

            if (fragment instanceof LotteryResultBaseFragment) {

                LotteryResultBaseFragment lotteryResultBaseFragment = (LotteryResultBaseFragment) fragment;

                lotteryResultBaseFragment.setRefreshing(isRefresh);
            }
        }
    }
}
