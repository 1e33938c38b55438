package cn.pririrex.www.entities;

public class MessageItemInfo {
    private String _id;

    public String get_id() {
        return _id;
    }
}
