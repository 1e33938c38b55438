/*
 * Models a list of live bets, where each bet carries its title, type, state, odd type, count, an
 * optional result and its selections. Each bet implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter asks it for a view type, and the number
 * of selections decides that type. The selections reuse the selection type from LiveMessageInfo,
 * so bet items and live messages share one selection model. The result nests a winner record for
 * the top payout.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveBetInfo {


    /**
     * Null until set, because no default list is assigned here.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One bet row. Apart from the view type, all of its state is the fields below, which are set
     * through plain setters.
     */
    public static class ListEntity implements MultiItemEntity{

        private String _id;
        private String title;
        private String betType;
        /**
         * Held as an int with no range check here, so 0 is both the default and whatever state
         * that number means to callers.
         */
        private int state;
        private String oddType;
        private int count;
        private ResultEntity result;
        /**
         * The count of this list drives getItemType. Replacing the list with one of a different
         * length changes the row's layout.
         */
        private List<LiveMessageInfo.ContentEntity.SEntity> selections;

        /**
         * Starts at 0 for every new item and changes only through setBetSelected. It lives beside
         * the bet data, so any value stored by a screen travels with the item.
         */
        private int betSelected = 0;

        private String issueDesc;

        public String getIssueDesc() {
            return issueDesc;
        }

        public void setIssueDesc(String issueDesc) {
            this.issueDesc = issueDesc;
        }

        public int getBetSelected() {
            return betSelected;
        }

        public void setBetSelected(int betSelected) {
            this.betSelected = betSelected;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBetType() {
            return betType;
        }

        public void setBetType(String betType) {
            this.betType = betType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getOddType() {
            return oddType;
        }

        public void setOddType(String oddType) {
            this.oddType = oddType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ResultEntity getResult() {
            return result;
        }

        public void setResult(ResultEntity result) {
            this.result = result;
        }

        public List<LiveMessageInfo.ContentEntity.SEntity> getSelections() {
            return selections;
        }

        public void setSelections(List<LiveMessageInfo.ContentEntity.SEntity> selections) {
            this.selections = selections;
        }

        // View type by number of bet selections; 1000 for anything else
        @Override
        public int getItemType() {
            // For example, 2 selections give 1 and 3 give 2, while null, empty or 4 selections all
            // give 1000. Type 1000 therefore covers every other case.
            if (selections != null){
                if (selections.size() == 2){
                    return 1;
                }else if (selections.size() == 3){
                    return 2;
                }
            }
            return 1000;
        }

        /**
         * Outcome of a bet. Every field is a plain value except maxOne, which is a nested object
         * that can be null.
         */
        public static class ResultEntity {



            private int bonusUserCount;
            private MaxOneEntity maxOne;
            /**
             * The selection is held as a string, not as one of the selection objects in the
             * parent's list.
             */
            private String selection;
            private String bonusTime;

            public String getSelection() {
                return selection;
            }

            public void setSelection(String selection) {
                this.selection = selection;
            }

            public int getBonusUserCount() {
                return bonusUserCount;
            }

            public void setBonusUserCount(int bonusUserCount) {
                this.bonusUserCount = bonusUserCount;
            }

            public MaxOneEntity getMaxOne() {
                return maxOne;
            }

            public void setMaxOne(MaxOneEntity maxOne) {
                this.maxOne = maxOne;
            }

            public String getBonusTime() {
                return bonusTime;
            }

            public void setBonusTime(String bonusTime) {
                this.bonusTime = bonusTime;
            }

            /**
             * Record for one user, holding uid, nickname and an int caidou that reads 0 when
             * unset.
             */
            public static class MaxOneEntity {

                private String uid;
                private int caidou;
                private String nickname;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public int getCaidou() {
                    return caidou;
                }

                public void setCaidou(int caidou) {
                    this.caidou = caidou;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
