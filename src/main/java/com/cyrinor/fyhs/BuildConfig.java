package com.cyrinor.fyhs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cyrinor.fyhs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "liqu";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.3";
}
