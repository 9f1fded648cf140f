package crypto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps of the transaction records.
 */
public class TimeUtil {
    /**
     * Now as yyyyMMddHHmmss.
     */
    public static String currentTime() {
        // A new formatter each call, as SimpleDateFormat is not thread-safe; Locale.US keeps ASCII
        // digits.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
