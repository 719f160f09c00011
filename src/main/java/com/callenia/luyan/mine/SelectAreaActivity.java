/*
 * Lets the user pick a region in up to three levels, country then state then city, and returns the
 * choice as a result Intent. processLogic loads all three lists from asset JSON files. Each item
 * click then either swaps the one RecyclerView to the next level's adapter, filled with that
 * item's children, or finishes. currentCountry and currentState carry earlier choices forward, so
 * the final Intent holds every level picked, under the keys Country, State and City.
 */
package com.callenia.luyan.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.luyan.R;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.mine.adapter.CityAdapter;
import com.callenia.luyan.mine.adapter.CountryAdapter;
import com.callenia.luyan.mine.adapter.StateAdapter;
import com.callenia.luyan.mine.model.City;
import com.callenia.luyan.mine.model.Country;
import com.callenia.luyan.mine.model.State;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseToolBarActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_list_null)
    TextView tv_list_null;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * One adapter per level; all three share the row layout and take turns on listView.
     */
    private CountryAdapter countryAdapter;
    private StateAdapter stateAdapter;
    private CityAdapter cityAdapter;
    /**
     * Full lists read by initData; null if loading failed before reaching them.
     */
    private List<Country> countryList;
    private List<State> stateList;
    private List<City> cityList;
    /**
     * Set only when a level has children and the list moves deeper; read when building the result.
     */
    private Country currentCountry;
    private State currentState;

    @Override
    protected int getLayout() {
        return R.layout.frag_common_recycle;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbarNav(mToolBar);
        // The list is a single page, so pull to refresh and load more are both off.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        countryAdapter = new CountryAdapter(R.layout.area_list_item);
        stateAdapter = new StateAdapter(R.layout.area_list_item);
        cityAdapter = new CityAdapter(R.layout.area_list_item);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Countries are shown first; the other adapters are attached only when their level is
        // entered.
        listView.setAdapter(countryAdapter);
        tv_title.setText("选择区域");
    }

    @Override
    protected void processLogic() {
        // Data is loaded synchronously here, before the loading view is hidden and the list is
        // filled.
        initData();
        loading_layout.setVisibility(View.GONE);

        // countryList stays null if the country file failed to load, which leaves the list empty.
        if (countryList != null) {
            countryAdapter.setNewData(countryList);
            countryAdapter.notifyDataSetChanged();
        }
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Country country = countryAdapter.getItem(position);
                // A country with no states ends the pick at once, so the result holds only
                // Country.
                List<State> list_state = getSubState(country.CODE);
                if (list_state.size() > 0) {
                    currentCountry = country;
                    listView.setAdapter(stateAdapter);
                    stateAdapter.setNewData(list_state);
                    stateAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Country", country);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                State state = stateAdapter.getItem(position);
                // A state with no cities ends the pick with Country and State; otherwise the city
                // level is shown.
                List<City> list_city = getSubCity(state.CODE);
                if (list_city.size() > 0) {
                    currentState = state;
                    listView.setAdapter(cityAdapter);
                    cityAdapter.setNewData(list_city);
                    cityAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Country", currentCountry);
                    intent.putExtra("State", state);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The last level always finishes with all three choices.
                Intent intent = new Intent();
                intent.putExtra("Country", currentCountry);
                intent.putExtra("State", currentState);
                intent.putExtra("City", cityAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Linear scan that keeps, in file order, the states whose C_CODE equals the given country
     * code. Example: C_CODE values A, B, A and code A give the first and third states. An unknown
     * code gives an empty list, which the caller treats as having no further level.
     */
    private List<State> getSubState(String c_code) {
        List<State> subStates = new ArrayList<>();
        for (State state : stateList) {
            if (state.C_CODE.equals(c_code)) {
                subStates.add(state);
            }
        }
        return subStates;
    }

    /**
     * Same filter one level down, matching each city's S_CODE to the state code.
     */
    private List<City> getSubCity(String s_code) {
        List<City> subCities = new ArrayList<>();
        for (City city : cityList) {
            if (city.S_CODE.equals(s_code)) {
                subCities.add(city);
            }

        }
        return subCities;
    }

    /**
     * Each asset holds a JSON object whose RECORDS field is the array of rows. The files are read
     * in order, so an exception stops the remaining ones. It is only logged, and the lists not yet
     * read stay unset.
     */
    private void initData() {
        try {
            String country_json = ConvertUtils.toString(getAssets().open("g_country.json"));
            JSONObject countries = JSON.parseObject(country_json);
            countryList = JSON.parseArray(countries.getString("RECORDS"), Country.class);
            String state_json = ConvertUtils.toString(getAssets().open("g_state.json"));
            JSONObject states = JSON.parseObject(state_json);
            stateList = JSON.parseArray(states.getString("RECORDS"), State.class);
            String city_json = ConvertUtils.toString(getAssets().open("g_city.json"));
            JSONObject cities = JSON.parseObject(city_json);
            cityList = JSON.parseArray(cities.getString("RECORDS"), City.class);
        } catch (Exception e) {
            Log.d("tag", e.toString());
        }
    }
}
