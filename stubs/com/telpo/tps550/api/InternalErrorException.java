// Stand-in for the Telpo TPS device SDK (com.telpo.tps550.api), which no public repository
// serves. Only the members that this app calls.
package com.telpo.tps550.api;

public class InternalErrorException extends TelpoException {
}
