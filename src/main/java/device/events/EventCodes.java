package device.events;

/**
 * Event codes are grouped by device, with each group base a multiple of 0x100 (0xB20 for pairing)
 * and events numbered from base + 1.
 */
public class EventCodes {
    // Magnetic card events
    public static final int EVENT_MAG_BASE = 0x100;
    public static final int EVENT_MAG_CARD_ON_SEARCH = EVENT_MAG_BASE + 1;
    public static final int EVENT_MAG_AUTH_ON_SEARCH = EVENT_MAG_BASE + 2;
    // Printer events
    public static final int EVENT_PRINTER_BASE = 0x200;
    public static final int EVENT_PRINTER_RESULT = EVENT_PRINTER_BASE + 1;

    // RF card events
    public static final int EVENT_RFCARD_BASE = 0x300;
    public static final int EVENT_RFCARD_ON_SEARCH = EVENT_RFCARD_BASE + 1;
    public static final int EVENT_RFCARD_ON_ACTIVE = EVENT_RFCARD_BASE + 2;
    public static final int EVENT_RFCARD_CPU_ON_EXCHANGE = EVENT_RFCARD_BASE + 3;
    public static final int EVENT_RFCARD_CPU_ON_POWERUP = EVENT_RFCARD_BASE + 4;
    public static final int EVENT_RFCARD_ON_SEARCH_EX = EVENT_RFCARD_BASE + 5;
    public static final int EVENT_RFCARD_ON_TRANSPARENT = EVENT_RFCARD_BASE + 6;
    public static final int EVENT_RFCARD_ON_IOCTL = EVENT_RFCARD_BASE + 7;

    // IC card (inserted card) events
    public static final int EVENT_INSERT_CARD_BASE = 0x400;
    public static final int EVENT_INSERT_CARD_ON_SEARCH = EVENT_INSERT_CARD_BASE + 1;
    public static final int EVENT_INSERT_CARD_CPU_ON_EXCHANGE = EVENT_INSERT_CARD_BASE + 2;
    public static final int EVENT_INSERT_CARD_ON_POWERUP = EVENT_INSERT_CARD_BASE + 3;

    // Scanner events
    public static final int EVENT_SCANNER_BASE = 0x500;
    public static final int EVENT_SCANNER_ON_SCAN = EVENT_SCANNER_BASE + 1;

    // EMV events
    public static final int EVENT_EMV_BASE = 0x600;
    public static final int EVENT_EMV_ON_RESPONSE = EVENT_EMV_BASE + 1;
    public static final int EVENT_EMV_PROCESS_ON_RESPONSE = EVENT_EMV_BASE + 2;
    public static final int EVENT_EMV_MESSAGE_EVENT = EVENT_EMV_BASE + 3;

    // ID card events
    public static final int EVENT_IDCARD_BASE = 0x700;
    public static final int EVENT_IDCARD_ON_POLLCARD = EVENT_IDCARD_BASE + 1;
    public static final int EVENT_IDCARD_ON_SELECTCARD = EVENT_IDCARD_BASE + 2;
    public static final int EVENT_IDCARD_ON_READ_FIXMSG = EVENT_IDCARD_BASE + 3;
    public static final int EVENT_IDCARD_ON_READ_APPENDMSG = EVENT_IDCARD_BASE + 4;
    public static final int EVENT_IDCARD_ON_READ_MANAGEMSG = EVENT_IDCARD_BASE + 5;

    // NFC RF reader events
    public static final int EVENT_NFCRFREADER_BASE = 0x800;
    public static final int EVENT_NFCRFREADER_ON_POLLCARD = EVENT_NFCRFREADER_BASE + 1;

    // Signature panel events
    public static final int EVENT_SIGNPANEL_BASE = 0x900;
    public static final int EVENT_SIGNPANEL_ON_SIGN = EVENT_SIGNPANEL_BASE + 1;

    // FeliCa card events
    public static final int EVENT_FELICA_BASE = 0xA00;
    public static final int EVENT_FELICA_POLL = EVENT_FELICA_BASE + 1;
    public static final int EVENT_FELICA_ACTIVATE = EVENT_FELICA_BASE + 2;
    public static final int EVENT_FELICA_COMMAND = EVENT_FELICA_BASE + 3;

    // Docker base events
    public static final int EVENT_DOCKER_BASE = 0xB00;
    public static final int EVENT_DOCKER_ETH_SET_INFO = EVENT_DOCKER_BASE + 1;
    public static final int EVENT_DOCKER_ETH_GET_INFO = EVENT_DOCKER_BASE + 2;
    // Docker pairing events
    public static final int EVENT_DOCKER_PAIR_BASE = 0xB20;
    public static final int EVENT_DOCKER_PAIR = EVENT_DOCKER_PAIR_BASE + 1;

    // Other events
    public static final int EVENT_DOCKER_ETH_BASE = 0x1000;
    /**
     * This code has no entry in eventName, so it is shown in hex form.
     */
    public static final int EVENT_DOCKER_BASE_4097 = EVENT_DOCKER_ETH_BASE + 1;

    // Returns the symbolic name of an event code, or its hex form if unnamed
    public static String eventName(int eVENT) {
        switch (eVENT) {
            case 0x101:
                return "EVENT_MAG_CARD_ON_SEARCH";
            case 0x102:
                return "EVENT_MAG_AUTH_ON_SEARCH";
            case 0x201:
                return "EVENT_PRINTER_RESULT";
            case 0x301:
                return "EVENT_RFCARD_ON_SEARCH";
            case 0x302:
                return "EVENT_RFCARD_ON_ACTIVE";
            case 0x303:
                return "EVENT_RFCARD_CPU_ON_EXCHANGE";
            case 0x304:
                return "EVENT_RFCARD_CPU_ON_POWERUP";
            case 0x305:
                return "EVENT_RFCARD_ON_SEARCH_EX";
            case 0x306:
                return "EVENT_RFCARD_ON_TRANSPARENT";
            case 0x307:
                return "EVENT_RFCARD_ON_IOCTL";
            case 0x401:
                return "EVENT_INSERT_CARD_ON_SEARCH";
            case 0x402:
                return "EVENT_INSERT_CARD_CPU_ON_EXCHANGE";
            case 0x403:
                return "EVENT_INSERT_CARD_ON_POWERUP";
            case 0x501:
                return "EVENT_SCANNER_ON_SCAN";
            case 0x601:
                return "EVENT_EMV_ON_RESPONSE";
            case 0x602:
                return "EVENT_EMV_PROCESS_ON_RESPONSE";
            case 0x603:
                return "EVENT_EMV_MESSAGE_EVENT";
            case 0x701:
                return "EVENT_IDCARD_ON_POLLCARD";
            case 0x702:
                return "EVENT_IDCARD_ON_SELECTCARD";
            case 0x703:
                return "EVENT_IDCARD_ON_READ_FIXMSG";
            case 0x704:
                return "EVENT_IDCARD_ON_READ_APPENDMSG";
            case 0x705:
                return "EVENT_IDCARD_ON_READ_MANAGEMSG";
            case 0x801:
                return "EVENT_NFCRFREADER_ON_POLLCARD";
            case 0x901:
                return "EVENT_SIGNPANEL_ON_SIGN";
            case 0xA01:
                return "EVENT_FELICA_POLL";
            case 0xA02:
                return "EVENT_FELICA_ACTIVATE";
            case 0xA03:
                return "EVENT_FELICA_COMMAND";
            case 0xB01:
                return "EVENT_DOCKER_ETH_SET_INFO";
            case 0xB02:
                return "EVENT_DOCKER_ETH_GET_INFO";
            case 0xB21:
                return "EVENT_DOCKER_PAIR";
            default:
                // Integer.toHexString gives lowercase digits with no padding, e.g. 2560 gives
                // "0xa00".
                return "0x" + Integer.toHexString(eVENT);
        }
    }
}
