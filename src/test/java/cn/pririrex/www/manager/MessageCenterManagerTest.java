/*
 * Checks that a red-point listener on MessageCenterManager's shared instance runs once when
 * registered and once per clearCircleMessage and clearAll, reaching 3, and that after
 * removeRedPointListener a clearInterestCount no longer reaches it.
 */
package cn.pririrex.www.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageCenterManagerTest {

    @Test
    public void redPointListenerFollowsCountsUntilRemoved() {
        MessageCenterManager manager = MessageCenterManager.getInstance();
        // A one-element array lets the lambda change the count, since a captured local must be
        // effectively final.
        int[] updates = {0};
        // 注册时立即按当前未读数刷新一次
        manager.addRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY, () -> updates[0]++);
        assertEquals(1, updates[0]);

        manager.clearCircleMessage();
        assertEquals(2, updates[0]);
        assertEquals(0, manager.getCircleMessageCount());

        // 退出登录清空全部未读数
        manager.clearAll();
        assertEquals(3, updates[0]);
        assertTrue(manager.isAllClearWithoutInterestCount());

        manager.removeRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY);
        manager.clearInterestCount();
        assertEquals(3, updates[0]);
    }
}
