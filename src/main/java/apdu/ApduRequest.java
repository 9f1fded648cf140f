package apdu;

import com.landicorp.android.eptapi.utils.d_2;

/**
 * The header of an APDU command as the card service takes it: CLA, INS, P1, P2, and Le, the length
 * expected back (0 for none). The command data travels beside it.
 */
public class ApduRequest extends d_2 {
    public byte cla;
    public byte ins;
    public byte p1;
    public byte p2;
    public int le;

    @Override
    public String[] getDeclaredMemberNames() {
        // Lists the fields by name for the base class; keep it in step when a field is added or
        // renamed.
        return new String[]{"cla", "ins", "p1", "p2", "le"};
    }
}
