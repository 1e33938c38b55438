/*
 * Subclasses CircleBasePostItemInfo without adding members, giving a separate type with identical
 * fields.
 */
package cn.pririrex.www.entities;

public class CirclePostItemInfo extends CircleBasePostItemInfo {
}
