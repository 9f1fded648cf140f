/*
 * Fixed build constants for the network module: package name, debug off, release build type.
 */
package net2;

/**
 * <pre>
 *     desc   : 构建配置
 * </pre>
 */
public final class NetConfig {

    public static final String PACKAGE_NAME = "com.lanrivik.net";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";


}
