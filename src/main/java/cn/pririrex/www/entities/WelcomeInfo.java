/*
 * Holds an image string and an int array sizes, returned without copying.
 */
package cn.pririrex.www.entities;

public class WelcomeInfo {
    private String image;
    private int[] sizes;

    public String getImage() {
        return image;
    }

    public int[] getSizes() {
        return sizes;
    }
}
