// Stand-in for Getui's GTTransmitMessage (com.getui:sdk, not served): a pass-through message's payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] mPayload;

    public GTTransmitMessage(byte[] payload) {
        mPayload = payload;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
