package simcard;

import android.content.Context;
import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.TelephonyManager;

/**
 * Writes a blank SIM (white card) that sits in one of the phone's own SIM slots, through a logical
 * channel to the card (the app needs carrier privileges on it). The card answers standard APDUs:
 * the ICCID in EF 2FE2, the IMSI in EF 6F07 and the SMS centre in EF 6F42 under DF 7F20.
 */
public class SimCardManager {
    /** Application of the white card that accepts the writes. */
    public static final String WHITE_CARD_AID = "A0000000871002FF86FFFF89FFFFFFFF";
    public static final String SW_OK = "9000";

    private static SimCardManager instance;
    private TelephonyManager telephony;
    private int channel = -1;

    public static synchronized SimCardManager getInstance() {
        if (instance == null) instance = new SimCardManager();
        return instance;
    }

    /**
     * Opens the write channel to the card of this subscription.
     *
     * @return whether the channel is open
     */
    public boolean openWriteChannel(Context context, int subscriptionId) {
        closeChannel();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony = tm.createForSubscriptionId(subscriptionId);
            IccOpenLogicalChannelResponse response = telephony.iccOpenLogicalChannel(WHITE_CARD_AID);
            if (response == null || response.getStatus() != IccOpenLogicalChannelResponse.STATUS_NO_ERROR) return false;
            channel = response.getChannel();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * @return 0 when a blank card is in the slot; 1 when the card is already written, -1 when no
     * channel is open or the card does not answer
     */
    public int checkWhiteCardInserted() {
        String imsi = readFile(0x6F07, 9);
        if (imsi == null) return -1;
        return imsi.matches("(FF)+|(00)+") ? 0 : 1;
    }

    /** @return the card's ICCID (19 or 20 digits), or null when it could not be read */
    public String readIccid() {
        String data = readFile(0x2FE2, 10);
        return data == null ? null : swapNibbles(data).replace("F", "");
    }

    /**
     * Writes the IMSI and the SMS-centre number (e.g. "+8613800100500").
     *
     * @return 0 when both were written; otherwise the card's status word as a number, -1 without a
     * channel, -2 for an IMSI that is not 15 digits
     */
    public int writeWhiteCard(String imsi, String smsCenter) {
        if (imsi == null || !imsi.matches("\\d{15}")) return -2;
        // EF_IMSI: length 8, then "9" (odd number of digits, IMSI) and the digits, nibble-swapped.
        int sw = update(0x6F07, "08" + swapNibbles("9" + imsi), false);
        if (sw != 0) return sw;
        // EF_SMSP record 1: no alpha tag; parameter indicators FD (only the SC address present); the
        // SC address: length, type 91 (international), digits nibble-swapped and F-padded.
        String digits = smsCenter.startsWith("+") ? smsCenter.substring(1) : smsCenter;
        String bcd = swapNibbles(digits.length() % 2 == 0 ? digits : digits + "F");
        String address = String.format("%02X", bcd.length() / 2 + 1) + "91" + bcd;
        StringBuilder record = new StringBuilder("FD").append("FFFFFFFFFFFFFFFFFFFFFFFF").append(pad(address, 24));
        record.append("FFFFFF");
        return update(0x6F42, record.toString(), true);
    }

    private String readFile(int fileId, int length) {
        if (!select(fileId)) return null;
        String rsp = transmit(0xB0, 0, 0, length, "");
        return rsp != null && rsp.endsWith(SW_OK) ? rsp.substring(0, rsp.length() - 4) : null;
    }

    private int update(int fileId, String data, boolean record) {
        if (channel < 0) return -1;
        if (!select(fileId)) return 0x6A82;
        String rsp = record ? transmit(0xDC, 1, 4, data.length() / 2, data) : transmit(0xD6, 0, 0, data.length() / 2, data);
        if (rsp == null || rsp.length() < 4) return -1;
        return rsp.endsWith(SW_OK) ? 0 : Integer.parseInt(rsp.substring(rsp.length() - 4), 16);
    }

    /** SELECT by path from the MF: the ICCID file right under it, the others under DF 7F20. */
    private boolean select(int fileId) {
        String path = (fileId == 0x2FE2 ? "" : "7F20") + String.format("%04X", fileId);
        String rsp = transmit(0xA4, 0x08, 0x04, path.length() / 2, path);
        return rsp != null && rsp.length() >= 4 && (rsp.endsWith(SW_OK) || rsp.startsWith("61", rsp.length() - 4));
    }

    private String transmit(int ins, int p1, int p2, int p3, String data) {
        if (telephony == null || channel < 0) return null;
        try {
            return telephony.iccTransmitApduLogicalChannel(channel, 0x00, ins, p1, p2, p3, data);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void closeChannel() {
        if (telephony != null && channel >= 0) {
            try {
                telephony.iccCloseLogicalChannel(channel);
            } catch (RuntimeException ignored) {
            }
        }
        channel = -1;
    }

    static String swapNibbles(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) sb.append(hex.charAt(i + 1)).append(hex.charAt(i));
        return sb.toString();
    }

    private static String pad(String hex, int chars) {
        StringBuilder sb = new StringBuilder(hex);
        while (sb.length() < chars) sb.append('F');
        return sb.toString();
    }
}
