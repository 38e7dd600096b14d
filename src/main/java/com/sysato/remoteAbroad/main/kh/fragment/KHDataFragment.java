/*
 * Charts a device's stored history readings (cloud property "Temperature") as a line chart plus a
 * one-day list, over a one-day, seven-day or thirty-day window that the user moves with the
 * arrows, the date picker or the mode buttons. It first sends the device a query; the reply,
 * handled in originalData, supplies the high and low limits, builds the list adapter and starts
 * the first load of the day on show. cutDay assembles each window from rows cached in the local
 * database and collects the days that have none, which getUserMsgRecord then fetches from the
 * cloud one at a time, padding gaps with -999 rows before storing them. A finished fetch posts
 * message 2 to mHandler, which either starts the next pending day or reads the fetched days back
 * and redraws through rendering and setData.
 */
package com.sysato.remoteAbroad.main.kh.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.TempSensorAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.databinding.KhDataFragmentBinding;
import com.sysato.remoteAbroad.db.DBHelper;
import com.sysato.remoteAbroad.main.sensor.chart.MyXAxis;
import com.sysato.remoteAbroad.main.sensor.chart.MyYAxis;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.model.SensorTemp;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * KH数据折线图
 */

public class KHDataFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener, RadioGroup.OnCheckedChangeListener {
    private KhDataFragmentBinding binding;
    private Context mContext;
    private TimePickerView pvTime;
    /**
     * Rows behind the chart. setData replaces this reference with the list it is given, and
     * onValueSelected reads it by chart x index, so row i must stay the row drawn at position i.
     */
    private List<SensorTemp> dataAll;
    /**
     * Days fetched from the cloud during the current round; message 2 reads their rows back from
     * the database once no day is left pending, then clears the set.
     */
    private Set<String> tempDate;
    /**
     * mode is 0 for day, 1 for week, 2 for month (set in onCheckedChanged); pattern is 0 for a
     * backward walk and 1 for a forward one and is passed to cutDay; lastDay is the window length
     * in days, negative after the back arrow, and 0 once the window ends on today; label2 to
     * label5 are x indexes of axis labels, and label5 also caps how many entries setData draws.
     */
    private int lastDay, mode, pattern, label2, label3, label4, label5;
    private DeviceInfoBean bean;
    private DBHelper db;
    /**
     * High and low limits from the device reply; null until that reply arrives. onValueSelected
     * rates a value only once it is set, and getUserMsgRecord reads it for every stored row's
     * status.
     */
    private SensorStatusModel sensorModel;
    private PreferenceUtils preFerence;
    /**
     * Date string that cutDay steps from; after a backward walk it holds the oldest day of the
     * window, after a full forward walk the newest.
     */
    private String dateRes;
    /**
     * Made in originalData, so rendering and onValueSelected can only run after the device reply
     * has arrived.
     */
    private TempSensorAdapter mAdapter;
    /**
     * Each history call asks for one page of at most this many items; no further page is
     * requested.
     */
    private int pageSize = 100;
    /**
     * 20 × 60 × 1000 ms. It is the spacing of the -999 filler rows and the lag after which a
     * cached day is topped up.
     */
    private long interval20 = 1200000;//20min
    /**
     * Days of the current window, sorted as text by cutDay, so the first entry is the oldest and
     * the last the newest; the arrows and mode buttons take their anchor from its ends.
     */
    private List<String> dateList;
    /**
     * Cleared after the first history item of a response and again when the response ends, so it
     * affects at most one response.
     */
    private boolean lastDayFlag;
    private MyYAxis leftAxis;
    /**
     * Days in the window with no cached rows, for a backward or a forward move. cutDay recreates
     * the set it uses and clears the other, and message 2 removes each day as its fetch completes.
     */
    private Set<String> lastSet, nextSet;


    /**
     * Takes no arguments; all state is set up in the lifecycle callbacks.
     */
    public static KHDataFragment newInstance() {
        KHDataFragment fragment = new KHDataFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The lists are made here, before onCreateView, because cutDay, the handler and
        // onValueSelected use them without null checks; the helper is asked for a readable
        // database once up front.
        dataAll = new ArrayList<>();
        tempDate = new HashSet<>();
        dateList = new ArrayList<>();
        db = new DBHelper(mContext);
        db.getReadableDatabase();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        registerListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initData, which sets up the chart and views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.kh_data_fragment, container, false);
        initData();
        return binding.getRoot();
    }


    private void initData() {
        binding.title.setTitle(getString(R.string.kh_data));
        bean = MyApplication.getInstance().getDeviceInfo();
        preFerence = PreferenceUtils.getInstance(getActivity());
        // dateRes starts as today, and mode is 0, so the first load is today's day view.
        dateRes = Utils.getDate();
        binding.tvTime.setText(getString(R.string.last_date) + dateRes);
        binding.tvTime.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        initChart();
        // The progress dialog normally closes when the first draw posts message 4; the 30 s
        // delayed dismiss closes it if no reply or data ever arrives.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(30 * 1000);
        // Registered before the query is sent, so the reply reaches originalData.
        registerListener();
        // The reply carries the KH limits that the history rows are rated against.
        setArgsOrSync(Utils.sendData("0a", "01", 1, "00"), bean.getIotId());
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        // A pull of 300 px starts the refresh; the spinner stops 100 px down.
        binding.refresh.setDistanceToTriggerSync(300);
        binding.refresh.setProgressViewEndTarget(true, 100);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // Stops the spinner and asks the device again, 3 s after the pull.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Message 1 is handled on the handler's thread, so the binding is touched
                        // there and not on this worker thread.
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();

            }
        });
        // Mode changes go through onCheckedChanged on this fragment.
        binding.group.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // The picker only records the choice; the window is rebuilt when message 5
                // arrives.
                timePicker();
                break;
            case R.id.iv_last:
                mHandler.sendEmptyMessage(3);
                // lastDay is negative here, so cutDay is given its absolute value; any mode other
                // than 0, 1 or 2 keeps the previous lastDay.
                if (mode == 0) {
                    lastDay = -1;
                } else if (mode == 1) {
                    lastDay = -7;
                } else if (mode == 2) {
                    lastDay = -30;
                }
                pattern = 0;
                // The oldest day of the window becomes the anchor, and cutDay steps back from it
                // before reading, so the new window ends the day before. In week mode a window of
                // D-6..D becomes D-13..D-7. Before any window is built dateList is empty and
                // dateRes (today) is used.
                if (dateList.size() > 0) {
                    dateRes = dateList.get(0);
                }
                binding.ivNext.setVisibility(View.VISIBLE);
                cutDay(Math.abs(lastDay), pattern);
                // initChart runs after cutDay because setXLabels reads the dateList that cutDay
                // has just rebuilt.
                initChart();
                break;

            case R.id.iv_next:
                mHandler.sendEmptyMessage(3);
                binding.ivNext.setVisibility(View.VISIBLE);
                if (mode == 0) {
                    lastDay = 1;
                } else if (mode == 1) {
                    lastDay = 7;
                } else if (mode == 2) {
                    lastDay = 30;
                }
                pattern = 1;
                if (dateList.size() > 0) {
                    // The newest day becomes the anchor; cutDay steps forward from it, stops on
                    // today and fills any remaining days backward.
                    dateRes = dateList.get(dateList.size() - 1);
                }
                cutDay(lastDay, pattern);
                initChart();
                // After a full forward walk dateRes is the newest day, so reaching today resets
                // lastDay to 0 and hides the forward arrow.
                if (dateRes.equals(Utils.getDate())) {
                    lastDay = 0;
                    binding.ivNext.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Message codes: 1 re-sends the device query after a pull to refresh, 2 carries a finished
     * fetch's day string in obj, 3 shows progress, 4 dismisses it after 1 s, 5 rebuilds the window
     * after the picker. A Handler made without a Looper runs on the looper of the thread that
     * creates the fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    setArgsOrSync(Utils.sendData("0a", "01", 1, "00"), bean.getIotId());
                    binding.refresh.setRefreshing(false);
                    break;
                case 2:
                    if (message.obj != null) {
                        // The day string is the date part of the fetch's start time, so it names
                        // the day that was just stored.
                        String time = (String) message.obj;
                        String date = null;
                        boolean pending = false;
                        // A day found in lastSet is one this window was waiting for. The next day
                        // to fetch is the first one the HashSet iterator gives, which need not be
                        // date order.
                        if (lastSet != null && lastSet.remove(time)) {
                            //把不是0的日期加上缺失数据的日期
                            tempDate.add(time);
                            pending = true;
                            Iterator<String> iterator = lastSet.iterator();
                            while (iterator.hasNext()) {
                                date = iterator.next();
                                break;
                            }
                        }
                        // Same step for a forward window; only one of the two sets is in use at a
                        // time, since cutDay clears the other.
                        if (nextSet != null && nextSet.remove(time)) {
                            //把不是0的日期加上缺失数据的日期
                            tempDate.add(time);
                            pending = true;
                            Iterator<String> iterator = nextSet.iterator();
                            while (iterator.hasNext()) {
                                date = iterator.next();
                                break;
                            }
                        }
                        if (!pending) {
                            // A reply for a day outside the current window is ignored. With no
                            // day pending, a reply for dateRes tops up the day on show, whose
                            // rows are then read back whole.
                            if (!time.equals(dateRes) || (lastSet != null && lastSet.size() > 0)
                                    || (nextSet != null && nextSet.size() > 0)) {
                                break;
                            }
                            tempDate.add(time);
                            dataAll.clear();
                        }
                        // While a day is still pending it is fetched next and nothing is drawn
                        // yet. With lastSet {A, B}: the reply for A removes A and fetches B; the
                        // reply for B empties the set, date stays null and the chart is drawn.
                        if (date != null) {
                            getUserMsgRecord(Utils.dateToStamp(date + " 00:00:00"), Utils.dateToStamp(date + " 23:59:59"), pageSize);
                        } else {
                            // Forward window: each fetched day's rows are added to those cutDay
                            // took from the cache; a day later than today is read as today and
                            // ends the loop.
                            if (pattern != 0) {
                                for (String date1 : tempDate) {
                                    if (date1.compareTo(Utils.getDate()) > 0) {
                                        date1 = Utils.getDate();
                                        List<SensorTemp> data = db.getData(bean.getIotId(), date1);
                                        if (data.size() > 0) {
                                            dataAll.addAll(data);
                                        }
                                        break;
                                    }
                                    List<SensorTemp> data = db.getData(bean.getIotId(), date1);
                                    if (data.size() > 0) {
                                        dataAll.addAll(data);
                                    }
                                }
                            } else {
                                // lastDay is 0 on the first load, so its fetch of today is
                                // followed by reading only today's rows back.
                                if (lastDay == 0) {
                                    List<SensorTemp> data = db.getData(bean.getIotId(), Utils.getDate());
                                    if (data.size() > 0) {
                                        dataAll.addAll(data);
                                    }
                                } else {
                                    // Backward window: each fetched day is appended to the cached
                                    // rows already in dataAll and the whole list is re-sorted by
                                    // date-time.
                                    for (String date1 : tempDate) {
                                        List<SensorTemp> data = db.getData(bean.getIotId(), date1);
                                        if (data.size() > 0) {
                                            dataAll.addAll(data);
                                            Collections.sort(dataAll, (o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
                                        }
                                    }
                                }
                            }
                            String lastData;
                            // The list panel shows the newest day of the window, or dateRes before
                            // any window exists.
                            if (dateList.size() > 0) {
                                lastData = dateList.get(dateList.size() - 1);
                            } else {
                                lastData = dateRes;
                            }
                            rendering(dataAll, lastData);
                            setData(dataAll);
                            mHandler.sendEmptyMessage(4);
                            // Emptied so the next round starts without days from this one.
                            tempDate.clear();
                        }
                    }
                    break;
                case 3:
                    showProgressDialog(getActivity(), 0);
                    break;
                case 4:
                    dismissDelayDialog(1000);
                    break;
                case 5:
                    cutDay(lastDay, pattern);
                    initChart();
                    break;
            }
            return false;
        }
    });


    /**
     * 图表渲染
     */
    private void initChart() {
        //显示上的设置
        binding.lineChart.setOnChartValueSelectedListener(this);
        // Touch stays on so a tapped point raises onValueSelected; scaling is off, and the empty
        // no-data text leaves the chart blank until setData fills it.
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(true);
        binding.lineChart.setDescription(null);
        binding.lineChart.setNoDataText("");
        binding.lineChart.setNoDataTextDescription("");
        //设置X轴
        MyXAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.TRANSPARENT);

        //设置X轴值的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#555555"));
        // The labels are rebuilt on each call, so they follow the current mode and dateList.
        xAxis.setXLabels(setXLabels());

        MyYAxis axisRight = binding.lineChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        // Only the left axis is shown; setData sets its range.
        axisRight.setEnabled(false);

        //设置Y轴--
        leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setTextColor(Color.parseColor("#555555"));

        //设置图例
        Legend legend = binding.lineChart.getLegend();
        // The generated legend is replaced by a single blank entry.
        legend.setCustom(new int[]{0}, new String[]{""});
        legend.setForm(Legend.LegendForm.LINE);

        //刷新
        binding.lineChart.invalidate();

    }

    /**
     * Keys are chart x indexes, matching the slot counts of getMinutesCount: 76 for day, 510 for
     * week, 2170 for month. In month mode label2 is 540 (integer 1081 / 2), label3 1081, label4
     * 1622 and label5 2162. Date labels use substring(5), which drops the year and its dash from a
     * yyyy-MM-dd string.
     */
    private SparseArray<String> setXLabels() {
        SparseArray<String> array = new SparseArray<>();
        if (mode == 0) {
            label2 = 18;
            label3 = 37;
            label4 = 56;
            label5 = 75;
            array.put(0, "00:00");
            array.put(label2, "06:00");
            array.put(label3, "12:00");
            array.put(label4, "18:00");
            array.put(label5, "24:00");
        } else if (mode == 1) {
            // Seven dates exist only after cutDay has built a week window; before that the hour
            // labels are used.
            if (dateList.size() > 6) {
                label5 = 505;
                array.put(0, dateList.get(0).substring(5));
                array.put(89, dateList.get(1).substring(5));
                array.put(169, dateList.get(2).substring(5));
                array.put(253, dateList.get(3).substring(5));
                array.put(337, dateList.get(4).substring(5));
                array.put(411, dateList.get(5).substring(5));
                array.put(label5, dateList.get(6).substring(5));
            } else {
                label2 = 126;
                label3 = 253;
                label4 = 379;
                label5 = 505;
                array.put(0, "00:00");
                array.put(label2, "06:00");
                array.put(label3, "12:00");
                array.put(label4, "18:00");
                array.put(label5, "24:00");
            }
        } else {
            label2 = 1081 / 2;
            label3 = 1081;
            label4 = 1081 + 1082 / 2;
            label5 = 1081 * 2;
            // With a full month, dates from positions 0, 7, 15, 22 and the last of dateList are
            // spread over the axis; a shorter dateList falls back to hour labels.
            if (dateList.size() > 29) {
                array.put(0, dateList.get(0).substring(5));
                array.put(label2, dateList.get(7).substring(5));
                array.put(label3, dateList.get(15).substring(5));
                array.put(label4, dateList.get(22).substring(5));
                array.put(label5, dateList.get(dateList.size() - 1).substring(5));
            } else {
                array.put(0, "00:00");
                array.put(label2, "06:00");
                array.put(label3, "12:00");
                array.put(label4, "18:00");
                array.put(label5, "24:00");
            }
        }
        return array;
    }

    /**
     * 选择时间
     */

    private void timePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // Today is split on "-" into year, month and day; the month is reduced by one because
        // Calendar months start at zero.
        String year = Utils.getDate();
        String[] split = year.split("-");
        // Earliest selectable day; the latest is today.
        minDate.set(2019, 0, 1);
        maxDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {

            // This callback runs when returnData is called from the submit button below.
            dateRes = Utils.getDate(date);

            if (dateRes.equals(Utils.getDate())) {
                binding.ivNext.setVisibility(View.INVISIBLE);
            } else {
                binding.ivNext.setVisibility(View.VISIBLE);
            }
            // dateRes is moved one day past the picked day because cutDay's backward walk steps
            // back before reading, so the window ends on the picked day. In week mode, picking P
            // gives P-6..P.
            dateRes = Utils.setDate(1, dateRes);
            binding.lineTempHelp.setVisibility(View.GONE);
            pattern = 0;
            lastDay = 1;
            if (mode == 1) {
                lastDay = 7;
            } else if (mode == 2) {
                lastDay = 30;
            }
            // Only the progress dialog opens here; message 5 later rebuilds with the lastDay and
            // pattern just set.
            mHandler.sendEmptyMessage(3);
        })
                .setLayoutRes(R.layout.pickerview_time, v -> {
                    Button btnCancel = v.findViewById(R.id.btnCancel);
                    btnCancel.setAllCaps(false);
                    btnCancel.setText(getString(R.string.cancel));
                    final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                    btnSubmit.setAllCaps(false);
                    btnSubmit.setText(getString(R.string.done));
                    v.findViewById(R.id.rv_topbar).setBackgroundColor(getResources().getColor(R.color.white));
                    btnSubmit.setOnClickListener(v13 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                        // returnData runs the selection callback first, so by the time message 5
                        // arrives 500 ms later dateRes, pattern and lastDay hold the new choice.
                        mHandler.sendEmptyMessageDelayed(5, 500);
                    });
                    btnCancel.setOnClickListener(v12 -> pvTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#555555"))
                .setSubmitColor(Color.parseColor("#00afff"))
                .setCancelColor(Color.parseColor("#00afff"))
                .setTitleBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setLabel(Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "年" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "月" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "日" : "", null, null, null)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // There is only one data set, so index 0 is any point of the line.
        if (h.getDataSetIndex() == 0) {
            if (binding.lineTempHelp.getVisibility() == View.GONE) {
                binding.lineTempHelp.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lineTempHelp.setVisibility(View.GONE);
        }
        //当前选择的时间
        if (dataAll.size() > h.getXIndex()) {
            // Keeps the date part without its first five characters above the first five
            // characters of the time part; a "yyyy-MM-dd HH:mm:ss" value gives "MM-dd" over
            // "HH:mm".
            String s = dataAll.get((int) h.getXIndex()).getDateTime().split(" ")[0].substring(5) + "\n" + dataAll.get((int) h.getXIndex()).getDateTime().split(" ")[1].substring(0, 5);
            binding.tvHelpTime.setText(s);
        }
        // In week and month mode the list switches to the tapped row's day: every row with the
        // same modifytime day string, sorted by HH:mm.
        if (mode == 1 || mode == 2) {
            List<SensorTemp> list = new ArrayList<>();
            for (SensorTemp temp : dataAll) {
                if (dataAll.size() > h.getXIndex()) {
                    if (temp.getModifytime().equals(dataAll.get((int) h.getXIndex()).getModifytime())) {
                        list.add(temp);
                    }
                }
            }
            Collections.sort(list, (o1, o2) -> o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();

        }
        if (sensorModel != null) {
            // -999 is the value written for missing 20-minute slots, so such a point is shown as
            // missing.
            if (h.getValue() == -999) {
                binding.tvHelpTemp.setText("--/--");
                binding.tvHelpNormal.setText(mContext.getString(R.string.missing));
                binding.tvHelpTemp.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                binding.tvHelpNormal.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
            } else {
                // Converted to the user's unit and rounded to two places, then followed by that
                // unit's symbol.
                binding.tvHelpTemp.setText(Utils.keep2(Utils.tempConversion(preFerence.getTemp(), h.getValue()))
                        + Utils.getSymbol(preFerence.getTemp()));
                // Rated on the raw value against the raw limits, with a 0.5 margin that still
                // counts as normal. With low 7 and high 12: 12.4 is normal, 12.6 high, 6.4 low.
                if (h.getValue() >= sensorModel.getLow() && h.getValue() <= sensorModel.getHigh()) {
                    binding.tvHelpNormal.setText(getString(R.string.x2s_normal));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
                } else if (h.getValue() - sensorModel.getHigh() > 0.5) {
                    binding.tvHelpNormal.setText(getString(R.string.high));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_EC5A64));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_EC5A64));
                } else if (h.getValue() - sensorModel.getLow() < -0.5) {
                    binding.tvHelpNormal.setText(getString(R.string.low));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_5CB374));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_5CB374));
                } else {
                    binding.tvHelpNormal.setText(getString(R.string.x2s_normal));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
                }
            }
        }


    }

    @Override
    public void onNothingSelected() {
        // Nothing is cleared; the panel keeps the last selection.
        Utils.E("--------------");
    }

    @Override
    protected void originalData(OriginalData data) {
        byte[] body = data.getBodyBytes();
        // The KH state reply, read as KHStateFragment reads it: 11-14 the KH high limit, 15-18 the
        // low limit.
        if (data.getHeadBytes()[5] == 0x5A && data.getHeadBytes()[7] == 0x01 && body[0] == 0x00 && body[1] == 0x00) {
            // Replies that do not match these header and body bytes are ignored.
            sensorModel = new SensorStatusModel();
            sensorModel.setHigh(Utils.getUnsigned32(body[11], body[12], body[13], body[14]));
            sensorModel.setLow(Utils.getUnsigned32(body[15], body[16], body[17], body[18]));
            // Each matching reply makes a fresh adapter with the new limits and sets it on the
            // list.
            mAdapter = new TempSensorAdapter(getActivity(), sensorModel);
            binding.lvTemp.setAdapter(mAdapter);

            // Only the day view loads here; in week or month mode a reply only refreshes the
            // limits and the adapter.
            if (mode != 1 && mode != 2) {
                List<SensorTemp> data1 = db.getData(bean.getIotId(), dateRes);
                if (data1.size() > 0) {
                    // Example: the last cached row is at 10:00; at 10:45 the lag is 45 min, over
                    // 20, so rows from 10:20 to 23:59:59 are fetched; at 10:15 the cache is drawn
                    // as it is. A null last row draws nothing.
                    SensorTemp lastModel = db.getLast(bean.getIotId(), dateRes);
                    if (lastModel != null) {
                        // A cache more than 20 minutes behind the time of day is topped up from
                        // its last row; otherwise it is drawn as it is.
                        if ((Utils.dateToStamp(dateRes + " " + Utils.getTime1() + ":00") -
                                Utils.dateToStamp(lastModel.getDateTime())) > interval20) {
                            lastDayFlag = true;
                            long start = Utils.dateToStamp(lastModel.getDateTime()) + interval20;
                            getUserMsgRecord(start, Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                        } else {
                            // Fully cached day: dismissed and drawn with no network call.
                            mHandler.sendEmptyMessage(4);
                            rendering(data1, dateRes);
                            setData(data1);
                        }
                    }
                } else {
                    // Nothing cached for the day, so the whole day is fetched.
                    getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                }
            }
        }
    }

    private void setData(List<SensorTemp> dataAll) {
        // From here the field refers to the list passed in; callers pass either dataAll or a list
        // read straight from the database.
        this.dataAll = dataAll;
        if (mode == 1 || mode == 2) {
            // Week and month: ordered by day string only. Collections.sort is stable, so rows of
            // one day keep the date-time order the callers gave them.
            Collections.sort(this.dataAll, (o1, o2) -> o1.getModifytime().compareTo(o2.getModifytime()));

        } else {
            // Day mode: ordered by HH:mm alone, ignoring the date part.
            Collections.sort(dataAll, (o1, o2) -> o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
        }

        binding.lineChart.clear();
        // The old data set is removed before the new one is built.
        binding.lineChart.setData(null);
        if (mode == 0) {
            label5 = 75;
        } else if (mode == 1) {
            label5 = 505;
        } else {
            label5 = 1081 * 2;
        }

        ArrayList<Entry> values1 = new ArrayList<Entry>();
        for (int i = 0; i < dataAll.size(); i++) {
            // Rows past label5 are dropped: at most 76, 506 or 2163 entries for day, week or
            // month.
            if (i <= label5) {
                // x is the row index, which onValueSelected maps back into dataAll; y comes from
                // Utils.getSensorValue on the raw value.
                values1.add(new Entry(Float.parseFloat(Utils.getSensorValue(dataAll.get(i).getData(), 5)), i));
            }
        }

        binding.lineChart.setVisibility(View.VISIBLE);
        LineDataSet zs = new LineDataSet(values1, "");
        zs.setDrawValues(false);
        zs.setColor(getResources().getColor(R.color.color_40A6B3));
        zs.setLineWidth(3f);
        zs.setValueTextColor(Color.TRANSPARENT);
        zs.setDrawFilled(true);
        zs.setDrawCircles(false);
        zs.setHighLightColor(getResources().getColor(R.color.color_40A6B3));
        zs.setHighlightLineWidth(1);
        zs.setDrawHorizontalHighlightIndicator(false);

        // A gradient drawable fills under the line from KitKat on; older versions get a plain
        // colour fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_kh_chart_gradient);
            zs.setFillDrawable(drawable);
        } else {
            zs.setFillColor(getResources().getColor(R.color.color_40A6B3));
        }

        // The scan runs over the raw values, the first row seeding both bounds.
        float max = 0, min = 0;
        for (int i = 0; i < dataAll.size(); i++) {
            if (i == 0) {
                max = (float) dataAll.get(i).getData();
                min = (float) dataAll.get(i).getData();
            } else {
                if (max < dataAll.get(i).getData()) {
                    max = (float) dataAll.get(i).getData();
                }
                if (min > dataAll.get(i).getData()) {
                    min = (float) dataAll.get(i).getData();
                }
            }
        }
        // A maximum of 0 is raised to 1 so the axis does not collapse to 0..0.
        if (max == 0) {
            max = 1;
        }
        // The top is the converted maximum times 1.5 and the bottom 0; a maximum converting to 8
        // gives an axis from 0 to 12.
        leftAxis.setAxisMaxValue(Utils.tempConversion(preFerence.getTemp(), max) * 1.5f);
        leftAxis.setAxisMinValue(0f);

        ArrayList<ILineDataSet> datasets = new ArrayList<>();
        datasets.add(zs);
        // The x-value array sets the number of x slots, so its length must match the label indexes
        // from setXLabels.
        LineData lineData1 = new LineData(getMinutesCount(), datasets);
        binding.lineChart.setData(lineData1);
        binding.lineChart.notifyDataSetChanged();
    }

    /**
     * 获取X轴点数数组
     *
     * @return
     */
    public String[] getMinutesCount() {
        // The arrays hold only nulls; their length sets the slot count, and the visible labels
        // come from setXLabels.
        if (mode == 0) {
            return new String[76];
        } else if (mode == 1) {
            return new String[510];
        } else {
            return new String[2170];
        }
    }

    /**
     * 获取设备上报数据云端历史数据
     */


    private void getUserMsgRecord(long start, long end, int pagesize) {
        // Fetches one day (start to end) of Temperature history, up to pagesize items, and stores
        // it in the database. Gaps are filled with -999 rows every 20 min. Afterwards it always
        // posts message 2 with the day string, also when the call fails, but not when it returns
        // a non-200 code or no JSON object. In those cases the fetch chain stops.
        Map<String, Object> params = new HashMap<>(8);
        // The filler logic below treats the items as ascending by modifytime, taking each next
        // item minus the current one.
        params.put("identifier", "Temperature");
        params.put("start", start);
        params.put("end", end);
        params.put("pageSize", pagesize);
        params.put("ordered", true);
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/property/timeline/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Posts message 2 from the callback thread; mHandler runs it on its own looper, so
                // a failed day still moves the chain on, with nothing stored for it.
                Utils.I("onFailure");
                Message message = new Message();
                message.what = 2;
                message.obj = Utils.stampToDate(start).split(" ")[0];
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Posted to the main thread, so the database writes and view changes below run
                // there.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    try {
                        if (response.getCode() != 200) {
                            return;
                        }
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        if (!(data instanceof JSONObject)) {
                            return;
                        }
                        JSONObject result = (JSONObject) data;
                        if (result.has("items")) {
                            JSONArray resultArray = result.getJSONArray("items");
                            for (int i = 0; i < resultArray.length(); i++) {
                                SensorTemp temp = new SensorTemp();
                                JSONObject normalData = resultArray.getJSONObject(i);
                                // Start and end of the day are padded only while lastDayFlag is
                                // false; it is set while a partly cached day is topped up.
                                if (!lastDayFlag) {
                                    // Front padding counts back from the first item to the start
                                    // of the day. First item at 01:05: 65 min / 20 gives 3 rows,
                                    // at 00:45, 00:25 and 00:05.
                                    if (i == 0) {
                                        //i==0时候将缺失数据按 interval 补齐
                                        long min = Utils.dateToStamp(Utils.stampToDate(start).split(" ")[0] + " 00:00:00");
                                        long max = normalData.getLong("modifytime");
                                        long disparity = max - min;
                                        long item = disparity / interval20;
                                        List<SensorTemp> dataList = new ArrayList<>();
                                        for (int j = 0; j < item; j++) {
                                            SensorTemp data1 = new SensorTemp();
                                            data1.setIotid(bean.getIotId());
                                            data1.setData(-999);
                                            data1.setModifytime(Utils.stampToDate(max - interval20 * (j + 1)).split(" ")[0]);
                                            data1.setDateTime(Utils.stampToDate(max - interval20 * (j + 1)));
                                            data1.setProperty("Temperature");
                                            data1.setBatchId("0");
                                            // For filler rows the timestamp field holds the loop
                                            // counter, not a time.
                                            data1.setTimestamp(j);
                                            dataList.add(data1);
                                        }
                                        db.insertData(dataList);

                                        //i==最后一个时候将缺失数据按 interval 补齐
                                    } else if (resultArray.length() - 1 == i) {
                                        String s = Utils.stampToDate(end).split(" ")[0];
                                        if (!Utils.getDate().equals(s)) {
                                            long min = normalData.getLong("modifytime");
                                            long max = Utils.dateToStamp(s + " 23:59:00");
                                            long disparity = max - min - interval20;
                                            long item = disparity / interval20;
                                            List<SensorTemp> dataList = new ArrayList<>();
                                            for (int k = 0; k < item; k++) {
                                                SensorTemp data2 = new SensorTemp();
                                                data2.setIotid(bean.getIotId());
                                                data2.setData(-999);
                                                data2.setModifytime(Utils.stampToDate(min + interval20 * (k + 1)).split(" ")[0]);
                                                data2.setDateTime(Utils.stampToDate(min + interval20 * (k + 1)));
                                                data2.setProperty("Temperature");
                                                data2.setBatchId("0");
                                                data2.setTimestamp(k);
                                                dataList.add(data2);
                                            }
                                            db.insertData(dataList);

                                        }

                                    }
                                }
                                // Cleared after the first item, so during a top-up only the start
                                // padding is skipped and the last item still gets end padding.
                                lastDayFlag = false;
                                //将正常数据插入数据库
                                if ((i + 1) < resultArray.length()) {
                                    //中间缺失数据补齐
                                    long max = resultArray.getJSONObject(i + 1).getLong("modifytime");
                                    long min = normalData.getLong("modifytime");
                                    long disparity = max - min - interval20;
                                    long item = disparity / interval20;
                                    List<SensorTemp> dataList = new ArrayList<>();
                                    for (int j = 0; j < item; j++) {
                                        SensorTemp data1 = new SensorTemp();
                                        data1.setIotid(bean.getIotId());
                                        data1.setData(-999);
                                        data1.setModifytime(Utils.stampToDate(normalData.getLong("modifytime") + interval20 * (j + 1)).split(" ")[0]);
                                        data1.setDateTime(Utils.stampToDate(normalData.getLong("modifytime") + interval20 * (j + 1)));
                                        data1.setProperty("Temperature");
                                        data1.setBatchId("0");
                                        data1.setTimestamp(j);
                                        dataList.add(data1);
                                    }
                                    db.insertData(dataList);
                                    temp.setIotid(normalData.getString("iotid"));
                                    temp.setData(normalData.getDouble("data"));
                                    temp.setModifytime(Utils.stampToDate(normalData.getLong("modifytime")).split(" ")[0]);
                                    temp.setDateTime(Utils.stampToDate(normalData.getLong("modifytime")));
                                    temp.setProperty(normalData.getString("property"));
                                    if (normalData.has("batchId")) {
                                        temp.setBatchId(normalData.getString("batchId"));
                                    }
                                    temp.setTimestamp(normalData.getLong("timestamp"));
                                    // Value and limits are converted to the user's unit, the value
                                    // rounded to two places. Status 0 inside the limits or within
                                    // 0.5 of them, 2 more than 0.5 above high, 1 more than 0.5
                                    // below low; here the margin is in the converted unit.
                                    String s = Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) temp.getData()));
                                    if (Float.parseFloat(s) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow())
                                            && Float.parseFloat(s) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                                        temp.setStatus(0);
                                    } else if (Float.parseFloat(s) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5) {
                                        temp.setStatus(2);
                                    } else if (Float.parseFloat(s) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5) {
                                        temp.setStatus(1);
                                    } else {
                                        temp.setStatus(0);
                                    }

                                } else {

                                    // Last item: the same fields and rating, with no following
                                    // item to fill toward.
                                    temp.setIotid(normalData.getString("iotid"));
                                    temp.setData(normalData.getDouble("data"));
                                    temp.setModifytime(Utils.stampToDate(normalData.getLong("modifytime")).split(" ")[0]);
                                    temp.setDateTime(Utils.stampToDate(normalData.getLong("modifytime")));
                                    temp.setProperty(normalData.getString("property"));
                                    if (normalData.has("batchId")) {
                                        temp.setBatchId(normalData.getString("batchId"));
                                    }
                                    temp.setTimestamp(normalData.getLong("timestamp"));
                                    String s = Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) temp.getData()));
                                    if (Float.parseFloat(s) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow())
                                            && Float.parseFloat(s) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                                        temp.setStatus(0);
                                    } else if (Float.parseFloat(s) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5) {
                                        temp.setStatus(2);
                                    } else if (Float.parseFloat(s) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5) {
                                        temp.setStatus(1);
                                    } else {
                                        temp.setStatus(0);
                                    }
                                }
                                // Each real item is stored after the fillers that follow it.
                                db.insertData(temp);
                            }
                        } else {
                            //当天没有云端数据时，按 interval 补齐整天的缺失数据
                            binding.lineTempHelp.setVisibility(View.GONE);
                            // With no items the day is filled only if nothing is stored for it yet
                            // and it is not today; 72 × 20 min covers 1440 min, rows at 00:00,
                            // 00:20 up to 23:40.
                            String day = Utils.stampToDate(start).split(" ")[0];
                            if (db.getCount(bean.getIotId(), day) <= 0 && !day.equals(Utils.getDate())) {
                                List<SensorTemp> dataList = new ArrayList<>();
                                //一天 72 个 20 分钟间隔
                                for (int j = 0; j < 72; j++) {
                                    SensorTemp data1 = new SensorTemp();
                                    data1.setIotid(bean.getIotId());
                                    data1.setData(-999);
                                    data1.setModifytime(Utils.stampToDate(Utils.dateToStamp(day + " "
                                            + Utils.secToTime(interval20 / 1000 * j))).split(" ")[0]);
                                    data1.setDateTime(Utils.stampToDate(Utils.dateToStamp(day + " "
                                            + Utils.secToTime(interval20 / 1000 * j))));
                                    data1.setProperty("Temperature");
                                    data1.setBatchId("0");
                                    data1.setTimestamp(j);
                                    dataList.add(data1);
                                }
                                db.insertData(dataList);
                            }
                        }

                        // Cleared before message 2 so the next fetch pads normally.
                        lastDayFlag = false;
                        Message message = new Message();
                        message.what = 2;
                        message.obj = Utils.stampToDate(start).split(" ")[0];
                        mHandler.sendMessage(message);

                    } catch (JSONException e) {
                        // A JSON error skips message 2 as well.
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    /**
     * 视图切换
     *
     * @param check
     */
    private void cutDay(int check, int isNext) {
        // The window is rebuilt from scratch: rows and day list are emptied, and the set for the
        // other direction is cleared below so message 2 cannot match stale days.
        dataAll.clear();

        binding.lineTempHelp.setVisibility(View.GONE);
        dateList.clear();
        if (isNext == 0) {
            if (nextSet != null) {
                nextSet.clear();
            }
            lastSet = new HashSet<>();
            while (check > 0) {
                //当前日期
                dateRes = Utils.setDate(-1, dateRes);
                dateList.add(dateRes);
                List<SensorTemp> data = db.getData(bean.getIotId(), dateRes);
                if (data.size() > 0) {

                    dataAll.addAll(data);
                    Collections.sort(dataAll, (o1, o2) ->
                            o1.getDateTime().compareTo(o2.getDateTime()));

                } else {
                    //找出数据库没有的日期 , 发消息先把日期不是0的云端数据下载
                    lastSet.add(dateRes);
                }
                check--;
            }
            // yyyy-MM-dd strings sort as text in date order, so the last entry is the newest day
            // and is shown in the label.
            Collections.sort(dateList);
            String data = dateList.get(dateList.size() - 1);
            binding.tvTime.setText(getString(R.string.last_date) + data);
            if (lastSet.size() > 0) {
                // Only the first missing day is requested here; the rest follow one by one through
                // message 2, while cached rows stay in dataAll for the handler to extend.
                Iterator<String> iterator = lastSet.iterator();
                while (iterator.hasNext()) {
                    String date = iterator.next();
                    getUserMsgRecord(Utils.dateToStamp(date + " 00:00:00"), Utils.dateToStamp(date + " 23:59:59"), pageSize);
                    break;
                }
            } else {
                // Every day was cached, so the window is drawn at once.
                rendering(dataAll, data);
                setData(dataAll);
                mHandler.sendEmptyMessage(4);
            }
        } else {
            if (lastSet != null) {
                lastSet.clear();
            }
            // Missing days of a forward window go here.
            nextSet = new HashSet<>();

            while (check > 0) {
                //当前日期
                dateRes = Utils.setDate(1, dateRes);
                dateList.add(dateRes);
                // Days before today are read from the cache or queued; reaching today ends the
                // walk.
                if (!dateRes.equals(Utils.getDate())) {
                    List<SensorTemp> data = db.getData(bean.getIotId(), dateRes);

                    if (data.size() > 0) {
                        dataAll.addAll(data);
                        sort(dataAll);
                    } else {
                        nextSet.add(dateRes);

                    }
                } else {
                    dateRes = Utils.getDate();
                    //已到今天，剩余天数往前补
                    int Remainder = check - 1;
                    if (Remainder > 0) {
                        List<SensorTemp> data = db.getData(bean.getIotId(), dateRes);

                        if (data.size() > 0) {
                            dataAll.addAll(data);
                        } else {
                            nextSet.add(dateRes);
                        }
                        // dateList.get(0) is the first day added in this call, so the back-fill
                        // starts just before it.
                        dateRes = dateList.get(0);
                        for (int i = 0; i < Remainder; i++) {
                            dateRes = Utils.setDate(-1, dateRes);
                            dateList.add(dateRes);
                            List<SensorTemp> data1 = db.getData(bean.getIotId(), dateRes);
                            if (data1.size() > 0) {
                                dataAll.addAll(data1);
                                sort(dataAll);
                            } else {
                                nextSet.add(dateRes);
                            }
                        }
                    } else {
                        List<SensorTemp> data = db.getData(bean.getIotId(), dateRes);

                        if (data.size() > 0) {
                            dataAll.addAll(data);
                            sort(dataAll);
                        } else {
                            nextSet.add(dateRes);

                        }
                    }
                    break;
                }
                check--;
            }
            Collections.sort(dateList);
            String data = dateList.get(dateList.size() - 1);
            binding.tvTime.setText(getString(R.string.last_date) + data);
            // A window that ends on today disables further forward moves.
            if (data.equals(Utils.getDate())) {
                lastDay = 0;
                binding.ivNext.setVisibility(View.INVISIBLE);
            }
            if (nextSet.size() > 0) {
                // Only one missing day is requested; message 2 fetches the rest.
                Iterator<String> iterator = nextSet.iterator();
                while (iterator.hasNext()) {
                    String date = iterator.next();
                    getUserMsgRecord(Utils.dateToStamp(date + " 00:00:00"), Utils.dateToStamp(date + " 23:59:59"), pageSize);
                    break;
                }

            } else {
                rendering(dataAll, data);
            }
            // setData and the dismiss run even when days are still being fetched, so cached rows
            // show at once and are redrawn when the last fetch ends.
            setData(dataAll);
            mHandler.sendEmptyMessage(4);

        }

    }

    /**
     * 排序
     *
     * @param dataAll
     */
    private void sort(List<SensorTemp> dataAll) {
        // Orders by the full date-time string.
        Collections.sort(dataAll, (o1, o2) ->
                o1.getDateTime().compareTo(o2.getDateTime()));
    }

    /**
     * 列表渲染
     *
     * @param dataAll
     * @param data
     */
    private void rendering(List<SensorTemp> dataAll, String data) {
        // Only rows whose day string equals data are listed, sorted by HH:mm, so the panel shows a
        // single day.
        List<SensorTemp> dateList = new ArrayList<>();
        for (SensorTemp temp : dataAll) {
            if (temp.getModifytime().equals(data)) {

                dateList.add(temp);

            }
        }
        Collections.sort(dateList, (o1, o2) ->
                o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
        mAdapter.addData(dateList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup RadioGroup, int i) {
        View view = RadioGroup.findViewById(i);
        // isPressed is true only for a user tap, so checks made in code fall to the else branch.
        if (view != null && view.isPressed()) {
            switch (i) {
                case R.id.rb_day:
                    mHandler.sendEmptyMessage(3);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_40A6B3));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    mode = 0;
                    pattern = 0;
                    lastDay = 1;
                    if (dateList.size() > 0) {
                        // The newest day of the window plus one becomes the anchor, so the
                        // backward walk lands on it. Week window D-6..D with D today: dateRes
                        // becomes D+1, later than today, so the forward arrow hides and day view
                        // shows D.
                        dateRes = dateList.get(dateList.size() - 1);
                    }

                    dateRes = Utils.setDate(1, dateRes);
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    cutDay(1, pattern);
                    initChart();
                    break;
                case R.id.rb_month:
                    // The month branch opens the dialog directly rather than through message 3.
                    showProgressDialog(getActivity(), 0);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_40A6B3));
                    mode = 2;
                    pattern = 0;
                    lastDay = 30;
                    if (dateList.size() > 0) {
                        dateRes = dateList.get(dateList.size() - 1);
                    }
                    dateRes = Utils.setDate(1, dateRes);
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    // The thirty-day window ends on the newest day of the previous window.
                    cutDay(30, pattern);
                    initChart();
                    break;
                case R.id.rb_week:
                    mHandler.sendEmptyMessage(3);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_40A6B3));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    mode = 1;
                    pattern = 0;
                    lastDay = 7;
                    if (dateList.size() > 0) {
                        dateRes = dateList.get(dateList.size() - 1);
                    }
                    dateRes = Utils.setDate(1, dateRes);
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    // The seven-day window ends on the newest day of the previous window.
                    cutDay(7, pattern);
                    initChart();
                    break;
            }
        } else {
            // A change not made by touch returns to day mode with lastDay 0 and rebuilds the axis;
            // the data on show is left as it is.
            binding.rbDay.setChecked(true);
            binding.rbMonth.setChecked(false);
            binding.rbWeek.setChecked(false);
            pattern = 0;
            mode = 0;
            lastDay = 0;
            initChart();
        }

    }
}
