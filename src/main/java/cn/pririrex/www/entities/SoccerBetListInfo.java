package cn.pririrex.www.entities;

import java.util.List;

public class SoccerBetListInfo {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
