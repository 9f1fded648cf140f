// Stand-in for the obfuscated com.landicorp.android.eptapi.device.k_2 (Landi EPT SDK, not served):
// the inserted-card reader. This build runs on no Landi terminal, so a search never finds a card.
package com.landicorp.android.eptapi.device;

import exceptions.CardOperationException;

public class k_2 {
    private static final k_2 INSTANCE = new k_2();

    public static k_2 c() {
        return INSTANCE;
    }

    private static void removeInstance(String packageName) {
    }

    public void searchCard(a_2 listener) throws CardOperationException {
    }

    /**
     * Stops a search.
     */
    public void k() throws CardOperationException {
    }

    /**
     * What a card search reports: s on failure, r when a card is in, g when the reader fails.
     */
    public abstract static class a_2 {
        public abstract void s(int errorReason);

        public abstract void r();

        public abstract void g();

        /**
         * The drivers of the card found.
         */
        public b_2 p() {
            return new b_2();
        }
    }

    /**
     * Looks up a card driver by name ("CPU", ...), typed as the caller takes it (a card channel);
     * none is there without a card.
     */
    public static class b_2 {
        public <T> T b(String driverName) {
            return null;
        }
    }
}
