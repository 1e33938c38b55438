/*
 * Two read-only strings, title and signal, null until filled.
 */
package cn.pririrex.www.entities;

public class LiveSignalInfo {
    private String title;
    private String signal;

    public String getTitle() {
        return title;
    }

    public String getSignal() {
        return signal;
    }
}
