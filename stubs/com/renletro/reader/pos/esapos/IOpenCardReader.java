// Stand-in for the ESA POS device SDK's card-reader callback (renamed here to
// com.renletro.reader.pos.esapos), which no public repository serves. Only the members that this
// app calls.
package com.renletro.reader.pos.esapos;

public interface IOpenCardReader {

    /** A card of the given type (2 contact IC, 3 ID card) is in the reader. */
    void onOpenCardReader(int cardType);

    int onCloseCardReader();
}
