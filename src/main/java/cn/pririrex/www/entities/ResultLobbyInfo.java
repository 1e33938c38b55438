package cn.pririrex.www.entities;

import java.util.List;

public class ResultLobbyInfo {
    private List<ResultInfo> list;

    public List<ResultInfo> getList() {
        return list;
    }
}
