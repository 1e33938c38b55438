/*
 * Holds one page of headline rows and flattens them for a multi-type list. getItemList builds a
 * fresh list in display order from the optional banners header, live matches, link entries and
 * news items, and skips any section left null. Each row class answers getItemType with a fixed
 * number, so the adapter can pick a layout per row without looking at its fields. The page object
 * itself is the header row, which is why it implements the row interface too.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头条一页的数据。列表行的类型: 1 = 轮播图和搜索栏的头 (就是本对象, 只在设置了 banners 的第一页出现),
 * 2 = 直播赛事, 3 = 链接入口, 4 = 新闻。
 */
public class MainTopNewsInfo implements MultiItemEntity {
    // 两列网格中每种行所占的列数: 赛事卡片和链接入口都是一行两个
    public static final int LIVE_SPAN = 1;
    public static final int LINK_SPAN = 1;

    /**
     * Doubles as the header switch: any non-null value, even an empty list, puts this object at
     * row 0, and setBanners(null) removes the header again.
     */
    private List<BannerInfo> banners;
    private List<LivesEntity> lives;
    private List<LinksEntity> links;
    private List<ListEntity> list;
    /**
     * Parsed number exposed only through getResidue; nothing in this class changes it.
     */
    private int residue;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<LivesEntity> getLives() {
        return lives;
    }

    public int getResidue() {
        return residue;
    }

    @Override
    public int getItemType() {
        // Fixed at 1 whatever the banners hold, because this object only enters the list as the
        // header row.
        return 1;
    }

    // 按显示顺序排好的列表行: 头, 直播, 链接, 新闻
    public List<MultiItemEntity> getItemList() {
        // Built anew on each call, so callers may add or remove rows freely, but the rows are the
        // same objects held in the fields. Example: banners set, 1 live, 2 links and 5 news give 9
        // rows, with the header at 0, the live match at 1, links at 2 and 3, and news at 4 to 8.
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (banners != null) {
            itemList.add(this);
        }
        // Null sections are skipped rather than failing, so a page missing lives or links just
        // yields fewer rows.
        if (lives != null) {
            itemList.addAll(lives);
        }
        if (links != null) {
            itemList.addAll(links);
        }
        if (list != null) {
            itemList.addAll(list);
        }
        return itemList;
    }

    /**
     * News row, type 4; carries the same fields as RecommendInfo plus tag.
     */
    public static class ListEntity implements MultiItemEntity {
        private String _id;
        private String type;
        private String title;
        private String thumbnail;
        private String tag;
        private String link;
        private String articleId;
        private int commentCount;

        public String get_id() {
            return _id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTag() {
            return tag;
        }

        public String getLink() {
            return link;
        }

        public String getArticleId() {
            return articleId;
        }

        public int getCommentCount() {
            return commentCount;
        }

        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * Live match row, type 2; the match data sits in model.
     */
    public static class LivesEntity implements MultiItemEntity {
        private String type;
        private MatchEntity model;

        public String getType() {
            return type;
        }

        public MatchEntity getModel() {
            return model;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * Link entry row, type 3, with an ActionInfo in app alongside title and link.
     */
    public static class LinksEntity implements MultiItemEntity {
        private String title;
        private String link;
        private ActionInfo app;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public ActionInfo getApp() {
            return app;
        }

        @Override
        public int getItemType() {
            return 3;
        }
    }

    /**
     * Only league, basketBall, lottery and booked have setters, so those are the fields code can
     * change after parsing; the rest stay read-only.
     */
    public static class MatchEntity {
        private String matchId;
        private String league;
        private String home;
        private String guest;
        private String homeLogo;
        private String guestLogo;
        private String info;
        private String liveText;
        private int matchState;
        private boolean basketBall;
        private boolean lottery;
        private boolean booked;

        public String getMatchId() {
            return matchId;
        }

        public String getLeague() {
            return league;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public String getInfo() {
            return info;
        }

        public String getLiveText() {
            return liveText;
        }

        public int getMatchState() {
            return matchState;
        }

        public boolean isBasketBall() {
            return basketBall;
        }

        public void setBasketBall(boolean basketBall) {
            this.basketBall = basketBall;
        }

        public boolean isLottery() {
            return lottery;
        }

        public void setLottery(boolean lottery) {
            this.lottery = lottery;
        }

        public boolean isBooked() {
            return booked;
        }

        public void setBooked(boolean booked) {
            this.booked = booked;
        }
    }
}
