/*
 * Constants describing this release build: application id, build type, flavor, and version code
 * and name, with debug turned off.
 */
package com.renlavel.intelligencea;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renlavel.intelligencea";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sougou46";
  public static final int VERSION_CODE = 6002;
  public static final String VERSION_NAME = "1.1.16";
}
