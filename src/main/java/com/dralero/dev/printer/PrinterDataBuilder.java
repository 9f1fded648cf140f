/*
 * Collects formatted text into one byte buffer for the printer and records where each piece ends.
 * Each public add or addLn call resolves its formatting into the private twelve-argument add. That
 * method writes a run of setting commands followed by the message bytes, then appends the run's
 * byte length to mPackLens. build returns everything written so far. getPackLens returns the
 * matching run lengths, which add up to the size of build's result, so PrinterManager can send the
 * data in groups cut only at run boundaries.
 */
package com.dralero.dev.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrinterDataBuilder {

    /**
     * Buffer offset where the current pack starts; it moves to the buffer size after each pack, so
     * the next length is measured from there.
     */
    private int mLastPackPos = 0;
    private ByteArrayOutputStream mBout;
    /**
     * One entry per pack, in write order; a pack is the setting commands plus the text of one
     * chunk, plus a trailing newline for the last chunk of an addLn.
     */
    private List<Integer> mPackLens;

    public PrinterDataBuilder() {
        this.mBout = new ByteArrayOutputStream();
        this.mPackLens = new ArrayList<>();
    }

    public void add(String message) {
        this.add(message, null);
    }

    public void addLn(String message) {
        this.addLn(message, null);
    }

    /**
     * A null params is replaced with a fresh default PrinterDataParams and the call is retried, so
     * every later step sees non-null settings.
     */
    public void add(String message, PrinterDataParams params) {
        if (params == null) {
            this.add(message, new PrinterDataParams());
        } else {
            this.add(message, params.isSmallSize(), params.isBold(), params.isUnderLine(), params.getAlign(), params.getLineHeight(),
                    params.getLetterSpace(), params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray(),
                    false);
        }
    }

    public void addLn(String message, PrinterDataParams params) {
        if (params == null) {
            this.addLn(message, new PrinterDataParams());
        } else {
            this.addLn(message, params.isSmallSize(), params.isBold(), params.isUnderLine(), params.getAlign(), params.getLineHeight(),
                    params.getLetterSpace(), params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray());
        }
    }

    /**
     * Every setting except the size comes from a default PrinterDataParams, and the alignment is
     * fixed to left whatever the default holds.
     */
    public void add(String message, boolean isSmallSize) {
        PrinterDataParams params = new PrinterDataParams();
        this.add(message, isSmallSize, params.isBold(), params.isUnderLine(), PrinterDataParams.Align.left, params.getLineHeight(),
                params.getLetterSpace(), params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray(),
                false);

    }

    public void addLn(String message, boolean isSmallSize) {
        PrinterDataParams params = new PrinterDataParams();
        this.addLn(message, isSmallSize, params.isBold(), params.isUnderLine(), PrinterDataParams.Align.left, params.getLineHeight(),
                params.getLetterSpace(), params.getMarginLeft(), params.isDoubleWidth(), params.isDoubleHeight(), params.getGray());
    }

    /**
     * Only bold and alignment differ from the defaults.
     */
    public void add(String message, boolean isBold, PrinterDataParams.Align align) {
        PrinterDataParams params = new PrinterDataParams();
        params.setBold(isBold);
        params.setAlign(align);
        this.add(message, params);
    }

    public void addLn(String message, boolean isBold, PrinterDataParams.Align align) {
        PrinterDataParams params = new PrinterDataParams();
        params.setBold(isBold);
        params.setAlign(align);
        this.addLn(message, params);
    }


    /**
     * Messages longer than 850 chars are split recursively: the first 850 go out as their own pack
     * with next forced false, and the rest recurses with the caller's next. A 2000-char addLn thus
     * becomes packs of 850, 850 and 300 chars, each preceded by its own full set of setting
     * commands, and only the 300-char pack gets the newline.
     */
    private void add(String message, boolean isSmallSize, boolean isBold, boolean isUnderLine, PrinterDataParams.Align align,
                    int lineHeight, int letterSpace, int marginLeft, boolean isDoubleWidth, boolean isDoubleHeight, int gray, boolean next) {
        if (message.length() > 850) {
            this.add(message.substring(0, 850), isSmallSize, isBold, isUnderLine, align, lineHeight, letterSpace, marginLeft, isDoubleWidth, isDoubleHeight, gray, false);
            this.add(message.substring(850), isSmallSize, isBold, isUnderLine, align, lineHeight, letterSpace, marginLeft, isDoubleWidth, isDoubleHeight, gray, next);
        } else {
            try {
                // The setting commands always come before the text in the same pack, so cutting
                // the buffer at pack boundaries never separates text from the commands written for
                // it.
                this.addAlign(align);
                this.addLetterSpace((byte) letterSpace);
                this.setLeftMargin((byte) marginLeft);
                this.addFontSize(isSmallSize);
                this.setGray(gray);
                this.addLineSpace((byte) lineHeight);
                this.setDoubleMode(isDoubleWidth, isDoubleHeight);
                this.addBold(isBold);
                this.addUnderLine(isUnderLine);
                this.add(message.getBytes(""));
                if (next) {
                    this.add("\n".getBytes(""));
                }
            } catch (IOException e) {
            }

            // Example: if the buffer held 40 bytes before this pack and holds 75 now, 35 is
            // recorded and the next pack is measured from 75.
            int packLen = this.mBout.size() - this.mLastPackPos;
            this.mPackLens.add(packLen);
            this.mLastPackPos = this.mBout.size();
        }
    }

    /**
     * Same as add with next set to true, so the newline lands only after the final chunk of a long
     * message.
     */
    private void addLn(String message, boolean isSmallSize, boolean isBold, boolean isUnderLine, PrinterDataParams.Align align,
                       int lineHeight, int letterSpace, int marginLeft, boolean isDoubleWidth, boolean isDoubleHeight, int gray) {
        this.add(message, isSmallSize, isBold, isUnderLine, align, lineHeight, letterSpace, marginLeft, isDoubleWidth, isDoubleHeight, gray, true);
    }

    private void add(byte[] data) throws IOException {
        if (data == null) return;
        this.mBout.write(data);
    }

    private void addAlign(PrinterDataParams.Align align) throws IOException {
        switch (align) {
            case left:
                this.mBout.write(new byte[]{0x1B, 0x61, 0x00});
                break;
            case right:
                this.mBout.write(new byte[]{});
                break;
            case center:
                this.mBout.write(new byte[]{});
                break;
        }
    }

    private void addBold(boolean isBold) throws IOException {
        if (isBold) {
            this.mBout.write(new byte[]{});
        }
    }

    private void addFontSize(boolean isSmallSize) throws IOException {
        if (isSmallSize) {
            this.mBout.write(new byte[]{});
        } else {
            this.mBout.write(new byte[]{0x1B, 0x4D, 0x00});
        }
    }

    /**
     * The space value becomes the third byte after a fixed two-byte prefix; the caller narrowed
     * the int to a byte, so only its low eight bits survive.
     */
    private void addLetterSpace(byte space) throws IOException {
        this.mBout.write(new byte[]{0x1B, 0x20, space});
    }

    private void addLineSpace(byte hei) throws IOException {
        this.mBout.write(new byte[]{0x1B, 0x33, hei});
    }

    private void addUnderLine(boolean isUnderLine) throws IOException {
        if (isUnderLine) {
            this.mBout.write(new byte[]{});
        }
    }

    /**
     * Exactly one of the four branches matches each combination of the two flags.
     */
    private void setDoubleMode(boolean isDbWidth, boolean isDbHeight) throws IOException {
        if (isDbWidth && isDbHeight) {
            this.mBout.write(new byte[]{});
        } else if (!isDbWidth && !isDbHeight) {
            this.mBout.write(new byte[]{0x1B, 0x21, 0x00});
        } else if (isDbWidth && !isDbHeight) {
            this.mBout.write(new byte[]{});
        } else if (!isDbWidth && isDbHeight) {
            this.mBout.write(new byte[]{});
        }
    }

    /**
     * Values outside 1 to 4, including 0, write nothing, so the pack carries no gray command.
     */
    private void setGray(int gray) throws IOException {
        if (gray >= 1 && gray <= 4) {
            this.mBout.write(new byte[]{0x1F, 0x29, (byte) gray});
        }
    }

    /**
     * Because left is already a byte, left % 256 equals left and left / 256 is 0 for every byte
     * value, so the last two bytes are always left followed by 0.
     */
    private void setLeftMargin(byte left) throws IOException {
        this.mBout.write(new byte[]{0x1D, 0x4C, (byte) (left % 256), (byte) (left / 256)});
    }

    /**
     * ByteArrayOutputStream returns a copy, so the builder stays usable and later adds extend the
     * same buffer.
     */
    public byte[] build() {
        return this.mBout.toByteArray();
    }

    /**
     * Returns the builder's own list, not a copy, so it grows as more text is added.
     */
    public List<Integer> getPackLens() {
        return this.mPackLens;
    }


}
