package com.app.vipc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.vipc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mainWithAppWall";
  public static final int VERSION_CODE = 50600;
  public static final String VERSION_NAME = "5.0.6";
}
