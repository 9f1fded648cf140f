// Stand-in for the newpostech POS NFC SDK (com.newpostech.sdk.nfc), which no public repository
// serves. Only the members that this app calls.
package com.newpostech.sdk.nfc;

public interface ICallbackOnCard {
    void result(NFcB card);
}
