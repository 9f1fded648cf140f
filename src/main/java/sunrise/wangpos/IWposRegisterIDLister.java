package sunrise.wangpos;

/**
 * Listener that a host registers with WangPOSCardReader for ID-card reads.
 */
public interface IWposRegisterIDLister {
}
