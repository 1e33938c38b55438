/*
 * Extends BaseState without adding members, so only its type sets it apart from LoginState.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.state.BaseState;

public class LogoutState extends BaseState {
}
