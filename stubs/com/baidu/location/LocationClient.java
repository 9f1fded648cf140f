// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served by Maven
// Central. start() reports the device's last known position from the Android location service
// (GPS, then network), with province/city/district from the platform Geocoder when the option asks
// for an address; with no permission or no position it reports a diagnostic message instead.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    /** Diagnostic type: location permission or the location switch is off. */
    public static final int LOC_DIAGNOSTIC_TYPE_NEED_CHECK_LOC_PERMISSION = 4;
    /** Diagnostic type: no position could be found. */
    public static final int LOC_DIAGNOSTIC_TYPE_FAIL_UNKNOWN = 9;
    public static final int TYPE_SERVER_ERROR = 167;

    private static boolean agreePrivacy;
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * One report per start from the last known Android fix, where the Baidu SDK runs its own
     * positioning; coordinates are not converted to its coordinate systems.
     */
    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private void report() {
        if (!started) {
            return;
        }
        Location location = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && lm != null) {
                    location = lm.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            for (BDAbstractLocationListener l : listeners) {
                l.onLocDiagnosticMessage(TYPE_SERVER_ERROR, LOC_DIAGNOSTIC_TYPE_NEED_CHECK_LOC_PERMISSION, "no location permission");
            }
            return;
        }
        if (location == null) {
            for (BDAbstractLocationListener l : listeners) {
                l.onLocDiagnosticMessage(TYPE_SERVER_ERROR, LOC_DIAGNOSTIC_TYPE_FAIL_UNKNOWN, "no position available");
            }
            return;
        }
        String province = "", city = "", district = "";
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    province = a.getAdminArea();
                    city = a.getLocality();
                    district = a.getSubLocality();
                }
            } catch (Exception ignored) {
                // No address: the position is still reported.
            }
        }
        BDLocation bd = new BDLocation(location.getLatitude(), location.getLongitude(), province, city, district);
        for (BDAbstractLocationListener l : listeners) {
            l.onReceiveLocation(bd);
        }
    }
}
