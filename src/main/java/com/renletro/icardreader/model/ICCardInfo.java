package com.renletro.icardreader.model;

/**
 * Result of a SIM card read: retCode is one of the RES_CARD_* codes, CARDTYPE "1" or "0" and the
 * card's ICCID.
 */
public class ICCardInfo {
    public static final String RES_CARD_SUCCESS = "0";
    public static final String RES_CARD_FAILED = "-2";
    public static final String RES_CARD_NO_DERVICE = "-1";

    /**
     * This defaults to RES_CARD_FAILED, so a read that never sets retCode reports failure.
     * CARDTYPE and ICCID stay empty.
     */
    public String retCode = RES_CARD_FAILED;
    public String CARDTYPE = "";
    public String ICCID = "";
}
