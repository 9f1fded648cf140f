package protocol;

import apdu.Apdu;

/**
 * Makes the packet object that an incoming frame with this command byte is read into.
 */
public abstract class PacketFactory {
    public static Apdu create(byte command) {
        // Every command byte gets a plain Apdu.
        return new Apdu();
    }
}
