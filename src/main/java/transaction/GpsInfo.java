/*
 * Holds one GPS reading as strings: latitude, longitude, time, accuracy radius and a status
 * message, all public and null until set.
 */
package transaction;

public class GpsInfo {

	public String latitude; // 纬度
	public String longitude; // 经度
	public String time; // GPS时间
	public String radius; // 精度半径
	public String message; // GPS状态

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}


	public void setMessage(String message) {
		this.message = message;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Builds a single-line dump labelled GpsSource with every field in a fixed order; unset fields
	 * print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GpsSource [latitude=");
        builder.append(latitude);
        builder.append(", lontitude=");
        builder.append(longitude);
        builder.append(", time=");
		builder.append(time);
		builder.append(", radius=");
		builder.append(radius);
        builder.append(", msg=");
        builder.append(message);
		builder.append("]");
		return builder.toString();
	}
}
