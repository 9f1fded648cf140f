/*
 * Gives apps a Java front end to an EMV kernel reached through the app.ipc client layer. Most
 * public methods wrap their arguments in a small command object, bound to this terminal and its
 * instance name, and run it with a CMD_ code, returning the int that execute yields. Terminals are
 * shared per name through a static map, and that name is also the key under which ClientManager
 * installs and removes listeners. Kernel callbacks arrive as Parcels: EventCallback decodes them
 * and forwards them to the four optional listener fields, while a ReaderEventHandler passed to
 * startProcess receives the card-reader results. The nested parameter classes write transaction
 * settings into a Parcel in a fixed field order that the receiving side reads back in the same
 * order.
 */
package app.emv;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.a_2;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;
import com.landicorp.android.eptapi.utils.m_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;

import protocol.ProtocolFactory;

import app.emv2.AidParam;
import app.emv2.CaKeyParam;
import app.emv2.CaPublicKey;
import app.emv2.CaPublicKey2;
import app.emv2.EmvCardData;
import app.emv2.AppConfig;
import app.emv2.MerchantInfo;
import app.emv2.Record;
import app.emv2.RecordItem;
import app.emv2.TerminalConfig;
import app.emv2.TerminalConfig2;
import app.emv2.TransactionData;
import app.emv2.TransactionParams;

import app.ipc.ClientManager;
import app.ipc.MasterClient;
import log.Logger;

import device.events.EventDispatcher;

import emv.apdu.AsyncApduExchange;
import emv.data.TransResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmvTerminal {
    public static final int RESULT_0 = 0;
    public static final int RESULT_143 = 143;
    public static final int RESULT_139 = 139;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_5 = 5;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int ERROR_48 = 48;
    public static final int ERROR_50 = 50;
    public static final int ERROR_51 = 51;
    public static final int ERROR_52 = 52;
    public static final int ERROR_53 = 53;
    public static final int ERROR_54 = 54;
    public static final int ERROR_64 = 64;
    public static final int ERROR_66 = 66;
    public static final int ERROR_67 = 67;
    public static final int ERROR_68 = 68;
    public static final int ERROR_69 = 69;
    public static final int ERROR_231 = 231;
    public static final int ERROR_70 = 70;
    public static final int ERROR_71 = 71;
    public static final int ERROR_72 = 72;
    public static final int ERROR_73 = 73;
    public static final int ERROR_113 = 113;
    public static final int ERROR_74 = 74;
    public static final int ERROR_75 = 75;
    public static final int ERROR_76 = 76;
    public static final int ERROR_77 = 77;
    public static final int ERROR_78 = 78;
    public static final int ERROR_79 = 79;
    public static final int ERROR_80 = 80;
    public static final int ERROR_81 = 81;
    public static final int ERROR_82 = 82;
    public static final int ERROR_83 = 83;
    public static final int ERROR_84 = 84;
    public static final int ERROR_85 = 85;
    public static final int ERROR_116 = 116;
    public static final int ERROR_209 = 209;
    public static final int ERROR_210 = 210;
    public static final int ERROR_211 = 211;
    public static final int ERROR_212 = 212;
    public static final int ERROR_213 = 213;
    public static final int ERROR_231_ALT = 231;
    public static final int ERROR_248 = 248;
    public static final int ERROR_60 = 60;
    public static final int ERROR_18 = 18;
    public static final int ERROR_100 = 100;
    public static final int ERROR_128 = 128;
    public static final int ERROR_16 = 16;
    public static final int STATE_97 = 97;
    public static final int STATE_96 = 96;
    public static final int STATE_98 = 98;
    public static final int STATE_99 = 99;
    public static final int STATE_101 = 101;
    public static final int STATE_102 = 102;
    public static final int STATE_103 = 103;
    public static final int STATE_104 = 104;
    public static final int STATE_238 = 238;
    public static final int STATE_33 = 33;
    public static final int STATE_34 = 34;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_11 = 11;
    public static final int STEP_17 = 17;
    public static final int STEP_20 = 20;
    public static final int STEP_22 = 22;
    public static final int STEP_23 = 23;
    public static final int STEP_52 = 52;
    public static final int STEP_53 = 53;
    public static final int ENABLED = 1;
    public static final int EVENT_0 = 0;
    public static final int EVENT_1 = 1;
    public static final int EVENT_2 = 2;
    public static final int EVENT_3 = 3;
    public static final int EVENT_4 = 4;
    public static final int EVENT_5 = 5;
    public static final int EVENT_6 = 6;
    public static final int EVENT_7 = 7;
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int CARD_0 = 0;
    public static final int CARD_1 = 1;
    public static final int CARD_2 = 2;
    public static final int CARD_3 = 3;
    public static final int STAGE_0 = 0;
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;
    public static final int STAGE_6 = 6;
    public static final int STAGE_7 = 7;
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int CHANNEL_1 = 1;
    public static final int CHANNEL_2 = 2;
    public static final int TAG_0 = 0;
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    public static final int TAG_4 = 4;
    public static final int TAG_6 = 6;
    public static final int TAG_9 = 9;
    public static final int TAG_13 = 13;
    public static final int TAG_226 = 226;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    /**
     * Type code that AbstractDeviceTask passes to CommandBase from both of its constructors,
     * alongside the optional name.
     */
    public static final int TASK_TYPE = 16711682;
    /**
     * The wrapper methods below pass these codes to their command object's execute(). Most codes
     * belong to one method, but CMD_SET_VALUES is shared by setValues and setLongValues, and
     * startProcess picks CMD_START_PURCHASE_PROCESS or CMD_START_PROCESS based on the runtime
     * class of its params. When you add or change a wrapper, keep each code paired with the
     * command class it already uses, because the class decides how the arguments are sent.
     */
    public static final int CMD_SET_MERCHANT_INFO = 1;
    public static final int CMD_INIT_TERMINAL_CONFIG = 2;
    public static final int CMD_SET_CARD_LIST = 3;
    public static final int CMD_SET_MODE = 4;
    public static final int CMD_SET_TRANSACTION_PARAMS = 5;
    public static final int CMD_READ_BUFFER_DATA = 6;
    public static final int CMD_EXECUTE_EMPTY = 7;
    public static final int CMD_SET_FLAG_INT = 8;
    public static final int CMD_SET_PIN_FLAGS = 9;
    public static final int CMD_SET_RECORD = 10;
    public static final int CMD_SEND_BYTES_WITH_OBJECT = 11;
    public static final int CMD_SET_TERMINAL_CONFIG = 12;
    public static final int CMD_SEND_RAW_BYTES = 13;
    public static final int CMD_READ_NAMED_BUFFER = 14;
    public static final int CMD_SEND_NAMED_BUFFER = 15;
    public static final int CMD_SET_VALUES = 17;
    public static final int CMD_SET_CA_KEY_PARAMS = 18;
    public static final int CMD_RESET_TRANSACTION = 19;
    public static final int CMD_SET_TWO_BYTES = 20;
    public static final int CMD_RESET_PROCESS = 21;
    public static final int CMD_SEND_DATA = 22;
    public static final int CMD_UPDATE_AID_PARAMS = 23;
    public static final int CMD_SEND_BYTES_WITH_INT = 24;
    public static final int CMD_GET_STATUS_25 = 25;
    public static final int CMD_SET_APP_CONFIGS = 26;
    public static final int CMD_RESET_SESSION = 27;
    public static final int CMD_SET_AID_PARAM = 28;
    public static final int CMD_SET_BYTES_INT = 29;
    public static final int CMD_ADD_CA_PUBLIC_KEY = 30;
    public static final int CMD_SEND_BYTES_WITH_KEY = 31;
    public static final int CMD_GET_STATUS_32 = 32;
    public static final int CMD_SET_CA_KEY_DATA = 33;
    public static final int CMD_SET_CA_KEY_LIST = 34;
    public static final int CMD_SET_CA_KEY = 35;
    public static final int CMD_READ_STRING_BUFFER = 36;
    public static final int CMD_SET_INT_OPTION = 37;
    public static final int CMD_RESET_STATE = 38;
    public static final int CMD_READ_INTEGER_BUFFER = 39;
    public static final int CMD_SET_RECORD_ITEM = 40;
    public static final int CMD_QUERY_BUFFER = 41;
    public static final int CMD_EXCHANGE_PAIR_BUFFER = 42;
    public static final int CMD_PROCESS_LIST = 43;
    public static final int CMD_UPDATE_TRANSACTION_PARAMS = 44;
    public static final int CMD_QUERY_NAMED_BUFFER = 45;
    public static final int CMD_QUERY_STRINGS = 46;
    public static final int CMD_FETCH_BUFFER = 47;
    public static final int CMD_SEND_BYTES_WITH_NAME = 48;
    public static final int CMD_SET_INT_PAIR = 49;
    public static final int CMD_GET_STRING_BY_ID = 50;
    public static final int CMD_GET_STRING_VALUE = 51;
    public static final int CMD_SET_RECORD_ENTRIES = 52;
    public static final int CMD_LOAD_BUFFER = 53;
    public static final int CMD_READ_PAIR_BUFFER = 54;
    public static final int CMD_GET_TRANSACTION_STATUS = 55;
    public static final int CMD_REQUEST_INT = 56;
    public static final int CMD_READ_INT_BUFFER = 57;
    public static final int CMD_RESET_PENDING = 58;
    public static final int CMD_SET_CA_PUBLIC_KEY = 59;
    public static final int CMD_SET_LIST_ITEMS = 60;
    public static final int CMD_SET_INT_VALUE = 61;
    public static final int CMD_SET_FLAG1 = 62;
    public static final int CMD_SET_INT_BUFFER = 63;
    public static final int CMD_REPLY_OFFLINE_PIN = 64;
    public static final int CMD_NOTIFY_INT = 65;
    public static final int CMD_GET_CARD_STATUS = 66;
    public static final int CMD_SET_CARD_PARAMS = 67;
    public static final int CMD_GROUP_100 = 100;
    public static final int CMD_INIT_TRANSACTION = 101;
    public static final int CMD_GET_STATUS_102 = 102;
    public static final int CMD_GET_STATUS_103 = 103;
    public static final int CMD_GET_STATUS_104 = 104;
    public static final int CMD_GET_STATUS_105 = 105;
    public static final int CMD_EXCHANGE_BUFFERS = 106;
    public static final int CMD_FETCH_DATA = 107;
    public static final int CMD_SET_CARD_DATA = 108;
    public static final int CMD_SET_INT_PARAM = 109;
    public static final int CMD_GROUP_200 = 200;
    public static final int CMD_GET_STATUS_201 = 201;
    public static final int CMD_SET_KERNEL_OPTION = 202;
    public static final int CMD_GET_KERNEL_VERSION = 203;
    public static final int CMD_GET_STATUS_204 = 204;
    public static final int CMD_GET_STATUS_205 = 205;
    public static final int CMD_GET_STATUS_206 = 206;
    public static final int CMD_GET_STATUS_207 = 207;
    public static final int CMD_SEND_BYTES = 208;
    public static final int CMD_GET_STATUS_209 = 209;
    public static final int CMD_GROUP_300 = 300;
    public static final int CMD_GET_STATUS_301 = 301;
    public static final int CMD_GET_STATUS_302 = 302;
    public static final int CMD_GET_STATUS_303 = 303;
    public static final int CMD_GET_STATUS_304 = 304;
    public static final int CMD_SET_INDEX = 305;
    public static final int CMD_SEND_RAW_BYTES_WITH_REPLY = 306;
    public static final int CMD_GROUP_400 = 400;
    public static final int CMD_GET_STATUS_401 = 401;
    public static final int CMD_GET_STATUS_402 = 402;
    public static final int CMD_GET_STATUS_403 = 403;
    public static final int CMD_QUERY_STATUS = 404;
    public static final int CMD_GET_STATUS_405 = 405;
    public static final int CMD_SET_TRANSACTION_DATA = 406;
    public static final int CMD_GROUP_65280 = 65280;
    public static final int CMD_START_PROCESS = 65281;
    public static final int CMD_STOP_PROCESS = 65282;
    public static final int CMD_START_PURCHASE_PROCESS = 65283;
    public static final int CMD_GET_PIN_PAD_STATE = 65284;
    public static final int REPLY_1 = 1;
    public static final int REPLY_2 = 2;

    /**
     * Holds the registry of terminals, keyed by instance name. getDefaultInstance uses the package
     * name as the key. The map is a ConcurrentHashMap, yet getInstance and removeInstance still
     * synchronize on it. That makes the check-then-put in getInstance a single step, so two
     * threads asking for the same new name cannot create two terminals.
     */
    public static Map<String, EmvTerminal> instances = new ConcurrentHashMap<>();
    /**
     * Set once by getInstance. It is passed to every command object built with a name and serves
     * as the ClientManager key for installing and uninstalling this terminal's callbacks.
     */
    public String instanceName;
    /**
     * The four listener fields are optional. EventCallback reads them when an event arrives, not
     * when it is installed, so a change takes effect for the next event. A null field means that
     * event kind is skipped, except the show-PAN event, which then falls back to notifyInt(0).
     */
    public TransactionListener transactionListener;
    public OfflinePinListener offlinePinListener;
    public BlackListListener blackListListener;
    public ReadRecordListener readRecordListener;
    /**
     * Holds the one EventCallback this terminal has installed with ClientManager. It is null until
     * a listener setter runs, and release sets it back to null.
     */
    public EventCallback eventCallback;
    public static final Logger logger = Logger.getLogger(EmvTerminal.class);

    /**
     * Only removes the map entry. It neither calls release nor uninstalls anything, so callbacks
     * installed for the name stay with ClientManager unless release runs first. A later
     * getInstance with the same name builds a new terminal with empty listener fields.
     */
    public static void removeInstance(String instanceName) {
        synchronized (instances) {
            if (instances.containsKey(instanceName)) {
                instances.remove(instanceName);
            }
        }
    }

    /**
     * These static accessors are how the inner EventCallback reads the outer terminal's listener
     * fields, as EmvTerminal.getXxx(EmvTerminal.this). Each returns the field's current value,
     * which may be null.
     */
    public static TransactionListener getTransactionListener(EmvTerminal emvTerminal) {
        return emvTerminal.transactionListener;
    }

    public static BlackListListener getBlackListListener(EmvTerminal emvTerminal) {
        return emvTerminal.blackListListener;
    }

    public static OfflinePinListener getOfflinePinListener(EmvTerminal emvTerminal) {
        return emvTerminal.offlinePinListener;
    }

    public static ReadRecordListener getReadRecordListener(EmvTerminal emvTerminal) {
        return emvTerminal.readRecordListener;
    }

    public static String getInstanceName(EmvTerminal emvTerminal) {
        return emvTerminal.instanceName;
    }

    /**
     * Uses the package name that MasterClient reports as the key. Every caller that goes through
     * this method therefore shares one terminal and one set of listener fields.
     */
    public static EmvTerminal getDefaultInstance() {
        String packageName = MasterClient.getInstance().getPackageName2();
        return getInstance(packageName);
    }

    /**
     * Returns the stored terminal for the name, or creates, names and stores a new one, all inside
     * one synchronized block. Example: two calls with "pkg.a" return the same object, while
     * "pkg.b" gets its own. A null name makes containsKey throw NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public static EmvTerminal getInstance(String packageName) {
        synchronized (instances) {
            if (instances.containsKey(packageName)) {
                return instances.get(packageName);
            }
            EmvTerminal emvTerminal = new EmvTerminal();
            emvTerminal.instanceName = packageName;
            instances.put(packageName, emvTerminal);
            return emvTerminal;
        }
    }

    /**
     * Like all the getStatusN methods, this runs an argument-free command through invokeCommand
     * and returns its int result unchanged. Code 203 belongs to the 200-range group.
     */
    public int getKernelVersion() {
        return invokeCommand(CMD_GET_KERNEL_VERSION);
    }

    /**
     * Sends a byte array with code 306 through RawBytesReplyCommand. This is not the same as
     * sendRawBytes, which uses RawBytesCommand with code 13.
     */
    public int sendRawBytesWithReply(byte[] bytes) {
        RawBytesReplyCommand replyCommand = new RawBytesReplyCommand(this, instanceName, bytes);
        return replyCommand.execute(CMD_SEND_RAW_BYTES_WITH_REPLY);
    }

    /**
     * Sends a byte array with code 208. sendData (code 22) and sendRawBytes (code 13) also send a
     * single byte array, each through a different command class.
     */
    public int sendBytes(byte[] data) {
        BytesCommand bytesCommand = new BytesCommand(this, instanceName, data);
        return bytesCommand.execute(CMD_SEND_BYTES);
    }

    public int getStatus304() {
        return invokeCommand(CMD_GET_STATUS_304);
    }

    public int getStatus209() {
        return invokeCommand(CMD_GET_STATUS_209);
    }

    /**
     * Sends no arguments, like invokeCommand, but goes through EmptyCommand instead of EmptyParam,
     * with code 7.
     */
    public int executeEmpty() {
        EmptyCommand emptyCommand = new EmptyCommand(this, instanceName);
        return emptyCommand.execute(CMD_EXECUTE_EMPTY);
    }

    public int getStatus206() {
        return invokeCommand(CMD_GET_STATUS_206);
    }

    /**
     * Sends the byte array and the RecordItem together in one command with code 11. Only entry
     * goes through n_2.p; data does not.
     */
    public int sendBytesWithObject(byte[] data, RecordItem entry) {
        n_2.p(entry);
        BytesObjectCommand objCommand = new BytesObjectCommand(this, instanceName, data, entry);
        return objCommand.execute(CMD_SEND_BYTES_WITH_OBJECT);
    }

    public int getStatus204() {
        return invokeCommand(CMD_GET_STATUS_204);
    }

    /**
     * The command receives the PinFlags object itself. ByteFlags shows how its single byte is
     * tested bit by bit.
     */
    public int setPinFlags(PinFlags pinFlags) {
        n_2.p(pinFlags);
        ResultCodeCommand resultCodeCommand = new ResultCodeCommand(this, instanceName, pinFlags);
        return resultCodeCommand.execute(CMD_SET_PIN_FLAGS);
    }

    public int getStatus207() {
        return invokeCommand(CMD_GET_STATUS_207);
    }

    /**
     * Its code, 65284, sits next to the start, stop and purchase-start codes 65281 to 65283 that
     * startProcess and stopProcess use.
     */
    public int getPinPadState() {
        return invokeCommand(CMD_GET_PIN_PAD_STATE);
    }

    /**
     * Sends a Record, a CardBrand and a list of AppConfig in one command with code 101. All three
     * go through n_2.p before the command is built.
     */
    public int initTransaction(Record info, CardBrand cardBrand, List<AppConfig> list1) {
        n_2.p(info);
        n_2.p(cardBrand);
        n_2.p(list1);
        ComplexResultCommand complexResultCommand = new ComplexResultCommand(this, instanceName, info, cardBrand, list1);
        return complexResultCommand.execute(CMD_INIT_TRANSACTION);
    }

    /**
     * The caller's BytesBuffer is handed to BufferReadParam, and the method returns the command's
     * int result rather than any buffer contents.
     */
    public int readBufferData(BytesBuffer result) {
        n_2.p(result);
        BufferReadParam bufferCommand = new BufferReadParam(this, instanceName, result);
        return bufferCommand.execute(CMD_READ_BUFFER_DATA);
    }

    /**
     * Each single-int method here has its own command class: IntParamB to IntParamH, IntParamAlt,
     * IntParamD, IntParam, IntCommand, IntSendCommand, IntValueCommand and IntPayloadCommand. Keep
     * each class paired with its code when you edit one of them.
     */
    public int setIntParam(int value) {
        IntParamD intParamCommand = new IntParamD(this, instanceName, value);
        return intParamCommand.execute(CMD_SET_INT_PARAM);
    }

    /**
     * Both BytesBuffer arguments go through n_2.p and are passed to one TwoBufferParam command
     * with code 106.
     */
    public int exchangeBuffers(BytesBuffer handler, BytesBuffer dataHolder) {
        n_2.p(handler);
        n_2.p(dataHolder);
        TwoBufferParam twoBufferCommand = new TwoBufferParam(this, instanceName, handler, dataHolder);
        return twoBufferCommand.execute(CMD_EXCHANGE_BUFFERS);
    }

    /**
     * Code 4. The int goes through IntParamAlt, not through any of the lettered IntParam classes.
     */
    public int setMode(int value) {
        IntParamAlt intCodeCommand = new IntParamAlt(this, instanceName, value);
        return intCodeCommand.execute(CMD_SET_MODE);
    }

    public int getStatus102() {
        return invokeCommand(CMD_GET_STATUS_102);
    }

    /**
     * The byte array and the int travel in one command with code 24. sendBytesWithKey and
     * setBytesInt use other classes and codes for similar argument shapes.
     */
    public int sendBytesWithInt(byte[] data, int value) {
        ByteArrayIntParam bytesIntCommand = new ByteArrayIntParam(this, instanceName, data, value);
        return bytesIntCommand.execute(CMD_SEND_BYTES_WITH_INT);
    }

    public int fetchData(int value) {
        IntParamB intFetchCommand = new IntParamB(this, instanceName, value);
        return intFetchCommand.execute(CMD_FETCH_DATA);
    }

    /**
     * All four listener setters store their listener and then call registerEventCallback. Setting
     * four listeners in a row therefore installs and uninstalls callbacks several times and ends
     * with exactly one installed EventCallback, which serves all four fields.
     */
    public void setBlackListListener(BlackListListener listener) {
        this.blackListListener = listener;
        registerEventCallback();
    }

    public int getStatus103() {
        return invokeCommand(CMD_GET_STATUS_103);
    }

    public int getStatus104() {
        return invokeCommand(CMD_GET_STATUS_104);
    }

    /**
     * Takes a CaPublicKey2 with code 30. setCaPublicKey takes the other key type, CaPublicKey,
     * with code 59.
     */
    public int addCaPublicKey(CaPublicKey2 key) {
        n_2.p(key);
        ObjectWriteParamB caKeyCommand = new ObjectWriteParamB(this, instanceName, key);
        return caKeyCommand.execute(CMD_ADD_CA_PUBLIC_KEY);
    }

    /**
     * Sends an EmvCardData object with code 108 through OptionalObjectParam.
     */
    public int setCardData(EmvCardData emvCardData) {
        n_2.p(emvCardData);
        OptionalObjectParam cardDataCommand = new OptionalObjectParam(this, instanceName, emvCardData);
        return cardDataCommand.execute(CMD_SET_CARD_DATA);
    }

    public int setCaPublicKey(CaPublicKey key) {
        n_2.p(key);
        ObjectCommand objectCommand = new ObjectCommand(this, instanceName, key);
        return objectCommand.execute(CMD_SET_CA_PUBLIC_KEY);
    }

    public int getStatus105() {
        return invokeCommand(CMD_GET_STATUS_105);
    }

    /**
     * Sends the whole list of CaKeyParam in a single command with code 18, not one command per
     * element.
     */
    public int setCaKeyParams(List<CaKeyParam> appConfig) {
        n_2.p(appConfig);
        ListSendCommand caKeyListCommand = new ListSendCommand(this, instanceName, appConfig);
        return caKeyListCommand.execute(CMD_SET_CA_KEY_PARAMS);
    }

    /**
     * Combines an int, a list of AppConfig and a BytesBuffer in one command with code 43. The list
     * and the buffer go through n_2.p; the int does not.
     */
    public int processList(int index, List<AppConfig> items, BytesBuffer buffer) {
        n_2.p(items);
        n_2.p(buffer);
        IntListBufferCommand listBufferCommand = new IntListBufferCommand(this, instanceName, index, items, buffer);
        return listBufferCommand.execute(CMD_PROCESS_LIST);
    }

    /**
     * Code 13, through RawBytesCommand. Compare sendRawBytesWithReply, which uses code 306.
     */
    public int sendRawBytes(byte[] data) {
        RawBytesCommand rawBytesCommand = new RawBytesCommand(this, instanceName, data);
        return rawBytesCommand.execute(CMD_SEND_RAW_BYTES);
    }

    /**
     * Sends an int together with one AidParam, code 28. Only the AidParam goes through n_2.p.
     */
    public int setAidParam(int value, AidParam appData) {
        n_2.p(appData);
        IntAndOptionalParam aidCommand = new IntAndOptionalParam(this, instanceName, value, appData);
        return aidCommand.execute(CMD_SET_AID_PARAM);
    }

    public int setIntOption(int value) {
        IntParamF intSetCommand = new IntParamF(this, instanceName, value);
        return intSetCommand.execute(CMD_SET_INT_OPTION);
    }

    public int getStatus25() {
        return invokeCommand(CMD_GET_STATUS_25);
    }

    /**
     * Sends a single Record with code 67 through RecordWriteParam.
     */
    public int setCardParams(Record config) {
        n_2.p(config);
        RecordWriteParam cardParamsCommand = new RecordWriteParam(this, instanceName, config);
        return cardParamsCommand.execute(CMD_SET_CARD_PARAMS);
    }

    /**
     * Takes a list of AidParam, the same element type as updateAidParams, but sends it with code
     * 26 through ClassListReadParam, whereas updateAidParams uses code 23 and ListWriteParam.
     */
    public int setAppConfigs(List<AidParam> params) {
        n_2.p(params);
        ClassListReadParam appConfigListCommand = new ClassListReadParam(this, instanceName, params);
        return appConfigListCommand.execute(CMD_SET_APP_CONFIGS);
    }

    /**
     * Like resetTransaction, resetPending and resetProcess, this drops the int that invokeCommand
     * returns, so the caller cannot tell whether the reset succeeded.
     */
    public void resetSession() {
        invokeCommand(CMD_RESET_SESSION);
    }

    /**
     * This is the only reset method that carries an argument. It sends the int through IntParamH
     * and, like the other resets, drops the result.
     */
    public void resetState(int value) {
        IntParamH command = new IntParamH(this, instanceName, value);
        command.execute(CMD_RESET_STATE);
    }

    public void resetTransaction() {
        invokeCommand(CMD_RESET_TRANSACTION);
    }

    /**
     * One of three methods pairing a name with a BytesBuffer. This one uses code 15;
     * readNamedBuffer uses 14 and queryNamedBuffer uses 45, each with its own command class.
     */
    public int sendNamedBuffer(String name, BytesBuffer result) {
        n_2.p(name);
        n_2.p(result);
        StringAndBufferParam namedBufferCommand = new StringAndBufferParam(this, instanceName, name, result);
        return namedBufferCommand.execute(CMD_SEND_NAMED_BUFFER);
    }

    /**
     * Sends two ints in one command with code 49.
     */
    public int setIntPair(int value, int second) {
        IntPairCommand intPairCommand = new IntPairCommand(this, instanceName, value, second);
        return intPairCommand.execute(CMD_SET_INT_PAIR);
    }

    /**
     * Sends bytes, an int and a CaPublicKey2 with code 33. Only the key goes through n_2.p.
     */
    public int setCaKeyData(byte[] data, int value, CaPublicKey2 key) {
        n_2.p(key);
        BytesIntObjectCommand bytesIntObjectCommand = new BytesIntObjectCommand(this, instanceName, data, value, key);
        return bytesIntObjectCommand.execute(CMD_SET_CA_KEY_DATA);
    }

    /**
     * The int argument goes out with code 55, and the command's int result is returned.
     */
    public int getTransactionStatus(int value) {
        IntValueCommand intValueCommand = new IntValueCommand(this, instanceName, value);
        return intValueCommand.execute(CMD_GET_TRANSACTION_STATUS);
    }

    public int getStatus32() {
        return invokeCommand(CMD_GET_STATUS_32);
    }

    /**
     * Sends a TerminalConfig2 with code 12. initTerminalConfig sends the other config type,
     * TerminalConfig, with code 2.
     */
    public int setTerminalConfig(TerminalConfig2 configs) {
        n_2.p(configs);
        MessageWriteCommand messageWriteCommand = new MessageWriteCommand(this, instanceName, configs);
        return messageWriteCommand.execute(CMD_SET_TERMINAL_CONFIG);
    }

    /**
     * Same pattern as the other listener setters. The new listener becomes visible to the
     * EventCallback that registerEventCallback installs right after.
     */
    public void setTransactionListener(TransactionListener listener) {
        this.transactionListener = listener;
        registerEventCallback();
    }

    /**
     * Sends one int with code 56 through IntParamE and returns the command's result.
     */
    public int requestInt(int value) {
        IntParamE intRequestCommand = new IntParamE(this, instanceName, value);
        return intRequestCommand.execute(CMD_REQUEST_INT);
    }

    public int getStatus401() {
        return invokeCommand(CMD_GET_STATUS_401);
    }

    /**
     * Pairs an index with a list of CaPublicKey2 for code 34. setCaKey sends a single key with an
     * index under code 35.
     */
    public int setCaKeyList(int index, List<CaPublicKey2> keys) {
        n_2.p(keys);
        IntListReadCommand intListReadCommand = new IntListReadCommand(this, instanceName, index, keys);
        return intListReadCommand.execute(CMD_SET_CA_KEY_LIST);
    }

    public int setCaKey(int index, CaPublicKey2 key) {
        n_2.p(key);
        IntObjectCommand caKeyIndexCommand = new IntObjectCommand(this, instanceName, index, key);
        return caKeyIndexCommand.execute(CMD_SET_CA_KEY);
    }

    /**
     * Drops the command's result. dispatchShowPan calls this with 0 when no ReadRecordListener is
     * set.
     */
    public void notifyInt(int value) {
        IntParamC intNotifyCommand = new IntParamC(this, instanceName, value);
        intNotifyCommand.execute(CMD_NOTIFY_INT);
    }

    public int getStatus205() {
        return invokeCommand(CMD_GET_STATUS_205);
    }

    /**
     * Sends an int and a list of AppConfig with code 60. setListItems and setTransactionParams
     * both carry AppConfig lists, under different codes.
     */
    public int setListItems(int value, List<AppConfig> items) {
        n_2.p(items);
        IntListCommand intListCommand = new IntListCommand(this, instanceName, value, items);
        return intListCommand.execute(CMD_SET_LIST_ITEMS);
    }

    /**
     * Sends one int with code 62 and returns nothing, so the caller never sees the command's
     * result.
     */
    public void setFlag1(int value) {
        IntPayloadCommand command = new IntPayloadCommand(this, instanceName, value);
        command.execute(CMD_SET_FLAG1);
    }

    public int getCardStatus() {
        return invokeCommand(CMD_GET_CARD_STATUS);
    }

    /**
     * Sends an int and a BytesBuffer with code 63. Only the buffer goes through n_2.p.
     */
    public int setIntBuffer(int value, BytesBuffer buffer) {
        n_2.p(buffer);
        IntBufferCommand intBufferCommand = new IntBufferCommand(this, instanceName, value, buffer);
        return intBufferCommand.execute(CMD_SET_INT_BUFFER);
    }

    /**
     * The boolean, the int and the ScriptFlags travel together with code 8. ScriptFlags shows how
     * its flag byte is read.
     */
    public int setFlagInt(boolean value, int code1, ScriptFlags scriptFlag) {
        n_2.p(scriptFlag);
        FlagIntCommand command = new FlagIntCommand(this, instanceName, value, code1, scriptFlag);
        return command.execute(CMD_SET_FLAG_INT);
    }

    public int getStatus403() {
        return invokeCommand(CMD_GET_STATUS_403);
    }

    /**
     * Passes an IntegerBuffer rather than a BytesBuffer, code 39, and returns the command's int
     * result.
     */
    public int readIntegerBuffer(IntegerBuffer buffer) {
        n_2.p(buffer);
        IntegerReadParam integerBufferCommand = new IntegerReadParam(this, instanceName, buffer);
        return integerBufferCommand.execute(CMD_READ_INTEGER_BUFFER);
    }

    /**
     * Sends two ints and a BytesBuffer with code 42. Here the buffer is not passed to n_2.p,
     * unlike readPairBuffer, which takes the same argument shape.
     */
    public int exchangePairBuffer(int value, int resultCode, BytesBuffer hexString) {
        IntPairBufferCommand pairBufferCommand = new IntPairBufferCommand(this, instanceName, value, resultCode, hexString);
        return pairBufferCommand.execute(CMD_EXCHANGE_PAIR_BUFFER);
    }

    /**
     * Same argument shape as exchangePairBuffer, but sent with code 54 through TwoIntBufferParam,
     * and value2 goes through n_2.p.
     */
    public int readPairBuffer(int value, int value1, BytesBuffer value2) {
        n_2.p(value2);
        TwoIntBufferParam bufferReadCommand = new TwoIntBufferParam(this, instanceName, value, value1, value2);
        return bufferReadCommand.execute(CMD_READ_PAIR_BUFFER);
    }

    /**
     * Sends two byte arrays with an int between them, code 31.
     */
    public int sendBytesWithKey(byte[] message, int tag, byte[] message2) {
        ByteArrayIntByteArrayParam bytesIntBytesCommand = new ByteArrayIntByteArrayParam(this, instanceName, message, tag, message2);
        return bytesIntBytesCommand.execute(CMD_SEND_BYTES_WITH_KEY);
    }

    /**
     * Sends a single RecordItem with code 40. setRecord sends a RecordItem together with an int,
     * code 10.
     */
    public int setRecordItem(RecordItem recordItem) {
        n_2.p(recordItem);
        OptionalWriteParam recordItemCommand = new OptionalWriteParam(this, instanceName, recordItem);
        return recordItemCommand.execute(CMD_SET_RECORD_ITEM);
    }

    /**
     * Sends a byte array and an int with code 29 through ByteArrayIntParamB. sendBytesWithInt uses
     * ByteArrayIntParam and code 24.
     */
    public int setBytesInt(byte[] message, int tag) {
        ByteArrayIntParamB bytesIntPairCommand = new ByteArrayIntParamB(this, instanceName, message, tag);
        return bytesIntPairCommand.execute(CMD_SET_BYTES_INT);
    }

    public int setRecord(int value, RecordItem item) {
        n_2.p(item);
        IntAndOptionalObjectParam recordCommand = new IntAndOptionalObjectParam(this, instanceName, value, item);
        return recordCommand.execute(CMD_SET_RECORD);
    }

    /**
     * Sends two byte arrays followed by an int with code 20.
     */
    public int setTwoBytes(byte[] value, byte[] resultCode, int hardCode1) {
        TwoBytesIntCommand twoBytesIntCommand = new TwoBytesIntCommand(this, instanceName, value, resultCode, hardCode1);
        return twoBytesIntCommand.execute(CMD_SET_TWO_BYTES);
    }

    /**
     * Sends a Record, an int and a list of AppConfig with code 3. The Record and the list go
     * through n_2.p.
     */
    public int setCardList(Record emvList, int tag, List<AppConfig> items) {
        n_2.p(emvList);
        n_2.p(items);
        RecordListParam cardListCommand = new RecordListParam(this, instanceName, emvList, tag, items);
        return cardListCommand.execute(CMD_SET_CARD_LIST);
    }

    /**
     * fetchBuffer (47), loadBuffer (53) and queryBuffer (41) all take one BytesBuffer, each
     * through a different command class.
     */
    public int fetchBuffer(BytesBuffer buffer) {
        n_2.p(buffer);
        return new BufferReadOnlyParam(this, instanceName, buffer).execute(CMD_FETCH_BUFFER);
    }

    /**
     * Shares CMD_SET_VALUES with setLongValues. The two differ only in passing ints to
     * ThreeIntParam versus longs to ThreeLongParam.
     */
    @Deprecated
    public int setValues(int first, int second, int third) {
        return new ThreeIntParam(this, instanceName, first, second, third).execute(CMD_SET_VALUES);
    }

    public int loadBuffer(BytesBuffer buffer) {
        n_2.p(buffer);
        return new ReadBufferCommand(this, instanceName, buffer).execute(CMD_LOAD_BUFFER);
    }

    public int setLongValues(long first, long second, long third) {
        return new ThreeLongParam(this, instanceName, first, second, third).execute(CMD_SET_VALUES);
    }

    /**
     * Treats only a result of exactly 1 as stopped. In that case it asks this instance's client
     * binder to uninstall listeners of type 1537 and returns true. Any other result, such as 0,
     * returns false and leaves the reader handler installed.
     */
    public boolean stopProcess() {
        if (invokeCommand(CMD_STOP_PROCESS) == 1) {
            // 1537 is the event type of ReaderEventHandler
            ClientManager.getInstance().getClient(instanceName).getBinder().uninstallListeners(1537);
            return true;
        }
        return false;
    }

    /**
     * Reads by name with code 14. Its counterpart sendNamedBuffer uses code 15 with a different
     * command class.
     */
    public int readNamedBuffer(String name, BytesBuffer buffer) {
        n_2.p(name);
        n_2.p(buffer);
        return new StringBufferParamB(this, instanceName, name, buffer).execute(CMD_READ_NAMED_BUFFER);
    }

    /**
     * Code 45, through StringBufferParam. readNamedBuffer uses the similar StringBufferParamB with
     * code 14.
     */
    public int queryNamedBuffer(String name, BytesBuffer buffer) {
        n_2.p(name);
        n_2.p(buffer);
        return new StringBufferParam(this, instanceName, name, buffer).execute(CMD_QUERY_NAMED_BUFFER);
    }

    /**
     * Same pattern as the other listener setters. Once the field is set, dispatchShowPan calls
     * onShowPan instead of answering with notifyInt(0) itself.
     */
    public void setReadRecordListener(ReadRecordListener listener) {
        this.readRecordListener = listener;
        registerEventCallback();
    }

    /**
     * Code 41, through ReadBytesCommand.
     */
    public int queryBuffer(BytesBuffer buffer) {
        n_2.p(buffer);
        return new ReadBytesCommand(this, instanceName, buffer).execute(CMD_QUERY_BUFFER);
    }

    /**
     * Sends the AidParam list with code 23.
     */
    public int updateAidParams(List<AidParam> params) {
        n_2.p(params);
        return new ListWriteParam(this, instanceName, params).execute(CMD_UPDATE_AID_PARAMS);
    }

    /**
     * Takes a java.lang.StringBuffer and returns the command's int, unlike getStringValue, which
     * builds its own buffer and returns a String.
     */
    public int readStringBuffer(StringBuffer buffer) {
        n_2.p(buffer);
        return new StringBufferAppendParam(this, instanceName, buffer).execute(CMD_READ_STRING_BUFFER);
    }

    /**
     * Same pattern as the other listener setters. With this field set, offline PIN events reach
     * the listener and are answered through replyOfflinePin.
     */
    public void setOfflinePinListener(OfflinePinListener listener) {
        this.offlinePinListener = listener;
        registerEventCallback();
    }

    /**
     * Common path for argument-free commands. It builds a fresh EmptyParam on each call, so no
     * command object is reused, and returns whatever execute yields.
     */
    public final int invokeCommand(int code) {
        return new EmptyParam(this, instanceName).execute(code);
    }

    /**
     * Ignores the command's int result and looks only at the buffer. If the buffer is still empty
     * after execute, it returns null instead of "". Example: a command that writes nothing gives
     * null, and so does one that fails, so the two cases cannot be told apart here.
     */
    public String getStringValue() {
        StringBuffer buffer = new StringBuffer();
        new HexStringCommand(this, instanceName, buffer).execute(CMD_GET_STRING_VALUE);
        return buffer.length() == 0 ? null : buffer.toString();
    }

    /**
     * Sends an int, a TransactionParams and an AppConfig list with code 5. updateTransactionParams
     * sends the same shape with code 44.
     */
    public int setTransactionParams(int value, TransactionParams params, List<AppConfig> items) {
        n_2.p(params);
        n_2.p(items);
        return new IntListParam(this, instanceName, value, params, items).execute(CMD_SET_TRANSACTION_PARAMS);
    }

    /**
     * Sends one int with code 404 through IntSendCommand.
     */
    public int queryStatus(int value) {
        return new IntSendCommand(this, instanceName, value).execute(CMD_QUERY_STATUS);
    }

    /**
     * Same null-for-empty rule as getStringValue, with the id sent alongside the buffer under code
     * 50.
     */
    public String getStringById(int id) {
        StringBuffer buffer = new StringBuffer();
        new IntHexStringCommand(this, instanceName, id, buffer).execute(CMD_GET_STRING_BY_ID);
        return buffer.length() == 0 ? null : buffer.toString();
    }

    /**
     * Sends a Record, an int and a list of RecordItem with code 52. The Record and the list go
     * through n_2.p.
     */
    public int setRecordEntries(Record record, int value, List<RecordItem> entries) {
        n_2.p(record);
        n_2.p(entries);
        return new OptionalRecordListParam(this, instanceName, record, value, entries).execute(CMD_SET_RECORD_ENTRIES);
    }

    public int getStatus405() {
        return invokeCommand(CMD_GET_STATUS_405);
    }

    /**
     * Same arguments as setTransactionParams, sent with code 44 through IntObjectListCommand.
     */
    public int updateTransactionParams(int value, TransactionParams params, List<AppConfig> items) {
        n_2.p(params);
        n_2.p(items);
        return new IntObjectListCommand(this, instanceName, value, params, items)
                .execute(CMD_UPDATE_TRANSACTION_PARAMS);
    }

    /**
     * The order of steps matters. The handler is initialized, tagged with this instance name and
     * installed with ClientManager before the start command runs, so it is registered before any
     * result can come back. The tag set here is what its handleParcel later uses to uninstall
     * itself. The int result of execute is dropped, so a failed start is not reported by this
     * method.
     */
    public void startProcess(CardTransactionParams params, ReaderEventHandler handler) {
        n_2.p(params);
        n_2.p(handler);
        ReaderEventHandler.initialize(handler);
        handler.setTag(instanceName);
        ClientManager.getInstance().installListener(instanceName, handler);
        // purchase parameters are sent with their own command code
        new ClientIdAndObjectParam(this, instanceName, params)
                .execute(params instanceof PurchaseParams ? CMD_START_PURCHASE_PROCESS : CMD_START_PROCESS);
    }

    /**
     * Sends a TransactionData with code 406 through OptionalObjectReadParam.
     */
    public int setTransactionData(TransactionData data) {
        n_2.p(data);
        return new OptionalObjectReadParam(this, instanceName, data).execute(CMD_SET_TRANSACTION_DATA);
    }

    public int getStatus402() {
        return invokeCommand(CMD_GET_STATUS_402);
    }

    /**
     * Pairs an int with a BytesBuffer for code 57. setIntBuffer takes the same shape but uses code
     * 63.
     */
    public int readIntBuffer(int value, BytesBuffer buffer) {
        n_2.p(buffer);
        return new OptionalBufferParam(this, instanceName, value, buffer).execute(CMD_READ_INT_BUFFER);
    }

    /**
     * Clears the four listener fields first, then uninstalls and drops the EventCallback. The
     * terminal stays in the instances map, so a later listener setter installs a new callback on
     * the same object.
     */
    public void release() {
        transactionListener = null;
        offlinePinListener = null;
        blackListListener = null;
        readRecordListener = null;
        if (eventCallback != null) {
            ClientManager.getInstance().uninstallListener(instanceName, eventCallback);
            eventCallback = null;
        }
    }

    /**
     * Sends a list of names, an int and a buffer with code 46. The list and the buffer go through
     * n_2.p.
     */
    public int queryStrings(List<String> names, int value, BytesBuffer buffer) {
        n_2.p(names);
        n_2.p(buffer);
        return new ListIntBufferParam(this, instanceName, names, value, buffer).execute(CMD_QUERY_STRINGS);
    }

    /**
     * Sends a single byte array with code 22 through BytesOnlyCommand.
     */
    public int sendData(byte[] data) {
        return new BytesOnlyCommand(this, instanceName, data).execute(CMD_SEND_DATA);
    }

    /**
     * Sends bytes, a name and a buffer with code 48. Only the buffer goes through n_2.p, not data
     * or name.
     */
    public int sendBytesWithName(byte[] data, String name, BytesBuffer buffer) {
        n_2.p(buffer);
        return new BytesStringReadCommand(this, instanceName, data, name, buffer).execute(CMD_SEND_BYTES_WITH_NAME);
    }

    public int setIntValue(int value) {
        return new IntParamG(this, instanceName, value).execute(CMD_SET_INT_VALUE);
    }

    /**
     * Sends a TerminalConfig with code 2. setTerminalConfig sends a TerminalConfig2 with code 12.
     */
    public int initTerminalConfig(TerminalConfig config) {
        n_2.p(config);
        return new ObjectReadCommand(this, instanceName, config).execute(CMD_INIT_TERMINAL_CONFIG);
    }

    public void resetPending() {
        invokeCommand(CMD_RESET_PENDING);
    }

    /**
     * Sends a MerchantInfo with code 1 through ObjectWriteCommand.
     */
    public int setMerchantInfo(MerchantInfo merchantInfo) {
        n_2.p(merchantInfo);
        return new ObjectWriteCommand(this, instanceName, merchantInfo).execute(CMD_SET_MERCHANT_INFO);
    }

    public void resetProcess() {
        invokeCommand(CMD_RESET_PROCESS);
    }

    /**
     * Replaces rather than adds: any previous callback is uninstalled before the new one is
     * installed, so this method leaves exactly one EventCallback installed for this terminal.
     */
    public final void registerEventCallback() {
        if (eventCallback != null) {
            ClientManager.getInstance().uninstallListener(instanceName, eventCallback);
        }
        eventCallback = new EventCallback();
        ClientManager.getInstance().installListener(instanceName, eventCallback);
    }

    public int getStatus301() {
        return invokeCommand(CMD_GET_STATUS_301);
    }

    /**
     * Sends one int with code 305 through IntParam.
     */
    public int setIndex(int value) {
        return new IntParam(this, instanceName, value).execute(CMD_SET_INDEX);
    }

    public int getStatus201() {
        return invokeCommand(CMD_GET_STATUS_201);
    }

    public int getStatus302() {
        return invokeCommand(CMD_GET_STATUS_302);
    }

    /**
     * Sends one int with code 202 through IntCommand.
     */
    public int setKernelOption(int value) {
        return new IntCommand(this, instanceName, value).execute(CMD_SET_KERNEL_OPTION);
    }

    public int getStatus303() {
        return invokeCommand(CMD_GET_STATUS_303);
    }

    /**
     * As a non-static inner class, it reaches the owning terminal through EmvTerminal.this. That
     * lets it read the current listener fields on each event and send replies such as notifyInt
     * and replyOfflinePin through the same terminal and name.
     */
    public class EventCallback extends EventDispatcher {
        public EventCallback() {
            this.enableDirectRun();
        }

        /**
         * Returns 1539, not the 1537 of ReaderEventHandler. The uninstallListeners(1537) call in
         * stopProcess therefore targets the reader handler's type, not this callback's.
         */
        @Override
        public int getType() {
            return 1539;
        }

        @Override
        public void execute() {
            // Removes this callback from ClientManager under the owning terminal's name. The
            // eventCallback field is left as it is.
            ClientManager.getInstance().uninstallListener(getInstanceName(EmvTerminal.this), this);
        }

        @Override
        public void handleParcel(Parcel parcel) {
            // The first int selects the event: 1 transaction, 2 transaction retry, 3 blacklist, 4
            // offline PIN, 5 show PAN. Any other value is ignored. Each dispatch method then reads
            // the rest of the parcel in its own order.
            int type = parcel.readInt();
            switch (type) {
                case 1:
                    dispatchTransaction(parcel);
                    return;
                case 2:
                    dispatchTransactionRetry(parcel);
                    return;
                case 3:
                    dispatchBlackList(parcel);
                    return;
                case 4:
                    dispatchOfflinePin(parcel);
                    return;
                case 5:
                    dispatchShowPan(parcel);
                    return;
                default:
            }
        }

        /**
         * Reads two byte arrays, pan first and then sn, and converts each with c_2.c before
         * calling the listener. With no listener set, nothing more is read from the parcel.
         */
        public final void dispatchBlackList(Parcel parcel) {
            if (EmvTerminal.getBlackListListener(EmvTerminal.this) != null) {
                String pan = c_2.c(parcel.createByteArray());
                String sn = c_2.c(parcel.createByteArray());
                logger.debug("/// onBlackCallback | sn = " + sn);
                EmvTerminal.getBlackListListener(EmvTerminal.this).onBlackList(pan, sn);
            }
        }

        /**
         * The listener is skipped when nothing is left in the parcel after the kind int, so
         * onTransaction is never called without a payload. The remaining byte array is loaded into
         * a new BytesBuffer on each event.
         */
        public final void dispatchTransaction(Parcel parcel) {
            if (EmvTerminal.getTransactionListener(EmvTerminal.this) != null &&
                    parcel.dataAvail() > 0) {
                BytesBuffer buffer = new BytesBuffer();
                buffer.f(parcel.createByteArray());
                EmvTerminal.getTransactionListener(EmvTerminal.this).onTransaction(buffer);
            }
        }

        /**
         * Same layout and checks as dispatchTransaction; the only difference is that the payload
         * goes to onTransactionRetry.
         */
        public final void dispatchTransactionRetry(Parcel parcel) {
            if (EmvTerminal.getTransactionListener(EmvTerminal.this) != null &&
                    parcel.dataAvail() > 0) {
                BytesBuffer buffer = new BytesBuffer();
                buffer.f(parcel.createByteArray());
                EmvTerminal.getTransactionListener(EmvTerminal.this).onTransactionRetry(buffer);
            }
        }

        /**
         * With no ReadRecordListener set, it answers by calling notifyInt(0) itself. With a
         * listener set, it sends nothing, and any reply is left to the listener.
         */
        public final void dispatchShowPan(Parcel parcel) {
            logger.debug("/// onShowPanInReadRecord");
            if (EmvTerminal.getReadRecordListener(EmvTerminal.this) != null) {
                EmvTerminal.getReadRecordListener(EmvTerminal.this).onShowPan();
            } else {
                EmvTerminal.this.notifyInt(0);
            }
        }

        public final void dispatchOfflinePin(Parcel parcel) {
            if (EmvTerminal.getOfflinePinListener(EmvTerminal.this) != null) {
                // A new TransResult per event is handed to the listener and then sent back
                // unchanged in object identity, so whatever the listener sets on it is what goes
                // out.
                TransResult log = new TransResult();
                // The parcel order is the retry flag int, then the random bytes, then the encoded
                // public key. Reading them in a different order would misalign every later field.
                int maxRetryCountFlag = parcel.readInt();
                byte[] random = parcel.createByteArray();
                // readParcelable returns null when the key array is empty, so publicKey may be
                // null. The log lines below run only when both random and publicKey are present.
                CaPublicKey2 publicKey = (CaPublicKey2) readParcelable(parcel, new CaPublicKey2());
                logger.debug("/// onVerifyOfflinePin | flag = " + maxRetryCountFlag);
                if (random != null && publicKey != null) {
                    logger.debug("/// onVerifyOfflinePin | random = " + c_2.c(random));
                    // The & 255 keeps only the low eight bits of the exponent length, so a stored
                    // byte of -1 logs as 255 instead of -1.
                    logger.debug("/// onVerifyOfflinePin | Rid: " + publicKey.getRid() + ", index: "
                            + (int) publicKey.getIndex() + ",  modLen: " + publicKey.getModLen()
                            + ", expLen: " + (publicKey.getExpLen() & 255));
                }
                // An empty or null random array is passed on as null.
                EmvTerminal.getOfflinePinListener(EmvTerminal.this).onOfflinePin(maxRetryCountFlag,
                        random == null || random.length == 0 ? null : random, publicKey, log);
                // The reply is sent after the listener returns, with the same TransResult the listener
                // was given, so the listener must fill it in synchronously.
                EmvTerminal.this.replyOfflinePin(log);
            }

        }

        // an empty array means the object was not sent
        public final a_2 readParcelable(Parcel parcel, a_2 target) {
            // The sender must write a non-null array in this slot. Parcel.createByteArray returns
            // null for a null array, and array.length would then throw NullPointerException.
            byte[] array = parcel.createByteArray();
            if (array.length == 0) {
                return null;
            }
            // Decodes the bytes into the target object the caller supplies and returns that same
            // object. Each call therefore needs a fresh instance, as dispatchOfflinePin provides
            // with new CaPublicKey2().
            target.fromBinary(array);
            return target;
        }
    }

    /**
     * Base class that callers extend to receive card-reader results after startProcess. It reports
     * type 1537 and carries the terminal's instance name as its tag. For both message kinds it
     * removes itself from ClientManager before decoding, so a later startProcess must install it
     * again.
     */
    public abstract static class ReaderEventHandler extends EventDispatcher {
        /**
         * The switch in handleParcel uses the literals 1 and 2 with the meanings these names give,
         * rather than referring to these constants.
         */
        public static final int MSG_READER_EVENT = 1;
        public static final int MSG_TRANSACTION_INFO = 2;
        /**
         * EVENT_1 to EVENT_8 match the event values readResult switches on. Value 6 has no
         * callback of its own and is routed to onEvent5.
         */
        public static final int EVENT_1 = 1;
        public static final int EVENT_2 = 2;
        public static final int EVENT_3 = 3;
        public static final int EVENT_4 = 4;
        public static final int EVENT_5 = 5;
        public static final int EVENT_6 = 6;
        public static final int EVENT_7 = 7;
        public static final int EVENT_8 = 8;

        /**
         * Set by startProcess to the terminal's instance name. It is the key for uninstalling this
         * handler and for looking up the ProtocolFactory that builds the APDU exchange.
         */
        public String readerTag;

        public static final String SERVICE_CLIENT = "QPBOC_SERV_CLIENT";

        public static final int CODE_FF00 = 65280;

        public static final int CODE_FF01 = 65281;

        public static final int CODE_FF02 = 65282;

        public static final int CODE_FF03 = 65283;

        public static final int CODE_FF04 = 65284;

        public static final int CODE_FF05 = 65285;

        public static final int CODE_FF06 = 65286;

        public static final int CODE_FF07 = 65287;

        public static final int CODE_FF08 = 65288;

        public static final int CODE_FF09 = 65289;

        public static final int CODE_FF0A = 65290;

        public static final int CODE_FF0B = 65291;

        public static final int CODE_FF0C = 65292;

        public static final int CODE_FF0D = 65293;

        public static void initialize(ReaderEventHandler handler) {
            // Calls the handler's onInitialize, which is final and has an empty body in this
            // class, so subclasses cannot add initialization through it.
            handler.onInitialize();
        }

        public ReaderEventHandler() {
        }

        public ReaderEventHandler(m_2 handler) {
            super(handler);
        }

        @Override
        public String getTag() {
            return readerTag;
        }

        @Override
        public int getType() {
            // Must stay equal to the value stopProcess passes to uninstallListeners, or a
            // successful stop will no longer remove this handler.
            return 1537;
        }

        @Override
        public void setTag(String tag) {
            this.readerTag = tag;
        }

        @Override
        public void handleParcel(Parcel parcel) {
            // Kind 1 carries a reader event and kind 2 carries transaction info. For any other
            // kind nothing is read and the handler stays installed.
            int type = parcel.readInt();
            switch (type) {
                case 1:
                    ClientManager.getInstance().uninstallListener(readerTag, this);
                    readResult(parcel);
                    break;
                case 2:
                    ClientManager.getInstance().uninstallListener(readerTag, this);
                    readTransactionInfo(parcel);
                    break;
            }
        }

        /**
         * cardType 为 2 时按 CPU 卡处理，为 3 时按 PRO 卡处理
         * userCardType 自定义卡类型名称，没有附加数据时为 USERCARD
         */
        public final void readResult(Parcel parcel) {
            int event = parcel.readInt();
            int cardSlot = parcel.readInt();
            int cardType = parcel.readInt();
            // The custom card type name is optional and comes last. dataAvail() > 0 shows whether
            // it was sent; otherwise the name USERCARD is passed to ProtocolFactory.
            String userCardType = "USERCARD";
            if (parcel.dataAvail() > 0) {
                userCardType = parcel.readString();
            }
            // Only cardType 2 and 3 produce an exchange object, built by ProtocolFactory for this
            // reader tag with protocol name CPU or PRO. For any other card type the callbacks
            // receive null, so overrides must accept a null result.
            AsyncApduExchange apduResult = null;
            if (cardType == 2) {
                apduResult = (AsyncApduExchange) ProtocolFactory.getInstance(readerTag).create(userCardType, "CPU");
            } else if (cardType == 3) {
                apduResult = (AsyncApduExchange) ProtocolFactory.getInstance(readerTag).create(userCardType, "PRO");
            }
            // Events 5 and 6 both go to onEvent5, and an event outside 1 to 8 is dropped without a
            // callback. Example: event 6 with cardType 3 calls onEvent5(cardSlot, the PRO
            // exchange).
            switch (event) {
                case 1:
                    onEvent1(cardSlot, apduResult);
                    break;
                case 2:
                    onEvent2(cardSlot, apduResult);
                    break;
                case 3:
                    onEvent3(cardSlot, apduResult);
                    break;
                case 4:
                    onEvent4(cardSlot, apduResult);
                    break;
                case 5:
                case 6:
                    onEvent5(cardSlot, apduResult);
                    break;
                case 7:
                    onEvent7(cardSlot, apduResult);
                    break;
                case 8:
                    onEvent8(cardSlot, apduResult);
            }
        }

        public abstract void onEvent3(int cardSlot, AsyncApduExchange result);

        /**
         * 没有附加数据时 transactionInfo 为空
         */
        public final void readTransactionInfo(Parcel parcel) {
            int event = parcel.readInt();
            if (parcel.dataAvail() > 0) {
                TransactionInfo info = new TransactionInfo();
                // The date arrives as seconds in an int and is multiplied by 1000L, which widens
                // it to long before the product is formed. Example: 1,000,000,000 seconds becomes
                // 1,000,000,000,000 ms with no int overflow.
                info.setDate(new Date(parcel.readInt() * 1000L));
                // The fields below must be read in exactly this order: amount type, card number,
                // track 1, track 2, sequence, PAN, the AppConfig bytes, then the AID bytes.
                info.setAmountType(parcel.readInt());
                info.setCardNumber(parcel.readString());
                info.setTrack1(parcel.readString());
                info.setTrack2(parcel.readString());
                info.setSequence(parcel.readString());
                info.setPan(parcel.readString());
                AppConfig item = new AppConfig();
                // The AppConfig is decoded from its own byte array, and the AID follows as a
                // separate array that is stored as is.
                item.fromBinary(parcel.createByteArray());
                info.setCardInfo(item);
                info.setAid2(parcel.createByteArray());
                String cardHolderName = "USERCARD";
                if (parcel.dataAvail() > 0) {
                    cardHolderName = parcel.readString();
                }
                info.setCardholderName(cardHolderName);
                // Track 3 and expiry are read as a pair, and only when data remains after the
                // cardholder name. If the name itself was absent, dataAvail is already 0 here, so
                // both stay null.
                if (parcel.dataAvail() > 0) {
                    info.setTrack3(parcel.readString());
                    info.setExpiry(parcel.readString());
                }
                onTransactionInfo(event, info);
            } else {
                // Kind 2 with nothing after the event int still reaches the subclass, with a null
                // info, so onTransactionInfo overrides must accept null.
                onTransactionInfo(event, null);
            }
        }

        public abstract void onTransactionInfo(int stage, TransactionInfo info);

        public final void onInitialize() {
        }

        public abstract void onEvent5(int cardSlot, AsyncApduExchange result);

        public abstract void onEvent1(int cardSlot, AsyncApduExchange result);

        public abstract void onEvent7(int cardSlot, AsyncApduExchange result);

        public abstract void onEvent2(int cardSlot, AsyncApduExchange apduResult);

        public abstract void onEvent4(int cardSlot, AsyncApduExchange result);

        public abstract void onEvent8(int cardSlot, AsyncApduExchange result);
    }

    /**
     * toString maps brandId values 2 to 7 to six fixed labels. Any other value, including the
     * default 0, gives "Unknown".
     */
    public static class CardBrand {
        public int brandId;


        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getBrandId() {
            return brandId;
        }

        @Override
        public String toString() {
            switch (brandId) {
                case 2:
                    return "Mastercard";
                case 3:
                    return "Visa";
                case 4:
                    return "AME";
                case 5:
                    return "JCB";
                case 6:
                    return "Discover";
                case 7:
                    return "UnionPay";
            }
            return "Unknown";
        }
    }

    /**
     * Base for commands that run under TASK_TYPE. It routes CommandBase's writeArgs and readReply
     * to writeToParcel and readFromParcel, which do nothing here, so a subclass that overrides
     * neither sends no arguments and ignores the reply. Because it is an inner class, each
     * instance needs an enclosing EmvTerminal.
     */
    public abstract class AbstractDeviceTask extends CommandBase {

        public AbstractDeviceTask(String name) {
            super(name, TASK_TYPE);
        }

        public AbstractDeviceTask() {
            super(TASK_TYPE);
        }

        // The parameter classes write and read through these two.
        @Override
        public void writeArgs(Parcel parcel) {
            writeToParcel(parcel);
        }

        @Override
        public void readReply(Parcel parcel) {
            readFromParcel(parcel);
        }

        public void writeToParcel(Parcel out) {
        }

        public void readFromParcel(Parcel in) {
        }
    }

    /**
     * Both methods receive a new BytesBuffer holding the byte array left in the parcel after the
     * event kind. A parcel with no payload never calls either method.
     */
    public interface TransactionListener {
        void onTransaction(BytesBuffer buffer);

        void onTransactionRetry(BytesBuffer buffer);
    }

    /**
     * pan and sn arrive as strings that c_2.c makes from the event's two byte arrays, in that
     * order.
     */
    public interface BlackListListener {
        void onBlackList(String pan, String sn);
    }

    /**
     * onShowPan takes no data. When this listener is not set, EventCallback answers the event
     * itself with notifyInt(0).
     */
    public interface ReadRecordListener {
        void onShowPan();
    }


    /**
     * random is null when the array was empty or absent, and publicKey is null when the key array
     * was empty. printer is the TransResult the terminal passes to replyOfflinePin once this
     * method returns.
     */
    public interface OfflinePinListener {
        void onOfflinePin(int flag, byte[] random, CaPublicKey2 publicKey, TransResult printer);
    }

    /**
     * Settings for startProcess, written by writeTo in one fixed order. The three lists start
     * empty, userCardType starts as USERCARD and flagH starts true; the other ints and flags
     * default to 0 and false, and the strings, fieldI and fieldL to null.
     */
    public static class CardTransactionParams {
        public int fieldA;
        public int fieldB;
        public int fieldC;
        public byte[] fieldI;
        public MerchantInfo fieldL;
        public String fieldM;
        public String fieldN;
        public String fieldO;
        public int transType;
        public int fieldE;
        public int fieldF;
        public int fieldG;
        public boolean flagH = true;
        public boolean flagQ;
        public boolean flagS;
        public List<CaPublicKey2> keys;
        public List<EmvAidConfig> aidConfigs;
        public String userCardType;

        public List<CaPublicKey> records;

        public CardTransactionParams() {
            this.keys = new ArrayList<>();
            this.aidConfigs = new ArrayList<>();
            this.userCardType = "USERCARD";
            this.records = new ArrayList<>();
        }


        public void addAidConfig(EmvAidConfig config) {
            this.aidConfigs.add(config);
        }

        public void addKey(CaPublicKey2 key) {
            this.keys.add(key);
        }

        public void addRecord(CaPublicKey script) {
            this.records.add(script);
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public void setUserCardType(String userCardName) {
            this.userCardType = userCardName;
        }

        /**
         * The field order here is the wire layout, so fields cannot be reordered or skipped.
         * PurchaseParams overrides only two slots, the AID configs and the trans type; everything
         * else is written the same way for both classes.
         */
        public void writeTo(Parcel parcel) {
            parcel.writeInt(this.fieldA);
            parcel.writeInt(this.fieldB);
            parcel.writeInt(this.fieldC);
            // fieldL has no default. Call setFieldL before writeTo, otherwise toBinary is invoked
            // on null here.
            parcel.writeByteArray(this.fieldL.toBinary());
            writeAidConfigs(parcel);
            // Keys are written as a count followed by that many byte arrays. An empty list writes
            // just 0, and the reader then expects no arrays.
            parcel.writeInt(this.keys.size());
            for (int i = 0; i < this.keys.size(); i++) {
                parcel.writeByteArray(this.keys.get(i).toBinary());
            }
            writeTransType(parcel);
            parcel.writeInt(this.fieldG);
            // Null strings M, N and O are written as empty arrays, which keeps their slots in
            // place so later fields stay aligned.
            byte[] bytesM = new byte[0];
            if (this.fieldM != null) {
                bytesM = p_2.d(this.fieldM);
            }
            parcel.writeByteArray(bytesM);
            byte[] bytesN = new byte[0];
            if (this.fieldN != null) {
                bytesN = p_2.d(this.fieldN);
            }
            parcel.writeByteArray(bytesN);
            byte[] bytesO = new byte[0];
            if (this.fieldO != null) {
                bytesO = p_2.d(this.fieldO);
            }
            parcel.writeByteArray(bytesO);
            parcel.writeInt(this.fieldE);
            parcel.writeInt(this.fieldF);
            // Booleans are written as ints, 1 for true and 0 for false, here and for flagQ and
            // flagS.
            parcel.writeInt(this.flagH ? 1 : 0);
            // fieldI gets no empty-array substitute, unlike M, N and O. If it was never set,
            // Parcel.writeByteArray writes its null-array marker in this slot.
            parcel.writeByteArray(this.fieldI);
            // userCardType is passed straight to p_2.d with no null handling, so keep it non-null;
            // its default is USERCARD.
            parcel.writeByteArray(p_2.d(this.userCardType));
            parcel.writeInt(this.flagQ ? 1 : 0);
            writeRecords(parcel);
            parcel.writeInt(this.flagS ? 1 : 0);
        }

        public void writeTransType(Parcel parcel) {
            // Hook overridden by PurchaseParams, which writes the amount string's bytes in this
            // slot instead of an int.
            parcel.writeInt(this.transType);
        }

        public void writeAidConfigs(Parcel parcel) {
            // Hook overridden by PurchaseParams, which writes its EmvAidConfigBytes list here
            // instead. The layout stays a count followed by one byte array per config.
            parcel.writeInt(this.aidConfigs.size());
            for (int i = 0; i < this.aidConfigs.size(); i++) {
                parcel.writeByteArray(this.aidConfigs.get(i).toBinary());
            }
        }

        public void writeRecords(Parcel parcel) {
            // Written after flagQ and before flagS as a count followed by one byte array per
            // CaPublicKey, so an empty list writes only 0.
            parcel.writeInt(this.records.size());
            for (CaPublicKey memo : this.records) {
                parcel.writeByteArray(memo.toBinary());
            }
        }

        public void setFieldB(int fieldB) {
            this.fieldB = fieldB;
        }

        public void setFieldC(int fieldC) {
            this.fieldC = fieldC;
        }

        public void setFieldM(String messageM) {
            this.fieldM = messageM;
        }

        public void setFieldO(String messageO) {
            this.fieldO = messageO;
        }

        public void setFieldG(int fieldG) {
            this.fieldG = fieldG;
        }

        public void setFieldF(int fieldF) {
            this.fieldF = fieldF;
        }

        public void setFlagS(boolean flagS) {
            this.flagS = flagS;
        }

        public void setFlagH(boolean flagH) {
            this.flagH = flagH;
        }

        public void setFlagQ(boolean flagQ) {
            this.flagQ = flagQ;
        }

        public void setFieldI(byte[] fieldI) {
            this.fieldI = fieldI;
        }

        public void setFieldL(MerchantInfo merchant) {
            this.fieldL = merchant;
        }

        public void setFieldE(int fieldE) {
            this.fieldE = fieldE;
        }

        public void setFieldN(String messageN) {
            this.fieldN = messageN;
        }

        /**
         * One AID's settings as a fixed-size record. aid holds 16 bytes, DDOL and TDOL 252 each,
         * and each TAC 5, while the limit fields are plain ints. setAid, setDdol and setTdol also
         * store the length of the array they are given.
         */
        public static class EmvAidConfig extends d_2 {
            private byte[] aid = new byte[16];

            private byte partSelect;
            private byte[] ddol = new byte[252];
            private byte[] tdol = new byte[252];
            private int aidLen;
            private int ddolLen;
            private int tdolLen;
            private byte tmType;
            private byte tmCap;
            private byte[] tmCapAd = new byte[3];
            private byte[] appVerNo = new byte[2];
            private int lmt;
            private byte[] percent = new byte[3];
            private byte[] maxPercent = new byte[3];
            private byte[] tac_Denial = new byte[5];
            private byte[] tac_Online = new byte[5];
            private byte[] tac_Default = new byte[5];
            private int floorLmt;
            private byte ecflag;
            private int ecLimt;
            private int rfFloorLmt;
            private int rfLimt;
            private int rfCVMLimt;
            private byte forceOnline;
            private byte[] flag9F66 = new byte[4];

            @Override
            public String[] getDeclaredMemberNames() {
                return new String[]{"aid", "aidLen", "partSelect", "ddol", "ddolLen", "tdol", "tdolLen", "tmType", "tmCap", "tmCapAd", "appVerNo", "lmt", "percent", "maxPercent", "tac_Denial", "tac_Online", "tac_Default", "floorLmt", "ecflag", "ecLimt", "rfFloorLmt", "rfLimt", "rfCVMLimt", "forceOnline", "flag9F66"};
            }

            public void setAid(byte[] aid) {
                // aidLen takes the argument's length, not the array size. Example: a 7-byte AID
                // sets aidLen to 7 while the aid array stays 16 bytes long.
                setBytes(this.aid, aid);
                this.aidLen = aid.length;
            }

            public void setPartSelect(byte partSelect) {
                this.partSelect = partSelect;
            }

            public void setDdol(byte[] ddol) {
                // ddolLen records the argument's length against the 252-byte array, so a 10-byte
                // DDOL sets ddolLen to 10. setTdol follows the same rule.
                setBytes(this.ddol, ddol);
                this.ddolLen = ddol.length;
            }

            public void setTdol(byte[] tdol) {
                setBytes(this.tdol, tdol);
                this.tdolLen = tdol.length;
            }

            public void setTmType(byte tmType) {
                this.tmType = tmType;
            }

            public void setTmCap(byte tmCap) {
                this.tmCap = tmCap;
            }

            public void setTmCapAd(byte[] tmCapAd) {
                setBytes(this.tmCapAd, tmCapAd);
            }

            public void setAppVerNo(byte[] appVerNo) {
                setBytes(this.appVerNo, appVerNo);
            }

            public void setLmt(int lmt) {
                this.lmt = lmt;
            }

            public void setPercent(byte[] percent) {
                setBytes(this.percent, percent);
            }

            public void setMaxPercent(byte[] maxPercent) {
                setBytes(this.maxPercent, maxPercent);
            }

            public void setTac_Denial(byte[] tac_Denial) {
                setBytes(this.tac_Denial, tac_Denial);
            }

            public void setTac_Online(byte[] tac_Online) {
                setBytes(this.tac_Online, tac_Online);
            }

            public void setTac_Default(byte[] tac_Default) {
                setBytes(this.tac_Default, tac_Default);
            }

            public void setFloorLmt(int floorLmt) {
                this.floorLmt = floorLmt;
            }

            public void setEcflag(byte ecflag) {
                this.ecflag = ecflag;
            }

            public void setEcLimt(int ecLimt) {
                this.ecLimt = ecLimt;
            }

            public void setRfFloorLmt(int rfFloorLmt) {
                this.rfFloorLmt = rfFloorLmt;
            }

            public void setRfLimt(int rfLimt) {
                this.rfLimt = rfLimt;
            }

            public void setRfCVMLimt(int rfCVMLimt) {
                this.rfCVMLimt = rfCVMLimt;
            }

            public void setForceOnline(boolean forceOnline) {
                // The boolean is stored as byte 1 or 0 because the record has a byte field in this
                // position.
                this.forceOnline = forceOnline ? (byte) 1 : (byte) 0;
            }

            public void setFlagFor9F66(byte[] flag9f66) {
                setBytes(this.flag9F66, flag9f66);
            }
        }
    }

    /**
     * Sends the TransResult back with code 64. It is the only command here built without
     * instanceName, through ObjectWriteParam(this, log). dispatchOfflinePin calls it once the
     * listener returns.
     */
    public void replyOfflinePin(TransResult log) {
        n_2.p(log);
        new ObjectWriteParam(this, log).execute(CMD_REPLY_OFFLINE_PIN);
    }

    /**
     * Passing these params makes startProcess use CMD_START_PURCHASE_PROCESS. The amount is kept
     * as a 12-digit string and the AID configs as EmvAidConfigBytes, and each replaces the value
     * writeTo would otherwise put in the trans type and AID config slots.
     */
    public static class PurchaseParams extends CardTransactionParams {

        public List<EmvAidConfigBytes> bytesAidConfigs = new ArrayList<>();

        /**
         * The default "" passes no validation. If neither setAmount nor setTransType is called,
         * writeTransType sends the bytes of an empty string.
         */
        public String amount = "";

        @Override
        @Deprecated
        public void addAidConfig(EmvAidConfig config) {
            // Throws IllegalAccessError because PurchaseParams writes bytesAidConfigs, not the
            // inherited aidConfigs list; use addAidConfig2.
            throw new IllegalAccessError("not support");
        }

        @Override
        public void setTransType(int transType) {
            // Reads the int as an amount, zero-padded to 12 digits. Example: 1500 becomes
            // 000000001500. A negative value such as -5 formats as -00000000005, which setAmount
            // rejects because of the '-'. The inherited transType field stays 0.
            setAmount(String.format("%012d", transType));
        }

        @Override
        public void writeTransType(Parcel parcel) {
            // Writes the amount string's bytes where the parent writes transType as an int, so the
            // reader must know which start code was used.
            parcel.writeByteArray(p_2.d(amount));
        }

        @Override
        public void writeAidConfigs(Parcel parcel) {
            parcel.writeInt(this.bytesAidConfigs.size());
            for (int i = 0; i < this.bytesAidConfigs.size(); i++) {
                parcel.writeByteArray(this.bytesAidConfigs.get(i).toBinary());
            }
        }

        public void addAidConfig2(EmvAidConfigBytes config) {
            this.bytesAidConfigs.add(config);
        }

        public void setAmount(String amount) {
            // Requires exactly 12 characters, each from '0' to '9'. Example: "12.50" fails the
            // length check and "00000000012a" fails on its last character. A null amount throws
            // NullPointerException at length().
            if (amount.length() != 12) {
                throw new IllegalArgumentException("amount format error!");
            }

            for (int i = 0; i < amount.length(); i++) {
                char c = amount.charAt(i);
                if (c < '0' || c > '9') {
                    throw new IllegalArgumentException("amount format error!");
                }
            }
            this.amount = amount;
        }

        /**
         * Uses the same member list and order as EmvAidConfig, except that lmt, floorLmt, ecLimt
         * and the three rf limits are 13-byte arrays instead of ints.
         */
        public static class EmvAidConfigBytes extends d_2 {
            private byte[] aid = new byte[16];

            private byte partSelect;
            private byte[] ddol = new byte[252];
            private byte[] tdol = new byte[252];
            private int aidLen;
            private int ddolLen;
            private int tdolLen;
            private byte tmType;
            private byte tmCap;
            private byte[] tmCapAd = new byte[3];
            private byte[] appVerNo = new byte[2];
            private byte[] lmt = new byte[13];
            private byte[] percent = new byte[3];
            private byte[] maxPercent = new byte[3];
            private byte[] tac_Denial = new byte[5];
            private byte[] tac_Online = new byte[5];
            private byte[] tac_Default = new byte[5];
            private byte[] floorLmt = new byte[13];
            private byte ecflag;
            private byte[] ecLimt = new byte[13];
            private byte[] rfFloorLmt = new byte[13];
            private byte[] rfLimt = new byte[13];
            private byte[] rfCVMLimt = new byte[13];
            private byte forceOnline;
            private byte[] flag9F66 = new byte[4];

            @Override
            public String[] getDeclaredMemberNames() {
                return new String[]{"aid", "aidLen", "partSelect", "ddol", "ddolLen", "tdol", "tdolLen", "tmType", "tmCap", "tmCapAd", "appVerNo", "lmt", "percent", "maxPercent", "tac_Denial", "tac_Online", "tac_Default", "floorLmt", "ecflag", "ecLimt", "rfFloorLmt", "rfLimt", "rfCVMLimt", "forceOnline", "flag9F66"};
            }

            public void setAid(byte[] aid) {
                // Stores the argument's length in aidLen, as in EmvAidConfig, so a 5-byte AID sets
                // aidLen to 5 in the 16-byte array.
                setBytes(this.aid, aid);
                this.aidLen = aid.length;
            }

            public void setPartSelect(byte partSelect) {
                this.partSelect = partSelect;
            }


            public void setDdol(byte[] ddol) {
                setBytes(this.ddol, ddol);
                this.ddolLen = ddol.length;
            }

            public void setTdol(byte[] tdol) {
                setBytes(this.tdol, tdol);
                this.tdolLen = tdol.length;
            }

            public void setTmType(byte tmType) {
                this.tmType = tmType;
            }

            public void setTmCap(byte tmCap) {
                this.tmCap = tmCap;
            }

            public void setTmCapAd(byte[] tmCapAd) {
                setBytes(this.tmCapAd, tmCapAd);
            }

            public void setAppVerNo(byte[] appVerNo) {
                setBytes(this.appVerNo, appVerNo);
            }

            public void setLmt(byte[] lmt) {
                // The limit is given as bytes into a 13-byte field. floorLmt, ecLimt and the rf
                // limits follow the same pattern.
                setBytes(this.lmt, lmt);
            }

            public void setPercent(byte[] percent) {
                setBytes(this.percent, percent);
            }

            public void setMaxPercent(byte[] maxPercent) {
                setBytes(this.maxPercent, maxPercent);
            }

            public void setTac_Denial(byte[] tac_Denial) {
                setBytes(this.tac_Denial, tac_Denial);
            }

            public void setTac_Online(byte[] tac_Online) {
                setBytes(this.tac_Online, tac_Online);
            }

            public void setTac_Default(byte[] tac_Default) {
                setBytes(this.tac_Default, tac_Default);
            }

            public void setFloorLmt(byte[] floorLmt) {
                setBytes(this.floorLmt, floorLmt);
            }

            public void setEcflag(byte ecflag) {
                this.ecflag = ecflag;
            }

            public void setEcLimt(byte[] ecLimt) {
                setBytes(this.ecLimt, ecLimt);
            }

            public void setRfFloorLmt(byte[] rfFloorLmt) {
                setBytes(this.rfFloorLmt, rfFloorLmt);
            }

            public void setRfLimt(byte[] rfLimt) {
                setBytes(this.rfLimt, rfLimt);
            }

            public void setRfCVMLimt(byte[] rfCVMLimt) {
                setBytes(this.rfCVMLimt, rfCVMLimt);
            }

            public void setForceOnline(boolean forceOnline) {
                this.forceOnline = forceOnline ? (byte) 1 : (byte) 0;
            }

            public void setFlagFor9F66(byte[] flag9f66) {
                setBytes(this.flag9F66, flag9f66);
            }
        }
    }


    /**
     * Reads the byte passed to setPinFlags: isFlag0, isFlag1 and isFlag2 test bits 0, 1 and 2, and
     * isNoFlagsMask checks the top three bits together.
     */
    public static class PinFlags extends ByteFlags {

        public boolean isFlag1() {
            return isBitSet(1);
        }


        public boolean isFlag2() {
            return isBitSet(2);
        }


        public boolean isNoFlagsMask() {
            // As a byte, -32 is binary 1110 0000, so this is true unless bits 5, 6 and 7 are all
            // set. Example: flags 0xA0 has bits 5 and 7 only and still gives true, while 0xE0
            // gives false.
            return !hasMask((byte) -32);
        }

        public boolean isFlag0() {
            return isBitSet(0);
        }
    }

    public static class ByteFlags {
        public byte flags;

        public boolean isBitSet(int bit) {
            // The byte is sign-extended before the AND, so for a negative flags value, bits 8 to
            // 31 also test as set. Pass only 0 to 7. Example: flags 0x05 gives true for bits 0 and
            // 2 and false for bit 1.
            return ((1 << bit) & this.flags) != 0;
        }

        public boolean hasMask(byte mask) {
            // True only when every bit of mask is also set in flags. Sign extension applies to
            // both operands, so a negative mask such as -32 compares consistently.
            return (this.flags & mask) == mask;
        }

        public void setFlags(byte flags) {
            this.flags = flags;
        }
    }


    /**
     * Performs the same bit tests as PinFlags, except that bit 1 is read through flag() rather
     * than isFlag1.
     */
    public static class ScriptFlags extends ByteFlags {

        public boolean isFlag0() {
            return isBitSet(0);
        }

        public boolean isFlag2() {
            return isBitSet(2);
        }

        public boolean flag() {
            return isBitSet(1);
        }

        public boolean isNoFlagsMask() {
            return !hasMask((byte) -32);
        }
    }

    /**
     * Plain holder filled by readTransactionInfo. Fields the parcel did not carry, such as track3
     * and expiry, stay null. The getters return the stored objects themselves, including the aid
     * array.
     */
    public static class TransactionInfo {

        public int amountType;

        public int getAmountType() {
            return amountType;
        }

        public void setAmountType(int amountType) {
            this.amountType = amountType;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setCardInfo(AppConfig cardInfo) {
            this.cardInfo = cardInfo;
        }

        public String getPan() {
            return this.pan;
        }

        public AppConfig getCardInfo() {
            return this.cardInfo;
        }

        public void setTrack1(String track1) {
            this.track1 = track1;
        }

        public String getTrack1() {
            return this.track1;
        }

        public void setTrack3(String track3) {
            this.track3 = track3;
        }

        public String getTrack3() {
            return this.track3;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public Date getDate() {
            return this.date;
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }

        public String getCardholderName() {
            return this.cardholderName;
        }

        public void setTrack2(String track2) {
            this.track2 = track2;
        }

        public String getTrack2() {
            return this.track2;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return this.cardNumber;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public String getExpiry() {
            return this.expiry;
        }

        public byte[] aid;
        public String cardNumber;
        public String cardholderName;
        public AppConfig cardInfo;
        public Date date;
        public String expiry;
        public String pan;
        public String sequence;
        public String track1;
        public String track2;
        public String track3;

        public void setAid2(byte[] aid) {
            // setAid2 and getAid read and write the same aid field; readTransactionInfo fills it
            // from the AID bytes that follow the AppConfig.
            this.aid = aid;
        }

        public byte[] getAid() {
            return this.aid;
        }

        public String getSequence() {
            return this.sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }
    }
}
