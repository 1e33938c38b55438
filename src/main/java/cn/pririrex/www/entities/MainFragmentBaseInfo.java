package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各频道列表的数据。pos 给出列表每个位置的行类型, 由数据算出 (不来自 json), 行数就是 pos 的长度。
 */
public abstract class MainFragmentBaseInfo {
    private List<BannerInfo> banners;
    private transient List<MainFragmentRecyclerViewAdapter.Type> pos;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public abstract List<RecommendInfo> getRecommendInfos();

    public List<MainFragmentRecyclerViewAdapter.Type> getPos() {
        if (pos == null) {
            pos = new ArrayList<>();
            fillPos(pos);
        }
        return pos;
    }

    // 默认每条推荐文章一行图文
    protected void fillPos(List<MainFragmentRecyclerViewAdapter.Type> pos) {
        List<RecommendInfo> recommendInfos = getRecommendInfos();
        if (recommendInfos != null) {
            for (int i = 0; i < recommendInfos.size(); i++) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
            }
        }
    }

    // 列表换了数据后下次 getPos() 重新计算
    protected void resetPos() {
        pos = null;
    }

    public int getTotalSize() {
        return getPos().size();
    }
}
