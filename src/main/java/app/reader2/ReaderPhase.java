/*
 * Defines ordered reader phases, each a numeric code plus an active flag; VALUES lists them so
 * that codes 0 to 9 match their index.
 */
package app.reader2;

/**
 *  read phases are linear / ordered, with final active / abort exceptions
 */
public class ReaderPhase {
    public final static ReaderPhase START = new ReaderPhase( 0, false);
    public final static ReaderPhase START_ACTIVE = new ReaderPhase( 1, true);
    public final static ReaderPhase READ_ICC = new ReaderPhase( 2, false);
    public final static ReaderPhase READ_ICC_ACTIVE = new ReaderPhase( 3, true);
    public final static ReaderPhase READ_MAG = new ReaderPhase( 4, false);
    public final static ReaderPhase READ_MAG_ACTIVE = new ReaderPhase( 5, true);
    public final static ReaderPhase READ_PICC = new ReaderPhase( 6, false);
    public final static ReaderPhase READ_PICC_ACTIVE = new ReaderPhase( 7, true);
    public final static ReaderPhase FINISH = new ReaderPhase( 8, false);
    public final static ReaderPhase FINISH_ACTIVE = new ReaderPhase( 9, true);
    public final static ReaderPhase ABORT = new ReaderPhase( 10, false);
    public final static ReaderPhase ABORT_ACTIVE = new ReaderPhase( 10, true);

    public final static ReaderPhase[] VALUES = { START, START_ACTIVE, READ_ICC, READ_ICC_ACTIVE, READ_MAG, READ_MAG_ACTIVE,
                    READ_PICC, READ_PICC_ACTIVE, FINISH, FINISH_ACTIVE, ABORT, ABORT_ACTIVE };

    final public int code;

    final public boolean active;

    public ReaderPhase(int code, boolean active) {
        this.code = code;
        this.active = active;
    }

    /**
     * An inactive phase moves to VALUES[code + 1], e.g. READ_MAG (4) gives READ_MAG_ACTIVE; an
     * active phase returns itself.
     */
    public ReaderPhase next(){
        return ! active ? VALUES[code + 1] : this;
    }

    /**
     * An active phase steps back one index, e.g. READ_ICC_ACTIVE (3) to READ_ICC; if that entry is
     * active, as FINISH_ACTIVE is for ABORT_ACTIVE, START is returned.
     */
    public ReaderPhase previous(){
        if (active) {
            final ReaderPhase prev = VALUES[code - 1];
            return prev.active ? START : prev;
        } else return this;
    }

    /**
     * True for a lower code, or for an equal code when this is inactive or FINISH_ACTIVE, so ABORT
     * precedes ABORT_ACTIVE but not the reverse.
     */
    public boolean precedes(ReaderPhase phase) {
        return code < phase.code ||  (!active || FINISH_ACTIVE == this) && code == phase.code;
    }
}
