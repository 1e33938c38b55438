/*
 * Callback contract for the live-room data source. Full lists, older pages, single pushed
 * messages, vote data, shutdown and comment results all arrive through these methods. Each list
 * call is flagged with whether it came over the socket. Implementations that touch views must move
 * to the main thread themselves.
 */
package cn.pririrex.www.manager;

import cn.pririrex.www.entities.ChatRoomMessageInfo;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveRoomMessageInfo;

import java.util.List;

/**
 * LiveDataCenter 的回调：直播间的聊天、文字直播、投票数据（socket 或 http）都交给它。
 * 回调可能在 socket 线程上执行。
 */
public interface LiveDataSourceManager {

    void receiveChatList(List<ChatRoomMessageInfo> list, boolean isFromSocket);

    void receiveLiveList(List<LiveRoomMessageInfo> list, boolean isFromSocket);

    void loadMoreChatList(List<ChatRoomMessageInfo> list, boolean isFromSocket);

    void loadMoreLiveList(List<LiveRoomMessageInfo> list, boolean isFromSocket);

    void listenToChat(ChatRoomMessageInfo info);

    void listenToLive(LiveRoomMessageInfo info);

    void voteData(FirstVisitLiveDataInfo.RoomEntity roomEntity);

    void chatRoomShutDown(boolean isShutDown);

    void onCommentSuccessful();

    void onError(String event, String message);
}
