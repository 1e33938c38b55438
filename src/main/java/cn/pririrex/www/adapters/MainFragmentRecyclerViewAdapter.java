/*
 * Base list adapter for main-fragment screens: the info object's pos list gives the Type of each
 * row, getTotalSize gives the row count, and each Type is served by a binder put with putBinder.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.MainFragmentImageTextItemBinder;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

public abstract class MainFragmentRecyclerViewAdapter<T extends MainFragmentBaseInfo> extends RecyclerViewBaseAdapter implements RecyclerViewLoadingManager.RecyclerViewAdapterInterface {

    /**
     * getEnumFromOrdinal turns an ordinal back into a constant, so reordering these changes which
     * Type an ordinal maps to.
     */
    public enum Type {
        BANNER,
        HEADER,
        IMAGE_ITEM,
        TEXT_ITEM,
        MATCH_LIVE,
        PANEL,
        EXTRACT,
        RECOMMEND_HOT,
        RECOMMEND_SPORT_LIVE,
        RECOMMEND_LOTTERY_ENTRANCE,
        RECOMMEND_MORE,
        LOTTERY_INDICATOR,
    }

    protected MainFragmentBaseInfo mainFragmentBaseInfo;

    public MainFragmentRecyclerViewAdapter(T t) {
        this.mainFragmentBaseInfo = t;
        // Every subclass starts with an image-item binder over the info's article list.
        putImageItemBinder(t);
    }

    protected void putImageItemBinder(T t) {
        putBinder(Type.IMAGE_ITEM, new MainFragmentImageTextItemBinder(this, t.getRecommendInfos()));
    }

    @Override
    public boolean isBinderSameDataSet() {
        return false;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return mainFragmentBaseInfo.getTotalSize();
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // The pos list must hold at least getTotalSize entries, or a lookup past its end throws.
        return mainFragmentBaseInfo.getPos().get(position);
    }

    @Override
    public void setInfo(Object o) {
        // Unchecked cast: a non-T argument shows up only when its members are used; the image-item
        // binder is then rebuilt over the new article list.
        mainFragmentBaseInfo = (T) o;
        putBinder(Type.IMAGE_ITEM, new MainFragmentImageTextItemBinder(this, mainFragmentBaseInfo.getRecommendInfos()));

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
