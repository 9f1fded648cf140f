/*
 * Drives a smart card over a CardPowerChannel by sending hex command APDUs and reading the hex
 * replies. Every command goes through sendApdu, which upper-cases it, converts it to bytes,
 * transmits it and returns the whole reply as hex, status word included. The read methods send
 * fixed command sequences, ignore the replies to the setup commands and cut fields out of the last
 * reply at fixed character offsets, often swapping the two hex digits of each byte. The check
 * methods compare replies with expected values and report the outcome as a boolean, a numeric code
 * or a string. parseTlvList and parseTlvMap decode tag-length-value hex, which readDataMap applies
 * to its final reply; all methods share the one channel and send their commands in a fixed order.
 */
package app.card2;

import util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.ConsoleLog;
import app.auth.EmptyChecker;
import app.auth.SrLogger;
import util.BitUtil;
import idcard.reader.HexUtil2;

public class CardReader {
    /**
     * Tag passed to every *Located log call in this class; it is public and shared by all
     * instances.
     */
    public static final String TAG = "";
    /**
     * Channel used by sendApdu for every command and by readCardId and readSerialFromCard to
     * switch card power; it is public and not final, so replacing it redirects all later commands.
     */
    public CardPowerChannel card;

    /**
     * Only stores the channel; no command is sent and nothing here powers the card on.
     */
    public CardReader(CardPowerChannel card) {
        this.card = card;
    }

    // swaps every two adjacent characters; the input length is expected to be even
    public static String swapPairs(final String data) {
        String result = "";
        // Example: "1234" becomes "2143"; an empty input returns an empty string.
        for (int i = 0; i < data.length(); ++i) {
            String s;
            if (i % 2 == 0) {
                // charAt(i + 1) is read at each even index, so an odd-length input throws
                // StringIndexOutOfBoundsException at its last character.
                s = result + data.charAt(i + 1);
            } else {
                s = result + data.charAt(i - 1);
            }
            result = s;
        }
        return result;
    }

    /**
     * Splits a hex string of back-to-back tag-length-value entries into a list of three-element
     * arrays {tag, length digits, value}, in input order, logging the input and each entry.
     */
    public static List parseTlvList(final String tlv) {
        SrLogger.info(tlv);
        // Every field is read two hex characters at a time, so null or odd-length input is
        // refused; an empty string skips the loop and yields an empty list.
        if (tlv == null || tlv.length() % 2 != 0) {
            SrLogger.info("");
            throw new RuntimeException("");
        }
        final List<String[]> list = new ArrayList<String[]>();
        int tlvCur = 0;
        // tlvCur always sits at the first hex digit of the next tag; each pass consumes one whole
        // tag, its length field and its value.
        while (tlvCur < tlv.length()) {
            try {
                int length = 0;
                // Java evaluates substring's arguments left to right, so the start is the old
                // tlvCur and the cursor has already moved past the tag byte; the same idiom
                // advances past the length and value below.
                String sub = tlv.substring(tlvCur, tlvCur += 2);
                // a tag whose low five bits are all set continues in the next byte
                if ((Integer.parseInt(sub, 16) & 0x1F) == 0x1F) {
                    // Example: tag byte "9F" is 0x9F, and 0x9F & 0x1F = 0x1F, so the next byte is
                    // appended, giving "9F02"; "5A" gives 0x1A and stays one byte. At most one
                    // extra tag byte is read.
                    tlvCur += 2;
                    sub = sub + tlv.substring(tlvCur - 2, tlvCur);
                }
                String value = tlv.substring(tlvCur, tlvCur += 2);
                length = Integer.parseInt(value, 16);
                // Above 128 the low bits count the length bytes that follow: "82" is 130, so 2
                // length bytes follow, and "0105" in them means 261 value bytes (522 hex chars).
                // "80" is not above 128 and is used as a plain length of 128 bytes.
                if (length > 128) {
                    length -= 128;
                    tlvCur += length * 2;
                    // For a long-form length the stored length field holds only the following
                    // digits, e.g. "0105", without the leading "82".
                    value = tlv.substring(tlvCur - length * 2, tlvCur);
                    length = Integer.parseInt(value, 16);
                }
                // A length of 3 takes the next 6 hex chars; a length reaching past the end of the
                // input throws StringIndexOutOfBoundsException, caught below.
                final String value2 = tlv.substring(tlvCur, tlvCur += length * 2);
                SrLogger.info("" + sub + "" + value + "" + value2);
                list.add(new String[]{sub, value, value2});
                continue;
            } catch (NumberFormatException ex) {
                SrLogger.debug(ex.getMessage());
                throw new RuntimeException("", ex);
            } catch (IndexOutOfBoundsException ex2) {
                SrLogger.debug(ex2.getMessage());
                throw new RuntimeException("", ex2);
            }
        }
        return list;
    }

    /**
     * Decodes the same tag-length-value layout as parseTlvList, with the same tag and length
     * rules, but returns a map from tag to value and drops the length field.
     */
    public static Map parseTlvMap(final String tlv) {
        SrLogger.info(tlv);
        if (tlv == null || tlv.length() % 2 != 0) {
            throw new RuntimeException("");
        }
        // A HashMap keeps no entry order, and a tag seen twice keeps only its last value because
        // put replaces the earlier one.
        final Map<String, String> map = new HashMap<String, String>();
        int tlvCur = 0;
        while (tlvCur < tlv.length()) {
            try {
                int length = 0;
                String sub = tlv.substring(tlvCur, tlvCur += 2);
                // a tag whose low five bits are all set continues in the next byte
                if ((Integer.parseInt(sub, 16) & 0x1F) == 0x1F) {
                    tlvCur += 2;
                    sub = sub + tlv.substring(tlvCur - 2, tlvCur);
                }
                String value = tlv.substring(tlvCur, tlvCur += 2);
                length = Integer.parseInt(value, 16);
                if (length > 128) {
                    length -= 128;
                    tlvCur += length * 2;
                    value = tlv.substring(tlvCur - length * 2, tlvCur);
                    length = Integer.parseInt(value, 16);
                }
                final String value2 = tlv.substring(tlvCur, tlvCur += length * 2);
                SrLogger.info("" + sub + "" + value + "" + value2);
                map.put(sub, value2);
                continue;
            } catch (NumberFormatException ex) {
                SrLogger.debug(ex.getMessage());
                throw new RuntimeException("", ex);
            } catch (IndexOutOfBoundsException ex2) {
                SrLogger.debug(ex2.getMessage());
                throw new RuntimeException("", ex2);
            }
        }
        return map;
    }

    /**
     * Sends four commands and decodes an 11-digit number from the last reply; replies to the first
     * three commands are discarded.
     */
    public String readCardNumber() {
        SrLogger.debug("");
        ConsoleLog.print("");
        String result = "";
        final String[] apdus = {"", "", "", ""};
        String value = "";
        for (int i = 0; i < apdus.length; ++i) {
            value = this.sendApdu(apdus[i]);
        }
        // With no reply data the method returns its initial empty result.
        if (value == null || value.equals("")) {
            return result;
        }
        // Replies of at least 78 hex chars carry the field at chars 56-77 (11 bytes); each byte's
        // digits are swapped and the first 11 kept. Example: "1032547698BA..." becomes
        // "0123456789AB..." and yields "0123456789A".
        if (value.length() >= 78) {
            result = swapPairs(value.substring(56, 78)).substring(0, 11);
        } else {
            // A shorter reply is returned whole, including its trailing status word.
            result = value;
        }
        return result;
    }

    /**
     * Sends a list of commands, following up any reply whose status asks for more, then fetches a
     * record keyed by appId and returns the 5 bytes just before the reply's status word, or an
     * empty string on failure. A closing command is sent at the end.
     */
    public String readBalanceRecord(final String appId) {
        ConsoleLog.print("");
        String value = "";
        final List<String> apdus = new ArrayList<String>();
        apdus.add("");
        apdus.add("");
        apdus.add("");
        apdus.add("");
        int lengthOfData = 0;
        int length = 0;
        // The last four hex chars of a reply are its status word: for a reply ending "AB12", chars
        // length-4 to length-3 give "AB", the first status byte, and the last two give "12". The
        // loop runs while the last reply differs from the checked value and commands remain.
        for (int i = 0; !value.equals("") && i < apdus.size(); ++i) {
            value = this.sendApdu(apdus.get(i));
            if (value == null) {
                return "";
            }
            length = value.length();
            // A reply too short to hold a status word ends the loop early and is judged after it.
            if (length < 4) {
                SrLogger.errorLocated(CardReader.TAG, "");
                break;
            }
            // A first status byte other than the checked one moves straight to the next command.
            if (length < 4 || !value.substring(length - 4, length - 2).equals("")) {
                continue;
            }
            // While the first status byte keeps matching, the second status byte is appended to a
            // fixed command and sent as a follow-up; the loop stops on a reply under 4 chars or
            // with another first byte.
            do {
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
                if (value == null) {
                    return "";
                }
            } while (value.length() >= 4 && value.substring(value.length() - 4, value.length() - 2).equals(""));
        }
        // When the last reply equals the checked value, a command built from appId is sent and its
        // reply decides the result.
        if (value.equals("")) {
            value = this.sendApdu("" + appId);
            if (value == null) {
                return "";
            }
            if (!value.equals("")) {
                // The last reply byte gives the data size: "1A" is 26 bytes, so lengthOfData is 52
                // hex chars; that byte also ends the follow-up command that fetches the data.
                lengthOfData = Integer.parseInt(value.substring(value.length() - 2, value.length()), 16) * 2;
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
            }
            if (value == null) {
                return "";
            }
            // The fetched reply must be at least 4 chars and end with the expected status word.
            if (value.length() < 4 || !"".equals(value.substring(value.length() - 4, value.length()))) {
                return "";
            }
            length = lengthOfData;
        }
        SrLogger.infoLocated(CardReader.TAG, "" + value);
        // length is either the last reply's length from the loop or the announced data size, so a
        // fetched reply shorter than announced is refused.
        if (value.length() < length) {
            return "";
        }
        // Returns the 10 hex chars before the status word: a 24-char reply gives chars 10-19. The
        // slice needs a reply of at least 14 chars.
        value = value.substring(value.length() - 14, value.length() - 4);
        // The reply to this closing command is not checked.
        this.sendApdu("");
        return value;
    }

    /**
     * Sends three setup commands, reads a fourth reply and returns what follows its 28-char
     * (14-byte) header, without the 4-char status word.
     */
    public String readOwnerInfo() {
        SrLogger.debug("");
        ConsoleLog.print("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        String value = this.sendApdu("");
        // A reply with the checked prefix is answered by appending its remainder after the first
        // byte to a fixed command, and that command's reply is used instead.
        if (value.startsWith("")) {
            value = this.sendApdu("" + value.substring(2));
        }
        if (value == null || value.equals("")) {
            SrLogger.debug("");
            return "";
        }
        // At 28 chars or less nothing follows the header, so an empty string is returned.
        if (value.length() <= 28) {
            SrLogger.debug("");
            return "";
        }
        // Example: a 40-char reply yields chars 28-35.
        value = value.substring(28, value.length() - 4);
        return value;
    }

    /**
     * Same flow as readBalanceRecord, except that appId is sent as the whole command, no closing
     * command follows and the reply is logged and printed; returns the 5 bytes before the status
     * word, or an empty string.
     */
    public String readAmount(final String appId) {
        SrLogger.debug("");
        ConsoleLog.print("");
        String value = "";
        final List<String> apdus = new ArrayList<String>();
        apdus.add("");
        apdus.add("");
        apdus.add("");
        apdus.add("");
        int lengthOfData = 0;
        int length = 0;
        for (int i = 0; !value.equals("") && i < apdus.size(); ++i) {
            value = this.sendApdu(apdus.get(i));
            if (value == null) {
                SrLogger.debug("");
                return "";
            }
            length = value.length();
            if (length < 4) {
                SrLogger.errorLocated(CardReader.TAG, "");
                break;
            }
            if (length < 4 || !value.substring(length - 4, length - 2).equals("")) {
                continue;
            }
            do {
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
                if (value == null) {
                    return "";
                }
            } while (value.length() >= 4 && value.substring(value.length() - 4, value.length() - 2).equals(""));
        }
        if (value.equals("")) {
            // appId is transmitted unchanged apart from sendApdu's upper-casing, whereas
            // readBalanceRecord prefixes it.
            value = this.sendApdu(appId);
            if (value == null) {
                return "";
            }
            if (!value.equals("")) {
                // The reply's last byte is the data size in bytes, doubled into hex chars, and
                // also ends the follow-up command.
                lengthOfData = Integer.parseInt(value.substring(value.length() - 2, value.length()), 16) * 2;
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
            }
            // There is no length guard before this check, so the reply must have at least 4 chars
            // here.
            if (!value.substring(value.length() - 4, value.length()).equals("")) {
                return "";
            }
            length = lengthOfData;
        }
        SrLogger.errorLocated(CardReader.TAG, value);
        ConsoleLog.print("" + value);
        if (value.length() < length) {
            return "";
        }
        // Example: a 20-char reply gives chars 6-15, the 5 bytes before the status word.
        return value.substring(value.length() - 14, value.length() - 4);
    }

    /**
     * Five setup commands, then the same reply handling as readOwnerInfo: an optional resend keyed
     * on the reply's prefix and the data after the 28-char header, without the status word.
     */
    public String readAppData() {
        SrLogger.debug("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        String value = this.sendApdu("");
        if (value.startsWith("")) {
            value = this.sendApdu("" + value.substring(2));
        }
        if (value == null || value.equals("")) {
            SrLogger.debug("");
            return "";
        }
        if (value.length() <= 28) {
            SrLogger.debug("");
            return "";
        }
        // Example: a 36-char reply yields chars 28-31.
        value = value.substring(28, value.length() - 4);
        return value;
    }

    /**
     * Runs a script of command and expected-reply pairs held in str, sending each command in turn
     * and stopping at the first reply that differs. Returns the last reply when every pair
     * matched, and an empty string on empty input or any mismatch.
     */
    public String verifyPairs(final String str) {
        if (EmptyChecker.isEmpty(str)) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return "";
        }
        final List<String> left = new ArrayList<String>();
        final List<String> right = new ArrayList<String>();
        // Each entry needs text after its inner separator; otherwise split2 has one element and
        // split2[1] throws ArrayIndexOutOfBoundsException.
        for (final String s : str.split("")) {
            SrLogger.info(s);
            final String[] split2 = s.split("");
            // left and right stay index-aligned: left.get(j) is the j-th command and right.get(j)
            // the reply it must produce.
            left.add(split2[0]);
            right.add(split2[1]);
        }
        String result = "";
        for (int j = 0; j < left.size(); ++j) {
            result = this.sendApdu(left.get(j));
            // The comparison is exact and case-sensitive against the whole reply, status word
            // included; the failing index and reply are logged.
            if (!result.equals(right.get(j))) {
                SrLogger.info("" + j + "" + result);
                result = "";
                break;
            }
        }
        return result;
    }

    /**
     * Same sequence shape as readAppData: five setup commands, a sixth whose reply may trigger one
     * resend, and the data between the 28-char header and the status word.
     */
    public String readTransactionData() {
        SrLogger.debug("");
        ConsoleLog.print("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        String value = this.sendApdu("");
        if (value.startsWith("")) {
            value = this.sendApdu("" + value.substring(2));
        }
        if (value == null || value.equals("")) {
            SrLogger.debug("");
            return "";
        }
        if (value.length() <= 28) {
            SrLogger.debug("");
            return "";
        }
        // Example: a 48-char reply yields chars 28-43.
        value = value.substring(28, value.length() - 4);
        return value;
    }

    /**
     * Sends two setup commands and returns the third reply without its 4-char status word,
     * provided it has at least 24 hex chars.
     */
    public String readCardStatus() {
        SrLogger.debug("");
        this.sendApdu("");
        this.sendApdu("");
        final String value = this.sendApdu("");
        if (value == null) {
            SrLogger.debug("");
            return "";
        }
        if (value.length() < 24) {
            SrLogger.debug("");
            return "";
        }
        // Example: a 28-char reply gives its first 24 chars.
        return value.substring(0, value.length() - 4);
    }

    /**
     * Reads a 10-byte identifier (20 hex chars) from the fourth reply of a fixed sequence; if the
     * reply is too short it power-cycles the card and uses readShortId's 8-byte identifier
     * instead.
     */
    public String readCardId() {
        SrLogger.debug("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        final String value = this.sendApdu("");
        if (value == null) {
            SrLogger.debug("");
            return "";
        }
        // Under 20 chars the long identifier is unavailable; the card is powered off and on before
        // the shorter sequence runs.
        if (value.length() < 20) {
            this.card.cardPowerOff();
            SrLogger.debug("");
            // If power-on fails the method returns an empty string; readShortId never calls back
            // here, so the fallback happens at most once per call.
            if (this.card.cardPowerOn()) {
                return this.readShortId();
            }
            return "";
        } else {
            // Only the first 20 chars are kept, so later data and the status word are dropped.
            return value.substring(0, 20);
        }
    }

    /**
     * Sends one setup command and returns the first 16 hex chars (8 bytes) of the next reply,
     * which must have at least 20 chars.
     */
    public final String readShortId() {
        SrLogger.debug("");
        this.sendApdu("");
        final String value = this.sendApdu("");
        if (value == null) {
            SrLogger.debug("");
            return "";
        }
        if (value.length() < 20) {
            SrLogger.debug("");
            return "";
        }
        return value.substring(0, 16);
    }

    /**
     * Passes authKey to verifyChecksum and returns its code: 1 accepted, 0 mismatch, 3 wrong setup
     * reply length, -1 input under 11 chars.
     */
    public int verifyCode(final String authKey, final byte seq) {
        return this.verifyChecksum(authKey, null);
    }

    /**
     * Checks a key against the card: after three commands the last reply must be 24 hex chars
     * (else 3) and data must not have odd length (else 4); data and key are then digit-swapped and
     * sent, and the card's answer plus checkCardNo decide between 1 (accepted) and 0 (rejected).
     */
    public int authenticate(final String key, String data) {
        SrLogger.debug("");
        final String[] strings = {"", "", ""};
        String s2 = "";
        String result = "";
        for (int i = 0; i < strings.length; ++i) {
            s2 = this.sendApdu(strings[i]);
        }
        if (s2.length() != 24) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return 3;
        }
        // Null or empty data is allowed and adds nothing; odd data cannot be swapped a byte at a
        // time.
        if (data != null && data.length() > 0 && data.length() % 2 != 0) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return 4;
        }
        String header = "";
        if (data != null && data.length() > 0 && data.length() % 2 == 0) {
            // Swaps the two digits of each byte while consuming data two chars per pass: "1234"
            // becomes "2143".
            for (int digitSwapCnt = data.length() / 2, l = 0; l < digitSwapCnt; ++l) {
                result = result + data.substring(1, 2) + data.substring(0, 1);
                data = data.substring(2);
            }
            // header is replaced only when data is present; without data the command goes out with
            // the initial header.
            header = "";
        }
        SrLogger.info("" + result);
        String copyKey = "" + key;
        String swapedKey = "";
        // The key, after a fixed prefix, gets the same swap; with an odd total length the last
        // char is dropped because the loop runs length/2 times.
        for (int digitSwapCnt = copyKey.length() / 2, m = 0; m < digitSwapCnt; ++m) {
            swapedKey = swapedKey + copyKey.substring(1, 2) + copyKey.substring(0, 1);
            copyKey = copyKey.substring(2);
        }
        // The swapped key appears twice in the command; spaces are stripped from the reply before
        // it is compared with the expected answer.
        final String replaceAll = this.sendApdu(header + result + swapedKey + swapedKey).replace(" ", "");
        if (!"".equals(replaceAll)) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return 0;
        }
        // The swapped key must also equal two blocks read back from the card; any mismatch makes
        // the result 0.
        boolean checkCardNo = this.checkCardNo(swapedKey);
        if (!checkCardNo) {
            return 0;
        }
        SrLogger.errorLocated(CardReader.TAG, "");
        return 1;
    }

    /**
     * Returns readCardNoRaw's result unchanged.
     */
    public String getCardNo() {
        final String readCardNumberOnlyResult = this.readCardNoRaw();
        return readCardNumberOnlyResult;
    }

    /**
     * Single point through which commands reach the card: converts the hex command to bytes,
     * transmits it and returns the whole reply, data and trailing status word, as hex.
     */
    public final String sendApdu(final String commandApdu) {
        // Upper-casing lets callers pass hex in either case.
        final String apdu = commandApdu.toUpperCase();
        SrLogger.debug("" + apdu);
        byte[] result = null;
        // Conversion happens outside the try, so anything hexToBytes throws reaches the caller; a
        // null command throws NullPointerException at toUpperCase.
        byte[] cmd = ByteUtils.hexToBytes(apdu);
        try {
            // An exception from the channel is printed and reported as an empty string, the same
            // value a null reply gives.
            result = this.card.transmitCard(cmd);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (result == null) {
            return "";
        }
        // All result.length bytes are converted, so callers slice the status word off themselves.
        String resData = ByteUtils.toHexString(result, result.length);
        SrLogger.info("" + resData);
        return resData;
    }

    /**
     * Joins the three parts with fixed separators; authorize builds every failure result around
     * macRand with it.
     */
    public final String concatThree(final String s1, final String s2, final String s3) {
        return s1 + "" + s2 + "" + s3;
    }

    /**
     * Removes newlines from the script in inc and passes mac as macRand, rand as random, appId as
     * accounts and a fixed value as authorize's last argument.
     */
    public String checkAuth(final String inc, final String mac, final String rand, final String appId) {
        SrLogger.debug("");
        final String replace = inc.replace("\n", "");
        final String authorize = this.authorize(replace, mac, rand, appId, "");
        return authorize;
    }

    /**
     * Runs a multi-step card check: the card's random from a 24-char reply must equal macRand,
     * each scripted command in incill must get its expected reply, a key block from rand and
     * random must be accepted, and account and key blocks are then written and read back. Success
     * returns a fixed string; every failure returns concatThree around macRand, some naming the
     * failing command.
     */
    public String authorize(final String incill, final String macRand, final String random, final String accounts, String rand) {
        SrLogger.info("");
        SrLogger.info("" + incill);
        SrLogger.info("" + macRand);
        SrLogger.info("" + random);
        SrLogger.info("" + rand);
        SrLogger.info("" + accounts);
        // A missing script, macRand, random or account fails before any command is sent.
        if (EmptyChecker.isEmpty(incill) || EmptyChecker.isEmpty(macRand) || EmptyChecker.isEmpty(random) || EmptyChecker.isEmpty(accounts)) {
            return this.concatThree(macRand, "", "");
        }
        this.sendApdu("");
        this.sendApdu("");
        final String captureRespSw = this.sendApdu("");
        // The third setup reply must be exactly 24 hex chars (10 data bytes plus status word) and
        // end with the expected status.
        if (captureRespSw.length() != 24) {
            SrLogger.debug("");
            return this.concatThree(macRand, "", "");
        }
        if (!captureRespSw.endsWith("")) {
            SrLogger.debug("");
            return this.concatThree(macRand, "", "");
        }
        // The card's 10 bytes are digit-swapped before the case-insensitive comparison: reply
        // "2143..." is compared as "1234...".
        final String capturedRand = swapPairs(captureRespSw.substring(0, 20));
        SrLogger.info(capturedRand);
        if (!capturedRand.equalsIgnoreCase(macRand)) {
            SrLogger.debug("");
            return this.concatThree(macRand, "", "");
        }
        // Entry 0, the text before the first separator, is skipped.
        final String[] trim = incill.split("");
        String ind40 = null;
        for (int l = 1; l < trim.length; ++l) {
            final String split2 = trim[l];
            // The expected reply starts two chars after the first marker, and the command is the
            // head's text before the second marker; an entry missing either marker fails the whole
            // check.
            final int idx = split2.indexOf("");
            if (-1 == idx) {
                SrLogger.debug("");
                return this.concatThree(macRand, "", "");
            }
            final String subApdu = split2.substring(idx + 2).replace(" ", "");
            final String head = split2.substring(0, idx);
            final int ind2 = head.indexOf("");
            if (-1 == ind2) {
                SrLogger.debug("");
                return this.concatThree(macRand, "", "");
            }
            // ind40 ends up holding the last scripted command, reused below when it is 90 chars
            // long.
            ind40 = head.substring(0, ind2);
            final String captureResp3 = this.sendApdu(ind40);
            // One expected value calls for a prefix check on the reply; any other must equal the
            // whole reply, ignoring case, with its own spaces removed.
            if (subApdu.equalsIgnoreCase("")) {
                if (!captureResp3.toUpperCase().startsWith("")) {
                    SrLogger.debug("" + ind40 + "");
                    return this.concatThree(macRand, "", "" + ind40 + "");
                }
            } else if (!captureResp3.equalsIgnoreCase(subApdu)) {
                SrLogger.debug("" + ind40 + "");
                return this.concatThree(macRand, "", "" + ind40 + "");
            }
        }
        // An odd-length rand skips all remaining steps and reaches the failure at the end; null,
        // empty or even-length rand proceeds.
        if (rand == null || rand.length() <= 0 || rand.length() % 2 == 0) {
            SrLogger.debug("");
            String header = "";
            String decipheredKeyBlock = "";
            // Swaps rand a byte at a time, "A1B2" becoming "1A2B", and switches to the header used
            // when rand is present.
            if (rand != null && rand.length() > 0 && rand.length() % 2 == 0) {
                for (int digitSwapCnt2 = rand.length() / 2, i = 0; i < digitSwapCnt2; ++i) {
                    decipheredKeyBlock = decipheredKeyBlock + rand.substring(1, 2) + rand.substring(0, 1);
                    rand = rand.substring(2);
                }
                header = "";
            }
            SrLogger.info("" + decipheredKeyBlock);
            String copyKey2 = "" + random;
            String swapedKey2 = "";
            // random, after a fixed prefix, is swapped the same way; swapedKey2 is sent here and
            // later compared with read-back blocks.
            for (int digitSwapCnt3 = copyKey2.length() / 2, j = 0; j < digitSwapCnt3; ++j) {
                swapedKey2 = swapedKey2 + copyKey2.substring(1, 2) + copyKey2.substring(0, 1);
                copyKey2 = copyKey2.substring(2);
            }
            final String replaceAll2 = this.sendApdu(header + decipheredKeyBlock + swapedKey2 + swapedKey2);
            if (!replaceAll2.equalsIgnoreCase("")) {
                SrLogger.debug("");
                return this.concatThree(macRand, "", "");
            }
            // One accounts value ends the check successfully as soon as the key block is accepted.
            if ("".equals(accounts)) {
                return "";
            }
            // The three commands go out in order, and evaluation stops at the first reply without
            // the expected prefix, so later ones are not sent.
            if (this.sendApdu("").toUpperCase().startsWith("") && this.sendApdu("").toUpperCase().startsWith("") && this.sendApdu("").toUpperCase().startsWith("")) {
                // Only an 11-char account number is written; any other length reaches the failure
                // at the end.
                if (accounts != null && accounts.length() == 11) {
                    String copyCardNoBlock = accounts + "";
                    String cardNoswapedKey = "";
                    // Swaps digit pairs of accounts plus a fixed suffix; k stops before length-1,
                    // so an odd total length drops the last char.
                    for (int k = 0; k < copyCardNoBlock.length() - 1; k += 2) {
                        cardNoswapedKey = cardNoswapedKey + copyCardNoBlock.substring(k + 1, k + 2) + copyCardNoBlock.substring(k, k + 1);
                    }
                    // Ten F digits, 5 bytes of 0xFF, pad the block; it must later equal the first
                    // 56 chars of a read-back reply, so only a 56-char block can match.
                    cardNoswapedKey += "FFFFFFFFFF";
                    final String accountEncapsulated = this.sendApdu("" + cardNoswapedKey);
                    if (accountEncapsulated.equalsIgnoreCase("")) {
                        SrLogger.debug("");
                        if (this.sendApdu("").toUpperCase().startsWith("")) {
                            if (this.sendApdu("").toUpperCase().startsWith("")) {
                                if (this.sendApdu("").toUpperCase().startsWith("")) {
                                    final String captureResp4 = this.sendApdu("");
                                    // A read-back reply must be 22 hex chars, 18 data chars and
                                    // the status word, and its data must equal swapedKey2, so
                                    // swapedKey2 must be 18 chars long.
                                    if (captureResp4.length() == 22) {
                                        final String head2 = captureResp4.substring(0, 18);
                                        if ("".equalsIgnoreCase(captureResp4.substring(18, 22))) {
                                            if (swapedKey2.equalsIgnoreCase(head2)) {
                                                if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                    if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                        if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                            final String captureResp5 = this.sendApdu("");
                                                            if (captureResp5.length() == 22) {
                                                                final String head3 = captureResp5.substring(0, 18);
                                                                if ("".equalsIgnoreCase(captureResp5.substring(18, 22))) {
                                                                    if (swapedKey2.equalsIgnoreCase(head3)) {
                                                                        SrLogger.debug("");
                                                                        if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                            if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                                if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                                    final String captureResp6 = this.sendApdu("");
                                                                                    // When the last scripted command is 90 chars, its
                                                                                    // chars 10-89 (40 bytes) must equal the first 80
                                                                                    // chars of an 84-char reply, as in checkBlock.
                                                                                    if (ind40 != null && ind40.length() == 90) {
                                                                                        final String cutTail = ind40.substring(10, 90).toUpperCase();
                                                                                        if (captureResp6.length() == 84) {
                                                                                            final String head4 = captureResp6.substring(0, 80).toUpperCase();
                                                                                            if ("".equalsIgnoreCase(captureResp6.substring(80, 84))) {
                                                                                                if (cutTail.equalsIgnoreCase(head4)) {
                                                                                                    SrLogger.debug("");
                                                                                                    if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                                                        if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                                                            if (this.sendApdu("").toUpperCase().startsWith("")) {
                                                                                                                final String captureResp7 = this.sendApdu("");
                                                                                                                // The final read-back needs 56 data chars and the
                                                                                                                // status word in chars 56-59.
                                                                                                                if (captureResp7.length() < 60) {
                                                                                                                    return this.concatThree(macRand, "", "");
                                                                                                                }
                                                                                                                final String head5 = captureResp7.substring(0, 56).toUpperCase();
                                                                                                                // Success needs the expected status and the first 56
                                                                                                                // chars equal to the written account block, ignoring
                                                                                                                // case.
                                                                                                                if ("".equalsIgnoreCase(captureResp7.substring(56, 60)) && cardNoswapedKey.equalsIgnoreCase(head5)) {
                                                                                                                    return "";
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by any failed step after the key block.
            return this.concatThree(macRand, "", "");
        }
        SrLogger.errorLocated(CardReader.TAG, "");
        // Reached only when rand has odd length.
        return this.concatThree(macRand, "", "");
    }

    /**
     * Checks a card string against the card: 1 when every scripted command gets its expected reply
     * and checkBlock accepts the last command, 0 on any mismatch, 3 when the last setup reply is
     * not 24 chars and -1 when the string is under 11 chars. The script is the card string itself,
     * padded, digit-swapped and split into entries.
     */
    public int verifyChecksum(final String cardTypeStr, final String str) {
        SrLogger.debug("");
        String cardType = cardTypeStr;
        // A string with the checked prefix loses its first 3 chars before the length check.
        if (cardType.startsWith("")) {
            cardType = cardType.substring(3, cardType.length());
        }
        // Fewer than 11 chars fails before any command is sent.
        if (cardType.length() < 11) {
            SrLogger.errorLocated(CardReader.TAG, "");
            ConsoleLog.print("");
            return -1;
        }
        final String[] apdus = {"", "", ""};
        String value = "";
        for (int j = 0; j < apdus.length; ++j) {
            value = this.sendApdu(apdus[j]);
        }
        // Only the last of the three setup replies is checked.
        if (value.length() != 24) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return 3;
        }
        String strPadding = "" + cardType + "";
        // Swaps each digit pair of the padded string, "ab12" becoming "ba21"; an odd length drops
        // the last char.
        final int padLen = strPadding.length() / 2;
        String swappedDigits = "";
        for (int k = 0; k < padLen; ++k) {
            swappedDigits = swappedDigits + strPadding.substring(1, 2) + strPadding.substring(0, 1);
            strPadding = strPadding.substring(2);
        }
        // Entries are parsed as in authorize: a command before the second marker and an expected
        // reply two chars after the first; entry 0 is skipped.
        final String[] parts = ("" + swappedDigits + "").split("");
        String acctNo = null;
        int i = 1;
        // i advances only after an entry passes and every failure returns 0 at once, so the loop
        // ends after all entries or at the first failure.
        while (i < parts.length) {
            final String str2 = parts[i];
            final int index2 = str2.indexOf("");
            if (-1 != index2) {
                final String checkSum = str2.substring(index2 + 2).trim();
                final String sub = str2.substring(0, index2);
                final int index3 = sub.indexOf("");
                if (-1 != index3) {
                    acctNo = sub.substring(0, index3);
                    final String result = this.sendApdu(acctNo);
                    // For one expected value only the reply's first byte is compared with a fixed
                    // value.
                    if ("".equals(checkSum)) {
                        if (!"".equals(result.substring(0, 2).toUpperCase())) {
                            SrLogger.errorLocated(CardReader.TAG, "");
                            return 0;
                        }
                    } else {
                        // Splitting on spaces and re-joining drops any spaces before the exact,
                        // case-sensitive comparison.
                        final String[] splitStr = result.split(" ");
                        String rawData = "";
                        for (int l = 0; l < splitStr.length; ++l) {
                            rawData = (rawData + splitStr[l]).trim();
                        }
                        if (!rawData.equals(checkSum)) {
                            SrLogger.errorLocated(CardReader.TAG, "");
                            return 0;
                        }
                    }
                    ++i;
                } else {
                    SrLogger.errorLocated(CardReader.TAG, "");
                    return 0;
                }
            } else {
                SrLogger.errorLocated(CardReader.TAG, "");
                return 0;
            }
        }
        // acctNo is the last scripted command, or null if there were no entries; checkBlock
        // returns false for null after sending its commands, giving 0.
        if (this.checkBlock(acctNo)) {
            return 1;
        }
        SrLogger.errorLocated(CardReader.TAG, "");
        return 0;
    }

    /**
     * Reads two 9-byte blocks, the first after three setup commands and the second after four, and
     * passes only when both hold all 0xFF bytes (18 F digits) followed by the expected status
     * word. Each failed check returns an empty string early, and the final return is reached only
     * when both blocks pass.
     */
    public final String readCardNoRaw() {
        SrLogger.debug("");
        String data = "";
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        String status = this.sendApdu("");
        String statusCode = "";
        // The reply must be 22 hex chars: 18 data chars, then the status word in chars 18-21.
        if (status.length() != 22) {
            SrLogger.debug("");
            return "";
        }
        data = status.substring(0, 18);
        statusCode = status.substring(18, 22);
        if (!"FFFFFFFFFFFFFFFFFF".equalsIgnoreCase(data)) {
            SrLogger.debug("");
            return "";
        }
        if (!"".equalsIgnoreCase(statusCode)) {
            SrLogger.debug("");
            return "";
        }
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        this.sendApdu("");
        status = this.sendApdu("");
        if (status.length() != 22) {
            SrLogger.debug("");
            return "";
        }
        data = status.substring(0, 18);
        statusCode = status.substring(18, 22);
        if (!"FFFFFFFFFFFFFFFFFF".equalsIgnoreCase(data)) {
            SrLogger.debug("");
            return "";
        }
        if (!"".equalsIgnoreCase(statusCode)) {
            SrLogger.debug("");
            return "";
        }
        return "";
    }

    /**
     * Prints a console line and returns readSerialFromCard's result unchanged.
     */
    public String getSerialNumber() {
        ConsoleLog.print("");
        String result = "";
        result = this.readSerialFromCard();
        return result;
    }

    /**
     * Sends three commands whose replies must start with the expected byte, then decodes an
     * 11-digit serial from bytes 17-27 of a reply of at least 60 hex chars; returns an empty
     * string on any failure or an all-F serial.
     */
    public final String readSerialFromCard() {
        SrLogger.debug("");
        final String rspApdu = this.sendApdu("");
        if (rspApdu.length() < 2) {
            return "";
        }
        // Only the first reply byte is compared, and a reply under 2 chars fails before it.
        final String rspSw = rspApdu.substring(0, 2).toUpperCase();
        if (!rspSw.equals("")) {
            return "";
        }
        final String rspApdu2 = this.sendApdu("");
        if (rspApdu2.length() < 2) {
            return "";
        }
        final String rspSw2 = rspApdu2.substring(0, 2).toUpperCase();
        if (!rspSw2.equals("")) {
            return "";
        }
        final String rspApdu3 = this.sendApdu("");
        if (rspApdu3.length() < 2) {
            return "";
        }
        final String rspSw3 = rspApdu3.substring(0, 2).toUpperCase();
        if (!rspSw3.equals("")) {
            return "";
        }
        // The reply is trimmed; its status word sits at chars 56-59, after 28 data bytes.
        final String rspApdu4 = this.sendApdu("").trim();
        if (rspApdu4.length() < 60) {
            return "";
        }
        final String rspSw4 = rspApdu4.substring(56, 60);
        if (!rspSw4.equals("")) {
            return "";
        }
        String s = "";
        // Swaps the digits of chars 34-55 (11 bytes), "2143" becoming "1234"; the first 11 of the
        // 22 digits form the serial.
        for (int i = 34; i < 56; i += 2) {
            s += String.valueOf(rspApdu4.charAt(i + 1)) + rspApdu4.charAt(i);
        }
        final String serial = s.substring(0, 11);
        // An all-F serial counts as no serial.
        if (serial.equals("FFFFFFFFFFF")) {
            return "";
        }
        // The card is powered off only on this success path; the early returns leave it powered.
        this.card.cardPowerOff();
        return serial;
    }

    /**
     * Prints a console line and returns readSwappedData's result unchanged.
     */
    public String getSwappedData() {
        ConsoleLog.print("");
        final String swappedData = this.readSwappedData();
        return swappedData;
    }

    /**
     * Checks that two 9-byte blocks on the card both equal cardNo, each read after three
     * prefix-checked commands; returns false at the first failing step. cardNo must be 18 hex
     * chars to match, since it is compared with the first 18 chars of each read.
     */
    public boolean checkCardNo(final String cardNo) {
        SrLogger.debug("");
        ConsoleLog.print("");
        SrLogger.debugLocated(CardReader.TAG, "");
        final String apdu1 = this.sendApdu("");
        if (!apdu1.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu2 = this.sendApdu("");
        if (!apdu2.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu3 = this.sendApdu("");
        if (!apdu3.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu4 = this.sendApdu("");
        // 22 chars are 18 data chars plus the status word in chars 18-21.
        if (apdu4.length() != 22) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String cardNo2 = apdu4.substring(0, 18);
        if (!"".equalsIgnoreCase(apdu4.substring(18, 22))) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        // Case is ignored, so the comparison holds whether the reply's hex is upper or lower case.
        if (!cardNo.equalsIgnoreCase(cardNo2)) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        // The second block repeats the same steps and must also equal cardNo.
        final String apdu5 = this.sendApdu("");
        if (!apdu5.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu6 = this.sendApdu("");
        if (!apdu6.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu7 = this.sendApdu("");
        if (!apdu7.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu8 = this.sendApdu("");
        if (apdu8.length() != 22) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String cardNo3 = apdu8.substring(0, 18);
        if (!"".equalsIgnoreCase(apdu8.substring(18, 22))) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        if (cardNo.equalsIgnoreCase(cardNo3)) {
            return true;
        }
        SrLogger.errorLocated(CardReader.TAG, "");
        return false;
    }

    /**
     * Sends two setup commands and returns the 10 data bytes of the third reply with each byte's
     * digits swapped, or an empty string if the reply is not 24 chars or its status word differs.
     */
    public final String readSwappedData() {
        SrLogger.debug("");
        this.sendApdu("");
        this.sendApdu("");
        final String captureResp = this.sendApdu("");
        // Exactly 24 chars: 20 data chars plus the status word in chars 20-23; a wrong length is
        // logged.
        if (captureResp.length() != 24) {
            SrLogger.errorLocated(CardReader.TAG, "" + captureResp.length());
            return "";
        }
        if (!captureResp.substring(20, 24).equalsIgnoreCase("")) {
            SrLogger.errorLocated(CardReader.TAG, captureResp.substring(20, 24));
            return "";
        }
        String result = "";
        // Same swap as swapPairs on the first 20 chars: "2143..." becomes "1234...".
        for (int i = 0; i < 20; i += 2) {
            result += captureResp.substring(i + 1, i + 2) + captureResp.substring(i, i + 1);
        }
        return result;
    }

    /**
     * Compares chars 10-89 of fileMsg, a 90-char command, with the 40 data bytes read back from
     * the card, after three commands whose replies must start with the expected prefix.
     */
    public boolean checkBlock(final String fileMsg) {
        SrLogger.debugLocated(CardReader.TAG, "");
        ConsoleLog.print("");
        final String apdu1 = this.sendApdu("");
        if (!apdu1.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu2 = this.sendApdu("");
        if (!apdu2.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String apdu3 = this.sendApdu("");
        if (!apdu3.toUpperCase().startsWith("")) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        // This read is sent before fileMsg is checked, so the card receives it even when fileMsg
        // is null or the wrong length.
        final String apdu4 = this.sendApdu("");
        if (fileMsg == null || fileMsg.length() != 90) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        // fileMsg's first 10 chars (5 bytes) are skipped; the remaining 80 are compared.
        final String outerMsg = fileMsg.substring(10, 90).toUpperCase();
        // 84 chars are 80 data chars plus the status word in chars 80-83.
        if (apdu4.length() != 84) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        final String innerMsg = apdu4.substring(0, 80).toUpperCase();
        if (!"".equalsIgnoreCase(apdu4.substring(80, 84))) {
            SrLogger.errorLocated(CardReader.TAG, "");
            return false;
        }
        if (outerMsg.equalsIgnoreCase(innerMsg)) {
            return true;
        }
        SrLogger.errorLocated(CardReader.TAG, "");
        return false;
    }

    /**
     * Calls authenticate with fixed data, so its codes apply: 1 accepted, 0 rejected, 3 wrong
     * setup reply length, 4 odd data.
     */
    public int authenticateDefault(final String key) {
        return this.authenticate(key, "");
    }

    /**
     * Sends four commands, completing the third with a slice of the second reply, and requires the
     * expected status on every reply. A final reply over 20 chars is decoded as nested
     * tag-length-value data, and two of its values are joined and cleaned to form the result.
     */
    public String readDataMap() {
        SrLogger.debug("");
        final String[] apdus = {"", "", "", ""};
        String value = "";
        for (int i = 0; i < apdus.length; ++i) {
            value = this.sendApdu(apdus[i]);
            // An empty reply or one without the expected status stops the sequence; later commands
            // are not sent.
            if (value == null || value.equals("")) {
                return "";
            }
            if (!value.substring(value.length() - 4, value.length()).equals("")) {
                return "";
            }
            if (i == 1) {
                // the next command is completed with part of this response
                final byte[] data2 = HexUtil2.hexStringToBytes(value);
                // data2[5] is the sixth reply byte, hex chars 10-11, where the slice below starts.
                final byte dataLen2 = data2[5];
                // The slice runs from char 10 up to 12 + 2 × getBits(...): if getBits returns 3,
                // chars 10-17 are taken, the sixth byte and the three after it.
                final String deplayStr2 = value.substring(10, 12 + BitUtil.getBits(true, 0, 1, dataLen2) * 2);
                final int n = i + 1;
                // Appending the slice to the next command makes the third command depend on the
                // second reply.
                apdus[n] += deplayStr2;
            }
        }
        // A final reply of 20 chars or less is returned as is, status word included.
        if (value.length() > 20) {
            // The first entry's value holds nested tag-length-value data, parsed into a map.
            final List data3 = parseTlvList(value.substring(0, value.length() - 4));
            final String bindData = ((String[]) data3.get(0))[2];
            final Map sub = parseTlvMap(bindData);
            // Joins the values of two tags from the nested map, then removes a fixed substring
            // from the joined text.
            value = sub.get("") + "" + sub.get("");
            value = value.replace("", "");
        }
        return value;
    }

    /**
     * Sends three commands and returns the first 20 chars (10 bytes) of the last reply when it has
     * at least 24; a shorter reply is returned unchanged, status word included.
     */
    public String readRawId() {
        SrLogger.debug("");
        String value = "";
        final String[] commands = {"", "", ""};
        for (int i = 0; i < commands.length; ++i) {
            value = this.sendApdu(commands[i]);
        }
        if (value.length() >= 24) {
            value = value.substring(0, 20);
        }
        return value;
    }

    /**
     * Same follow-up flow as readBalanceRecord with toJumpApdu as the data for the final command;
     * returns the 5 bytes before the status word, or an empty string.
     */
    public String readRecordSection(String toJumpApdu) {
        SrLogger.debug("");
        // Inputs of 230 or 228 chars get a fixed prefix; other lengths are sent as given.
        if (toJumpApdu.length() == 230) {
            SrLogger.debug("");
            toJumpApdu = "" + toJumpApdu;
        } else if (toJumpApdu.length() == 228) {
            toJumpApdu = "" + toJumpApdu;
        }
        String value = "";
        final List<String> apdus = new ArrayList<String>();
        apdus.add("");
        apdus.add("");
        apdus.add("");
        apdus.add("");
        int lengthOfData = 0;
        for (int i = 0; !value.equals("") && i < apdus.size(); ++i) {
            value = this.sendApdu(apdus.get(i));
            if (value == null) {
                SrLogger.debug("");
                return "";
            }
            final int rspDataLen = value.length();
            if (rspDataLen < 4) {
                SrLogger.errorLocated(CardReader.TAG, "");
                break;
            }
            if (rspDataLen < 4 || !value.substring(rspDataLen - 4, rspDataLen - 2).equals("")) {
                continue;
            }
            do {
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
                if (value == null) {
                    return "";
                }
            } while (value.length() >= 4 && value.substring(value.length() - 4, value.length() - 2).equals(""));
        }
        if (value.equals("")) {
            value = this.sendApdu("" + toJumpApdu);
            if (value == null) {
                return "";
            }
            if (!value.equals("")) {
                lengthOfData = Integer.parseInt(value.substring(value.length() - 2, value.length()), 16) * 2;
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
            }
            if (!value.substring(value.length() - 4, value.length()).equals("")) {
                return "";
            }
        }
        SrLogger.errorLocated(CardReader.TAG, "" + value);
        // lengthOfData stays 0 unless a size was announced above; a reply of 4 chars or less has
        // nothing before the status word.
        if (value.length() <= 4 || value.length() < lengthOfData) {
            return "";
        }
        // A 24-char reply gives chars 10-19; the slice needs at least 14 chars.
        value = value.substring(value.length() - 14, value.length() - 4);
        return value;
    }

    /**
     * Like readRawId, but the first 20 chars of a reply of at least 24 are digit-swapped,
     * "2143..." becoming "1234..."; empty or shorter replies are returned unchanged.
     */
    public String readReversedId() {
        SrLogger.debug("");
        String value = "";
        final String[] commands = {"", "", ""};
        for (int i = 0; i < commands.length; ++i) {
            value = this.sendApdu(commands[i]);
        }
        if (!EmptyChecker.isEmpty(value) && value.length() >= 24) {
            value = swapPairs(value.substring(0, 20));
        }
        return value;
    }

    /**
     * Reads a 5-byte field as readRecordSection does, then sends three more commands and returns
     * the field only when all three are accepted by their status.
     */
    public String readVerifiedData(String commandApdu) {
        SrLogger.debug("");
        if (commandApdu.length() == 230) {
            SrLogger.debug("");
            commandApdu = "" + commandApdu;
        } else if (commandApdu.length() == 228) {
            commandApdu = "" + commandApdu;
        }
        String value = "";
        final List<String> apdus = new ArrayList<String>();
        apdus.add("");
        apdus.add("");
        apdus.add("");
        apdus.add("");
        int lengthOfData = 0;
        for (int i = 0; !value.equals("") && i < apdus.size(); ++i) {
            value = this.sendApdu(apdus.get(i));
            if (value == null) {
                SrLogger.debug("");
                return "";
            }
            final int rspDataLen = value.length();
            if (rspDataLen < 4) {
                SrLogger.errorLocated(CardReader.TAG, "");
                break;
            }
            if (rspDataLen < 4 || !value.substring(rspDataLen - 4, rspDataLen - 2).equals("")) {
                continue;
            }
            do {
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
                if (value == null) {
                    return "";
                }
            } while (value.length() >= 4 && value.substring(value.length() - 4, value.length() - 2).equals(""));
        }
        if (value.equals("")) {
            value = this.sendApdu("" + commandApdu);
            if (value == null) {
                return "";
            }
            if (!value.equals("")) {
                lengthOfData = Integer.parseInt(value.substring(value.length() - 2, value.length()), 16) * 2;
                value = this.sendApdu("" + value.substring(value.length() - 2, value.length()));
            }
            if (!value.substring(value.length() - 4, value.length()).equals("")) {
                return "";
            }
        }
        SrLogger.errorLocated(CardReader.TAG, "" + value);
        if (value.length() <= 4 || value.length() < lengthOfData) {
            return "";
        }
        // The field is cut out here but returned only after the three closing commands below
        // succeed.
        value = value.substring(value.length() - 14, value.length() - 4);
        // a reply whose first byte is 0x91 is followed up, and the follow-up must end with status byte 0x90
        final byte[] resp1 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp1.length == 0) {
            return "";
        }
        if (resp1[0] == -111) {
            // The follow-up command's tail is built from resp1 by HexUtil2.bytesToSpacedHex; a
            // reply with any other first byte needs no follow-up.
            final byte[] followUp1 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp1, 0, 1, 1)));
            if (followUp1[followUp1.length - 2] != -112) {
                return "";
            }
        }
        final byte[] resp2 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp2[0] == -111) {
            final byte[] followUp2 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp2, 0, 1, 1)));
            if (followUp2[followUp2.length - 2] != -112) {
                return "";
            }
        }
        final byte[] resp3 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        // The last closing command gets no follow-up; its status byte alone decides between the
        // field and an empty string.
        return resp3[resp3.length - 2] != -112 ? "" : value;
    }

    /**
     * Sends four commands and turns the last reply into a 15-digit number: the digit-swapped first
     * 18 chars with the first 3 digits dropped.
     */
    public String readCardSerialNumber() {
        SrLogger.debug("");
        String serialData = "";
        final String[] commands = {"", "", "", ""};
        String outData = "";
        for (int i = 0; i < commands.length; ++i) {
            serialData = this.sendApdu(commands[i]);
        }
        if (serialData == null || serialData.equals("")) {
            return outData;
        }
        // Any non-empty reply under 18 chars yields fifteen zeros, so a non-empty reply always
        // produces 15 chars.
        if (serialData.length() < 18) {
            return "000000000000000";
        }
        // Example: "1032547698BADCFE10" becomes "0123456789ABCDEF01", and dropping 3 digits leaves
        // "3456789ABCDEF01".
        outData = swapPairs(serialData.substring(0, 18));
        outData = outData.substring(3, 18);
        return outData;
    }

    /**
     * Sends four setup commands, following up each reply that starts with 0x91, then sends content
     * in a length-prefixed command. When the card answers that with 0x91, the follow-up's reply is
     * kept and returned only if three closing commands also succeed.
     */
    public String verifyMacAndGet(final String content) {
        // a reply whose first byte is 0x91 is followed up, and the follow-up must end with status byte 0x90
        final byte[] resp1 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp1[0] == -111) {
            final byte[] followUp1 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp1, 0, 1, 1)));
            if (followUp1[followUp1.length - 2] != -112) {
                return "";
            }
        }
        final byte[] resp2 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp2[0] == -111) {
            final byte[] followUp2 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp2, 0, 1, 1)));
            if (followUp2[followUp2.length - 2] != -112) {
                return "";
            }
        }
        final byte[] resp3 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp3[0] == -111) {
            final byte[] followUp3 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp3, 0, 1, 1)));
            if (followUp3[followUp3.length - 2] != -112) {
                return "";
            }
        }
        final byte[] resp4 = HexUtil2.hexStringToBytes(this.sendApdu(""));
        if (resp4[0] == -111) {
            final byte[] followUp4 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp4, 0, 1, 1)));
            if (followUp4[followUp4.length - 2] != -112) {
                return "";
            }
        }
        // contentLength is content's byte count plus 16: 32 hex chars give 16 + 16 = 32, written
        // "20", and the outer field 32 + 7 = 39, written "27". toHexString adds no leading zero,
        // and content of 233 bytes or more makes the outer field three digits.
        final int contentLength = content.length() / 2 + 16;
        final String verifyString = "" + Integer.toHexString(contentLength + 7) + "" + Integer.toHexString(contentLength) + "" + content;
        // Empty content or an odd total hex length stops here before the command is sent.
        if (!EmptyChecker.isEmpty(content) && verifyString.length() % 2 == 0) {
            final byte[] verifyResp = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(new byte[]{}, 0, 0, 1) + verifyString));
            // Only a reply of at least two bytes starting with 0x91 continues; anything else
            // returns an empty string.
            if (verifyResp.length >= 2 && verifyResp[0] == -111) {
                // This follow-up reply becomes the result, and it is not status-checked itself.
                final String result = this.sendApdu("" + HexUtil2.bytesToSpacedHex(verifyResp, 0, 1, 1));
                final byte[] resp5 = HexUtil2.hexStringToBytes(this.sendApdu(""));
                if (resp5[0] == -111) {
                    final byte[] followUp5 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp5, 0, 1, 1)));
                    if (followUp5[followUp5.length - 2] != -112) {
                        return "";
                    }
                }
                final byte[] resp6 = HexUtil2.hexStringToBytes(this.sendApdu(""));
                if (resp6[0] == -111) {
                    final byte[] followUp6 = HexUtil2.hexStringToBytes(this.sendApdu("" + HexUtil2.bytesToSpacedHex(resp6, 0, 1, 1)));
                    if (followUp6[followUp6.length - 2] != -112) {
                        return "";
                    }
                }
                final byte[] resp7 = HexUtil2.hexStringToBytes(this.sendApdu(""));
                // result is returned only if the last closing reply's second-to-last byte is 0x90.
                return resp7[resp7.length - 2] != -112 ? "" : result;
            }
            return "";
        }
        return "";
    }

    /**
     * Writes TC card data: data is the write command in hex; "0" when the card answers 9000,
     * otherwise the card's reply ("" when it gave none).
     */
    public String writeTcData(String data) {
        // sendApdu upper-cases data and gives an empty string when transmission fails.
        String rsp = this.sendApdu(data);
        // The comparison is case-sensitive and only looks at the last four hex chars, so any data
        // before the status word is ignored on success.
        return rsp.endsWith("9000") ? "0" : rsp;
    }
}
