/*
 * Process-wide singleton that holds three unread counts. autoCheckRedPoint fetches them on an io
 * thread and applies them on the main thread, while the clear methods zero them locally. Every
 * change calls each registered listener, one per page key, and pages redraw their red dots by
 * reading the getters. Nothing is synchronised, and the fetch result is delivered on the main
 * thread.
 */
package cn.pririrex.www.manager;

import cn.pririrex.www.entities.CircleMessageManagerInfo;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.EnumMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心：保存未读数（圈子消息、新粉丝、关注的新动态），数量变化时通知各个页面的红点
 */
public class MessageCenterManager {
    private static final MessageCenterManager instance = new MessageCenterManager();

    /**
     * 注册红点监听的页面，每个页面只保留一个监听
     */
    public enum Map {
        MAIN_ACTIVITY,
        CIRCLE_MAIN_FRAGMENT,
        CIRCLE_MY_SHEET_ACTIVITY
    }

    public interface RedPointListener {
        void updateRedPoint();
    }

    /**
     * Keyed by page, so registering again under the same key replaces the earlier listener instead
     * of adding a second one.
     */
    private final EnumMap<Map, RedPointListener> mListeners = new EnumMap<>(Map.class);
    private int mCircleMessageCount;
    private int mNewFans;
    private int mNewInterestCount;

    public static MessageCenterManager getInstance() {
        return instance;
    }

    /**
     * 注册后立即按当前未读数刷新一次红点
     */
    public void addRedPointListener(Map key, RedPointListener listener) {
        mListeners.put(key, listener);
        // The listener is called at once, so a page that registers after a fetch still shows the
        // current counts.
        listener.updateRedPoint();
    }

    public void removeRedPointListener(Map key) {
        mListeners.remove(key);
    }

    /**
     * 向圈子服务器查询未读数（users/news：消息 count、新粉丝 fans、关注的新动态 interest），结果回到主线程后通知红点
     */
    public void autoCheckRedPoint() {
        VipcDataClient.getCircleData().checkRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMessageManagerInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check only logs, and the previous counts and red dots stay as
                        // they were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMessageManagerInfo info) {
                        // All three counts are replaced from the reply before a single
                        // notification.
                        mCircleMessageCount = info.getCount();
                        mNewFans = info.getFans();
                        mNewInterestCount = info.getInterest();
                        notifyRedPoint();
                    }
                });
    }

    public int getCircleMessageCount() {
        return mCircleMessageCount;
    }

    public int getNewFans() {
        return mNewFans;
    }

    public int getNewInterestCount() {
        return mNewInterestCount;
    }

    /**
     * 关注的新动态不算在内
     */
    public boolean isAllClearWithoutInterestCount() {
        // True only when both the message and fan counts are zero or below. For example, 0
        // messages, 0 fans and 5 interest updates gives true.
        return mCircleMessageCount <= 0 && mNewFans <= 0;
    }

    public void clearCircleMessage() {
        mCircleMessageCount = 0;
        // Only the message count is zeroed; fans and interest stay as they were.
        notifyRedPoint();
    }

    public void clearInterestCount() {
        mNewInterestCount = 0;
        notifyRedPoint();
    }

    /**
     * 退出登录时清空全部未读数
     */
    public void clearAll() {
        mCircleMessageCount = 0;
        mNewFans = 0;
        mNewInterestCount = 0;
        notifyRedPoint();
    }

    private void notifyRedPoint() {
        // Iterates a copy, so listeners added or removed during a callback don't affect this
        // round.
        for (RedPointListener listener : new ArrayList<>(mListeners.values())) {
            listener.updateRedPoint();
        }
    }
}
