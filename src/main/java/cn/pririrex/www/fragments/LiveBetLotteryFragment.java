/*
 * Loads the same live-bet list as its parent from the lottery bet endpoint instead, sending the
 * "matchId" argument as a date value.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.LiveBetInfo;

import data.VipcDataClient;

import retrofit2.Call;

public class LiveBetLotteryFragment extends LiveBetFragment {
    @Override
    public Call<LiveBetInfo> getFirstCall() {
        String type="";
        String date = "";
        if(getArguments()!=null) {
            type = getArguments().getString("type", "");
            date = getArguments().getString("matchId", "");
        }
        return VipcDataClient.getJCGame().getLotteryBet(type,date);
    }
}
