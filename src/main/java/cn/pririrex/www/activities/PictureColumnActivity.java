/*
 * Lists the articles of one column. init reads the column id and title from the
 * OriginalArticleInfo extra, and the inherited list logic builds the first-page URL, the next-page
 * URL and the cache key from that id.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.OriginalArticleInfo;

/**
 * 原创栏目: 一个栏目(extra "OriginalArticleInfo" 给出栏目id和名称)下的文章列表
 */
public class PictureColumnActivity extends BaseCommonNewsListActivity {
    private String mColumnId;

    @Override
    protected void init() {
        super.init();
        OriginalArticleInfo info = (OriginalArticleInfo) getIntent().getSerializableExtra("OriginalArticleInfo");
        // The extra must be present, because info is used without a null check. The id stored here
        // feeds every URL and the cache key.
        mColumnId = info.get_id();
        getSupportActionBar().setTitle(info.getPart());
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + APIParams.INDUSTRY + mColumnId + "/first";
    }

    @Override
    public String generateNextPageURL(String id) {
        return APIParams.MAIN_SERVER + APIParams.INDUSTRY + mColumnId + "/next/" + id;
    }

    @Override
    public String getCacheKey() {
        return "picture_column_" + mColumnId;
    }
}
