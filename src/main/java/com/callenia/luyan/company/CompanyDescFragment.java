/*
 * Fragment that shows a company's intro as a single row in a RecyclerView and hands that list to a
 * scrollable container. newInstance keeps the info in a field and also copies the intro into the
 * arguments. onCreateView prefers the field and falls back to the arguments, for example after the
 * system recreates the fragment and the field is null. Refresh and load-more are disabled and the
 * loading view is hidden. The empty-message view shows only when the intro is null.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.home.adapter.CompanyMeetingAdapter;
import com.callenia.luyan.view.CustomCompanyMessageView;

import java.util.ArrayList;
import java.util.List;

public class CompanyDescFragment extends Fragment implements ScrollableHelper.ScrollableContainer{

    String TAG = "CompanyDescFragment";
    CompanyMeetingAdapter adapter;
    private RecyclerView listView;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    public CompanyInfo mCompanyInfo;
    private TextView tvCompanyDesc;
    private CustomCompanyMessageView ccmvNull;
    private static final String ARG_INTRO = "company_intro";


    /**
     * The info is kept in a field and its intro in the arguments Bundle; onCreateView checks for
     * null in case both are absent.
     */
    public static CompanyDescFragment newInstance(CompanyInfo companyInfo) {
        CompanyDescFragment frag = new CompanyDescFragment();
        frag.mCompanyInfo = companyInfo;
        Bundle args = new Bundle();
        if (companyInfo != null) {
            args.putString(ARG_INTRO, companyInfo.intro);
        }
        frag.setArguments(args);
        return frag;
    }


    /**
     * The no-argument constructor lets the framework recreate the fragment; after that, only the
     * arguments Bundle carries the intro.
     */
    public CompanyDescFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_common_recycleview, parent, false);
        View contentView = rootView.findViewById(R.id.main_container);
        tvCompanyDesc = contentView.findViewById(R.id.tv_company_desc);
        mSwipeToLoadLayout = (SwipeToLoadLayout) contentView.findViewById(R.id.swipeToLoadLayout);
        ccmvNull = (CustomCompanyMessageView) contentView.findViewById(R.id.ccmv_null);
        listView = (RecyclerView) contentView.findViewById(R.id.swipe_target);
        contentView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        ccmvNull.setComopanyMessageShow(2);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        Bundle args = getArguments();
        // With neither source present, it returns early with no adapter attached and the
        // empty-message view left at its layout default.
        if (mCompanyInfo ==null && (args == null || !args.containsKey(ARG_INTRO))){
            return rootView;
        }
        // The field wins over the arguments; args is non-null here, because the check above has
        // already returned in that case.
        String intro = mCompanyInfo != null ? mCompanyInfo.intro : args.getString(ARG_INTRO);
        // An empty string counts as present; only null shows the empty-message view.
        if (intro != null) {
            ccmvNull.setVisibility(View.GONE);
        } else {
            ccmvNull.setVisibility(View.VISIBLE);
        }

        // The list always holds exactly one item, flagged with isCompanyDesc = 1 and carrying the
        // intro, even when the intro is null.
        adapter = new CompanyMeetingAdapter(R.layout.company_meeting_list_item);
        List<CompanyRoadshowInfo> data = new ArrayList<>();
        CompanyRoadshowInfo item_data = new CompanyRoadshowInfo();
        item_data.isCompanyDesc = 1;
        item_data.companyDesc = intro;
        data.add(item_data);
        adapter.setNewData(data);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public View getScrollableView() {
        return this.listView;
    }
}
