/*
 * Chat room variant whose vote panel is never inflated, leaving only chat.
 */
package cn.pririrex.www.fragments;

public class ChatRoomLotteryRoom extends ChatRoomFragment {
    @Override
    protected boolean needInitVoteView() {
        return false;
    }
}
