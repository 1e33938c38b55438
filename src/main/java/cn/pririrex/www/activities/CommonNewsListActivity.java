/*
 * Lists the articles for one game. It gives the base list activity first-page and next-page URLs
 * and a cache key, all built from the game id in the intent extras.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class CommonNewsListActivity extends BaseCommonNewsListActivity{
    private String gameId;

    @Override
    protected void init() {
        super.init();
        //本activity使用的时game的id
        gameId = getIntent().getExtras().getString("game");
        String name = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(name);
    }

    @Override
    public String generateFirstPageURL() {
        // With a game id of 5, this gives MAIN_SERVER followed by "articles/query/5/first".
        return APIParams.MAIN_SERVER + "articles/query/"+gameId+"/first";
    }

    @Override
    public String generateNextPageURL(String id) {
        // The next page appends "/next/" and the id handed in by the base class after the game id.
        return APIParams.MAIN_SERVER + "articles/query/"+gameId+"/next/" + id;
    }

    @Override
    public String getCacheKey() {
        // The cache key is distinct for each game id.
        return "comment_news_" + getIntent().getExtras().getString("game");
    }
}
