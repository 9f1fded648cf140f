package app.api;

/**
 * The Weipos device's magnetic-card reader service, as FenrerenApi hands it out.
 */
public interface ConnectionThread {
}
