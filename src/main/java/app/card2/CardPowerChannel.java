/*
 * Powers a card on and off and exchanges raw command bytes with it.
 */
package app.card2;

public interface CardPowerChannel {
    boolean cardPowerOn();

    void cardPowerOff();

    byte[] transmitCard(byte[] command);
}
