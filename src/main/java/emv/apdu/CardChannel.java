/*
 * Common contract for a card slot, covering its name, insertion check, card type label and halt.
 */
package emv.apdu;

import exceptions.CardOperationException;

public interface CardChannel {

    String getName();

    boolean isInserted() throws CardOperationException;

    String getCardType();

    void halt()
            throws CardOperationException;
}
