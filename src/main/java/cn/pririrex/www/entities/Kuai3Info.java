/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package cn.pririrex.www.entities;

public class Kuai3Info {
}
