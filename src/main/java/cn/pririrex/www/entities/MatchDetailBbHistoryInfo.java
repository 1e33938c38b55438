/*
 * Splits a future section into home and guest lists; each entry keeps the fields of
 * MatchLiveBaseInfo and adds an int separate.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailBbHistoryInfo {
    private FutureEntity future;

    public FutureEntity getFuture() {
        return future;
    }

    public static class FutureEntity {
        private List<FutureMatchEntity> home;
        private List<FutureMatchEntity> guest;

        public List<FutureMatchEntity> getHome() {
            return home;
        }

        public List<FutureMatchEntity> getGuest() {
            return guest;
        }

        public static class FutureMatchEntity extends MatchLiveBaseInfo {
            /**
             * Read-only int with no setter, returned as parsed.
             */
            private int separate;

            public int getSeparate() {
                return separate;
            }
        }
    }
}
