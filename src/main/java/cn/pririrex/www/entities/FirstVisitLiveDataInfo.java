/*
 * Holds the data for a first visit to a live room: one room snapshot plus two message lists,
 * live-feed entries and chat entries. The outer class and its nested RoomEntity both extend
 * LiveMessageBaseInfo, so each also carries whatever that base declares. Every member here is a
 * plain getter or setter with no checks. No field is initialised, so the room and both lists stay
 * null until set, and callers must check them before use.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class FirstVisitLiveDataInfo extends LiveMessageBaseInfo {


    /**
     * Room snapshot for this visit. Its vote, score, stat and switches parts are separate objects,
     * and any of them can be null even when the room itself is set.
     */
    private RoomEntity room;
    /**
     * Live-feed entries. Each LiveRoomMessageInfo chooses its own list view type from its content,
     * so one list can mix several layouts.
     */
    private List<LiveRoomMessageInfo> live;
    /**
     * Chat entries, kept apart from the live feed so the two can be read separately.
     */
    private List<ChatRoomMessageInfo> chat;

    public List<LiveRoomMessageInfo> getLive() {
        return live;
    }

    public void setLive(List<LiveRoomMessageInfo> live) {
        this.live = live;
    }

    public List<ChatRoomMessageInfo> getChat() {
        return chat;
    }

    public void setChat(List<ChatRoomMessageInfo> chat) {
        this.chat = chat;
    }

    public RoomEntity getRoom() {
        return room;
    }

    public void setRoom(RoomEntity room) {
        this.room = room;
    }

    /**
     * Nested room record that extends the same base as the outer class. Its four parts are held by
     * reference, so a setter replaces the whole part rather than merging values into it.
     */
    public static class RoomEntity extends LiveMessageBaseInfo {

        private String id;
        private VoteEntity vote;
        private ScoreEntity score;
        private StatEntity stat;
        private SwitchesEntity switches;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public VoteEntity getVote() {
            return vote;
        }

        public void setVote(VoteEntity vote) {
            this.vote = vote;
        }

        public ScoreEntity getScore() {
            return score;
        }

        public void setScore(ScoreEntity score) {
            this.score = score;
        }

        public StatEntity getStat() {
            return stat;
        }

        public void setStat(StatEntity stat) {
            this.stat = stat;
        }

        public SwitchesEntity getSwitches() {
            return switches;
        }

        public void setSwitches(SwitchesEntity switches) {
            this.switches = switches;
        }

        /**
         * Holds the pair g and h as ints. Primitives read 0 when never set, so an unset value
         * cannot be told apart from a real zero.
         */
        public static class VoteEntity {

            private int g;
            private int h;

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public int getG() {
                return g;
            }

            public void setG(int g) {
                this.g = g;
            }
        }

        /**
         * Holds the same g and h pair as VoteEntity, but as strings. They stay null when unset,
         * and any numeric use must parse them first.
         */
        public static class ScoreEntity {

            private String g;
            private String h;

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }
        }

        /**
         * Three int counters (max, oc, pc). Like every primitive here, they read 0 until set.
         */
        public static class StatEntity {

            private int max;
            private int oc;
            private int pc;

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getOc() {
                return oc;
            }

            public void setOc(int oc) {
                this.oc = oc;
            }

            public int getPc() {
                return pc;
            }

            public void setPc(int pc) {
                this.pc = pc;
            }
        }

        /**
         * Booleans default to false, so a switch that was never set reads as off.
         */
        public static class SwitchesEntity {

            private boolean chatSwitch;
            private boolean loginSwitch;

            public boolean isChatSwitch() {
                return chatSwitch;
            }

            public void setChatSwitch(boolean chatSwitch) {
                this.chatSwitch = chatSwitch;
            }

            public boolean isLoginSwitch() {
                return loginSwitch;
            }

            public void setLoginSwitch(boolean loginSwitch) {
                this.loginSwitch = loginSwitch;
            }
        }
    }
}
