/*
 * Holds a key and token pair, both read-only after parsing.
 */
package cn.pririrex.www.entities;

public class UploadImageInfo {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
