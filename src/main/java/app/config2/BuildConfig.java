package app.config2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_VARIANT = "";
  @Deprecated
  public static final String BUILD_HOST = "";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_USER = "";
  public static final int VERSION_CODE = -1;
  public static final String COMMIT_ID = "";
}
