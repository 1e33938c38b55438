/*
 * Holds a remote web configuration as plain data: a set of per-project base URL strings and a list
 * of service strings, with no logic beyond getters and setters. WebDefaultConfig reads the project
 * URLs through getProjects() once, when it is first loaded. For any value that is null or not a
 * valid HTTP(S) URL, it falls back to a built-in default.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class WebConfig {

    /**
     * WebDefaultConfig reads this for each of its URL constants; changing it after that class has
     * loaded has no effect there.
     */
    private ProjectsEntity projects;
    private List<String> service;

    public ProjectsEntity getProjects() {
        return projects;
    }

    public void setProjects(ProjectsEntity projects) {
        this.projects = projects;
    }

    public List<String> getService() {
        return service;
    }

    public void setService(List<String> service) {
        this.service = service;
    }

    /**
     * One string per backend. WebDefaultConfig maps most of them by name, but passport feeds AUTH
     * and gamble feeds GAMEBLE. Nothing here checks the values; only WebDefaultConfig.checkNonNull
     * does.
     */
    public static class ProjectsEntity {

        private String dc;
        private String df;
        private String community;
        private String comment;
        private String gamble;
        private String setting;
        private String passport;
        private String live;
        private String web;
        private String grounder;
        private String push;
        private String webImage;
        private String communityImage;

        /**
         * The live and passport setters sit apart from their getters further down; each pair still
         * reads and writes the same field.
         */
        public void setLive(String live) {
            this.live = live;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getGamble() {
            return gamble;
        }

        public void setGamble(String gamble) {
            this.gamble = gamble;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setWebImage(String webImage) {
            this.webImage = webImage;
        }

        public String getDc() {
            return dc;
        }

        public void setDc(String dc) {
            this.dc = dc;
        }

        public String getDf() {
            return df;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCommunityImage() {
            return communityImage;
        }

        public void setCommunityImage(String communityImage) {
            this.communityImage = communityImage;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSetting() {
            return setting;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }

        public String getPassport() {
            return passport;
        }

        public String getLive() {
            return live;
        }

        public String getGrounder() {
            return grounder;
        }

        public void setGrounder(String grounder) {
            this.grounder = grounder;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }
    }
}
