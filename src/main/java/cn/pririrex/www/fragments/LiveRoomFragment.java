/*
 * Shows a live room's chat messages by plugging LiveMessageAdapter into the generic live-chat base
 * fragment, supplying only the adapter, a type code of 1 and the empty-room hint.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.adapters.LiveMessageAdapter;
import cn.pririrex.www.entities.LiveRoomMessageInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class LiveRoomFragment extends LiveChatBaseFragment<LiveRoomMessageInfo, LiveMessageAdapter>{
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

    }

    @Override
    protected LiveMessageAdapter getAdapter(List<LiveRoomMessageInfo> messages) {
        return new LiveMessageAdapter(messages, getActivity());
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    public void roomEmpty() {
        // The empty-room hint is shown with text saying no live broadcast is scheduled for this
        // match.
        aQuery.id(R.id.noRoomIdHint).visibility(View.VISIBLE).text("本场比赛未安排直播");
    }

}
