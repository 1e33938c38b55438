// Stand-in for Getui's GTCmdMessage (com.getui:sdk, not served): a command result's action.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int mAction;

    public GTCmdMessage(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
