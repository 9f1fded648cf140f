package sunrise.wangpos;

/**
 * Told when a POS card channel is ready to take card commands.
 */
public interface IRegisterICCardLister {
    void ready();
}
