// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), not served by Maven
// Central: a position with the address parts the app reads; parts not known are empty strings.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String province = "";
    private String city = "";
    private String district = "";

    public BDLocation(double latitude, double longitude, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "BDLocation(" + latitude + ", " + longitude + ", " + province + city + district + ")";
    }
}
