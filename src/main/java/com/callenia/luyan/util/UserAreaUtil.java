/*
 * Holds a process-wide, lazily built, three-level location hierarchy of countries, states and
 * cities read from JSON asset files. getInstance creates the single instance under a lock, and its
 * constructor runs init, which fills three lists from each file's RECORDS array; states point at a
 * country through C_CODE and cities at a state through S_CODE. getStateList and getCityList filter
 * those lists by the parent cell's code, first calling init again if an earlier load did not
 * complete. The getters return the instance's own lists, so a caller's changes are seen by every
 * other user.
 */
package com.callenia.luyan.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class UserAreaUtil {
    public static final String country_file_name = "g_country.json";
    public static final String state_file_name = "g_state.json";
    public static final String city_file_name = "g_city.json";

    public static final String TAG = "UserAreaUtil";
    private static UserAreaUtil mInstance;
    private static Object lock = new Object();
    /**
     * Set only after all three files load without an IOException; init returns at once while it is
     * true, and the lookups call init while it is false.
     */
    public boolean isInit = false;

    private ArrayList<LocationCell> allCountryList = new ArrayList<>();
    private ArrayList<LocationCell> allStateList = new ArrayList<>();
    private ArrayList<LocationCell> allCityList = new ArrayList<>();

    public static final String JSON_FIRST_KEY = "RECORDS";
    public static final String KEY_CODE = "CODE";
    public static final String  KEY_NAME = "NAME";
    public static final String S_KEY_CODE = "S_CODE";
    public static final String C_KEY_CODE = "C_CODE";

    private UserAreaUtil() {
        init();
    }

    public static UserAreaUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the lock
        // stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new UserAreaUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * One node of the hierarchy: code identifies it, a state carries its country's code in c_code
     * and a city carries its state's code in s_code; the other parent field stays null.
     */
    public static class LocationCell implements Parcelable {
        public String name;
        public String code;
        public String s_code;
        public String c_code;

        public LocationCell() {

        }

        /**
         * Reads fields in the same order writeToParcel writes them (name, code, s_code, c_code);
         * changing one order without the other mixes up the fields.
         */
        protected LocationCell(Parcel in) {
            name = in.readString();
            code = in.readString();
            s_code = in.readString();
            c_code = in.readString();
        }

        @Override
        public boolean equals(Object obj) {

            // Requires the exact same class and compares only name and code, so two cells
            // differing only in parent codes are equal.
            if (obj != null && obj.getClass() == getClass()) {
                LocationCell cell = (LocationCell) obj;
                if (TextUtils.equals(name, cell.name) && TextUtils.equals(code, cell.code)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(s_code);
            dest.writeString(c_code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationCell> CREATOR = new Creator<LocationCell>() {
            @Override
            public LocationCell createFromParcel(Parcel in) {
                return new LocationCell(in);
            }

            @Override
            public LocationCell[] newArray(int size) {
                return new LocationCell[size];
            }
        };
    }

    public ArrayList<LocationCell> getAllCountryList() {
        return allCountryList;
    }

    public ArrayList<LocationCell> getAllStateList() {
        return allStateList;
    }

    public ArrayList<LocationCell> getAllCityList() {
        return allCityList;
    }


    public ArrayList<LocationCell> getStateList(LocationCell cell) {
        if (cell == null) {
            // A null parent gives null rather than an empty list.
            return null;
        }
        if (!isInit) {
            init();
        }
        ArrayList<LocationCell> list = new ArrayList<>();
        // Linear scan collecting states whose c_code equals the country's code; states without a
        // c_code are skipped, and an unloaded list yields an empty result.
        for (LocationCell cellC : allStateList) {
            if(!TextUtils.isEmpty(cellC.c_code)){
                if (cellC.c_code.equals(cell.code)) {
                    list.add(cellC);
                }
            }
        }
        return list;
    }

    public ArrayList<LocationCell> getCityList(LocationCell cell) {
        if (cell == null) {
            return null;
        }
        if (!isInit) {
            init();
        }
        ArrayList<LocationCell> list = new ArrayList<>();
        // Same scan for cities, matching s_code against the given state's code.
        for (LocationCell cellC : allCityList) {
            if(!TextUtils.isEmpty(cellC.s_code)){
                if (cellC.s_code.equals(cell.code)) {
                    list.add(cellC);
                }
            }
        }
        return list;
    }


    public void init() {
        if (isInit) {
            Log.i(TAG, "init: had init");
            return;
        }
        // Without a context the method returns before isInit is set, so a later lookup retries the
        // load.
        if (Global.getContext() == null) {
            Log.i(TAG, "init: context is null");
            return;
        }
        try {
            // Clearing first keeps a retry after a failed load from adding records twice.
            allCountryList.clear();
            allStateList.clear();
            allCityList.clear();
            // Each file is read whole and parsed as an object whose RECORDS array holds one entry
            // per place; a missing array leaves that list empty.
            JSONObject data = JSON.parseObject(readJsonFileToString(Global.getContext(), country_file_name).toString());
            if (data != null) {
                JSONArray jsonArray = data.getJSONArray(JSON_FIRST_KEY);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        LocationCell cell = new LocationCell();
                        cell.code = obj.getString(KEY_CODE);
                        cell.name = obj.getString(KEY_NAME);
                        allCountryList.add(cell);
                    }
                }
            }

            data = JSON.parseObject(readJsonFileToString(Global.getContext(), state_file_name).toString());
            if (data != null) {
                JSONArray jsonArray = data.getJSONArray(JSON_FIRST_KEY);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        LocationCell cell = new LocationCell();
                        cell.code = obj.getString(KEY_CODE);
                        cell.name = obj.getString(KEY_NAME);
                        cell.c_code = obj.getString(C_KEY_CODE);
                        allStateList.add(cell);
                    }
                }
            }

            data = JSON.parseObject(readJsonFileToString(Global.getContext(), city_file_name).toString());
            if (data != null) {
                JSONArray jsonArray = data.getJSONArray(JSON_FIRST_KEY);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        LocationCell cell = new LocationCell();
                        cell.code = obj.getString(KEY_CODE);
                        cell.name = obj.getString(KEY_NAME);
                        cell.s_code = obj.getString(S_KEY_CODE);
                        allCityList.add(cell);
                    }
                }
            }
            isInit = true;
        } catch (IOException e) {
            // An IOException, such as an absent asset, stops loading midway and leaves isInit
            // false, so the lists may hold only the files read so far until the next init.
            Log.i(TAG, "init: ioexception occur");
            e.printStackTrace();
        }
    }

    private static StringBuilder readJsonFileToString(Context context, String file_name) throws IOException {
        // Opens the named asset as UTF-8 and appends it line by line without separators, which
        // JSON tolerates because line breaks are only whitespace between tokens.
        InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(file_name), "UTF-8");
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        StringBuilder result = new StringBuilder();
        while ((line = bufReader.readLine()) != null)
            result.append(line);
        bufReader.close();
        inputReader.close();
        return result;
    }
}
