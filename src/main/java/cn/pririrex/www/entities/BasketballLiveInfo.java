/*
 * Holds just a league name string, read through getLeague.
 */
package cn.pririrex.www.entities;

public class BasketballLiveInfo {
    private String league;

    public String getLeague() {
        return league;
    }
}
