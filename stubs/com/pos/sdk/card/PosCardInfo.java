// Stand-in for com.pos.sdk.card.PosCardInfo (POS SDK, not served): a record a card reader call
// fills; the project reads none of its fields.
package com.pos.sdk.card;

public class PosCardInfo {
}
