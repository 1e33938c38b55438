/*
 * Wraps a list of chat room messages in a single field named items.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ChatRoomMessageInfoHttp {
    private List<ChatRoomMessageInfo> items;

    public List<ChatRoomMessageInfo> getItems() {
        return items;
    }
}
