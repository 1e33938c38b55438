/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.app.vipc;

public final class Manifest {
  public static final class permission {
    public static final String vipc = "getui.permission.GetuiService.com.app.vipc";
  }
}
