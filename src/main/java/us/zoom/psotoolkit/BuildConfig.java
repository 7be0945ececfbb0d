package us.zoom.psotoolkit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "us.zoom.psotoolkit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from default config.
  public static final String HOST_PACKAGE = "com.systec.umeeting";
  @Deprecated
  public static final String PACKAGE_NAME = "us.zoom.psotoolkit";
}
