/*
 * Shows a static three-column grid of CompanySmInfo items, with refresh and load-more turned off
 * and no network request. The items come only from groupList, which initView copies into the
 * adapter when it is not null; otherwise the grid stays empty. getScrollableView exposes the grid
 * to the scrollable layout library.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanySmInfo;
import com.callenia.luyan.company.adapter.CompanyGroupAdapter;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;

import java.util.List;

public class CompanyGroupFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public final static String TAG = "CompanyGroupFragment";
    private LinearLayout loading_layout;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView listView;
    private CompanyGroupAdapter adapter;
    /**
     * Read once, in initView, when the view is created; a value set afterwards is not shown until
     * the view is rebuilt.
     */
    private List<CompanySmInfo> groupList;
    public CompanyGroupFragment() {
    }

    public static CompanyGroupFragment newInstance() {
        return new CompanyGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragCommonRecycleviewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
        listView = binding.mainContainer.swipeTarget;
        loading_layout = binding.mainContainer.loadingView.loadingLayout;

        // param is initialised here, but nothing in this class sends a request with it.
        param.optType = 1;
        param.aidFilter = "";
        initView();
        return binding.getRoot();
    }

    private MyRequestParam param = new MyRequestParam();

    private void initView() {
        // The spinner is hidden at once, because no loading ever happens.
        loading_layout.setVisibility(View.GONE);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        adapter = new CompanyGroupAdapter(R.layout.company_group_item);
        // Each row holds three cells.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Every item spans one cell, so 7 items fill rows of 3, 3 and 1.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> 1);
        listView.setAdapter(adapter);
        if (groupList != null) {
            adapter.setNewData(groupList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return listView;
    }
}
