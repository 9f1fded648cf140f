/*
 * Defines the integer operation codes for each peripheral family and maps a code back to the name
 * of its constant, for display. Most families have a named base that is a multiple of 256, and
 * each operation is that base plus a small offset. For example, the inserted-card range starts at
 * 768 and its first operation is 769. Every family's operations stay below the next family's base,
 * so values from different families never meet. describeCode is stateless: it switches over the
 * named operations and returns the constant's name, or "0x" plus lowercase hex for any value it
 * does not list.
 */
package app.ipc;

/** 设备操作码常量 */
public final class DeviceCodes {

    // ===== Magnetic =====
    public static final int CODE_NONE = 0;
    /**
     * Magnetic codes sit directly above CODE_NONE as plain literals from 1 to 4, with no named
     * base. describeCode names only 1 and 2. So describeCode(3) returns "0x3", describeCode(4)
     * returns "0x4" and describeCode(CODE_NONE) returns "0x0".
     */
    public static final int MAG_SEARCH_CARD = 1;
    public static final int MAG_STOP_SEARCH = 2;
    public static final int MAG_RESERVED_3 = 3;
    public static final int MAG_RESERVED_4 = 4;

    // ===== InsertCard =====
    public static final int INSERTCARD_BASE = 768;
    /**
     * The generic and CPU inserted-card operations take offsets 1 to 14 from 768, so
     * INSERTCARD_SEARCH_CARD is 769 and INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC is 782. The whole
     * inserted-card family, ending with AT1608 at offset 97 (865), stays inside 768 to 1023. It
     * therefore cannot overlap RFReader below it or Cashbox at 1024.
     */
    public static final int INSERTCARD_SEARCH_CARD = INSERTCARD_BASE + 1;
    public static final int INSERTCARD_STOP_SEARCH = INSERTCARD_BASE + 2;
    public static final int INSERTCARD_IS_CARD_IN = INSERTCARD_BASE + 3;
    public static final int INSERTCARD_HALT = INSERTCARD_BASE + 4;
    public static final int INSERTCARD_CPU_POWERUP = INSERTCARD_BASE + 5;
    public static final int INSERTCARD_CPU_POWERDOWN = INSERTCARD_BASE + 6;
    public static final int INSERTCARD_CPU_EXCHANGE_APDU = INSERTCARD_BASE + 7;
    /**
     * Each synchronous variant is its own code, not a flag on the base operation.
     * INSERTCARD_CPU_POWERUP is 773 and INSERTCARD_CPU_POWERUP_SYNC is 776, so each needs its own
     * case in describeCode.
     */
    public static final int INSERTCARD_CPU_POWERUP_SYNC = INSERTCARD_BASE + 8;
    public static final int INSERTCARD_CPU_EXCHANGE_APDU_SYNC = INSERTCARD_BASE + 9;
    public static final int INSERTCARD_CPU_INCOMING_APDU = INSERTCARD_BASE + 10;
    public static final int INSERTCARD_CPU_OUTGOING_APDU = INSERTCARD_BASE + 11;
    public static final int INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC = INSERTCARD_BASE + 12;
    public static final int INSERTCARD_CPU_EXCHANGE_APDU_EXTEND = INSERTCARD_BASE + 13;
    public static final int INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC = INSERTCARD_BASE + 14;

    /**
     * The memory-card types start their sub-blocks 16 offsets apart: SIM4442 at 16, SIM4428 at 32,
     * AT1604 at 48, AT24CXX at 64 and AT1608 at 80. The operations are written as offsets from
     * INSERTCARD_BASE, not from the sub-block base. INSERTCARD_SIM4442_POWERUP is 768 + 17 = 785,
     * which only happens to equal INSERTCARD_SIM4442_BASE + 1, so changing a sub-block base alone
     * moves none of its operations.
     */
    public static final int INSERTCARD_SIM4442_BASE = INSERTCARD_BASE + 16;
    public static final int INSERTCARD_SIM4442_POWERUP = INSERTCARD_BASE + 17;
    public static final int INSERTCARD_SIM4442_POWERDOWN = INSERTCARD_BASE + 18;
    /**
     * VERIFY through CHECKDATA continue one per offset, from 787 to 794. The SIM4428 block repeats
     * the same ten operations in the same order at offsets 33 to 42, so each SIM4428 code is its
     * SIM4442 counterpart plus 16.
     */
    public static final int INSERTCARD_SIM4442_VERIFY = INSERTCARD_BASE + 19;
    public static final int INSERTCARD_SIM4442_CHANGEKEY = INSERTCARD_BASE + 20;
    public static final int INSERTCARD_SIM4442_READERRORCOUNT = INSERTCARD_BASE + 21;
    public static final int INSERTCARD_SIM4442_LOCKCARD = INSERTCARD_BASE + 22;
    public static final int INSERTCARD_SIM4442_READ = INSERTCARD_BASE + 23;
    public static final int INSERTCARD_SIM4442_WRITE = INSERTCARD_BASE + 24;
    public static final int INSERTCARD_SIM4442_READSTATUS = INSERTCARD_BASE + 25;
    public static final int INSERTCARD_SIM4442_CHECKDATA = INSERTCARD_BASE + 26;

    /**
     * The sub-block base values such as 784 here and 800 for SIM4428 have no case in describeCode.
     * So describeCode(INSERTCARD_SIM4442_BASE) returns "0x310", and
     * describeCode(INSERTCARD_SIM4428_BASE) returns "0x320".
     */
    public static final int INSERTCARD_SIM4428_BASE = INSERTCARD_BASE + 32;
    public static final int INSERTCARD_SIM4428_POWERUP = INSERTCARD_BASE + 33;
    public static final int INSERTCARD_SIM4428_POWERDOWN = INSERTCARD_BASE + 34;
    public static final int INSERTCARD_SIM4428_VERIFY = INSERTCARD_BASE + 35;
    public static final int INSERTCARD_SIM4428_CHANGEKEY = INSERTCARD_BASE + 36;
    public static final int INSERTCARD_SIM4428_READERRORCOUNT = INSERTCARD_BASE + 37;
    public static final int INSERTCARD_SIM4428_LOCKCARD = INSERTCARD_BASE + 38;
    public static final int INSERTCARD_SIM4428_READ = INSERTCARD_BASE + 39;
    public static final int INSERTCARD_SIM4428_WRITE = INSERTCARD_BASE + 40;
    public static final int INSERTCARD_SIM4428_READSTATUS = INSERTCARD_BASE + 41;
    public static final int INSERTCARD_SIM4428_CHECKDATA = INSERTCARD_BASE + 42;

    /**
     * AT1604 starts at 816 and uses 817 to 825. Its operation set differs from the SIM blocks: it
     * has no LOCKCARD, READSTATUS or CHECKDATA, and it adds SETCARDTYPE and BLOW. This shifts READ
     * to offset 54 (822), so offsets cannot be carried across from one card type to another.
     */
    public static final int INSERTCARD_AT1604_BASE = INSERTCARD_BASE + 48;
    public static final int INSERTCARD_AT1604_POWERUP = INSERTCARD_BASE + 49;
    public static final int INSERTCARD_AT1604_POWERDOWN = INSERTCARD_BASE + 50;
    public static final int INSERTCARD_AT1604_VERIFY = INSERTCARD_BASE + 51;
    public static final int INSERTCARD_AT1604_CHANGEKEY = INSERTCARD_BASE + 52;
    public static final int INSERTCARD_AT1604_READERRORCOUNT = INSERTCARD_BASE + 53;
    public static final int INSERTCARD_AT1604_READ = INSERTCARD_BASE + 54;
    public static final int INSERTCARD_AT1604_WRITE = INSERTCARD_BASE + 55;
    public static final int INSERTCARD_AT1604_SETCARDTYPE = INSERTCARD_BASE + 56;
    public static final int INSERTCARD_AT1604_BLOW = INSERTCARD_BASE + 57;

    public static final int INSERTCARD_AT24CXX_BASE = INSERTCARD_BASE + 64;
    public static final int INSERTCARD_AT24CXX_POWERUP = INSERTCARD_BASE + 65;
    public static final int INSERTCARD_AT24CXX_POWERDOWN = INSERTCARD_BASE + 66;
    /**
     * AT24CXX skips offset 67 after POWERDOWN at 834, so READ is 836 and 835 has no constant in
     * this class. describeCode(835) therefore falls through to "0x343".
     */
    public static final int INSERTCARD_AT24CXX_READ = INSERTCARD_BASE + 68;
    public static final int INSERTCARD_AT24CXX_WRITE = INSERTCARD_BASE + 69;
    public static final int INSERTCARD_AT24CXX_SETCARDTYPE = INSERTCARD_BASE + 70;

    /**
     * AT1608 runs from 849 to 865 and is the only sub-block with more than 16 operations. The two
     * authentication steps are separate consecutive codes, 861 and 862, each with its own case.
     */
    public static final int INSERTCARD_AT1608_BASE = INSERTCARD_BASE + 80;
    public static final int INSERTCARD_AT1608_POWERUP = INSERTCARD_BASE + 81;
    public static final int INSERTCARD_AT1608_POWERDOWN = INSERTCARD_BASE + 82;
    public static final int INSERTCARD_AT1608_VERIFY = INSERTCARD_BASE + 83;
    public static final int INSERTCARD_AT1608_CHANGEKEY = INSERTCARD_BASE + 84;
    public static final int INSERTCARD_AT1608_READERRORCOUNT = INSERTCARD_BASE + 85;
    public static final int INSERTCARD_AT1608_READ = INSERTCARD_BASE + 86;
    public static final int INSERTCARD_AT1608_WRITE = INSERTCARD_BASE + 87;
    public static final int INSERTCARD_AT1608_READACCESSSTATUS = INSERTCARD_BASE + 88;
    public static final int INSERTCARD_AT1608_CHANGEACCESSSTATUS = INSERTCARD_BASE + 89;
    public static final int INSERTCARD_AT1608_SETUSERZONE = INSERTCARD_BASE + 90;
    public static final int INSERTCARD_AT1608_READFUSE = INSERTCARD_BASE + 91;
    public static final int INSERTCARD_AT1608_WRITEFUSE = INSERTCARD_BASE + 92;
    public static final int INSERTCARD_AT1608_AUTHENTICATIONSTEP1 = INSERTCARD_BASE + 93;
    public static final int INSERTCARD_AT1608_AUTHENTICATIONSTEP2 = INSERTCARD_BASE + 94;
    public static final int INSERTCARD_AT1608_READAUTHINFO = INSERTCARD_BASE + 95;
    public static final int INSERTCARD_AT1608_WRITEAUTHINFO = INSERTCARD_BASE + 96;
    public static final int INSERTCARD_AT1608_IOTEST = INSERTCARD_BASE + 97;

    // ===== Printer =====
    public static final int PRINTER_BASE = 256;
    /**
     * The printer operations are 257 to 260, directly above PRINTER_BASE at 256. describeCode
     * names all four but not the base, so describeCode(256) returns "0x100".
     */
    public static final int PRINTER_START_PRINT = PRINTER_BASE + 1;
    public static final int PRINTER_GET_STATUS = PRINTER_BASE + 2;
    public static final int PRINTER_CACHE_PRINT = PRINTER_BASE + 3;
    public static final int PRINTER_GET_FORMAT = PRINTER_BASE + 4;

    // ===== Cashbox =====
    public static final int CASHBOX_BASE = 1024;
    /**
     * The cashbox operations are 1025 and 1026. describeCode(CASHBOX_BASE) returns "0x400".
     */
    public static final int CASHBOX_OPEN = CASHBOX_BASE + 1;
    public static final int CASHBOX_SET_KEY_STATUS = CASHBOX_BASE + 2;

    /**
     * SIGNPANEL_BASE must stay above the SIGNPANEL_ operation constants. Java rejects a static
     * initializer that uses a later-declared static field by simple name, even a constant. The
     * same ordering rule applies to the NFC reader, fiscal, DLED, serial-port and scanner bases
     * declared in this area.
     */
    public static final int SIGNPANEL_BASE = 4096;

    // ===== RFReader =====
    public static final int RFREADER_BASE = 512;
    /**
     * RFReader operations run from 513 to 542 (offsets 1 to 30). They end well below
     * INSERTCARD_BASE at 768, and describeCode has a case for every one of them.
     */
    public static final int RFREADER_SEARCH_CARD = RFREADER_BASE + 1;
    public static final int RFREADER_STOP_SEARCH = RFREADER_BASE + 2;
    public static final int RFREADER_IS_CARD_IN = RFREADER_BASE + 3;
    public static final int RFREADER_HALT = RFREADER_BASE + 4;
    public static final int RFREADER_ACTIVATE_CARD = RFREADER_BASE + 5;
    public static final int RFREADER_CPU_EXCHANGE_APDU = RFREADER_BASE + 6;
    public static final int RFREADER_M1_AUTH = RFREADER_BASE + 7;
    public static final int RFREADER_M1_READ = RFREADER_BASE + 8;
    public static final int RFREADER_M1_WRITE = RFREADER_BASE + 9;
    public static final int RFREADER_M1_BACKUP = RFREADER_BASE + 10;
    public static final int RFREADER_M1_RESTORE = RFREADER_BASE + 11;
    public static final int RFREADER_M1_INC = RFREADER_BASE + 12;
    public static final int RFREADER_M1_DEC = RFREADER_BASE + 13;
    public static final int RFREADER_LED_CTL = RFREADER_BASE + 14;
    public static final int RFREADER_SET_PARAM = RFREADER_BASE + 15;
    /**
     * The synchronous RF variants are numbered after the asynchronous ones rather than next to
     * them. ACTIVATE_CARD is 517 but ACTIVATE_CARD_SYNC is 528, and CPU_EXCHANGE_APDU is 518 but
     * its SYNC form is 529.
     */
    public static final int RFREADER_ACTIVATE_CARD_SYNC = RFREADER_BASE + 16;
    public static final int RFREADER_CPU_EXCHANGE_APDU_SYNC = RFREADER_BASE + 17;
    public static final int RFREADER_CARD_TRANSPARENT = RFREADER_BASE + 18;
    public static final int RFREADER_DEACTIVATE_CARD = RFREADER_BASE + 19;
    public static final int RFREADER_SET_TIME = RFREADER_BASE + 20;
    public static final int RFREADER_OPEN_DEVICE = RFREADER_BASE + 21;
    public static final int RFREADER_CLOSE_DEVICE = RFREADER_BASE + 22;
    /**
     * The three M1 card-selection steps have the consecutive codes 535, 536 and 537. The M1 data
     * operations (AUTH, READ, WRITE and so on) are earlier, at 519 to 525.
     */
    public static final int RFREADER_M1_REQUEST = RFREADER_BASE + 23;
    public static final int RFREADER_M1_ANTI_COLL = RFREADER_BASE + 24;
    public static final int RFREADER_M1_SELECT = RFREADER_BASE + 25;
    public static final int RFREADER_POWER_SAVE_SET = RFREADER_BASE + 26;
    public static final int RFREADER_POWER_SAVE_GET = RFREADER_BASE + 27;
    public static final int RFREADER_POLL_CARD = RFREADER_BASE + 28;
    public static final int RFREADER_CMD_IOCTL = RFREADER_BASE + 29;
    /**
     * The asynchronous ioctl code 542 directly follows the plain ioctl code 541 and is the highest
     * RFReader value.
     */
    public static final int RFREADER_CMD_IOCTL_ASYNC = RFREADER_BASE + 30;

    // ===== Miscellaneous BASE =====
    public static final int DOCKER_INTERFACE = 5120;
    /**
     * IME_BASE is 16711680, far outside the peripheral ranges. USE_DEFAULT_IME, EMVL2_DO_INTERFACE
     * and EMVL2_PROCESS_DO_INTERFACE take the next three values, 16711681 to 16711683, as literals
     * rather than offsets. describeCode names those three but not the base, so
     * describeCode(IME_BASE) returns "0xff0000".
     */
    public static final int IME_BASE = 16711680;
    /**
     * The packet operations are 1281 and 1282. PACKET_BASE itself (1280) prints as "0x500".
     */
    public static final int PACKET_BASE = 1280;
    public static final int PACKET_MAKE_PACK = PACKET_BASE + 1;
    public static final int PACKET_UNPACK = PACKET_BASE + 2;
    /**
     * NFCRFREADER_BASE is 3840. Its operations, 3841 to 3848, are declared further down in this
     * class and are written relative to this base.
     */
    public static final int NFCRFREADER_BASE = 3840;
    /**
     * These two constants are written as literals, so they do not follow a change to IME_BASE.
     */
    public static final int EMVL2_DO_INTERFACE = 16711682;
    public static final int EMVL2_PROCESS_DO_INTERFACE = 16711683;
    /**
     * DLED_BASE (3584) and FISCAL_BASE (4608) are declared here, ahead of the operations that add
     * offsets to them. Their operations are DLED 3585 to 3592 and fiscal 4609 to 4617.
     */
    public static final int DLED_BASE = 3584;
    public static final int FISCAL_BASE = 4608;

    /**
     * IDCARD_SEARCHCARD is 1793, the value IDCARD_BASE + 1 would give. It is a literal declared
     * before IDCARD_BASE, so changing IDCARD_BASE moves neither it nor any other ID-card constant.
     */
    public static final int IDCARD_SEARCHCARD = 1793;

    // ===== VBT serial port / Scanner =====
    public static final int VBT_SERIALPORT_BASE = 4864;
    /**
     * SCANNER_BASE is 1536. Its four operations are 1537 to 1540, declared further down in this
     * class.
     */
    public static final int SCANNER_BASE = 1536;

    // ===== SignPanel =====
    public static final int SIGNPANEL_OPEN = SIGNPANEL_BASE + 1;
    /**
     * The signature-panel operations run from 4097 to 4108 (offsets 1 to 12). The block starts at
     * 4096, above the highest NFC reader code of 3848 and below FELICA_BASE at 4352.
     */
    public static final int SIGNPANEL_CLOSE = SIGNPANEL_BASE + 2;
    public static final int SIGNPANEL_START = SIGNPANEL_BASE + 3;
    public static final int SIGNPANEL_END = SIGNPANEL_BASE + 4;
    public static final int SIGNPANEL_SET_PARAM = SIGNPANEL_BASE + 5;
    public static final int SIGNPANEL_GET_PARAM = SIGNPANEL_BASE + 6;
    public static final int SIGNPANEL_GET_SIGN_DATA = SIGNPANEL_BASE + 7;
    public static final int SIGNPANEL_JBIG_COMPRESSION = SIGNPANEL_BASE + 8;
    public static final int SIGNPANEL_JBIG_DECOMPRESSION = SIGNPANEL_BASE + 9;
    public static final int SIGNPANEL_TRANS_BITMAP_TO_PRINTER = SIGNPANEL_BASE + 10;
    public static final int SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER = SIGNPANEL_BASE + 11;
    /**
     * SIGNPANEL_STOP takes the last offset, 12, after the image-conversion operations. Its value
     * is therefore 4108, not adjacent to SIGNPANEL_END at 4100.
     */
    public static final int SIGNPANEL_STOP = SIGNPANEL_BASE + 12;

    // ===== NFCRFReader =====
    public static final int NFCRFREADER_OPEN_DEVICE = NFCRFREADER_BASE + 1;
    /**
     * The NFC reader operations run from 3841 to 3848, and describeCode names all eight. The base
     * 3840 returns "0xf00".
     */
    public static final int NFCRFREADER_CLOSE_DEVICE = NFCRFREADER_BASE + 2;
    public static final int NFCRFREADER_SET_PARAM = NFCRFREADER_BASE + 3;
    public static final int NFCRFREADER_POLL_CARD = NFCRFREADER_BASE + 4;
    public static final int NFCRFREADER_STOP_POLL = NFCRFREADER_BASE + 5;
    public static final int NFCRFREADER_TRANSPARENT = NFCRFREADER_BASE + 6;
    public static final int NFCRFREADER_GET_UID = NFCRFREADER_BASE + 7;
    public static final int NFCRFREADER_LED_CONTROL = NFCRFREADER_BASE + 8;

    // ===== Scanner =====
    public static final int SCANNER_START = SCANNER_BASE + 1;
    public static final int SCANNER_STOP = SCANNER_BASE + 2;
    public static final int SCANNER_SET_PARAM = SCANNER_BASE + 3;
    /**
     * SCANNER_RESERVED (1540) has no case in describeCode, so it returns "0x604", unlike the other
     * three scanner operations.
     */
    public static final int SCANNER_RESERVED = SCANNER_BASE + 4;

    // ===== Flash light / Virtual USB =====
    public static final int FLASH_LIGHT_BASE = 5376;
    /**
     * The flash-light codes are literals equal to FLASH_LIGHT_BASE plus 1 and plus 2 (5377 and
     * 5378). Editing the base does not move them. describeCode(5376) returns "0x1500".
     */
    public static final int FLASH_LIGHT_CONTROL = 5377;
    public static final int FLASH_LIGHT_BRIGHT = 5378;

    public static final int VIRTUAL_USB_BASE = 5632;
    /**
     * The virtual USB codes are all literals. The HID operations use base offsets 1 to 4 (5633 to
     * 5636) and the CDC operations use 11 to 16 (5643 to 5648). Values 5637 to 5642 have no
     * constant, so describeCode(5637) returns "0x1605".
     */
    public static final int VIRTUAL_USB_HID_OPEN = 5633;
    public static final int VIRTUAL_USB_HID_CLOSE = 5634;
    public static final int VIRTUAL_USB_HID_WRITE = 5635;
    public static final int VIRTUAL_USB_HID_SET_MODE = 5636;
    public static final int VIRTUAL_USB_CDC_OPEN = 5643;
    public static final int VIRTUAL_USB_CDC_CLOSE = 5644;
    public static final int VIRTUAL_USB_CDC_WRITE = 5645;
    public static final int VIRTUAL_USB_CDC_READ = 5646;
    public static final int VIRTUAL_USB_CDC_CLEAR_RX = 5647;
    public static final int VIRTUAL_USB_CDC_IF_RX_EMPTY = 5648;

    /**
     * The fiscal operations run from 4609 to 4617 (offsets 1 to 9). describeCode names each of
     * them.
     */
    public static final int FISCAL_OPEN = FISCAL_BASE + 1;
    public static final int FISCAL_CLOSE = FISCAL_BASE + 2;
    public static final int FISCAL_READ = FISCAL_BASE + 3;
    public static final int FISCAL_WRITE = FISCAL_BASE + 4;
    public static final int FISCAL_READ_AND_WRITE = FISCAL_BASE + 5;
    public static final int FISCAL_SET_TIMEOUT = FISCAL_BASE + 6;
    public static final int FISCAL_SET_TRYTIMES = FISCAL_BASE + 7;
    public static final int FISCAL_POWER = FISCAL_BASE + 8;
    public static final int FISCAL_GET_POWER_STATE = FISCAL_BASE + 9;

    /**
     * The serial-port operations run from 4865 to 4871 (offsets 1 to 7). VBT_SERIALPORT_BASE at
     * 4864 returns "0x1300".
     */
    public static final int VBT_SERIALPORT_OPEN = VBT_SERIALPORT_BASE + 1;
    public static final int VBT_SERIALPORT_CLOSE = VBT_SERIALPORT_BASE + 2;
    public static final int VBT_SERIALPORT_WRITE = VBT_SERIALPORT_BASE + 3;
    public static final int VBT_SERIALPORT_READ = VBT_SERIALPORT_BASE + 4;
    public static final int VBT_SERIALPORT_IS_BUFFER_EMPTY = VBT_SERIALPORT_BASE + 5;
    public static final int VBT_SERIALPORT_CLEAR_BUFFER = VBT_SERIALPORT_BASE + 6;
    public static final int VBT_SERIALPORT_GET_BASE_STATE = VBT_SERIALPORT_BASE + 7;

    // ===== FeliCa =====
    public static final int FELICA_BASE = 4352;
    public static final int FELICA_OPEN = FELICA_BASE + 1;
    public static final int FELICA_CLOSE = FELICA_BASE + 2;
    /**
     * Each FeliCa poll, activate and command operation has a synchronous and an asynchronous code,
     * one after the other. POLL_SYNC is 4355 and POLL_ASYNC is 4356, so both the sync code and the
     * async code need their own case.
     */
    public static final int FELICA_POLL_SYNC = FELICA_BASE + 3;
    public static final int FELICA_POLL_ASYNC = FELICA_BASE + 4;
    public static final int FELICA_ACTIVATE_SYNC = FELICA_BASE + 5;
    public static final int FELICA_ACTIVATE_ASYNC = FELICA_BASE + 6;
    public static final int FELICA_COMMAND_SYNC = FELICA_BASE + 7;
    public static final int FELICA_COMMAND_ASYNC = FELICA_BASE + 8;
    public static final int FELICA_SET_PARAM_CONFIG = FELICA_BASE + 9;
    public static final int FELICA_STOP_POLL = FELICA_BASE + 10;
    /**
     * FELICA_DEACTIVATE is 4363, offset 11 and the highest FeliCa value, still far below
     * FISCAL_BASE at 4608.
     */
    public static final int FELICA_DEACTIVATE = FELICA_BASE + 11;

    // ===== DLED =====
    public static final int DLED_OPEN = DLED_BASE + 1;
    /**
     * The DLED operations run from 3585 to 3592 (offsets 1 to 8), just below NFCRFREADER_BASE at
     * 3840.
     */
    public static final int DLED_CLOSE = DLED_BASE + 2;
    public static final int DLED_DISPLAY = DLED_BASE + 3;
    public static final int DLED_DISPLAY_SEG = DLED_BASE + 4;
    public static final int DLED_CLEAR_LINE = DLED_BASE + 5;
    public static final int DLED_LIGHT_SET = DLED_BASE + 6;
    public static final int DLED_LIGHT_GET = DLED_BASE + 7;
    public static final int DLED_GET_ITEM = DLED_BASE + 8;
    /**
     * USE_DEFAULT_IME is declared among the DLED constants, but its literal 16711681 is IME_BASE +
     * 1 and it belongs to that high block.
     */
    public static final int USE_DEFAULT_IME = 16711681;

    public static final int IDCARD_BASE = 1792;
    /**
     * The remaining ID-card operations are the literals 1794 to 1805, continuing from
     * IDCARD_SEARCHCARD at 1793. IDCARD_BASE itself is not named by describeCode and returns
     * "0x700".
     */
    public static final int IDCARD_READ_FIX_MESSAGE = 1794;
    public static final int IDCARD_READ_APPEND_MESSAGE = 1795;
    public static final int IDCARD_READ_MANAGE_MESSAGE = 1796;
    public static final int IDCARD_RESET = 1797;
    public static final int IDCARD_COLD_RESET = 1798;
    public static final int IDCARD_CHECK_STATUS = 1799;
    public static final int IDCARD_GET_CTL_VERSION = 1800;
    public static final int IDCARD_READ_CTL_DATA = 1801;
    public static final int IDCARD_SELECT_CARD = 1802;
    public static final int IDCARD_STOPSEARCH = 1803;
    public static final int IDCARD_DOFINAL = 1804;
    public static final int IDCARD_CONVERT_IMAGE = 1805;

    /**
     * Returns the constant's name as a fixed string literal, so renaming a constant does not
     * change the text it returns. Every case label must be a compile-time constant with a value
     * distinct from every other label. Adding a case whose value equals an existing one, or using
     * a constant that is not a compile-time constant, makes this method fail to compile. The
     * method never returns null.
     */
    public static String describeCode(int code) {
        // Java switches on an int by value, so the cases need not be in numeric order. The family
        // groupings below may be rearranged without changing any result.
        switch (code) {
            case MAG_SEARCH_CARD:
                return "MAG_SEARCH_CARD";
            case MAG_STOP_SEARCH:
                return "MAG_STOP_SEARCH";
            // Only the power-up and power-down codes of SIM4442 and AT24CXX appear this early.
            // Their other operations are further down, after the CPU codes, so a search for one
            // card type's cases must cover both places.
            case INSERTCARD_SIM4442_POWERUP:
                return "INSERTCARD_SIM4442_POWERUP";
            case INSERTCARD_SIM4442_POWERDOWN:
                return "INSERTCARD_SIM4442_POWERDOWN";
            case INSERTCARD_AT24CXX_POWERUP:
                return "INSERTCARD_AT24CXX_POWERUP";
            case INSERTCARD_AT24CXX_POWERDOWN:
                return "INSERTCARD_AT24CXX_POWERDOWN";
            case PRINTER_START_PRINT:
                return "PRINTER_START_PRINT";
            case PRINTER_GET_STATUS:
                return "PRINTER_GET_STATUS";
            case PRINTER_CACHE_PRINT:
                return "PRINTER_CACHE_PRINT";
            case PRINTER_GET_FORMAT:
                return "PRINTER_GET_FORMAT";
            case RFREADER_SEARCH_CARD:
                return "RFREADER_SEARCH_CARD";
            case RFREADER_STOP_SEARCH:
                return "RFREADER_STOP_SEARCH";
            case RFREADER_IS_CARD_IN:
                return "RFREADER_IS_CARD_IN";
            case RFREADER_HALT:
                return "RFREADER_HALT";
            case RFREADER_ACTIVATE_CARD:
                return "RFREADER_ACTIVATE_CARD";
            case RFREADER_CPU_EXCHANGE_APDU:
                return "RFREADER_CPU_EXCHANGE_APDU";
            case RFREADER_M1_AUTH:
                return "RFREADER_M1_AUTH";
            case RFREADER_M1_READ:
                return "RFREADER_M1_READ";
            case RFREADER_M1_WRITE:
                return "RFREADER_M1_WRITE";
            case RFREADER_M1_BACKUP:
                return "RFREADER_M1_BACKUP";
            case RFREADER_M1_RESTORE:
                return "RFREADER_M1_RESTORE";
            case RFREADER_M1_INC:
                return "RFREADER_M1_INC";
            case RFREADER_M1_DEC:
                return "RFREADER_M1_DEC";
            case RFREADER_LED_CTL:
                return "RFREADER_LED_CTL";
            case RFREADER_SET_PARAM:
                return "RFREADER_SET_PARAM";
            case RFREADER_ACTIVATE_CARD_SYNC:
                return "RFREADER_ACTIVATE_CARD_SYNC";
            case RFREADER_CPU_EXCHANGE_APDU_SYNC:
                return "RFREADER_CPU_EXCHANGE_APDU_SYNC";
            case RFREADER_CARD_TRANSPARENT:
                return "RFREADER_CARD_TRANSPARENT";
            case RFREADER_DEACTIVATE_CARD:
                return "RFREADER_DEACTIVATE_CARD";
            case RFREADER_SET_TIME:
                return "RFREADER_SET_TIME";
            case RFREADER_OPEN_DEVICE:
                return "RFREADER_OPEN_DEVICE";
            case RFREADER_CLOSE_DEVICE:
                return "RFREADER_CLOSE_DEVICE";
            case RFREADER_M1_REQUEST:
                return "RFREADER_M1_REQUEST";
            case RFREADER_M1_ANTI_COLL:
                return "RFREADER_M1_ANTI_COLL";
            case RFREADER_M1_SELECT:
                return "RFREADER_M1_SELECT";
            case RFREADER_POWER_SAVE_SET:
                return "RFREADER_POWER_SAVE_SET";
            case RFREADER_POWER_SAVE_GET:
                return "RFREADER_POWER_SAVE_GET";
            case RFREADER_POLL_CARD:
                return "RFREADER_POLL_CARD";
            case RFREADER_CMD_IOCTL:
                return "RFREADER_CMD_IOCTL";
            case RFREADER_CMD_IOCTL_ASYNC:
                return "RFREADER_CMD_IOCTL_ASYNC";
            // The ID-card cases cover every ID-card operation from 1793 to 1805. For example,
            // describeCode(1793) returns "IDCARD_SEARCHCARD".
            case IDCARD_SEARCHCARD:
                return "IDCARD_SEARCHCARD";
            case IDCARD_READ_FIX_MESSAGE:
                return "IDCARD_READ_FIX_MESSAGE";
            case IDCARD_READ_APPEND_MESSAGE:
                return "IDCARD_READ_APPEND_MESSAGE";
            case IDCARD_READ_MANAGE_MESSAGE:
                return "IDCARD_READ_MANAGE_MESSAGE";
            case IDCARD_RESET:
                return "IDCARD_RESET";
            case IDCARD_COLD_RESET:
                return "IDCARD_COLD_RESET";
            case IDCARD_CHECK_STATUS:
                return "IDCARD_CHECK_STATUS";
            case IDCARD_GET_CTL_VERSION:
                return "IDCARD_GET_CTL_VERSION";
            case IDCARD_READ_CTL_DATA:
                return "IDCARD_READ_CTL_DATA";
            case IDCARD_SELECT_CARD:
                return "IDCARD_SELECT_CARD";
            case IDCARD_STOPSEARCH:
                return "IDCARD_STOPSEARCH";
            case IDCARD_DOFINAL:
                return "IDCARD_DOFINAL";
            case IDCARD_CONVERT_IMAGE:
                return "IDCARD_CONVERT_IMAGE";
            // DOCKER_INTERFACE (5120) is the only value at a multiple of 256 that has a name here.
            // describeCode(5120) returns "DOCKER_INTERFACE", while the other family bases fall
            // through to hex.
            case DOCKER_INTERFACE:
                return "DOCKER_INTERFACE";
            case USE_DEFAULT_IME:
                return "USE_DEFAULT_IME";
            case PACKET_MAKE_PACK:
                return "PACKET_MAKE_PACK";
            case PACKET_UNPACK:
                return "PACKET_UNPACK";
            case EMVL2_DO_INTERFACE:
                return "EMVL2_DO_INTERFACE";
            case EMVL2_PROCESS_DO_INTERFACE:
                return "EMVL2_PROCESS_DO_INTERFACE";
            case INSERTCARD_SEARCH_CARD:
                return "INSERTCARD_SEARCH_CARD";
            case INSERTCARD_STOP_SEARCH:
                return "INSERTCARD_STOP_SEARCH";
            case INSERTCARD_IS_CARD_IN:
                return "INSERTCARD_IS_CARD_IN";
            case INSERTCARD_HALT:
                return "INSERTCARD_HALT";
            case INSERTCARD_CPU_POWERUP:
                return "INSERTCARD_CPU_POWERUP";
            case INSERTCARD_CPU_POWERDOWN:
                return "INSERTCARD_CPU_POWERDOWN";
            case INSERTCARD_CPU_EXCHANGE_APDU:
                return "INSERTCARD_CPU_EXCHANGE_APDU";
            case INSERTCARD_CPU_POWERUP_SYNC:
                return "INSERTCARD_CPU_POWERUP_SYNC";
            case INSERTCARD_CPU_EXCHANGE_APDU_SYNC:
                return "INSERTCARD_CPU_EXCHANGE_APDU_SYNC";
            case INSERTCARD_CPU_INCOMING_APDU:
                return "INSERTCARD_CPU_INCOMING_APDU";
            case INSERTCARD_CPU_OUTGOING_APDU:
                return "INSERTCARD_CPU_OUTGOING_APDU";
            case INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC:
                return "INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC";
            case INSERTCARD_CPU_EXCHANGE_APDU_EXTEND:
                return "INSERTCARD_CPU_EXCHANGE_APDU_EXTEND";
            case INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC:
                return "INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC";
            case INSERTCARD_SIM4442_VERIFY:
                return "INSERTCARD_SIM4442_VERIFY";
            case INSERTCARD_SIM4442_CHANGEKEY:
                return "INSERTCARD_SIM4442_CHANGEKEY";
            case INSERTCARD_SIM4442_READERRORCOUNT:
                return "INSERTCARD_SIM4442_READERRORCOUNT";
            case INSERTCARD_SIM4442_LOCKCARD:
                return "INSERTCARD_SIM4442_LOCKCARD";
            case INSERTCARD_SIM4442_READ:
                return "INSERTCARD_SIM4442_READ";
            case INSERTCARD_SIM4442_WRITE:
                return "INSERTCARD_SIM4442_WRITE";
            case INSERTCARD_SIM4442_READSTATUS:
                return "INSERTCARD_SIM4442_READSTATUS";
            case INSERTCARD_SIM4442_CHECKDATA:
                return "INSERTCARD_SIM4442_CHECKDATA";
            case INSERTCARD_SIM4428_POWERUP:
                return "INSERTCARD_SIM4428_POWERUP";
            case INSERTCARD_SIM4428_POWERDOWN:
                return "INSERTCARD_SIM4428_POWERDOWN";
            case INSERTCARD_SIM4428_VERIFY:
                return "INSERTCARD_SIM4428_VERIFY";
            case INSERTCARD_SIM4428_CHANGEKEY:
                return "INSERTCARD_SIM4428_CHANGEKEY";
            case INSERTCARD_SIM4428_READERRORCOUNT:
                return "INSERTCARD_SIM4428_READERRORCOUNT";
            case INSERTCARD_SIM4428_LOCKCARD:
                return "INSERTCARD_SIM4428_LOCKCARD";
            case INSERTCARD_SIM4428_READ:
                return "INSERTCARD_SIM4428_READ";
            case INSERTCARD_SIM4428_WRITE:
                return "INSERTCARD_SIM4428_WRITE";
            case INSERTCARD_SIM4428_READSTATUS:
                return "INSERTCARD_SIM4428_READSTATUS";
            case INSERTCARD_SIM4428_CHECKDATA:
                return "INSERTCARD_SIM4428_CHECKDATA";
            case INSERTCARD_AT1604_POWERUP:
                return "INSERTCARD_AT1604_POWERUP";
            case INSERTCARD_AT1604_POWERDOWN:
                return "INSERTCARD_AT1604_POWERDOWN";
            case INSERTCARD_AT1604_VERIFY:
                return "INSERTCARD_AT1604_VERIFY";
            case INSERTCARD_AT1604_CHANGEKEY:
                return "INSERTCARD_AT1604_CHANGEKEY";
            case INSERTCARD_AT1604_READERRORCOUNT:
                return "INSERTCARD_AT1604_READERRORCOUNT";
            case INSERTCARD_AT1604_READ:
                return "INSERTCARD_AT1604_READ";
            case INSERTCARD_AT1604_WRITE:
                return "INSERTCARD_AT1604_WRITE";
            case INSERTCARD_AT1604_SETCARDTYPE:
                return "INSERTCARD_AT1604_SETCARDTYPE";
            case INSERTCARD_AT1604_BLOW:
                return "INSERTCARD_AT1604_BLOW";
            case INSERTCARD_AT24CXX_READ:
                return "INSERTCARD_AT24CXX_READ";
            case INSERTCARD_AT24CXX_WRITE:
                return "INSERTCARD_AT24CXX_WRITE";
            case INSERTCARD_AT24CXX_SETCARDTYPE:
                return "INSERTCARD_AT24CXX_SETCARDTYPE";
            case INSERTCARD_AT1608_POWERUP:
                return "INSERTCARD_AT1608_POWERUP";
            case INSERTCARD_AT1608_POWERDOWN:
                return "INSERTCARD_AT1608_POWERDOWN";
            case INSERTCARD_AT1608_VERIFY:
                return "INSERTCARD_AT1608_VERIFY";
            case INSERTCARD_AT1608_CHANGEKEY:
                return "INSERTCARD_AT1608_CHANGEKEY";
            case INSERTCARD_AT1608_READERRORCOUNT:
                return "INSERTCARD_AT1608_READERRORCOUNT";
            case INSERTCARD_AT1608_READ:
                return "INSERTCARD_AT1608_READ";
            case INSERTCARD_AT1608_WRITE:
                return "INSERTCARD_AT1608_WRITE";
            case INSERTCARD_AT1608_READACCESSSTATUS:
                return "INSERTCARD_AT1608_READACCESSSTATUS";
            case INSERTCARD_AT1608_CHANGEACCESSSTATUS:
                return "INSERTCARD_AT1608_CHANGEACCESSSTATUS";
            case INSERTCARD_AT1608_SETUSERZONE:
                return "INSERTCARD_AT1608_SETUSERZONE";
            case INSERTCARD_AT1608_READFUSE:
                return "INSERTCARD_AT1608_READFUSE";
            case INSERTCARD_AT1608_WRITEFUSE:
                return "INSERTCARD_AT1608_WRITEFUSE";
            case INSERTCARD_AT1608_AUTHENTICATIONSTEP1:
                return "INSERTCARD_AT1608_AUTHENTICATIONSTEP1";
            case INSERTCARD_AT1608_AUTHENTICATIONSTEP2:
                return "INSERTCARD_AT1608_AUTHENTICATIONSTEP2";
            case INSERTCARD_AT1608_READAUTHINFO:
                return "INSERTCARD_AT1608_READAUTHINFO";
            case INSERTCARD_AT1608_WRITEAUTHINFO:
                return "INSERTCARD_AT1608_WRITEAUTHINFO";
            case INSERTCARD_AT1608_IOTEST:
                return "INSERTCARD_AT1608_IOTEST";
            // The flash-light base 5376 has no case and prints as "0x1500", while 5377 and 5378
            // are named.
            case FLASH_LIGHT_CONTROL:
                return "FLASH_LIGHT_CONTROL";
            case FLASH_LIGHT_BRIGHT:
                return "FLASH_LIGHT_BRIGHT";
            case CASHBOX_OPEN:
                return "CASHBOX_OPEN";
            case CASHBOX_SET_KEY_STATUS:
                return "CASHBOX_SET_KEY_STATUS";
            case SIGNPANEL_OPEN:
                return "SIGNPANEL_OPEN";
            case SIGNPANEL_CLOSE:
                return "SIGNPANEL_CLOSE";
            case SIGNPANEL_START:
                return "SIGNPANEL_START";
            case SIGNPANEL_END:
                return "SIGNPANEL_END";
            case SIGNPANEL_SET_PARAM:
                return "SIGNPANEL_SET_PARAM";
            case SIGNPANEL_GET_PARAM:
                return "SIGNPANEL_GET_PARAM";
            case SIGNPANEL_GET_SIGN_DATA:
                return "SIGNPANEL_GET_SIGN_DATA";
            case SIGNPANEL_JBIG_COMPRESSION:
                return "SIGNPANEL_JBIG_COMPRESSION";
            case SIGNPANEL_JBIG_DECOMPRESSION:
                return "SIGNPANEL_JBIG_DECOMPRESSION";
            case SIGNPANEL_TRANS_BITMAP_TO_PRINTER:
                return "SIGNPANEL_TRANS_BITMAP_TO_PRINTER";
            case SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER:
                return "SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER";
            case SIGNPANEL_STOP:
                return "SIGNPANEL_STOP";
            case NFCRFREADER_OPEN_DEVICE:
                return "NFCRFREADER_OPEN_DEVICE";
            case NFCRFREADER_CLOSE_DEVICE:
                return "NFCRFREADER_CLOSE_DEVICE";
            case NFCRFREADER_SET_PARAM:
                return "NFCRFREADER_SET_PARAM";
            case NFCRFREADER_POLL_CARD:
                return "NFCRFREADER_POLL_CARD";
            case NFCRFREADER_STOP_POLL:
                return "NFCRFREADER_STOP_POLL";
            case NFCRFREADER_TRANSPARENT:
                return "NFCRFREADER_TRANSPARENT";
            case NFCRFREADER_GET_UID:
                return "NFCRFREADER_GET_UID";
            case NFCRFREADER_LED_CONTROL:
                return "NFCRFREADER_LED_CONTROL";
            // Only three scanner cases exist, so 1540 reaches the default branch.
            case SCANNER_START:
                return "SCANNER_START";
            case SCANNER_STOP:
                return "SCANNER_STOP";
            case SCANNER_SET_PARAM:
                return "SCANNER_SET_PARAM";
            case VIRTUAL_USB_HID_OPEN:
                return "VIRTUAL_USB_HID_OPEN";
            case VIRTUAL_USB_HID_CLOSE:
                return "VIRTUAL_USB_HID_CLOSE";
            case VIRTUAL_USB_HID_WRITE:
                return "VIRTUAL_USB_HID_WRITE";
            case VIRTUAL_USB_HID_SET_MODE:
                return "VIRTUAL_USB_HID_SET_MODE";
            case VIRTUAL_USB_CDC_OPEN:
                return "VIRTUAL_USB_CDC_OPEN";
            case VIRTUAL_USB_CDC_CLOSE:
                return "VIRTUAL_USB_CDC_CLOSE";
            case VIRTUAL_USB_CDC_WRITE:
                return "VIRTUAL_USB_CDC_WRITE";
            case VIRTUAL_USB_CDC_READ:
                return "VIRTUAL_USB_CDC_READ";
            case VIRTUAL_USB_CDC_CLEAR_RX:
                return "VIRTUAL_USB_CDC_CLEAR_RX";
            case VIRTUAL_USB_CDC_IF_RX_EMPTY:
                return "VIRTUAL_USB_CDC_IF_RX_EMPTY";
            case FISCAL_OPEN:
                return "FISCAL_OPEN";
            case FISCAL_CLOSE:
                return "FISCAL_CLOSE";
            case FISCAL_READ:
                return "FISCAL_READ";
            case FISCAL_WRITE:
                return "FISCAL_WRITE";
            case FISCAL_READ_AND_WRITE:
                return "FISCAL_READ_AND_WRITE";
            case FISCAL_SET_TIMEOUT:
                return "FISCAL_SET_TIMEOUT";
            case FISCAL_SET_TRYTIMES:
                return "FISCAL_SET_TRYTIMES";
            case FISCAL_POWER:
                return "FISCAL_POWER";
            case FISCAL_GET_POWER_STATE:
                return "FISCAL_GET_POWER_STATE";
            case VBT_SERIALPORT_OPEN:
                return "VBT_SERIALPORT_OPEN";
            case VBT_SERIALPORT_CLOSE:
                return "VBT_SERIALPORT_CLOSE";
            case VBT_SERIALPORT_WRITE:
                return "VBT_SERIALPORT_WRITE";
            case VBT_SERIALPORT_READ:
                return "VBT_SERIALPORT_READ";
            case VBT_SERIALPORT_IS_BUFFER_EMPTY:
                return "VBT_SERIALPORT_IS_BUFFER_EMPTY";
            case VBT_SERIALPORT_CLEAR_BUFFER:
                return "VBT_SERIALPORT_CLEAR_BUFFER";
            case VBT_SERIALPORT_GET_BASE_STATE:
                return "VBT_SERIALPORT_GET_BASE_STATE";
            case FELICA_OPEN:
                return "FELICA_OPEN";
            case FELICA_CLOSE:
                return "FELICA_CLOSE";
            case FELICA_POLL_SYNC:
                return "FELICA_POLL_SYNC";
            case FELICA_POLL_ASYNC:
                return "FELICA_POLL_ASYNC";
            case FELICA_ACTIVATE_SYNC:
                return "FELICA_ACTIVATE_SYNC";
            case FELICA_ACTIVATE_ASYNC:
                return "FELICA_ACTIVATE_ASYNC";
            case FELICA_COMMAND_SYNC:
                return "FELICA_COMMAND_SYNC";
            case FELICA_COMMAND_ASYNC:
                return "FELICA_COMMAND_ASYNC";
            case FELICA_SET_PARAM_CONFIG:
                return "FELICA_SET_PARAM_CONFIG";
            case FELICA_STOP_POLL:
                return "FELICA_STOP_POLL";
            case FELICA_DEACTIVATE:
                return "FELICA_DEACTIVATE";
            case DLED_OPEN:
                return "DLED_OPEN";
            case DLED_CLOSE:
                return "DLED_CLOSE";
            case DLED_DISPLAY:
                return "DLED_DISPLAY";
            case DLED_DISPLAY_SEG:
                return "DLED_DISPLAY_SEG";
            case DLED_CLEAR_LINE:
                return "DLED_CLEAR_LINE";
            case DLED_LIGHT_SET:
                return "DLED_LIGHT_SET";
            case DLED_LIGHT_GET:
                return "DLED_LIGHT_GET";
            case DLED_GET_ITEM:
                return "DLED_GET_ITEM";
            default:
                // Integer.toHexString writes lowercase digits with no leading zeros and treats
                // negative values as unsigned 32-bit. describeCode(255) gives "0xff", and
                // describeCode(-1) gives "0xffffffff". Any constant added to this class without a
                // matching case also ends here.
                return "0x" + Integer.toHexString(code);
        }
    }

}
