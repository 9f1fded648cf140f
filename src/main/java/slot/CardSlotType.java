package slot;

/**
 * Card slots of a reader: the contact IC/SIM slot, the contactless slot and the ID-card slot.
 */
public enum CardSlotType {
    ICC_SLOT, SIM_SLOT, NFC_SLOT, NFC_ID_SLOT
}
