/*
 * Defines integer status codes for card, SAM, SIM, Bluetooth, USB, serial and login operations,
 * and turns any code into Chinese display text. The constants are plain static values grouped by
 * numeric range, and getErrorMessage matches a code by its decimal string form against one case
 * per constant, falling back to a message that embeds the code. No state is kept, so calls need no
 * setup or order.
 */
package app.util;

public class ErrorMessages {
	/**
	 * This first block shares numeric space with the block that starts at SUCCESS below:
	 * PORT_NOT_OPEN and PORT_OPEN_FAILED are both 0x01, so the switch can hold a case for only one
	 * of them, and it uses PORT_OPEN_FAILED.
	 */
	public static final int PORT_NOT_OPEN = 0x01;
	public static final int PHOTO_PARSE_ERROR = 0x06;
	public static final int SERVER_NOT_CONNECTED = 0x07;
	public static final int PARAM_ERROR = 0x08;

	/**
	 * The remote SAMV codes 0x67, 0x69 and 0x6a sit in the same range as SELF_TEST_FAILED (0x60)
	 * and SAM_NOT_AUTHORIZED (0x66), so a new code added here must not reuse any of those values.
	 */
	public static final int REMOTE_SAMV_ERROR = 0x67;// 103
	public static final int REMOTE_SAMV_GET_FAILED = 0x69;// 105
	public static final int REMOTE_SAMV_TIMEOUT = 0x6a;

	/**
	 * SIM codes run from 0x71 to 0x74, ordered by how far the card got: not inserted, inserted but
	 * not recognized, not yet read, and not yet initialized.
	 */
	public static final int SIM_NOT_INSERTED = 0x71;
	public static final int SIM_NOT_RECOGNIZED = 0x72;
	public static final int SIM_READ_FAILED = 0x73;
	public static final int SIM_NOT_INITIALIZED = 0x74;
	
	public static final int UNKNOWN_ERROR = 0xA0;
	public static final int FILE_ALREADY_OPEN = 0xA1;
	public static final int DECRYPT_FAILED=0xA2;
	public static final int UNSUPPORTED_DEVICE = 0xA3;
	public static final int MAX_USERS_EXCEEDED = 0xA4;

	/**
	 * Codes 0xB1 to 0xBC cover data format, login and user account, and Bluetooth link states; the
	 * hex letters change from upper to lower case partway through, which does not change the
	 * values.
	 */
	public static final int DATA_FORMAT_ERROR = 0xB1;
	public static final int LOGIN_FAILED = 0xB2;
	public static final int OPERATION_NOT_COMPLETE = 0xB3;
	public static final int STATE_ERROR = 0xB4;
	public static final int NOT_LOGGED_IN = 0xB5;
	public static final int USER_PASSWORD_MISMATCH = 0xB6;
	public static final int USER_NOT_FOUND = 0xB7;
	public static final int USER_LOCKED = 0xB8;
	public static final int NO_DECODE_GROUP = 0xb9;
	public static final int BLUETOOTH_NOT_CONNECTED = 0xba;
	public static final int BLUETOOTH_DISCONNECTED = 0xbb;
	public static final int DATA_LENGTH_INVALID = 0xbc;
    /**
     * None of the three spare codes 0xbd to 0xbf has a case in getErrorMessage, so each of them
     * gets the default message.
     */
    public static final int SPARE_CODE_189=0xbd;
	public static final int SPARE_CODE_190=0xbe;
	public static final int SPARE_CODE_191=0xbf;
	public static final int RADIO_NOT_OPEN=0xc0;
	/**
	 * Codes 0xd0 to 0xd5 report card reads that did not finish or failed, and tag type checks;
	 * 0xd4 is not defined in this range.
	 */
	public static final int READ_NOT_COMPLETE = 0xd0;
	public static final int ID_MOVE_READ_FAILED = 0xd1;
	public static final int NOT_TECH_CARD=0xd2;
	public static final int NOT_NFCB_CARD = 0xd3;
	public static final int TAG_EMPTY = 0xd5;//213

	/**
	 * USB and OTG device states use 0xd9 to 0xdd, and serial port and device authorization use
	 * 0xe1 to 0xe4.
	 */
	public static final int USB_NOT_PLUGGED = 0xd9;//217
	public static final int OTG_NOT_AUTHORIZED = 0xda;//218
	public static final int DEVICE_VID_PID_INVALID = 0xdb;//219
	public static final int DATA_LOST = 0xdc;//220
	public static final int INTERFACE_DECLARE_FAILED = 0xdd;
	public static final int SERIAL_NOT_OPEN = 0xe1;//225
	public static final int DEVICE_NOT_AUTHORIZED = 0xe2;//226
	public static final int DEVICE_AUTH_LIMIT = 0xe4;//228
	public static final int OPERATION_UNSUPPORTED = 0xf0;
	public static final int APDU_RESPONSE_ERROR = 0xf1;

	/**
	 * This second numbering block interleaves with the first one, and 0x01 appears in both. Before
	 * adding a constant that gets its own case, search the whole class for its value.
	 */
	public static final int SUCCESS = 0x00;// 操作成功
	public static final int PORT_OPEN_FAILED = 0x01;// 端口打开失败、端口尚未打开、端口号不合法
	public static final int RECEIVE_TIMEOUT = 0x02;// 接收超时，在规定时间内未收到数据
	public static final int DATA_TRANSFER_ERROR = 0x03;// 数据传输错误
	public static final int SERIAL_UNAVAILABLE = 0x05;// SAM_A 串口不可用
	/**
	 * STATUS_OK (0x90) and SUCCESS (0x00) both map to the same success text in getErrorMessage, so
	 * the message alone cannot tell them apart.
	 */
	public static final int STATUS_OK = 0x90;

	public static final int FILE_OPEN_FAILED = 0x09;
	public static final int CHECKSUM_ERROR = 0x10;// 0x10 接收业务终端数据的校验和错误
	public static final int LENGTH_ERROR = 0x11;// 接收业务终端数据的长度错误
	public static final int COMMAND_ERROR = 0x21;// 接收业务终端的命令错误
	public static final int PERMISSION_DENIED = 0x23;// 越权操作
	public static final int UNKNOWN_ERROR_ID = 0x24;// 无法识别的错误

	public static final int FIND_CARD_FAILED = 0x80;// 寻找居民身份证失败
	public static final int SELECT_CARD_FAILED = 0x81;// 选取居民身份证失败
	public static final int AUTH_SAM_FAILED = 0x31;
	public static final int SAM_AUTH_FAILED = 0x32;
	public static final int INFO_VERIFY_FAILED = 0x33;
	public static final int FINGERPRINT_VERIFY_ERROR = 0x37;
	public static final int INFO_LENGTH_ERROR = 0x3f;//63
	public static final int WRONG_CARD = 0x40;
	public static final int READ_CARD_FAILED = 0x41;
	public static final int RANDOM_FAILED = 0x47;
	public static final int SELF_TEST_FAILED = 0x60;
	public static final int SAM_NOT_AUTHORIZED = 0x66;// 0x66 SAM_A 没经过授权 ，无法使用
	public static final int NO_ITEM_IN_CARD = 0x91;// 居民身份证中无此项内容
	/**
	 * FIND_CARD_SUCCESS (0x9f) is a success status kept among the failures, and getErrorMessage
	 * returns success text for it.
	 */
	public static final int FIND_CARD_SUCCESS = 0x9f;// 寻找居民身份证成功

	/**
	 * Converts the code to its decimal string and switches on strings. Each label, such as
	 * CHECKSUM_ERROR + "", is a compile-time constant, so both sides use the same decimal form.
	 * All labels must be distinct strings, which is why two constants with one value cannot both
	 * have a case. Negative codes and any code without a case go to default.
	 */
	public static String getErrorMessage(int errorCode) {
		// Every case and the default assign this variable, so the empty starting value is never
		// returned.
		String resultErrorMessage = "";
		// Example: errorCode 0xb7 becomes "183", which matches USER_NOT_FOUND + "" and returns the
		// user-not-found text.
		switch (errorCode + "") {
		case SUCCESS + "":
			resultErrorMessage = "操作成功";
			break;
		case SERIAL_UNAVAILABLE + "":
			resultErrorMessage = "SAM_A 串口不可用，只 串口不可用，只 有 SDT_GetCOMBaud SDT_GetCOMBaud 函数 返,not useful";
			break;
		case PORT_OPEN_FAILED + "":
			resultErrorMessage = "端口打开失败、端口尚未打开、端口号不合法";
			break;
		case RECEIVE_TIMEOUT + "":
			resultErrorMessage = "接收超时，在规定时间内未收到数据";
			break;
		case DATA_TRANSFER_ERROR + "":
			resultErrorMessage = "数据传输错误";
			break;
		case CHECKSUM_ERROR + "":// 0x10
			resultErrorMessage = "接收业务终端数据的校验和错";
			break;
		case LENGTH_ERROR + "":// 0x11
			resultErrorMessage = "接收业务终端数据的长度错";
			break;
		case REMOTE_SAMV_TIMEOUT + "":
			resultErrorMessage = "远程获取samv超时";
			break;
		case SERVER_NOT_CONNECTED + "":
			resultErrorMessage = "服务器未连接";
			break;
		case REMOTE_SAMV_GET_FAILED + "":
			resultErrorMessage = "远程获取samv失败";
			break;
		case REMOTE_SAMV_ERROR + "":
			resultErrorMessage = "远程samv设备错误";
			break;
		case PHOTO_PARSE_ERROR + "":
			resultErrorMessage = "解析照片出错";
			break;
		case PARAM_ERROR + "":
			resultErrorMessage = "参数为空或错误";
			break;
		case FILE_OPEN_FAILED + "":
			resultErrorMessage = "打开文件失败";
			break;
		case FILE_ALREADY_OPEN + "":
			resultErrorMessage = "文件已打开，请不要重复操作";
			break;
		case AUTH_SAM_FAILED + "":// 0x31
			resultErrorMessage = "居民身份证认证SAM_A失败";
			break;
		case SAM_AUTH_FAILED + "":// 0x32
			resultErrorMessage = "SAM_A认证居民身份证居民身份证失败";
			break;
		case INFO_VERIFY_FAILED + "":// 0x33
			resultErrorMessage = "信息验证失败";
			break;
		case FINGERPRINT_VERIFY_ERROR + "":// 0x37
			resultErrorMessage = "指纹信息验证错误";
			break;
		case WRONG_CARD + "":// 0x40
			resultErrorMessage = "错误的卡";
			break;
		case READ_CARD_FAILED + "":// 0x41
			resultErrorMessage = "读居民身份证操作失败";
			break;
		case NO_ITEM_IN_CARD + "":// 0x91
			resultErrorMessage = "居民身份证中无此项内容";
			break;
		case RANDOM_FAILED + "":// 0x47
			resultErrorMessage = "取随机数失败";
			break;
		case SAM_NOT_AUTHORIZED + "":// 0x66
			resultErrorMessage = "SAM_A 没经过授权 ，无法使用";
			break;
		case SELF_TEST_FAILED + "":// 0x60
			resultErrorMessage = "SAM_A 自检失败，不能接收命令";
			break;

		// The cases are not sorted by value. Their order does not affect which branch runs,
		// because no two labels are equal.
		case FIND_CARD_FAILED + "":
			resultErrorMessage = "寻找居民身份证失败";
			break;
		case SELECT_CARD_FAILED + "":
			resultErrorMessage = "选取居民身份证失败";
			break;
		case DECRYPT_FAILED + "":
			resultErrorMessage = "解密失败";
			break;
		case UNSUPPORTED_DEVICE + "":// 0xa3
			resultErrorMessage = "不支持的设备";
			break;
		case FIND_CARD_SUCCESS + "":// 0x9f
			resultErrorMessage = "寻找居民身份证成功";
			break;
		case STATUS_OK + "":// 0x90
			resultErrorMessage = "操作成功";
			break;
		case UNKNOWN_ERROR_ID + "":// 0x24
			resultErrorMessage = "无法识别的错误";
			break;
		case UNKNOWN_ERROR + "":// 0xa0
			resultErrorMessage = "未知错误";
			break;
		case COMMAND_ERROR + "":// 0x21
			resultErrorMessage = "接收业务终端的命令错误";
			break;
		case PERMISSION_DENIED + "":// 0x23
			resultErrorMessage = "越权操作";
			break;
		case USER_NOT_FOUND + "":// 0xb7
			resultErrorMessage = "用户名不存在";
			break;
		case STATE_ERROR + "":// 0xb4
			resultErrorMessage = "状态错误";
			break;
		case NOT_LOGGED_IN + "":// 0xb5
			resultErrorMessage = "未登录";
			break;
		case OPERATION_NOT_COMPLETE + "":// 0xb3
			resultErrorMessage = "操作未完成";
			break;
		case USER_PASSWORD_MISMATCH + "":// 0xb6
			resultErrorMessage = "用户名与密码不匹配";
			break;
		case DATA_FORMAT_ERROR + "":// 0xb1
			resultErrorMessage = "读取数据格式错误";
			break;
		case MAX_USERS_EXCEEDED+"":// 0xA4
			resultErrorMessage="超过最大用户数量";
			break;
		case LOGIN_FAILED + "":// 0xb2
			resultErrorMessage = "登录失败";
			break;
		case USER_LOCKED + "":// 0xb8
			resultErrorMessage = "用户被限制登陆";
			break;
		case NO_DECODE_GROUP + "":// 0xb9
			resultErrorMessage = "无可用解码集群";
			break;
		case DATA_LOST + "":// 0xdc
			resultErrorMessage = "数据丢失";
			break;
		case BLUETOOTH_NOT_CONNECTED + "":// 0xba
			resultErrorMessage = "蓝牙未连接";
			break;
		case BLUETOOTH_DISCONNECTED + "":// 0xbb
			resultErrorMessage = "蓝牙连接异常断开";
			break;
		case DATA_LENGTH_INVALID + "":// 0xbc
			resultErrorMessage = "数据接收长度不符合要求，是否距离蓝牙过远";
			break;
		case RADIO_NOT_OPEN + "":// 0xc0
			resultErrorMessage = "射频未打开";
			break;
		case SERIAL_NOT_OPEN+"":// 0xe1
			resultErrorMessage="串口未打开";
			break;
		case TAG_EMPTY+"":// 0xd5
			resultErrorMessage = "获取到tag为空";
			break;
		case READ_NOT_COMPLETE + "":// 0xd0
			resultErrorMessage = "读取未完成";
			break;
		case ID_MOVE_READ_FAILED + "":// 0xd1
			resultErrorMessage = "身份证移动，读取失败";
			break;
		case NOT_TECH_CARD+"":// 0xd2
			resultErrorMessage="不是Tech格式的卡";
			break;
		case NOT_NFCB_CARD+"":// 0xd3
			resultErrorMessage="不是NfcB模式卡";
			break;
		case SIM_NOT_INSERTED + "":// 0x71
			resultErrorMessage = "sim卡未插入";
			break;
		case SIM_NOT_RECOGNIZED + "":// 0x72
			resultErrorMessage = "sim卡插入但不识别";
			break;
		case SIM_READ_FAILED + "":// 0x73
			resultErrorMessage = "sim卡插入但还未成功读取";
			break;
		case SIM_NOT_INITIALIZED + "":// 0x74
			resultErrorMessage = "sim卡插入但还未初始化";
			break;
		case INTERFACE_DECLARE_FAILED+"": // 0xdd
			resultErrorMessage="接口声明失败";
			break;
		case DEVICE_AUTH_LIMIT+"":// 0xe4
			resultErrorMessage="设备授权已达上限";
			break;
		case OTG_NOT_AUTHORIZED+"":// 0xda
			resultErrorMessage="OTG设备没有获取到许可";
			break;
		case USB_NOT_PLUGGED+"":// 0xd9
			resultErrorMessage="usb口没有插入设备，或插入不识别";
			break;
		case DEVICE_VID_PID_INVALID+"":// 0xdb
			resultErrorMessage="设备vid或pid不满足要求";
			break;
		case DEVICE_NOT_AUTHORIZED+"":// 0xe2
			resultErrorMessage="设备未授权";
			break;
		case OPERATION_UNSUPPORTED+"":// 0xf0
			resultErrorMessage="不支持该操作";
			break;
		case APDU_RESPONSE_ERROR+"":// 0xf1
			resultErrorMessage="APDU响应错误";
			break;
		case INFO_LENGTH_ERROR + "":// 0x3f
			resultErrorMessage = "信息长度错误";
			break;
		// An unmatched code is embedded in decimal. For example, 0xbd gives 错误码189无法解析.
		default:
			resultErrorMessage = "错误码" + errorCode + "无法解析";
		}
		return resultErrorMessage;
	}
}
