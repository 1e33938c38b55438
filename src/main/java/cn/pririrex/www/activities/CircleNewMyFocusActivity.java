/*
 * Followed-users list that reuses the fans screen's loading and paging, changing only the title,
 * the "interests" list type, the empty text, and the adapter (CircleMyFocusAdapter).
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleMyFocusAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

/**
 * 我关注的人（users/{uid}/interests），每行可取消 / 重新关注
 */
public class CircleNewMyFocusActivity extends CircleNewMyFansActivity {

    @Override
    protected String getTitleText() {
        return "我的关注";
    }

    @Override
    protected String getType() {
        return "interests";
    }

    @Override
    protected String getEmptyText() {
        return "还没有关注任何人";
    }

    @Override
    protected CircleFansFocusBaseAdapter generateAdapter(List<FocusFansInfo.UserInfo> list) {
        return new CircleMyFocusAdapter(list);
    }
}
