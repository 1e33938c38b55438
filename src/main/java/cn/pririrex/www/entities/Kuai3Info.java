package cn.pririrex.www.entities;

import java.util.List;

public class Kuai3Info {
    private List<ResultInfo> list;

    public List<ResultInfo> getList() {
        return list;
    }
}
