/*
 * Carries six byte arrays and a count through plain getters and setters, and writes them into an
 * Android Parcel. The setters store the caller's array references as given, so later changes to
 * those arrays show through here.
 */
package emv.data;

import android.os.Parcel;

public class BlockParcel {
    public byte[] block1;
    public byte[] block2;
    public byte[] block3;
    public byte[] block4;
    public byte[] block5;
    public byte[] block6;
    public int count;

    public byte[] getBlock2() {
        return this.block2;
    }

    public byte[] getBlock3() {
        return this.block3;
    }

    public int getCount() {
        return this.count;
    }

    public byte[] getBlock6() {
        return this.block6;
    }

    public byte[] getBlock1() {
        return this.block1;
    }

    public byte[] getBlock4() {
        return this.block4;
    }

    public byte[] getBlock5() {
        return this.block5;
    }

    public void setBlock2(byte[] block2) {
        this.block2 = block2;
    }

    public void setBlock3(byte[] block3) {
        this.block3 = block3;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setBlock6(byte[] block6) {
        this.block6 = block6;
    }

    public void setBlock1(byte[] block1) {
        this.block1 = block1;
    }

    public void setBlock4(byte[] block4) {
        this.block4 = block4;
    }

    public void setBlock5(byte[] block5) {
        this.block5 = block5;
    }

    // writes the six blocks in order, then the count
    public void writeToParcel(Parcel dest) {
        // Parcel.writeByteArray accepts null, so unset blocks can be written as well.
        dest.writeByteArray(this.block1);
        dest.writeByteArray(this.block2);
        dest.writeByteArray(this.block3);
        dest.writeByteArray(this.block4);
        dest.writeByteArray(this.block5);
        dest.writeByteArray(this.block6);
        // The int goes last. A reader must take the six arrays and then this int in exactly this
        // order, because a Parcel keeps no field names.
        dest.writeInt(this.count);
    }
}
