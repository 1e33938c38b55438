package cn.pririrex.www.entities;

import java.util.List;

public class CompetitionInfo {
    private List<Panel> panels;

    public List<Panel> getPanels() {
        return panels;
    }

    public static class Panel {
        private String name;
        private String queryId;

        public String getName() {
            return name;
        }

        public String getQueryId() {
            return queryId;
        }
    }
}
