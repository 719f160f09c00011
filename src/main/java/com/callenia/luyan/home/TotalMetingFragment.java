/*
 * Shows a calendar above a scrolling list of roadshow meetings and keeps the two in step.
 * onCreateView wires the views and fills param with the request window, then requestMessage posts
 * it. The success handler turns each returned day into meeting rows and inserts placeholder rows
 * for days without meetings. It also marks meeting days on the calendar and scrolls to the
 * selected or current date. Scrolling the list moves the calendar and the floating day header
 * through scrollCalendar, while calendar taps and the today button scroll the list through
 * scrollToSpeciaPosition.
 */
package com.callenia.luyan.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadShowInfoV2;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.api.bean.MeetingInfo;
import com.callenia.luyan.api.bean.RoadshowInfo;
import com.callenia.luyan.api.bean.show.QueryHandpickedRoadshowMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.MeetingListAdapter;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.search.SearchActivity;
import com.callenia.luyan.util.LoggingView;
import com.callenia.luyan.util.TimeUtils;
import com.callenia.luyan.util.router.GlobalNavInfo;
import com.callenia.luyan.util.router.PageRouter;
import com.necer.ncalendar.bean.Point;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.necer.ncalendar.listener.OnCalendarClickListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class TotalMetingFragment extends BaseBackFragment implements OnCalendarChangedListener,
        OnCalendarClickListener, LoggingView {

    /**
     * Length of one day in milliseconds (24 × 60 × 60 × 1000). Gap rows are placed by adding or
     * subtracting whole multiples of it from a meeting's timestamp, so they keep that timestamp's
     * time of day.
     */
    private static final long DAY_TIME = 86400000;

    private ImageView iv_expend;
    private ImageView iv_search;

    private RecyclerView recycle_meeting;
    private RelativeLayout rl_expend;
    private RelativeLayout rl_meeting;
    private NCalendar nCalendar;
    private ImageView iv_today;
    private TextView tv_month;
    private MeetingListAdapter adapter;
    private TextView tvSuspen;
    private LinearLayout ll_day_time;
    /**
     * Last value read from nCalendar.getState() in the expand click handler.
     */
    private int state;
    private TextView tvTitle;
    private LinearLayout llNoNet;
    /**
     * Request window and aidFilter for the next requestMessage call. initView fills it and the
     * refresh handler overwrites it. Each successful response stores the returned aidExt back into
     * aidFilter, so the next request sends it.
     */
    private MyRequestParam param = new MyRequestParam();
    private Toolbar mToolBar;
    private View timeLine;
    private TextView tvRefresh;
    /**
     * Date passed in through getBundle. It stays null when the fragment has no arguments, and in
     * that case every load scrolls to today instead.
     */
    private LocalDate selectedDate;
    private int LOAD_ONCE = 0;
    private static final String KEY_SELECTED_DATE = "key_selected_date";

    /**
     * Packs a date in epoch milliseconds under KEY_SELECTED_DATE. initView turns it into
     * selectedDate, and the success handler also passes the raw value to scrollCalendar.
     */
    public static Bundle getBundle(long selectedDate) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_SELECTED_DATE, selectedDate);

        return bundle;
    }

    /**
     * Route for opening this fragment through its global action, with no arguments attached.
     */
    public static GlobalNavInfo navInfo() {
        return new GlobalNavInfo(R.id.action_global_totalMetingFragment, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first: it looks up recycle_meeting and loading and fills param, and
        // initRecycleView and requestMessage read all of these.
        View view = inflater.inflate(R.layout.fragment_total_meting_fragment, container, false);
        initView(view);
        initRecycleView();
        return view;
    }

    private LinearLayoutManager layoutManager;

    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycle_meeting.setLayoutManager(layoutManager);
        recycle_meeting.setNestedScrollingEnabled(true);
        adapter = new MeetingListAdapter(R.layout.meeting_list_itemv2);
        // The request is asynchronous and its result is posted back to the UI thread, so the
        // adapter created above is already on the list before any rows arrive.
        requestMessage();
        recycle_meeting.setAdapter(adapter);

        // Only meeting rows carry roadshowInfo; gap rows have it null and ignore clicks.
        // Signed-out users are sent to the login page instead of the roadshow.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CompanyRoadshowInfo info = this.adapter.getItem(position);
            if (info.roadshowInfo != null) {

                if (MyApplication.getInst().hasLogin) {
                    toRoadShow(TotalMetingFragment.this.adapter.getItem(position));
                } else {
                    PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
                }
            }
        });

        recycle_meeting.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keeps the calendar and floating header on the day of the first visible row.
                // Placeholder rows have no roadshowInfo, so scrolling past them leaves the
                // calendar where it is.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisibleItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (adapter.getData() != null && adapter.getData().size() > firstVisibleItemPosition) {
                        RoadshowInfo firstVisibleItemInfo = TotalMetingFragment.this.adapter.getItem(firstVisibleItemPosition).roadshowInfo;
                        if (firstVisibleItemInfo != null && firstVisibleItemInfo.openTime != null) {
                            scrollCalendar(firstVisibleItemInfo.openTime);
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_back).setOnClickListener(v -> getActivity().finish());
        timeLine = view.findViewById(R.id.rv_head);
        timeLine.setVisibility(View.GONE);
        nCalendar = (NCalendar) view.findViewById(R.id.ncalendar);
        nCalendar.setOnCalendarChangedListener(this);
        nCalendar.setOnCalendarClickListener(this);
        rl_meeting = (RelativeLayout) view.findViewById(R.id.rl_meeting);
        rl_meeting.setVisibility(View.GONE);
        // The month banner rl_meeting is shown only while the calendar is in month mode and hidden
        // in week mode.
        nCalendar.setIOnWeekOrMonth(new NCalendar.IOnWeekOrMonth() {
                    @Override
                    public void weekOrMonth(boolean isWeek) {
                        if (isWeek) {
                            rl_meeting.setVisibility(View.GONE);
                        } else {
                            rl_meeting.setVisibility(View.VISIBLE);
                        }

                    }
                }
        );
        rl_expend = (RelativeLayout) view.findViewById(R.id.rl_expend);
        rl_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A state of 100 switches the calendar to week view, and any other state switches
                // it to month view.
                state = nCalendar.getState();
                if (state == 100) {
                    nCalendar.toWeek();
                } else {
                    nCalendar.toMonth();
                }
            }
        });
        iv_today = (ImageView) view.findViewById(R.id.iv_today);
        // isToday tells onCalendarChanged that the coming change to today came from this button,
        // so that callback also scrolls the list.
        iv_today.setOnClickListener(v -> {
            isToday = true;
            nCalendar.toToday();
        });
        recycle_meeting = (RecyclerView) view.findViewById(R.id.recycle_meeting);
        tv_month = (TextView) view.findViewById(R.id.tv_month);

        loading = (LinearLayout) view.findViewById(R.id.loading_layout);
        llNoNet = (LinearLayout) view.findViewById(R.id.ll_no_net);
        tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
        // The first load asks for the bounds of the current year. TimeUtils returns strings that
        // the success handler later parses as epoch seconds and multiplies by 1000.
        String startTime = TimeUtils.getSupportBeginDayofYear(new Date());
        String endTime = TimeUtils.getSupportEndDayofYear(new Date());
        param.aidFilter = "";
        param.optType = 1;
        param.startTime = startTime;
        param.endTime = endTime;
        // Retry after a failed load. It resets aidFilter, requests the current month's bounds
        // instead of the year set above, shows the loading view and hides the no-network view
        // before sending.
        tvRefresh.setOnClickListener(v -> {
            Date now;

            // On API 26 and above the current time is built through java.time; both branches yield
            // the current instant as a Date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime localDateTime = LocalDateTime.now();
                Instant instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                now = Date.from(instant);
            } else {
                now = new Date();
            }
            String startTimeM = TimeUtils.getSupportBeginDayofMonth(now);
            String endTimem = TimeUtils.getSupportEndDayofMonth(now);
            loading.setVisibility(View.VISIBLE);
            param.aidFilter = "";
            param.optType = 1;
            param.startTime = startTimeM;
            param.endTime = endTimem;
            llNoNet.setVisibility(View.GONE);
            requestMessage();

        });
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(view1 -> startActivity(SearchActivity.Companion.getCallIntent(getActivity(), SearchActivity.Type.COMPANY, false, false, null)));
        tvSuspen = (TextView) view.findViewById(R.id.tv_suspen);
        ll_day_time = (LinearLayout) view.findViewById(R.id.ll_day_time);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mToolBar = view.findViewById(R.id.toolbar);
        if (getArguments() != null) {
            selectedDate = LocalDate.fromDateFields(new Date(getArguments().getLong(KEY_SELECTED_DATE)));
        }

    }

    /**
     * Opens the roadshow by its rid, and returns without navigating when the fragment has no
     * activity. Callers pass only rows whose roadshowInfo is set.
     */
    private void toRoadShow(CompanyRoadshowInfo item) {
        if (getActivity() == null)
            return;
        PageRouter.INSTANCE.openRoadshow(getActivity(), item.roadshowInfo.rid);
    }

    /**
     * Posts the window in param to /Show/v4/QueryHuiRoadshow and rebuilds the list from the reply.
     * Each callback touches views only through runOnUiThread, and only while an activity is
     * attached, so replies that arrive after detach are dropped.
     */
    private synchronized void requestMessage() {
        loading.setVisibility(View.VISIBLE);
        QueryHandpickedRoadshowMessage.ReqMsg msg = new QueryHandpickedRoadshowMessage.ReqMsg();
        msg.optType = param.optType;
        msg.aidExt = param.aidFilter;
        msg.startTime = param.startTime;
        msg.endTime = param.endTime;
        OkHttpManager.getInstance().postJsonRequest("/Show/v4/QueryHuiRoadshow", new LoadCallBack<QueryHandpickedRoadshowMessage.ServerMsg>() {
                    @Override
                    protected void onFailure(Call call, IOException e) {

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loading.setVisibility(View.GONE);
                                    recycle_meeting.setVisibility(View.GONE);
                                    llNoNet.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onSuccess(Call call, Response response, QueryHandpickedRoadshowMessage.ServerMsg serverMsg) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading.setVisibility(View.GONE);
                                recycle_meeting.setVisibility(View.VISIBLE);
                                llNoNet.setVisibility(View.GONE);
                                // Only a success code builds rows from data. Any other code falls
                                // through to a single range row that spans the whole request
                                // window.
                                if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                    timeLine.setVisibility(View.VISIBLE);
                                    // Stored so the next requestMessage sends it back as aidExt.
                                    param.aidFilter = serverMsg.data.aidExt;
                                    List<CompanyRoadShowInfoV2> meetings = serverMsg.data.itemList;
                                    if (meetings != null && meetings.size() > 0) {
                                        List<Point> points = new ArrayList<>();
                                        // One calendar point per returned day, keyed by its
                                        // yyyy-MM-dd string. Reserved days get a fixed highlight
                                        // color and all other days get color 0.
                                        for (CompanyRoadShowInfoV2 meeting : meetings) {
                                            String mDate = simpleDateFormatGoto.format(meeting.getDate());
                                            Point point = new Point();
                                            int pointColor = 0;
                                            if (meeting.isReserve()) {
                                                pointColor = Color.parseColor("#f5a623");
                                            }
                                            point.setLocalDate(mDate);
                                            point.setPointColor(pointColor);
                                            points.add(point);
                                        }
                                        showFocusMeetingPoint(points);
                                        List<CompanyRoadshowInfo> infos = new ArrayList<>();
                                        // Day of month of each item's timestamp; the first item
                                        // uses it as its gap.
                                        SimpleDateFormat simpleDayFormat = new SimpleDateFormat("d");
                                        for (int i = 0; i < meetings.size(); i++) {
                                            long date = meetings.get(i).getDate();
                                            int currentDay = Integer.parseInt(simpleDayFormat.format(date));
                                            // Gap handling. With the previous item on day 3 and
                                            // currentDay 5, the gap is 2 and one empty row is added
                                            // for day 4. With currentDay 9, the gap is 6 and one
                                            // range row covers days 4 to 8. After the first item the
                                            // gap is counted in calendar days from the previous
                                            // item's date, so days in earlier months are covered
                                            // too; the first item's gap is its day of month.
                                            int intervalDay = i > 0 ? Days.daysBetween(LocalDate.fromDateFields(new Date(meetings.get(i - 1).getDate())), LocalDate.fromDateFields(new Date(date))).getDays() : currentDay;
                                            if (intervalDay == 2) {
                                                CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                                // Single-day gap row placed one day before the
                                                // current item. isMultipleNoMeeting is false, so
                                                // scrollToSpeciaPosition matches it on its exact day
                                                // only.
                                                companyRoadshowInfo.date = date - DAY_TIME;
                                                companyRoadshowInfo.isMultipleNoMeeting = false;
                                                companyRoadshowInfo.isReserve = false;
                                                companyRoadshowInfo.roadshowInfo = null;
                                                companyRoadshowInfo.companyInfo = null;
                                                companyRoadshowInfo.isHaveMeeting = false;
                                                infos.add(companyRoadshowInfo);
                                            } else if (intervalDay > 2) {
                                                CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                                // The start is the item's date minus (intervalDay -
                                                // 1) days and the end is the item's date minus one
                                                // day, both keeping the item's time of day. For
                                                // intervalDay 6, the start is five days earlier.
                                                companyRoadshowInfo.date = (date - (intervalDay - 1) * DAY_TIME);
                                                companyRoadshowInfo.lastDate = date - DAY_TIME;
                                                companyRoadshowInfo.isMultipleNoMeeting = true;
                                                companyRoadshowInfo.isReserve = false;
                                                companyRoadshowInfo.roadshowInfo = null;
                                                companyRoadshowInfo.companyInfo = null;
                                                companyRoadshowInfo.isHaveMeeting = false;
                                                infos.add(companyRoadshowInfo);
                                            }
                                            //添加后续数据
                                            List<MeetingInfo> infoList = meetings.get(i).getMeeting();
                                            CompanyRoadShowInfoV2 companyRoadShowInfoV2 = meetings.get(i);
                                            // One row per meeting of the day, all sharing the
                                            // day's date and isReserve. isFirstMeeting receives
                                            // the index j, so it is 0 only for the day's first
                                            // meeting, and meetingSizeOfDay holds the day's count.
                                            for (int j = 0; j < infoList.size(); j++) {
                                                CompanyRoadshowInfo roadshowInfo = new CompanyRoadshowInfo();
                                                roadshowInfo.isReserve = companyRoadShowInfoV2.isReserve();
                                                roadshowInfo.date = companyRoadShowInfoV2.getDate();
                                                roadshowInfo.roadshowInfo = infoList.get(j).roadshowInfo;
                                                roadshowInfo.companyInfo = infoList.get(j).companyInfo;
                                                roadshowInfo.isHaveMeeting = true;
                                                roadshowInfo.isFirstMeeting = j;
                                                roadshowInfo.meetingSizeOfDay = infoList.size();
                                                infos.add(roadshowInfo);
                                            }
                                        }
                                        //添加最后几天数据
                                        long lastDate = meetings.get(meetings.size() - 1).getDate();
                                        // endDay counts calendar days from the last returned day to
                                        // msg.endTime. With the range ending on day 31 and the last
                                        // day 29, endDay is 2 and one range row runs from day 30 to
                                        // msg.endTime. With endDay 1, a single row for day 31 is added.
                                        int endDay = Days.daysBetween(LocalDate.fromDateFields(new Date(lastDate)), LocalDate.fromDateFields(new Date(Long.parseLong(msg.endTime) * 1000))).getDays();
                                        // Trailing rows after the last returned day; an endDay of
                                        // 0 or less adds nothing. The range row's end is
                                        // msg.endTime converted from seconds, and only this
                                        // trailing range row is flagged isLastOne.
                                        if (endDay == 1) {
                                            CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                            companyRoadshowInfo.date = lastDate + DAY_TIME;
                                            companyRoadshowInfo.isMultipleNoMeeting = false;
                                            companyRoadshowInfo.isReserve = false;
                                            companyRoadshowInfo.roadshowInfo = null;
                                            companyRoadshowInfo.companyInfo = null;
                                            companyRoadshowInfo.isHaveMeeting = false;
                                            infos.add(companyRoadshowInfo);
                                        } else if (endDay > 1) {
                                            CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                            companyRoadshowInfo.date = lastDate + DAY_TIME;
                                            companyRoadshowInfo.lastDate = Long.parseLong(msg.endTime) * 1000;
                                            companyRoadshowInfo.isMultipleNoMeeting = true;
                                            companyRoadshowInfo.isReserve = false;
                                            companyRoadshowInfo.roadshowInfo = null;
                                            companyRoadshowInfo.companyInfo = null;
                                            companyRoadshowInfo.isHaveMeeting = false;
                                            companyRoadshowInfo.isLastOne = true;
                                            infos.add(companyRoadshowInfo);
                                        }

                                        adapter.setNewData(infos);

                                    } else {
                                        // An empty or missing item list becomes one range row from
                                        // msg.startTime to msg.endTime. showFocusMeetingPoint is
                                        // not called here, so the calendar points are not updated.
                                        List<CompanyRoadshowInfo> infos = new ArrayList<>();
                                        CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                        companyRoadshowInfo.date = Long.parseLong(msg.startTime) * 1000;
                                        companyRoadshowInfo.lastDate = Long.parseLong(msg.endTime) * 1000;
                                        companyRoadshowInfo.isMultipleNoMeeting = true;
                                        companyRoadshowInfo.isReserve = false;
                                        companyRoadshowInfo.roadshowInfo = null;
                                        companyRoadshowInfo.companyInfo = null;
                                        companyRoadshowInfo.isHaveMeeting = false;
                                        infos.add(companyRoadshowInfo);
                                        adapter.setNewData(infos);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    List<CompanyRoadshowInfo> infos = new ArrayList<>();
                                    CompanyRoadshowInfo companyRoadshowInfo = new CompanyRoadshowInfo();
                                    companyRoadshowInfo.date = Long.parseLong(msg.startTime) * 1000;
                                    companyRoadshowInfo.lastDate = Long.parseLong(msg.endTime) * 1000;
                                    companyRoadshowInfo.isMultipleNoMeeting = true;
                                    companyRoadshowInfo.isReserve = false;
                                    companyRoadshowInfo.roadshowInfo = null;
                                    companyRoadshowInfo.companyInfo = null;
                                    companyRoadshowInfo.isHaveMeeting = false;
                                    infos.add(companyRoadshowInfo);
                                    adapter.setNewData(infos);
                                    adapter.notifyDataSetChanged();
                                }
                                // After any successful reply the list scrolls to the passed-in
                                // date, and the calendar and floating header follow it. Without a
                                // passed-in date the list scrolls to today and scrollCalendar is
                                // not called.
                                if (selectedDate != null) {
                                    setDayText(selectedDate);
                                    scrollToSpeciaPosition(selectedDate);
                                    scrollCalendar(getArguments().getLong(KEY_SELECTED_DATE));

                                } else {
                                    LocalDate selectedDate = LocalDate.now();
                                    setDayText(selectedDate);
                                    scrollToSpeciaPosition(selectedDate);
                                }

                            });


                        }

                    }

                    @Override
                    protected void onError(Call call, int code, Exception e) {

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loading.setVisibility(View.GONE);
                                    // An error callback shows the no-network view but, unlike
                                    // onFailure, leaves the list's visibility unchanged.
                                    llNoNet.setVisibility(View.VISIBLE);
                                }
                            });
                        }


                    }
                }
                , JSON.toJSONString(msg));

    }

    @Override
    public void onCalendarChanged(LocalDate dateTime) {
        setDayText(dateTime);
        LocalDate now = LocalDate.now();
        if (now.equals(dateTime) && isToday) {

            scrollToSpeciaPosition(dateTime);
            isToday = false;
        }

    }

    /**
     * Scrolls to the first row that covers date and hides the floating header. Meeting rows and
     * single-day rows match on their exact day, as yyyy-MM-dd strings compared with
     * LocalDate.toString(), which uses the same form. Range rows match from their start day
     * through their lastDate: for a row spanning days 4 to 8, day 6 matches as after 4 and before
     * 8, and day 8 matches by equality. With no match the list goes to row 0.
     */
    private void scrollToSpeciaPosition(LocalDate date) {
        ll_day_time.setVisibility(View.GONE);
        List<CompanyRoadshowInfo> infos = adapter.getData();
        int firstVisibleItem = 0;
        for (int i = 0; i < infos.size(); i++) {
            CompanyRoadshowInfo sh = infos.get(i);
            String stringDay = simpleDateFormatGoto.format(sh.date);
            String stringDayLast = simpleDateFormatGoto.format(sh.lastDate);
            if (sh.isHaveMeeting) {
                if (stringDay.equals(date.toString())) {
                    firstVisibleItem = i;
                    break;
                }
            } else if (sh.isMultipleNoMeeting) {
                if (((date.isAfter(LocalDate.parse(stringDay)) || stringDay.equals(date.toString())) && date.isBefore(LocalDate.parse(stringDayLast))) || stringDayLast.equals(date.toString())) {
                    firstVisibleItem = i;
                    break;
                }
            } else {
                if (stringDay.equals(date.toString())) {
                    firstVisibleItem = i;
                    break;
                }
            }

        }
        layoutManager.scrollToPositionWithOffset(firstVisibleItem, 0);
        layoutManager.setStackFromEnd(true);
    }


    /**
     * Shows the floating header for timeMillis as month-day plus weekday. It moves the calendar to
     * that day only when the header text changes, so scrolling within one day does not set the
     * calendar again. The header is hidden again while the first visible row is 0 or 1.
     */
    private void scrollCalendar(long timeMillis) {
        RecyclerView.LayoutManager layoutManager = recycle_meeting.getLayoutManager();
        int firstVisibleItemPosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (adapter.getData() != null) {
                ll_day_time.setVisibility(View.VISIBLE);
                Long time = Long.valueOf(timeMillis);

                String monthDayText = simpleDateFormatMonth_Day.format(time);
                String weekdayText = simpleDateFormatWeek_Day.format(time);
                String text = monthDayText + "  " + weekdayText;
                if (!text.equals(tvSuspen.getText().toString())) {
                    tvSuspen.setText(monthDayText + "  " + weekdayText);
                    nCalendar.setDate(simpleDateFormatGoto.format(time));
                    isScroll = true;
                }
                if (firstVisibleItemPosition <= 1)
                    ll_day_time.setVisibility(View.GONE);

            }
        }
    }

    private void setDayText(LocalDate date) {
        // Builds the month title from the year and month numbers of date.
        tv_month.setText(date.getYear() + "年" + date.getMonthOfYear() + "月");
    }

    private LinearLayout loading;
    private boolean isScroll = false;

    /**
     * Replaces the calendar's marked days with the points built in the success handler.
     */
    public void showFocusMeetingPoint(List<Point> points) {
        nCalendar.setPoint(points);
    }

    private boolean isToday = false;

    @Override
    public void onCalendarClick(LocalDate date) {
        List<CompanyRoadshowInfo> infos = adapter.getData();
        if (infos.size() > 0) {
            long lastDate = infos.get(infos.size() - 1).date;
            String stringDayLast = new SimpleDateFormat("yyyy-MM-dd").format(lastDate);
            if (date.isAfter(LocalDate.parse(stringDayLast))) {
                scrollToSpeciaPosition(LocalDate.parse(stringDayLast));
            } else {
                scrollToSpeciaPosition(date);
            }
        }
    }

    /**
     * Header formatters and the yyyy-MM-dd key format. The key format matches
     * LocalDate.toString(), which scrollToSpeciaPosition and onCalendarClick rely on when they
     * compare and parse dates.
     */
    private final SimpleDateFormat simpleDateFormatMonth_Day = new SimpleDateFormat("M月d日");
    private final SimpleDateFormat simpleDateFormatWeek_Day = new SimpleDateFormat("EEEE");
    private final SimpleDateFormat simpleDateFormatGoto = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public String getViewName() {
        return "日历";
    }

    @Override
    public List<String> eventParams(String event) {
        return null;
    }
}
