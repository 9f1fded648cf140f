/*
 * Compile-time constants naming the login library package and marking it a non-debug release
 * build.
 */
package login;

/**
 * <pre>
 *     desc   : 构建配置
 * </pre>
 */
public final class LoginConfig {

    public static final String LIBRARY_PACKAGE = "com.lanrivik.lib_login";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

}
