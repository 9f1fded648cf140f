// Stand-in for com.landicorp.pinpad.PinEntryEventListener (Landi pinpad SDK, not served): receives
// the events of a PIN entry.
package com.landicorp.pinpad;

public interface PinEntryEventListener {
}
