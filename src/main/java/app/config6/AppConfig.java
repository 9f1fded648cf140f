/*
 * Compile-time constants for debug mode, package name and build type.
 */
package app.config6;

public final class AppConfig {

    public static final boolean debug = false;
    public static final String packageName = "com.lanrivik.base";
    public static final String buildType = "release";
}
