// Stand-in for com.dralero.dev.magcard.MagcardCmdBuilder (Dralero device SDK, not served): the
// swipe control words MagCardManager sends.
package com.dralero.dev.magcard;

public class MagcardCmdBuilder {

    /**
     * Tracks 2 and 3, not encrypted (MagCardCmd's own default).
     */
    public static MagCardCmd buildDefaultCmd() {
        return new MagCardCmd();
    }

    /**
     * All three tracks, not encrypted.
     */
    public static MagCardCmd buildThreeTrackDataCmd() {
        MagCardCmd cmd = new MagCardCmd();
        cmd.setMode(MagCardCmd.MODE_NONE_ENCRYPT_ALL);
        return cmd;
    }
}
