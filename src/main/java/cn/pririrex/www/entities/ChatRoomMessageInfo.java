/*
 * Maps a chat room message to a list row type from its type flag and content.
 */
package cn.pririrex.www.entities;

public class ChatRoomMessageInfo extends LiveMessageInfo {
    @Override
    public int getItemType() {
        ContentEntity contentEntity = getC();
        try {
            if (getT() == 0) {// 普通消息
                // When t is 0: with no un and a non-null l the type is 102, otherwise a true f
                // gives 201, and anything else gives 100. Any other t gives 1000, and so does any
                // exception, such as a null content while un is null.
                return getUn() == null && contentEntity.getL() != null ? 102 : getF() ? 201 : 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }
}
