/*
 * Singleton that runs an AMap location client and caches the latest non-null fix, which
 * getaMapLocation returns to any caller; it stays null until the first callback.
 */
package com.wf.cydx.model;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位，保存最近一次定位结果
 */
public class AmapLocationModel implements AMapLocationListener {

    private static final AmapLocationModel instance = new AmapLocationModel();

    private AMapLocationClient locationClient;
    private AMapLocation aMapLocation;

    public static AmapLocationModel getInstance() {
        return instance;
    }

    /**
     * The client is built once, on the application context so it does not hold an activity, and
     * later calls only restart it; an interval of 10000 means a fix every 10 seconds in
     * high-accuracy mode.
     */
    public void startLocation(Context context) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(10000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results are dropped so the last known fix survives.
        if (location != null) {
            aMapLocation = location;
        }
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }
}
