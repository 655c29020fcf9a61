/**
 * Automatically generated file. DO NOT MODIFY
 */
package au.com.jalreto;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "au.com.jalreto";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 63832;
  public static final String VERSION_NAME = "2.58.0";
}
