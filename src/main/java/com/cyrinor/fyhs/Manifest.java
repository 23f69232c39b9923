/*
 * Holds the custom JPush permission string, reached as Manifest.permission.JPUSH_MESSAGE.
 */
package com.cyrinor.fyhs;

/**
 * Permission definitions.
 */
public final class Manifest {
  public static final class permission {
    /**
     * JPush 定义的权限 .
     */
    public static final String JPUSH_MESSAGE = "com.cyrinor.fyhs.permission.JPUSH_MESSAGE";
  }
}
