package euicc.apdu;

import app.codec2.HexUtils;

/**
 * Status words, APDU header values and the applet AID.
 */
public class ApduConstants {

    /**
     * Each status word is held as an int, as getSw() builds it from two bytes, so 0x9000 stays
     * positive and compares equal.
     */
    public static final int SW_SUCCESS = 0x9000;
    public static final int SW_NONE = 0x0000;
    public static final int SW_WARNING = 0x9804;
    public static final int SW_SECURITY_ERROR = 0x6982;

    public static final int LE_MAX = 128;
    public static final int INS_GET_INFO = 202;
    public static final int INS_SET_INFO = 244;
    public static final int P2_ZERO = 0;
    public static final int P1_INFO_A = 111;
    public static final int P2_INFO_B = 47;
    public static final int P1_LEN3 = 3;
    public static final int P2_LEN7 = 7;
    public static final int P2_FLAG = 226;
    public static final int P1_ONE = 1;
    public static final int LEN_NINE = 9;
    public static final int LEN_TEN = 10;
    public static final int LEN_EIGHTEEN = 18;
    public static final int LEN_EIGHT = 8;

    /**
     * The AID bytes of the applet, parsed from hex once when the class loads.
     */
    public static final byte[] aid = HexUtils.hexToBytes("D176000005687561686F6E67617070");
}
