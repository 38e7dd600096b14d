package com.sysato.remoteAbroad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sysato.remoteAbroad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oversea";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "2.2.3";
  public static final String BUILD_COUNTRY = "OVERSEA";
  public static final Boolean BALE = true;
}
