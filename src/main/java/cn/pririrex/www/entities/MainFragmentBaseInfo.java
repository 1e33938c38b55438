package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各频道列表的数据。pos 给出列表每个位置的行类型 (适配器的 Type), 由数据算出 (不来自 json),
 * 行数就是 pos 的长度。只有推荐文章的下一页自己不排版: 它的文章由适配器接到第一页的 pos 后面。
 */
public abstract class MainFragmentBaseInfo {
    private List<BannerInfo> banners;
    private transient List<Enum> pos;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public abstract List<RecommendInfo> getRecommendInfos();

    public List<Enum> getPos() {
        if (pos == null) {
            pos = new ArrayList<>();
            fillPos(pos);
        }
        return pos;
    }

    protected void fillPos(List<Enum> pos) {
    }

    // 列表换了数据后下次 getPos() 重新计算
    protected void resetPos() {
        pos = null;
    }

    public int getTotalSize() {
        return getPos().size();
    }
}
