/*
 * Holds a result code and a 16-bit status word, and writes both into an Android Parcel, result
 * first.
 */
package emv.data;

import android.os.Parcel;

public class TransResult {
	/**
	 * Boxed, so an unset result stays null. getResult then throws NullPointerException on
	 * unboxing, and writeToParcel throws IllegalStateException.
	 */
	public Integer result;
	public int statusWord;
	public TransResult() {
	}
	public int getResult() {
		return result;
	}
	public int getStatusWord() {
		return statusWord;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setStatusWord(int statusWord) {
		this.statusWord = statusWord;
	}

	public void setStatusWordFromBytes(int sw1, int sw2) {
		// Masks each half to 8 bits before joining them. sw1=0x12 and sw2=0x34 give 0x1234, and a
		// sign-extended sw1 of -1 still puts 0xFF in the high byte.
		statusWord = (sw1 & 0xff) << 8 | sw2 & 0xff;
	}

	public void writeToParcel(Parcel dest) {
		if (result == null)
			throw new IllegalStateException("result show be seted!");

		dest.writeInt(result);
		dest.writeInt(statusWord);
	}
}
