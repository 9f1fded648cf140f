package sunrise.wangpos;

/**
 * Hears the Weipos printer's status: 0 unknown error, 1 out of paper, 2 paper jam, 3 normal,
 * 4 overheated, 5 printer connected, 6 printer connection failed.
 */
public interface IPrintStatusListener {
    void printerCallback(int status);
}
