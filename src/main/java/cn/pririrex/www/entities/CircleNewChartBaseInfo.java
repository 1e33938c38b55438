package cn.pririrex.www.entities;

import java.util.List;

public class CircleNewChartBaseInfo {
    private List<CircleBasePostItemInfo.UserTitle> list;

    public List<CircleBasePostItemInfo.UserTitle> getList() {
        return list;
    }
}
