/*
 * Wraps one AuthInfo passed to the constructor and readable through getInfo; there is no setter.
 */
package cn.pririrex.www.event;

import cn.pririrex.www.entities.AuthInfo;

public class RegFinish {
    private AuthInfo info;

    public RegFinish(AuthInfo info) {
        this.info = info;
    }

    public AuthInfo getInfo() {
        return info;
    }
}
