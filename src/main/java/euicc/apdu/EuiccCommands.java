/*
 * Static helpers that send fixed APDU commands over a logical channel the caller has already
 * opened, using TelephonyManager.iccTransmitApduLogicalChannel. Each helper builds a CommandApdu
 * with CLA 0x80 and an instruction and parameters from ApduConstants, then calls transmitCommand.
 * transmitCommand logs the request, sends it and parses the hex reply into a ResponseApdu. The
 * getEuiccInfo methods return the response data only when the status word equals SW_SUCCESS, and
 * null otherwise. The sendDataCommand methods return the status word itself, or 0 when the channel
 * returns nothing.
 */
package euicc.apdu;

import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.TelephonyManager;

import app.codec2.HexUtils;
import common.Logger;

public class EuiccCommands {

    /**
     * Log tag passed to Logger.log for every request, result and failure logged here.
     */
    public static final String TAG = "LocalTe";

    /**
     * Unlike the other getters, this one catches every exception, including an ApduException for a
     * short reply, and returns null. Its request uses INS_GET_INFO, P1_INFO_A, P2_LEN7 and P3
     * LEN_NINE.
     */
    public static byte[] getEuiccInfo1(TelephonyManager manager, IccOpenLogicalChannelResponse response) {
        try {
            CommandApdu commandApdu = new CommandApdu();
            commandApdu.setCla(0x80);//cla
            commandApdu.setIns(ApduConstants.INS_GET_INFO);//ins
            commandApdu.setP1(ApduConstants.P1_INFO_A);
            commandApdu.setP2(ApduConstants.P2_LEN7);
            commandApdu.setP3(ApduConstants.LEN_NINE);
            ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
            if (responseApdu == null) {
                Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
                return null;
            }
            // Both sides are ints, so SW_SUCCESS (0x9000) compares as a positive value.
            if (responseApdu.getSw() != ApduConstants.SW_SUCCESS) {
                Logger.log(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + HexUtils.toHex(responseApdu.getStatusBytes()));
                return null;
            }

            // May return null even on success, when the reply held only the two status bytes.
            return responseApdu.getData();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return the parsed response, or null when the channel returned no data
     */
    public static ResponseApdu transmitCommand(TelephonyManager manager, IccOpenLogicalChannelResponse response, CommandApdu cmd) throws Exception {
        // Returns null for a null or empty result string. A result of only two bytes, such as
        // "9000", gives a ResponseApdu with status bytes and no data. Any failure, including an
        // ApduException for fewer than two bytes, is printed and rethrown.
        try {
            Logger.log(TAG, "--req: " + cmd.toString());
            String result;
            ResponseApdu responseApdu = null;
            // The channel number comes from the caller's open-channel response; the data string is
            // passed as a hex string and may be null.
            result = manager.iccTransmitApduLogicalChannel(response.getChannel(),
                    cmd.getCla(), cmd.getIns(), cmd.getP1(), cmd.getP2(),
                    cmd.getP3(), cmd.getData());
            Logger.log(TAG, "--result: " + result);
            if (result != null && !result.equals("")) {
                responseApdu = new ResponseApdu(HexUtils.hexToBytes(result));
            }
            return responseApdu;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Exceptions from transmitCommand reach the caller here; only exceptions from getData are
     * caught. The request uses P1 P2_ZERO, P2 P1_ONE and P3 LEN_EIGHT.
     */
    public static byte[] getEuiccInfo2(TelephonyManager manager, IccOpenLogicalChannelResponse response) throws Exception {
        CommandApdu commandApdu = new CommandApdu();
        commandApdu.setCla(0x80);//cla
        commandApdu.setIns(ApduConstants.INS_GET_INFO);//ins
        commandApdu.setP1(ApduConstants.P2_ZERO);
        commandApdu.setP2(ApduConstants.P1_ONE);
        commandApdu.setP3(ApduConstants.LEN_EIGHT);
        ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
        if (responseApdu == null) {
            Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        }
        if (responseApdu.getSw() != ApduConstants.SW_SUCCESS) {
            Logger.log(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + HexUtils.toHex(responseApdu.getStatusBytes()));
            return null;
        }
        try {
            return responseApdu.getData();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the same CLA, INS, P1, P2 and P3 as getEuiccInfo1, but lets exceptions from
     * transmitCommand reach the caller.
     */
    public static byte[] getEuiccInfo3(TelephonyManager manager, IccOpenLogicalChannelResponse response) throws Exception {

        CommandApdu commandApdu = new CommandApdu();
        commandApdu.setCla(0x80);//cla
        commandApdu.setIns(ApduConstants.INS_GET_INFO);//ins
        commandApdu.setP1(ApduConstants.P1_INFO_A);
        commandApdu.setP2(ApduConstants.P2_LEN7);
        commandApdu.setP3(ApduConstants.LEN_NINE);
        ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
        if (responseApdu == null) {
            Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        }
        if (responseApdu.getSw() != ApduConstants.SW_SUCCESS) {
            Logger.log(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + HexUtils.toHex(responseApdu.getStatusBytes()));
            return null;
        }

        try {
            return responseApdu.getData();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] getEuiccInfo4(TelephonyManager manager, IccOpenLogicalChannelResponse response) throws Exception {
        CommandApdu commandApdu = new CommandApdu();
        commandApdu.setCla(0x80);//cla
        commandApdu.setIns(ApduConstants.INS_GET_INFO);//ins
        commandApdu.setP1(ApduConstants.P2_INFO_B);
        commandApdu.setP2(ApduConstants.P2_FLAG);
        commandApdu.setP3(ApduConstants.LEN_TEN);
        // This is the only getter that sets data, passing an empty string rather than leaving it
        // null.
        commandApdu.setData("");
        ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
        if (responseApdu == null) {
            Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        }
        if (responseApdu.getSw() != ApduConstants.SW_SUCCESS) {
            Logger.log(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + HexUtils.toHex(responseApdu.getStatusBytes()));
            return null;
        }

        try {
            return responseApdu.getData();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * P3 is fixed at LEN_EIGHTEEN whatever the length of command. A null reply gives 0, the same
     * value as SW_NONE, and any other reply gives its status word unchanged.
     */
    public static int sendDataCommand1(TelephonyManager manager, IccOpenLogicalChannelResponse response, String command) throws Exception {

        CommandApdu commandApdu = new CommandApdu();
        commandApdu.setCla(0x80);//cla
        commandApdu.setIns(ApduConstants.INS_SET_INFO);//ins
        commandApdu.setP1(ApduConstants.P2_ZERO);
        commandApdu.setP2(ApduConstants.P2_ZERO);
        commandApdu.setP3(ApduConstants.LEN_EIGHTEEN);
        commandApdu.setData(command);
        ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
        if (responseApdu == null) {
            Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return 0;
        }
        return responseApdu.getSw();
    }

    /**
     * Works like sendDataCommand1 with P2 P1_LEN3 and P3 LEN_EIGHT; it returns 0 when there is no
     * reply.
     */
    public static int sendDataCommand2(TelephonyManager manager, IccOpenLogicalChannelResponse response, String command) throws Exception {

        CommandApdu commandApdu = new CommandApdu();
        commandApdu.setCla(0x80);//cla
        commandApdu.setIns(ApduConstants.INS_SET_INFO);//ins
        commandApdu.setP1(ApduConstants.P2_ZERO);
        commandApdu.setP2(ApduConstants.P1_LEN3);
        commandApdu.setP3(ApduConstants.LEN_EIGHT);
        commandApdu.setData(command);
        ResponseApdu responseApdu = transmitCommand(manager, response, commandApdu);
        if (responseApdu == null) {
            Logger.log(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return 0;
        }
        return responseApdu.getSw();
    }
}
