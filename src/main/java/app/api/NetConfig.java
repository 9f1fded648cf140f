package app.api;

/**
 * The Weipos device's dot-matrix printer service, as FenrerenApi hands it out, with its text
 * settings.
 */
public interface NetConfig {

    /**
     * Prints text on the dot-matrix printer; no result is returned.
     */
    void printText(String text);

    enum FontFamily {
        SONG
    }

    enum FontSize {
        SMALL
    }

    enum FontStyle {
        NORMAL
    }
}
