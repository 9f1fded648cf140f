package pos;

/**
 * Alignment of a line that the Weipos printer prints.
 */
public enum HttpResponse {
    /**
     * The only alignment, so every printed line is left-aligned.
     */
    LEFT
}
