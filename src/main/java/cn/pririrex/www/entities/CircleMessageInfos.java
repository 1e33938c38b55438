/*
 * Holds one page of message items plus a residue count. Each item is a CircleBasePostItemInfo
 * extended with the id, type and deleted flag of the post it refers to. Solution is a separate
 * nested holder of three display strings.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleMessageInfos {
    private List<CircleMessageItemInfo> list;
    private int residue;

    public List<CircleMessageItemInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public static class CircleMessageItemInfo extends CircleBasePostItemInfo {
        private String postId;
        private int postType;
        /**
         * A boolean defaults to false, so an item filled without this flag reads as if its post
         * still exists.
         */
        private boolean postWasDeleted;

        public String getPostId() {
            return postId;
        }

        public int getPostType() {
            return postType;
        }

        public boolean isPostWasDeleted() {
            return postWasDeleted;
        }
    }

    public static class Solution {
        private String type;
        private String displayIssue;
        private String displaySubmitTime;

        public String getType() {
            return type;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public String getDisplaySubmitTime() {
            return displaySubmitTime;
        }
    }
}
