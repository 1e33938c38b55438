/*
 * Lists expert articles for one number-lottery game. The game id and title come from intent extras
 * in init, and that id builds both page URLs and the cache key.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class MoreNumberLotteryNewsActivity extends BaseCommonNewsListActivity {
    private String gameId;

    @Override
    protected void init() {
        super.init();
        // gameId stays null until init runs, so the URL and cache-key methods rely on init running
        // first.
        gameId = getIntent().getExtras().getString("game");
        String name = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(name);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "games/" + gameId + "/articles/experts/first";
    }

    @Override
    public String generateNextPageURL(String id) {
        return APIParams.MAIN_SERVER + "games/" + gameId + "/articles/experts/next/" + id;
    }

    @Override
    public String getCacheKey() {
        // This key is distinct for each gameId.
        return "number_lottery_" + gameId;
    }
}
