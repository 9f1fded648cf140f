/*
 * Shared storage paths, card entry codes and flag values used across the transaction code.
 */
package transaction;

import android.os.Environment;

public abstract class PosConstants {
    /**
     * The paths are built from the external storage directory once, when the class loads, and each
     * ends with a slash.
     */
    public static final String SIGN_DIR = Environment.getExternalStorageDirectory().getPath() + "/com.android.cuppos_aidl/sign/sign/";
    public static final String SD_ROOT  = Environment.getExternalStorageDirectory().getPath() + "/";
    public static final String FONT_DIR = SD_ROOT + "fonts/";

    public static String basePath = "";
    /**
     * Card entry modes (ISO 8583 field 22): chip, contactless.
     */
    public static final int ENTRY_ICC = 5;
    public static final int ENTRY_PICC = 7;

    /**
     * The FLAG_ values are powers of two for combining as bit masks, but they are not final, so
     * reassigning one changes it for every later reader.
     */
    public static int FLAG_NONE = 0;
    public static int FLAG_1 = 1;
    public static int FLAG_2 = 2;
    public static int FLAG_4 = 4;
    public static int FLAG_8 = 8;

    public static int FLAG_16 = 16;
    public static int FLAG_32 = 32;
    public static int FLAG_64 = 64;
}
