/*
 * Parses JSON shaped as the servers send it with Gson and checks the row types that the list
 * layouts switch on. MainTopNewsInfo.getItemList flattens a page into header, lives, links and
 * news. LiveRoomMessageInfo and ChatRoomMessageInfo derive a type from the t field and the
 * contents of c. DigitLotteryInfo keeps a position list that is rebuilt when its recommendations
 * are replaced. These are plain JUnit tests, so only Gson and the entity code run.
 */
package cn.pririrex.www.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Row types the lists pick their layouts by, from JSON as the servers send it.
 */
public class EntityItemTypeTest {
    private final Gson gson = new Gson();

    @Test
    public void topNewsFirstPageListsHeaderLivesLinksThenNews() {
        String json = "{\"residue\":3,"
                + "\"lives\":[{\"type\":\"ticai\",\"model\":{\"matchId\":\"m1\"}}],"
                + "\"links\":[{\"title\":\"开奖\",\"link\":\"http://web.example/a\"},{\"title\":\"走势\"}],"
                + "\"list\":[{\"_id\":\"n1\",\"type\":\"article\"},{\"_id\":\"n2\"}]}";
        MainTopNewsInfo info = gson.fromJson(json, MainTopNewsInfo.class);
        // Banners are set explicitly after parsing. The next-page test below leaves them unset and
        // gets no header row.
        info.setBanners(new ArrayList<BannerInfo>());

        List<MultiItemEntity> items = info.getItemList();
        int[] types = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            types[i] = items.get(i).getItemType();
        }
        // Trace of the six rows: info itself as the header (1), one live (2), two links (3, 3) and
        // two news items (4, 4).
        assertEquals("[1, 2, 3, 3, 4, 4]", java.util.Arrays.toString(types));
        assertSame(info, items.get(0));
        assertEquals("m1", ((MainTopNewsInfo.LivesEntity) items.get(1)).getModel().getMatchId());
        assertEquals("n2", ((MainTopNewsInfo.ListEntity) items.get(5)).get_id());
    }

    @Test
    public void topNewsNextPageHasNoHeader() {
        MainTopNewsInfo info = gson.fromJson("{\"list\":[{\"_id\":\"n3\"}]}", MainTopNewsInfo.class);
        List<MultiItemEntity> items = info.getItemList();
        assertEquals(1, items.size());
        assertEquals(4, items.get(0).getItemType());
    }

    @Test
    public void liveAndChatMessagesPickRowTypeFromTheirJsonFields() {
        // Each case parses a fresh message. The cases vary t, the number of selections and which
        // fields of c are present.
        assertEquals(101, live("{\"t\":1,\"c\":{}}"));
        assertEquals(104, live("{\"t\":2,\"c\":{\"selections\":[{\"desc\":\"主胜\",\"odd\":\"1.5\"},{}]}}"));
        assertEquals(105, live("{\"t\":2,\"c\":{\"selections\":[{},{},{}]}}"));
        assertEquals(106, live("{\"t\":0,\"un\":\"小明\",\"c\":{\"l\":\"http://web.example\"}}"));
        assertEquals(103, live("{\"t\":0,\"c\":{\"h\":\"#ff0000\",\"m\":\"进球\"}}"));
        assertEquals(100, live("{\"t\":0,\"c\":{\"m\":\"开始\"}}"));
        // With t of 2, a single selection gives 1000, while two selections give 104 and three give
        // 105.
        assertEquals(1000, live("{\"t\":2,\"c\":{\"selections\":[{}]}}"));

        // With f true and an empty c, a chat message gives 201.
        assertEquals(201, gson.fromJson("{\"t\":0,\"f\":true,\"c\":{}}", ChatRoomMessageInfo.class).getItemType());
        assertEquals(102, gson.fromJson("{\"t\":0,\"c\":{\"l\":\"http://web.example\"}}", ChatRoomMessageInfo.class).getItemType());
        assertEquals(100, gson.fromJson("{\"t\":0,\"n\":\"小红\",\"c\":{\"m\":\"你好\"}}", ChatRoomMessageInfo.class).getItemType());
    }

    @Test
    public void digitLotteryPageIsBannerIndicatorThenOneRowPerArticle() {
        DigitLotteryInfo info = gson.fromJson("{\"banners\":[{}],\"indicatorNames\":[{\"_id\":\"ssq\"}],"
                + "\"recommendInfos\":[{\"_id\":\"a1\"},{\"_id\":\"a2\"}]}", DigitLotteryInfo.class);
        // One banner row, one indicator row, then one IMAGE_ITEM per article: 1 + 1 + 2 = 4.
        assertEquals("[BANNER, LOTTERY_INDICATOR, IMAGE_ITEM, IMAGE_ITEM]", info.getPos().toString());
        assertEquals(4, info.getTotalSize());

        List<RecommendInfo> more = gson.fromJson("{\"list\":[{},{},{}]}", NumberLotteryListInfo.class).getList();
        info.setRecommendInfos(more);
        // 5 = banner + indicator + the three new articles. The new list takes the place of the
        // earlier two articles instead of adding to them.
        assertEquals(5, info.getTotalSize());
        assertEquals(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM, info.getPos().get(4));
    }

    private int live(String json) {
        return gson.fromJson(json, LiveRoomMessageInfo.class).getItemType();
    }
}
