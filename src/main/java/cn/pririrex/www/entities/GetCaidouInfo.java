/*
 * Holds a list of prize entries, each with an int base and a gift string, all read-only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class GetCaidouInfo {
    private List<PrizesEntity> prizes;

    public List<PrizesEntity> getPrizes() {
        return prizes;
    }

    public static class PrizesEntity {
        private int base;
        private String gift;

        public int getBase() {
            return base;
        }

        public String getGift() {
            return gift;
        }
    }
}
