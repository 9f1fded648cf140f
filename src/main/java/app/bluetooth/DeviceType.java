/*
 * Reader device kinds that parseType and typeName translate.
 */
package app.bluetooth;

public enum DeviceType {
    UNKNOWN, KT8000, KT8003;
}
