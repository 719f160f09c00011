/*
 * Holds a location's codes, address, province, city and coordinates.
 */
package com.callenia.luyan.domain;

import android.text.TextUtils;

public class MyLocation {

    public String citycode;

    public String address;

    public String province;

    public String city;

    public String cityId;

    public double longitude;

    public double latitude;

    /**
     * Only province and city are checked, so a location at 0,0 with no address still counts as
     * valid if both are non-empty.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            return false;
        } else {
            return true;
        }
    }
}
