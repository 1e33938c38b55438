/*
 * Class with no fields or methods, so instances carry no data.
 */
package cn.pririrex.www.entities;

public class StatisticsInfo {
}
