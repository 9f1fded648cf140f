/*
 * Empty BleDeviceBase subtype; it adds nothing to the inherited name and Handler.
 */
package bluetooth2;

public abstract class BleStatusHolder extends BleDeviceBase{
}
