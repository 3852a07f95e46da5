package com.garrenex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrenex.android";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final int VERSION_CODE = 3011000;
  public static final String VERSION_NAME = "3.1.10";
  public static final String UTSVersion = "45413642364530";
}
