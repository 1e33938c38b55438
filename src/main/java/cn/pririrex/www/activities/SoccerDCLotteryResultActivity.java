/*
 * Shows Beijing single-match results by issue, reusing the parent's issue display and issue menu.
 * It sets its own title, fetches the "dc" results for the issue passed in the intent, and parses
 * the JSON reply into SFGGInfo before the parent turns it into list rows.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.SFGGInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.util.List;

import retrofit2.Call;

/**
 * 北京单场赛果: 与胜负过关同样的按期显示(extra "issue", 菜单切换期次), 数据来自 lottery/dc
 */
public class SoccerDCLotteryResultActivity extends DCSFCLotteryResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the action bar exists and this title replaces any title
        // set there.
        getSupportActionBar().setTitle("北京单场");
    }

    @Override
    public Call getRetrofitFirstCall() {
        // 父类的 getRetrofitFirstCall 把 extra "issue" 记为当前期次（期次菜单据此勾选），它的胜负过关请求不发出
        super.getRetrofitFirstCall();
        return VipcDataClient.getMainData().getResultSportDC("dc", getIntent().getStringExtra("issue"));
    }

    /**
     * 北单的返回与胜负过关同样是 期次列表 + 比赛列表
     */
    @Override
    public List jsonToList(Object o, int pageNo) {
        // The reply is cast to JsonObject, so a different type throws ClassCastException. Gson
        // parses it into SFGGInfo, and that object goes to the parent's conversion together with
        // the page number.
        return super.jsonToList(new Gson().fromJson((JsonObject) o, SFGGInfo.class), pageNo);
    }
}
