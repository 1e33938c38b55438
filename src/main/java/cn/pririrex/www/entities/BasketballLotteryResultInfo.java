/*
 * Adds the doubles rfspf, dxf and sfc and the string dxfx to the inherited match result fields.
 */
package cn.pririrex.www.entities;

public class BasketballLotteryResultInfo extends AthleticLotteryResultInfo {
    private double rfspf;
    private double dxf;
    private String dxfx;
    private double sfc;

    public double getRfspf() {
        return rfspf;
    }

    public double getDxf() {
        return dxf;
    }

    public String getDxfx() {
        return dxfx;
    }

    public double getSfc() {
        return sfc;
    }
}
