/*
 * Process-wide login state machine that starts logged out. isLogin tests whether the current state
 * is a LoginState. post replaces the state and then calls each registered listener with it.
 * Listeners are kept in registration order without duplicates.
 */
package cn.pririrex.www.state;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态机：保存当前状态（启动时为未登录），post 新状态时通知所有注册的观察者
 */
public class StateManager {
    private static final StateManager defaultInstance = new StateManager();

    private BaseState mCurState = new LogoutState();
    private final List<StateListener> mListeners = new ArrayList<>();

    public static StateManager getDefaultInstance() {
        return defaultInstance;
    }

    public BaseState getCurState() {
        return mCurState;
    }

    public boolean isLogin() {
        return mCurState instanceof LoginState;
    }

    public void post(BaseState state) {
        // The state is stored before listeners run, so getCurState and isLogin already return the
        // new state inside a callback.
        mCurState = state;
        // 复制一份再通知，观察者在回调里注销自己也不会出错
        for (StateListener listener : new ArrayList<>(mListeners)) {
            listener.onStateChange(state);
        }
    }

    public void registe(StateListener listener) {
        // Registering twice has no effect, so each listener is called once per post.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregiste(StateListener listener) {
        mListeners.remove(listener);
    }

    public interface StateListener {
        void onStateChange(BaseState state);
    }
}
