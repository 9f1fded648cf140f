// Stand-in for com.pos.sdk.printer.PosPrinter (POS SDK, not served). This build runs on a terminal
// with no printer: getNumberOfPrinters gives 0, open gives no printer (null).
package com.pos.sdk.printer;

public class PosPrinter {

    private PosPrinter() {
    }

    public static int getNumberOfPrinters() {
        return 0;
    }

    public static void getPrinterInfo(int index, PosPrinterInfo info) {
    }

    public static PosPrinter open() {
        return null;
    }

    public static PosPrinter open(int index) {
        return null;
    }

    /**
     * Printer events; a listener overrides the ones it needs.
     */
    public interface EventListener {
        default void onCursorChanged(PosPrinter printer, int x, int y, int lastX, int lastY) {
        }

        default void onError(PosPrinter printer, int what, int extra) {
        }

        default void onInfo(PosPrinter printer, int what, int extra) {
        }
    }

    public static class Parameters {
        public void setFontName(String name) {
        }

        public void setFontSize(int size) {
        }

        public void setFontEffet(int effect) {
        }

        public void setFontFlags(int flags) {
        }

        public void setPrintAlign(int align) {
        }

        public void setPrintGray(int gray) {
        }

        public void setLineSpace(int space) {
        }

        public void setCharSpace(int space) {
        }

        public void setPrintHeatPoint(int heat) {
        }

        public void setDetectBlackMark(int limit, int offset) {
        }

        public void setPrintStepByKeyStroke(int step) {
        }
    }

    public Parameters getParameters() {
        return new Parameters();
    }

    public void setParameters(Parameters parameters) {
    }

    public void setOnEventListener(EventListener listener) {
    }

    public void addTextToCurCache(String text) {
    }

    public void addBmpToCurCache(String path) {
    }

    public void cleanCache() {
    }

    public void print() {
    }

    public void printText(String text) {
    }

    public int setPrintCtrlFeed(int step) {
        return -1;
    }

    public int setPrintCtrlFeed(int tag, int length) {
        return -1;
    }

    public int setPrintCtrlFeed(int tag, int length, int maxLength) {
        return -1;
    }

    public void getPrintStateInfo(PosPrintStateInfo info) {
    }

    public void release() {
    }
}
