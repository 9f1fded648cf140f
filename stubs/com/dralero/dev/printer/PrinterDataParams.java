// Stand-in for com.dralero.dev.printer.PrinterDataParams (Dralero device SDK, not served): the text
// style of one printed line; by default normal size, left aligned.
package com.dralero.dev.printer;

public class PrinterDataParams {
    public enum Align {
        left, right, center
    }

    private boolean smallSize;
    private boolean bold;
    private boolean underLine;
    private Align align = Align.left;
    private int lineHeight;
    private int letterSpace;
    private int marginLeft;
    private boolean doubleWidth;
    private boolean doubleHeight;
    private int gray;

    public boolean isSmallSize() {
        return smallSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLetterSpace() {
        return letterSpace;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public boolean isDoubleWidth() {
        return doubleWidth;
    }

    public boolean isDoubleHeight() {
        return doubleHeight;
    }

    public int getGray() {
        return gray;
    }
}
