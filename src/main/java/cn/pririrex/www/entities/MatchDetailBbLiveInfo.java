/*
 * Holds per-player stat rows for the home and guest sides under player. Both sides share the
 * PlayerStatEntity shape. Every getter returns the parsed object or list itself, so callers must
 * null-check player, home and guest before use.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailBbLiveInfo {
    private PlayerEntity player;

    public PlayerEntity getPlayer() {
        return player;
    }

    public static class PlayerEntity {
        private List<PlayerStatEntity> home;
        private List<PlayerStatEntity> guest;

        public List<PlayerStatEntity> getHome() {
            return home;
        }

        public List<PlayerStatEntity> getGuest() {
            return guest;
        }

        /**
         * Every stat, including playTime and score, is kept as a String and shown as received;
         * sorting or summing needs each value parsed first.
         */
        public static class PlayerStatEntity {
            private String player;
            private String playTime;
            private String shootHit;
            private String shoot;
            private String rebound;
            private String helpAttack;
            private String foul;
            private String score;

            public String getPlayer() {
                return player;
            }

            public String getPlayTime() {
                return playTime;
            }

            public String getShootHit() {
                return shootHit;
            }

            public String getShoot() {
                return shoot;
            }

            public String getRebound() {
                return rebound;
            }

            public String getHelpAttack() {
                return helpAttack;
            }

            public String getFoul() {
                return foul;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
