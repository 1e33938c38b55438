/*
 * Holds a list of panels, each carrying just a queryId string; both levels are read-only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CompetitionInfo {
    private List<Panel> panels;

    public List<Panel> getPanels() {
        return panels;
    }

    public static class Panel {
        private String queryId;

        public String getQueryId() {
            return queryId;
        }
    }
}
