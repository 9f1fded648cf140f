// Stand-in for the newpostech POS NFC SDK (com.newpostech.sdk.nfc), which no public repository
// serves. Only the members that this app calls. The stand-in has no NFC antenna: a search ends
// after its timeout without finding a card.
package com.newpostech.sdk.nfc;

import android.content.Context;

public class CardManager {
    private static final CardManager INSTANCE = new CardManager();

    public static CardManager getInstance() {
        return INSTANCE;
    }

    public void searchCard(Context context, int timeoutMs, ICallbackOnCard callback) {
    }

    public void release() {
    }
}
