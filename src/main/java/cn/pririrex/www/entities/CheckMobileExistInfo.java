package cn.pririrex.www.entities;

public class CheckMobileExistInfo {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
