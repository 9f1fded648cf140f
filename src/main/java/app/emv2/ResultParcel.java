/*
 * Carries the result of a card operation as public fields with getters and setters: card data,
 * track 2, a response, trace, status, flags and a code. writeToParcel serialises these into an
 * Android Parcel.
 */
package app.emv2;

import android.os.Parcel;

public class ResultParcel {
	/** 卡片casn */
	public byte[] cardData;
	public byte[] getCardData() {
		return cardData;
	}

	public void setCardData(byte[] cardData) {
		this.cardData = cardData;
	}

	public byte[] getTrack() {
		return track;
	}

	public byte[] getResponse() {
		return response;
	}

	public int getCode() {
		return code;
	}

	public void setTrack(byte[] track) {
		this.track = track;
	}

	public void setResponse(byte[] response) {
		this.response = response;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/** 二磁道 */
	public byte[] track;
	/** 电子现金返回数据，内容格式未定 */
	public byte[] response;
	/** 返回码 */
	public int code;
    public byte[] flags;
    
    public byte[] getFlags(){
    	return flags;
    }
	public void setFlags(byte[] flags) {
		this.flags = flags;
	}
	public byte[] trace;
	public byte[] getTrace() {
		return trace;
	}
	public void setTrace(byte[] trace) {
		this.trace = trace;
	}
	public byte[] status;
	public byte[] getStatus() {
		return status;
	}
	public void setStatus(byte[] status) {
		this.status = status;
	}
	public ResultParcel() {
		super();
	}
	public void writeToParcel(Parcel parcel) {
		// The write order is cardData, track, response, trace, status, flags, then code. Whatever
		// reads this Parcel must read the values back in exactly that order.
		parcel.writeByteArray(cardData);
		parcel.writeByteArray(track);
		parcel.writeByteArray(response);
		parcel.writeByteArray(trace);
		parcel.writeByteArray(status);
		parcel.writeByteArray(flags);
		parcel.writeInt(code);
	}
}
