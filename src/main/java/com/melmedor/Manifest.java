package com.melmedor;

/**
 * Custom permission names, with prefix com.bravavel.melmedor rather than this package.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.bravavel.melmedor.permission.JPUSH_MESSAGE";

    public static final String RECEIVE_MSG = "com.bravavel.melmedor.permission.RECEIVE_MSG";
  }
}
