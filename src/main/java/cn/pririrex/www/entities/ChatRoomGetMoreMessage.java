/*
 * Adds a list of chat room messages to the fields inherited from LiveMessageBaseInfo.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ChatRoomGetMoreMessage extends LiveMessageBaseInfo {
    private List<ChatRoomMessageInfo> list;

    public List<ChatRoomMessageInfo> getList() {
        return list;
    }
}
