package com.pellavia.www.company.mllx.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The app's location service, used while a screen is in the foreground: start() asks Android's
 * LocationManager (GPS and network providers) for one fix, stores it in BaiduLocationInfos with
 * the place names the Geocoder finds for it, and posts LocationEvent SUC; with no provider or no
 * permission it posts FAIL. stop() cancels a request still waiting. A plain client object rather
 * than an android.app.Service, so the fix arrives in the calling process as soon as the device
 * (or Robolectric's location shadow) reports it.
 */
public class ForegroundLocationService implements LocationListener {

    private static volatile ForegroundLocationService instance;

    private final Context context;
    private final LocationManager locationManager;
    private boolean started;

    public static ForegroundLocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (ForegroundLocationService.class) {
                if (instance == null) {
                    instance = new ForegroundLocationService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ForegroundLocationService(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Callers check the location permissions first; a start while a request waits does nothing.
     */
    @SuppressLint("MissingPermission")
    public synchronized void start() {
        if (started) {
            return;
        }
        List<String> providers = locationManager == null ? null : locationManager.getProviders(true);
        if (providers != null) {
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        }
        if (providers == null || providers.isEmpty()) {
            EventBus.getDefault().post(new LocationEvent(LocationEvent.LocationState.FAIL));
            return;
        }
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            }
            started = true;
        } catch (SecurityException e) {
            locationManager.removeUpdates(this);
            EventBus.getDefault().post(new LocationEvent(LocationEvent.LocationState.FAIL));
        }
    }

    public synchronized void stop() {
        if (started) {
            locationManager.removeUpdates(this);
            started = false;
        }
    }

    /**
     * The first fix ends the request. Coordinates are stored at once; the place names are looked
     * up off the main thread (the Geocoder blocks), then SUC is posted.
     */
    @Override
    public void onLocationChanged(Location location) {
        synchronized (this) {
            // A second provider's fix queued before the request ended is ignored.
            if (!started) {
                return;
            }
            stop();
        }
        BaiduLocationInfos infos = BaiduLocationInfos.getInstance();
        infos.setLocationInfo(BaiduLocationInfos.LocationType.Latitude, String.valueOf(location.getLatitude()));
        infos.setLocationInfo(BaiduLocationInfos.LocationType.Longitude, String.valueOf(location.getLongitude()));
        new Thread(() -> {
            storeAddress(infos, location);
            EventBus.getDefault().post(new LocationEvent(LocationEvent.LocationState.SUC));
        }, "location-geocoder").start();
    }

    /**
     * Names from the Geocoder (in Chinese); values it cannot give are cleared so no name of an
     * earlier place stays. Android has no city code, so CityCode is cleared too.
     */
    private void storeAddress(BaiduLocationInfos infos, Location location) {
        Address address = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                CyroLor.LogE("location", "geocoder: " + e.getMessage());
            }
        }
        infos.setLocationInfo(BaiduLocationInfos.LocationType.CityCode, null);
        infos.setLocationInfo(BaiduLocationInfos.LocationType.City, address == null ? null : address.getLocality());
        infos.setLocationInfo(BaiduLocationInfos.LocationType.District, address == null ? null : address.getSubLocality());
        infos.setLocationInfo(BaiduLocationInfos.LocationType.AddrStr,
                address == null || address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0));
    }

    // Abstract in LocationListener before API 29: nothing to do for them here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
