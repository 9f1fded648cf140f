/*
 * Declares card reader operations that open a device, power on a card, exchange Apdu objects,
 * close, and report state to a StateListener.
 */
package app.auth;

import apdu.Apdu;

public interface CardReader {
    int open(String device, int flags);

    int state();

    Apdu cardPowerOn();

    Apdu transCmd(Apdu command);

    Apdu transmitAPDU(Apdu apdu);

    int close();

    int closeId();

    void setStateAdapter(StateListener listener);
}
