package com.quavorio.tf2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavorio.tf2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releaseTF";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "2.0";
}
