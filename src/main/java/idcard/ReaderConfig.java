package idcard;

/**
 * Reader configuration as reported by a reader: its id bytes, a flag and the firmware version.
 */
public class ReaderConfig {
    public byte[] buffer;
    public int flag;
    /**
     * Empty rather than null until a reader reports its version.
     */
    public String softwareVersion = "";
}
