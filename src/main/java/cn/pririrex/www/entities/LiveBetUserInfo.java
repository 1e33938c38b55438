/*
 * Three read-only values. caidou is a long, so it can hold counts beyond the int range.
 */
package cn.pririrex.www.entities;

public class LiveBetUserInfo {
    private long caidou;
    private int signCombo;
    private boolean alreadySign;

    public long getCaidou() {
        return caidou;
    }

    public int getSignCombo() {
        return signCombo;
    }

    public boolean isAlreadySign() {
        return alreadySign;
    }
}
