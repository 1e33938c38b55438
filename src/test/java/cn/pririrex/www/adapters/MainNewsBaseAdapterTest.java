/*
 * Builds MainTopNewsInfo pages with Gson and checks MainSportsNewsAdapter.getLastId, the cursor
 * for the next page. With news rows a1 and a2 after a live row and a link row, the cursor is a2. A
 * page with only live and link rows gives an empty string, and so does an empty list.
 */
package cn.pririrex.www.adapters;

import static org.junit.Assert.assertEquals;

import cn.pririrex.www.entities.MainTopNewsInfo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 新闻列表下一页的游标: 最后一行是新闻时取它的 _id, 否则(只有直播/入口, 或空列表)为空串
 */
@RunWith(RobolectricTestRunner.class)
public class MainNewsBaseAdapterTest {

    @Test
    public void cursorIsLastNewsIdOrEmpty() {
        MainTopNewsInfo page = new Gson().fromJson("{\"lives\":[{\"type\":\"football\",\"model\":{\"matchId\":\"m1\"}}],"
                + "\"links\":[{\"title\":\"开奖大厅\"}],\"list\":[{\"_id\":\"a1\"},{\"_id\":\"a2\"}],\"residue\":5}", MainTopNewsInfo.class);
        assertEquals("a2", new MainSportsNewsAdapter(page.getItemList()).getLastId());

        MainTopNewsInfo noNews = new Gson().fromJson("{\"lives\":[{\"type\":\"football\",\"model\":{\"matchId\":\"m1\"}}],"
                + "\"links\":[{\"title\":\"开奖大厅\"}]}", MainTopNewsInfo.class);
        assertEquals("", new MainSportsNewsAdapter(noNews.getItemList()).getLastId());
        // An empty list does not throw, and it gives the same empty cursor.
        assertEquals("", new MainSportsNewsAdapter(new java.util.ArrayList<>()).getLastId());
    }
}
