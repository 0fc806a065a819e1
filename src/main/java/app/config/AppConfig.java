/*
 * Compile-time build constants: the application identifier, the build type and a debug flag.
 */
package app.config;

public final class AppConfig {
  public static final String APPLICATION_ID = "cn.zld.data.recover.core";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
