/*
 * Holds fixed build-time constants: app identity, build type, version and feature flags; as
 * compile-time constants they are inlined into any code that reads them.
 */
package app.config3;

/**
 * Build configuration constants.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.cardapp";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 468;

  public static final String VERSION_NAME = "4.6.8";

  public static final boolean ENABLE_LOGGING = false;

  public static final boolean ENABLE_MOCK = true;
}
