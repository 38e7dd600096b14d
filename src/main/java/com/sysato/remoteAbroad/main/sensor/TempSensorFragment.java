/*
 * Shows one sensor's current temperature and a line chart plus list of its history for a day, week
 * or 30-day window. A status command goes out through comm; originalData parses the matching reply
 * into sensorModel and, in day mode, loads history. getUserMsgRecord fetches timeline records,
 * pads gaps with -999 rows every 20 minutes, stores everything in DBHelper and posts message 2.
 * mHandler then fetches the next pending date or merges stored rows and redraws. Arrows, date
 * picker and range buttons rebuild the window through cutDay. These paths share dateRes, dateList,
 * dataAll, lastSet/nextSet, mode, pattern and lastDay.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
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
import com.sysato.remoteAbroad.databinding.FragmentTempSensorBinding;
import com.sysato.remoteAbroad.db.DBHelper;
import com.sysato.remoteAbroad.main.sensor.chart.MyXAxis;
import com.sysato.remoteAbroad.main.sensor.chart.MyYAxis;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.model.SensorTemp;
import com.sysato.remoteAbroad.model.SensorType;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class TempSensorFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Built anew on each timePicker call; its own submit and cancel buttons call back into this
     * field to return the date and dismiss.
     */
    private TimePickerView pvTime;
    private FragmentTempSensorBinding binding;
    /**
     * Device info from the application; its iotId keys every cloud request and every database read
     * and write below.
     */
    private DeviceInfoBean bean;
    private PreferenceUtils preFerence;

    /**
     * Dates whose timeline fetch has finished during the current fetch chain; message 2 reads each
     * one back from the database, then clears the set.
     */
    private Set<String> tempDate;
    //记录当前时间往前倒数的时间
    private List<String> dateList;
    /**
     * Stays null until the first matching status reply; the settings button and every threshold
     * check depend on it.
     */
    private SensorStatusModel sensorModel;

    /**
     * Days in the current window with no stored rows: lastSet for backward paging, nextSet for
     * forward. cutDay builds one and clears the other, and message 2 drains them one fetch at a
     * time. Being hash sets, they hand out days in no date order.
     */
    private Set<String> lastSet, nextSet;
    private Context mContext;
    //所有天的数据
    private List<SensorTemp> dataAll;
    /**
     * 最后一天数据的时间
     **/
    private String dateRes;
    /**
     * Signed day span of the last move: negative going back, positive going forward, and 0 once
     * the window ends today. Message 2 reads 0 as "load today only".
     */
    private int lastDay;
    /**
     * A full day at 20-minute spacing is 72 points, so one page of 100 can hold a whole day's
     * records.
     */
    private int pageSize = 100;
    //0:往前翻 1:往后翻
    private int pattern;
    /**
     * Set by initChart and read by setData for the Y range, so initChart has to run before the
     * first setData.
     */
    private MyYAxis leftAxis;
    //0:天 1:一周 2:一月
    private int mode;
    /**
     * 1000 * 60 * 20 = 1,200,000 ms, the spacing of chart points. Every gap count and filler
     * timestamp below is a multiple of it.
     */
    private long interval20 = 1000 * 60 * 20;
    /**
     * Set when originalData asks only for the tail after the last stored row. The first record of
     * that response then skips the midnight and end-of-day padding, and the flag is cleared after
     * that record.
     */
    private boolean lastDayFlag;
    /**
     * Replaced by a new adapter on every status reply, so rows from an earlier reply are dropped
     * from the list.
     */
    private TempSensorAdapter mAdapter;

    private DBHelper db;
    /**
     * X positions that setXLabels gives to its labels; setData reuses label5 as the highest index
     * it plots.
     */
    private int label2, label3, label4, label5;

    public static TempSensorFragment newInstance() {
        return new TempSensorFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        registerListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The collections are made once per fragment instance, before onCreateView runs
        // initEvents. Everything later assumes they are non-null.
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        dataAll = new ArrayList<>();
        tempDate = new HashSet<>();
        dateList = new ArrayList<>();//用来记录一周共有多少天。
        db = new DBHelper(mContext);
        db.getReadableDatabase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEvents runs before the root is returned, so listeners, the chart and the first
        // status command are all set up as the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temp_sensor, container, false);
        initEvents();
        return binding.getRoot();
    }

    /**
     * Wires the title, date label, arrows, chart, pull-to-refresh and range group. It then opens
     * the progress dialog and sends the first status command.
     */
    private void initEvents() {
        binding.title.setTitle(getString(R.string.sensors));
        bean = MyApplication.getInstance().getDeviceInfo();
        preFerence = PreferenceUtils.getInstance(getActivity());

        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(getString(R.string.settings));
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setOnClickListener(this);

        // The window starts anchored on today; later navigation moves dateRes from here.
        dateRes = Utils.getDate();
        binding.tvTime.setText(getString(R.string.last_date) + dateRes);
        binding.tvTime.setOnClickListener(this);

        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);

        binding.valueTxt.setText(String.format(getString(R.string.sensors_temp),
                Utils.getSymbol(preFerence.getTemp())));

        // Runs before the command is sent, so leftAxis already exists when a reply leads to
        // setData.
        initChart();
        showProgressDialog(getActivity(), 0);
        // Case 4 of mHandler uses the same call with 1000 once data is drawn; this longer value
        // covers the wait for a first reply.
        dismissDelayDialog(30000);
        registerListener();
        // sensorModel is built only in originalData, from a reply whose header matches. Until then
        // nothing is drawn and the settings button does nothing.
        comm(Utils.sendData("04", "02", 1, "00"));
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);//下拉刷新触发的距离
        //下拉刷新以及加载更多的比例还有位置
        binding.refresh.setProgressViewEndTarget(true, 100);
        // A background thread waits three seconds, then posts message 1. The resend and the
        // spinner stop then run on mHandler's thread, not on the worker.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //睡眠3秒  用来模仿刷新的效果
                        try {
                            // An interrupt only logs; message 1 is still sent, so the refresh
                            // always ends.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });

        binding.group.setOnCheckedChangeListener(this);
    }

    /**
     * Bound to the looper of the thread that builds the fragment. Messages: 1 resend status and
     * stop refresh; 2 one timeline fetch done; 3 show progress; 4 short delayed dismiss; 5 reload
     * after the picker.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    comm(Utils.sendData("04", "02", 1, "00"));
                    binding.refresh.setRefreshing(false);
                    break;
                case 2:
                    // msg.obj is the start date of the fetch that just finished.
                    if (msg.obj != null) {
                        String timeDate = (String) msg.obj;
                        String nextDateTime = null;
                        // The finished date is marked done and dropped from the pending set, and
                        // any day still pending is picked. cutDay leaves at most one of the two
                        // sets in use, so only one of these blocks applies in a normal chain.
                        if (lastSet != null && lastSet.size() > 0) {
                            tempDate.add(timeDate);
                            lastSet.remove(timeDate);
                            for (String dateTime : lastSet) {
                                nextDateTime = dateTime;
                                break;
                            }
                        }
                        if (nextSet != null && nextSet.size() > 0) {
                            tempDate.add(timeDate);
                            nextSet.remove(timeDate);
                            for (String dateTime : nextSet) {
                                nextDateTime = dateTime;
                                break;
                            }
                        }
                        // While a day is still pending, its whole day is fetched and this returns
                        // early; that fetch posts message 2 again. With two pending days A and B:
                        // fetch A, message 2 removes A and fetches B, message 2 removes B and the
                        // sets are empty, so tempDate {A, B} is merged below.
                        if (nextDateTime != null) {
                            getUserMsgRecord(Utils.dateToStamp(nextDateTime + " 00:00:00"), Utils.dateToStamp(nextDateTime + " 23:59:59"), pageSize);
                            return false;
                        }

                        // Forward paging: cutDay already put stored days into dataAll, so only the
                        // freshly fetched dates are added. A date later than today is read as
                        // today, and the loop stops there.
                        if (pattern != 0) {
                            for (String date : tempDate) {
                                if (date.compareTo(Utils.getDate()) > 0) {
                                    date = Utils.getDate();
                                    List<SensorTemp> dataNow = db.getData(bean.getIotId(), date);
                                    if (dataNow.size() > 0) {
                                        dataAll.addAll(dataNow);
                                    }
                                    break;
                                }
                                List<SensorTemp> data = db.getData(bean.getIotId(), date);
                                if (data.size() > 0) {
                                    dataAll.addAll(data);
                                }
                            }
                        } else {
                            // lastDay 0 is the first-load and end-at-today case, where only
                            // today's rows are wanted. Otherwise each fetched day is added and
                            // dataAll is re-sorted by full date-time after each addition.
                            if (lastDay == 0) {
                                List<SensorTemp> dataNow = db.getData(bean.getIotId(), Utils.getDate());
                                if (dataNow.size() > 0) {
                                    dataAll.addAll(dataNow);
                                }
                            } else {
                                for (String date : tempDate) {
                                    List<SensorTemp> data = db.getData(bean.getIotId(), date);
                                    if (data.size() > 0) {
                                        dataAll.addAll(data);
                                        Collections.sort(dataAll, (v1, v2) -> v1.getDateTime().compareTo(v2.getDateTime()));
                                    }
                                }
                            }
                        }
                        String dateTimeEnd1;
                        // Before any navigation dateList is empty, so the list falls back to
                        // dateRes, which is today on first load.
                        if (dateList.size() > 0) {
                            dateTimeEnd1 = dateList.get(dateList.size() - 1);
                        } else {
                            dateTimeEnd1 = dateRes;
                        }
                        // The list shows only the latest day of the window while the chart gets
                        // every day. tempDate is cleared last, so the next chain starts empty.
                        rendering(dataAll, dateTimeEnd1);
                        setData(dataAll);
                        mHandler.sendEmptyMessage(4);
                        tempDate.clear();
                    }
                    break;
                case 3:
                    showProgressDialog(getActivity(), 0);
                    break;
                case 4:
                    dismissDelayDialog(1000);
                    break;
                case 5://处理时间选择器
                    // Uses the pattern 0 and lastDay that the picker callback set. By the time
                    // this runs, the callback has already moved dateRes one day past the chosen
                    // date.
                    cutDay(lastDay, pattern);
                    initChart();
                    break;
            }
            return false;
        }
    });


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                timePicker();
                break;
            // Steps back one window length: dateRes moves to the earliest day shown, and cutDay
            // walks |lastDay| days back from there. With a week window starting on day S, the new
            // window is S-7 to S-1.
            case R.id.iv_last:
                mHandler.sendEmptyMessage(3);
                if (mode == 0) {
                    lastDay = -1;
                } else if (mode == 1) {
                    lastDay = -7;
                } else if (mode == 2) {
                    lastDay = -30;
                }
                pattern = 0;
                if (dateList.size() > 0) {
                    dateRes = dateList.get(0);
                }
                // After going back there is always a later window to return to, so the forward
                // arrow is shown unconditionally.
                binding.ivNext.setVisibility(View.VISIBLE);
                cutDay(Math.abs(lastDay), pattern);
                initChart();
                break;
            // Steps forward from the latest day shown; cutDay stops at today and fills the rest of
            // the window backward.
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
                    dateRes = dateList.get(dateList.size() - 1);
                }
                cutDay(lastDay, pattern);
                initChart();
                // Repeats cutDay's own end-at-today check, hiding the forward arrow once the
                // window reaches today.
                if (dateRes.equals(Utils.getDate())) {
                    lastDay = 0;
                    binding.ivNext.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_right:
                // The settings screen opens only after a status reply exists. Request code 101 is
                // what onActivityResult checks for.
                if (sensorModel != null) {
                    Intent intent = new Intent(mContext, SensorsSetActivity.class);
                    intent.putExtra("sensor", sensorModel);
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    /**
     * Runs after every window change, because setXLabels reads mode and dateList. cutDay has to
     * update dateList before this call for the labels to match.
     */
    private void initChart() {
        binding.lineChart.setOnChartValueSelectedListener(this);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setTouchEnabled(true);//设置是否可以触摸
        binding.lineChart.setScaleEnabled(false);//如果禁用,放缩比例为1:1
        binding.lineChart.setPinchZoom(true);//先捏后手指缩放
        binding.lineChart.setDescription(null);
        binding.lineChart.setNoDataText("");
        binding.lineChart.setNoDataTextDescription("");//没有数据显示的文字

        MyXAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#555555"));
        // The map keys are entry x-indices as setData assigns them, one per 20-minute point, not
        // times.
        xAxis.setXLabels(setXLabels());

        MyYAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setGranularityEnabled(true);//设置图表Y轴间隔为数据间隔
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setTextColor(Color.parseColor("#555555"));

        Legend legend = binding.lineChart.getLegend();
        // A single transparent, unlabeled legend entry replaces the data set's own legend, so no
        // visible legend remains.
        legend.setCustom(new int[]{Color.TRANSPARENT},
                new String[]{""});
        legend.setForm(Legend.LegendForm.LINE);

        binding.lineChart.invalidate();
    }

    /**
     * 设置图表X轴坐标值对应的文案
     */
    private SparseArray<String> setXLabels() {
        SparseArray<String> labels = new SparseArray<>();
        if (mode == 0) {
            label2 = 18;
            label3 = 37;
            label4 = 56;
            label5 = 75;
            labels.put(0, "00:00");
            labels.put(label2, "06:00");
            labels.put(label3, "12:00");
            labels.put(label4, "18:00");
            labels.put(label5, "24:00");
        } else if (mode == 1) {
            if (dateList.size() > 6) {
                label5 = 505;
                // substring(5) drops the leading year part and its dash from the year-month-day
                // string, which works for a four-digit year.
                labels.put(0, dateList.get(0).substring(5));
                labels.put(89, dateList.get(1).substring(5));
                labels.put(169, dateList.get(2).substring(5));
                labels.put(253, dateList.get(3).substring(5));
                labels.put(337, dateList.get(4).substring(5));
                labels.put(411, dateList.get(5).substring(5));
                labels.put(label5, dateList.get(6).substring(5));
            } else {
                label2 = 126;
                label3 = 253;
                label4 = 379;
                label5 = 505;
                labels.put(0, "00:00");
                labels.put(label2, "06:00");
                labels.put(label3, "12:00");
                labels.put(label4, "18:00");
                labels.put(label5, "24:00");
            }
        } else {
            label2 = 540;
            label3 = 1081;
            label4 = 1622;
            label5 = 2162;
            if (dateList.size() > 29) {
                labels.put(0, dateList.get(0).substring(5));
                labels.put(label2, dateList.get(7).substring(5));
                labels.put(label3, dateList.get(15).substring(5));
                labels.put(label4, dateList.get(22).substring(5));
                labels.put(label5, dateList.get(dateList.size() - 1).substring(5));
            } else {
                labels.put(0, "00:00");
                labels.put(label2, "06:00");
                labels.put(label3, "12:00");
                labels.put(label4, "18:00");
                labels.put(label5, "24:00");
            }
        }
        return labels;
    }

    /**
     * 选择时间
     */
    private void timePicker() {
        // The range ends today, taken from Utils.getDate split into year, month and day. The month
        // index is lowered by one because Calendar months count from zero.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String[] currentDate = Utils.getDate().split("-");

        startDate.set(2019, 0, 1);
        endDate.set(Integer.parseInt(currentDate[0]), Integer.parseInt(currentDate[1]) - 1,
                Integer.parseInt(currentDate[2]));
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
            dateRes = Utils.getDate(date);
            // The chosen date is compared before dateRes is moved, so picking today hides the
            // forward arrow.
            if (dateRes.equals(Utils.getDate())) {
                binding.ivNext.setVisibility(View.INVISIBLE);
            } else {
                binding.ivNext.setVisibility(View.VISIBLE);
            }
            // dateRes is set one day past the choice because cutDay with pattern 0 steps back
            // before it reads. With chosen day D in week mode, dateRes becomes D+1 and cutDay(7,
            // 0) builds D-6 to D, so D is the latest day shown.
            dateRes = Utils.setDate(1, dateRes);
            binding.lineTempHelp.setVisibility(View.GONE);
            pattern = 0;
            lastDay = 1;
            if (mode == 1) {
                lastDay = 7;
            } else if (mode == 2) {
                lastDay = 30;
            }
            // This only shows progress; the reload is message 5, which the submit button posts
            // after calling returnData, so this callback has already set the state.
            mHandler.sendEmptyMessage(3);
        }).setLayoutRes(R.layout.pickerview_time, view -> {
            final Button tvSubmit = view.findViewById(R.id.btnSubmit);
            tvSubmit.setAllCaps(false);
            tvSubmit.setText(getString(R.string.done));
            final Button tvCancel = view.findViewById(R.id.btnCancel);
            tvCancel.setAllCaps(false);
            tvCancel.setText(getString(R.string.cancel));
            view.findViewById(R.id.rv_topbar).setBackgroundColor(getResources().getColor(R.color.white));
            tvSubmit.setOnClickListener(view1 -> {
                // returnData fires the selection callback above before the dialog is dismissed.
                pvTime.returnData();
                pvTime.dismiss();
                //加短暂延时，避免动画执行过程中，卡顿。
                mHandler.sendEmptyMessageDelayed(5, 500);
            });
            tvCancel.setOnClickListener(v -> pvTime.dismiss());
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#555555"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#00afff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#00afff"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "年" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "月" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "日" : "",
                        null, null, null)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // setData builds one data set, so in practice the help panel is shown rather than hidden.
        if (h.getDataSetIndex() == 0) {
            if (binding.lineTempHelp.getVisibility() == View.GONE) {
                binding.lineTempHelp.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lineTempHelp.setVisibility(View.GONE);
        }
        // The x-index equals the position in dataAll, because setData creates entries from dataAll
        // in list order. The label becomes the month-day part and, on a new line, the HH:mm part
        // of dateTime.
        if (dataAll.size() > h.getXIndex()) {
            String timeX = dataAll.get(h.getXIndex()).getDateTime().split(" ")[0].substring(5) + "\n" + dataAll.get(h.getXIndex()).getDateTime().split(" ")[1].substring(0, 5);
            binding.tvHelpTime.setText(timeX);
        }
        List<SensorTemp> datas = new ArrayList<>();
        // In week and month mode the list is refilled with every row on the same day as the
        // selected point, ordered by time of day. modifytime holds only the date part, so equality
        // means the same day.
        if (mode == 1 || mode == 2) {
            for (SensorTemp temp : dataAll) {
                if (dataAll.size() > h.getXIndex() &&
                        temp.getModifytime().equals(dataAll.get(h.getXIndex()).getModifytime())) {
                    datas.add(temp);
                }
            }
            Collections.sort(datas, (o1, o2) -> o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        }
        if (sensorModel != null) {
            // -999 is the value written into filler rows, so those points show as missing in grey.
            if (h.getValue() == -999) {
                binding.tvHelpTemp.setText("--/--");
                binding.tvHelpNormal.setText(mContext.getString(R.string.missing));
                binding.tvHelpTemp.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                binding.tvHelpNormal.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
            } else {
                binding.tvHelpTemp.setText(Utils.keep2(Utils.tempConversion(
                        preFerence.getTemp(), h.getValue()))
                        + Utils.getSymbol(preFerence.getTemp()));
                // Compares raw values against raw thresholds, with a 0.5 tolerance outside the
                // band. With high 30: 30.4 still shows normal, 30.6 shows high; with low 10: 9.6
                // is normal, 9.4 is low.
                if (h.getValue() >= sensorModel.getLow() && h.getValue() <= sensorModel.getHigh()) {
                    //正常
                    binding.tvHelpNormal.setText(getString(R.string.x2s_normal));

                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
                } else {
                    if (h.getValue() - sensorModel.getHigh() > 0.5f) {
                        //高了
                        binding.tvHelpNormal.setText(getString(R.string.high));
                        binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_EC5A64));
                        binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_EC5A64));
                    } else if (h.getValue() - sensorModel.getLow() < -0.5f) {
                        //低了
                        binding.tvHelpNormal.setText(getString(R.string.low));
                        binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_5CB374));
                        binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_5CB374));
                    } else {
                        //正常
                        binding.tvHelpNormal.setText(getString(R.string.x2s_normal));

                        binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                        binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected() {
        Utils.E("--------------");
    }

    @Override
    protected void originalData(OriginalData data) {
        // Only messages whose header bytes at positions 5 and 7 match these values are handled;
        // all others are ignored.
        if (data.getHeadBytes()[5] == 0x54 && data.getHeadBytes()[7] == 0x02) {
            // Body layout as read here: index at 2, status at 3, switch at 4, type at 5, alarm
            // switch at 6. High is in bytes 7-10, low in bytes 11-14 and the current reading in
            // bytes 15-18, each combined by Utils.getUnsigned32.
            byte[] bArys = data.getBodyBytes();
            sensorModel = new SensorStatusModel();
            sensorModel.setIndex(bArys[2]);
            String currentTemp = Utils.keep2(Utils.getUnsigned32(bArys[15], bArys[16], bArys[17], bArys[18]));
            sensorModel.setSensorStatus(bArys[3]);
            sensorModel.setSensorSwitch(bArys[4]);
            sensorModel.setSensorType(bArys[5]);
            // Type 5 shows the temperature unit symbol; any other type shows its name from
            // SensorType.
            if (sensorModel.getSensorType() == 5) {
                binding.tvMeets.setText(Utils.getSymbol(preFerence.getTemp()));
            } else {
                binding.tvMeets.setText(SensorType.typeName(sensorModel.getSensorType()));
            }
            sensorModel.setAlarmSwitch(bArys[6]);
            sensorModel.setHigh(Utils.getUnsigned32(bArys[7], bArys[8], bArys[9], bArys[10]));
            sensorModel.setLow(Utils.getUnsigned32(bArys[11], bArys[12], bArys[13], bArys[14]));

            // Status 0 with the switch off shows "closed" and hides the unit and state labels.
            // With the switch on it shows the converted reading and colours it by the threshold
            // rule.
            if (sensorModel.getSensorStatus() == 0) {
                if (sensorModel.getSensorSwitch() == 0) {
                    binding.tvRealTemp.setText(getString(R.string.x4_closed));
                    binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvMeets.setVisibility(View.GONE);
                    binding.tvNormal.setVisibility(View.GONE);
                } else {
                    //正常情况
                    if (Utils.tempConversion(preFerence.getTemp(), Float.parseFloat(currentTemp)) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow())
                            && Utils.tempConversion(preFerence.getTemp(), Float.parseFloat(currentTemp)) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                        //正常
                        binding.tvNormal.setText(getString(R.string.x2s_normal));
                        binding.tvNormal.setTextColor(getResources().getColor(R.color.color_555555));

                        binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_555555));
                        binding.tvMeets.setTextColor(getResources().getColor(R.color.color_555555));
                    } else {
                        if (Utils.tempConversion(preFerence.getTemp(), Float.parseFloat(currentTemp)) -
                                Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5f) {
                            //高了
                            binding.tvNormal.setText(getString(R.string.high));
                            binding.tvNormal.setTextColor(getResources().getColor(R.color.color_EC5A64));

                            binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_EC5A64));
                            binding.tvMeets.setTextColor(getResources().getColor(R.color.color_EC5A64));
                        } else if (Utils.tempConversion(preFerence.getTemp(), Float.parseFloat(currentTemp)) -
                                Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5f) {
                            //低了
                            binding.tvNormal.setText(getString(R.string.low));
                            binding.tvNormal.setTextColor(getResources().getColor(R.color.color_5CB374));

                            binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_5CB374));
                            binding.tvMeets.setTextColor(getResources().getColor(R.color.color_5CB374));
                        } else {
                            //正常
                            binding.tvNormal.setText(getString(R.string.x2s_normal));
                            binding.tvNormal.setTextColor(getResources().getColor(R.color.color_555555));

                            binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_555555));
                            binding.tvMeets.setTextColor(getResources().getColor(R.color.color_555555));
                        }
                    }
                    binding.tvRealTemp.setText(Utils.keep2(Utils.tempConversion(preFerence.getTemp(), Float.parseFloat(currentTemp))));
                    binding.tvMeets.setVisibility(View.VISIBLE);
                    binding.tvNormal.setVisibility(View.VISIBLE);
                }
            } else {
                // For non-zero status, a switched-off sensor still shows "closed". Status 1 blanks
                // the reading and shows offline; statuses 2 and 3 change only the state text.
                if (sensorModel.getSensorSwitch() == 0) {
                    binding.tvRealTemp.setText(getString(R.string.x4_closed));
                    binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvMeets.setVisibility(View.GONE);
                    binding.tvNormal.setVisibility(View.GONE);
                } else {
                    if (sensorModel.getSensorStatus() == 1) {
                        binding.tvRealTemp.setText("--/--");
                        binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                        binding.tvMeets.setVisibility(View.GONE);
                        binding.tvNormal.setVisibility(View.VISIBLE);
                        binding.tvNormal.setTextColor(getResources().getColor(R.color.color_FFA200));
                        binding.tvNormal.setText(getString(R.string.x4_offline));
                    } else if (sensorModel.getSensorStatus() == 2) {
                        binding.tvNormal.setText(getString(R.string.x4_offline));
                    } else if (sensorModel.getSensorStatus() == 3) {
                        binding.tvNormal.setText(getString(R.string.x4_offline));
                    }
                }
            }

            mAdapter = new TempSensorAdapter(getActivity(), sensorModel);
            binding.lvTemp.setAdapter(mAdapter);

            // Only day mode reloads history on a status reply; week and month windows come from
            // cutDay.
            if (mode != 1 && mode != 2) {
                List<SensorTemp> data1 = db.getData(bean.getIotId(), dateRes);
                if (data1.size() > 0) {
                    // Stored rows for dateRes exist. If the newest one is more than 20 minutes
                    // older than the current time of day on dateRes, only the tail is fetched.
                    // With the newest row at 10:00 and the time at 10:45, the gap is 45 min, so
                    // the fetch starts at 10:20 and runs to 23:59:59. If getLast returns null,
                    // nothing is drawn.
                    SensorTemp lastModel = db.getLast(bean.getIotId(), dateRes);
                    //如果为盆将断网或者将固件断电，数据库的最后一条数据时间大于当前时间20分钟以上也需要重新拉取实时数据填充。
                    if (lastModel != null) {
                        if ((Utils.dateToStamp(dateRes + " " + Utils.getTime1() + ":00") -
                                Utils.dateToStamp(lastModel.getDateTime())) > interval20) {
                            lastDayFlag = true;
                            long start = Utils.dateToStamp(lastModel.getDateTime()) + interval20;
                            getUserMsgRecord(start, Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                        } else {
                            // The stored day is complete up to now, so it is drawn straight from
                            // the database without a fetch.
                            mHandler.sendEmptyMessage(4);
                            rendering(data1, dateRes);
                            setData(data1);
                        }
                    }
                } else {
                    // Nothing is stored for this day, so the whole day is fetched. Its message 2
                    // does the drawing.
                    getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                }
            }
        }
    }

    /**
     * 插入并刷新图表
     */
    private void setData(List<SensorTemp> original) {
        dataAll = original;
        if (mode == 1 || mode == 2) {
            Collections.sort(dataAll, (o1, o2) -> o1.getModifytime().compareTo(o2.getModifytime()));
        } else {
            Collections.sort(dataAll, (o1, o2) -> o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
        }
        binding.lineChart.clear();
        binding.lineChart.setData(null);
        // Caps the plotted points at label5 + 1 (76, 506 or 2163). That stays within the 76, 510
        // and 2170 x slots from getMinutesCount.
        if (mode == 0) {
            label5 = 75;
        } else if (mode == 1) {
            label5 = 505;
        } else {
            label5 = 2162;
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataAll.size(); i++) {
            if (i <= label5) {
                // Each entry's x is its index in dataAll, which onValueSelected relies on to find
                // the row back.
                values.add(new Entry(Float.parseFloat(Utils.getSensorValue(dataAll.get(i).getData(), 5)), i));
            }
        }
        binding.lineChart.setVisibility(View.VISIBLE);
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setDrawValues(false);
        set1.setColor(getResources().getColor(R.color.color_00AFFF));
        set1.setLineWidth(3f);//设置线的宽度
        set1.setValueTextColor(Color.TRANSPARENT);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setHighLightColor(getResources().getColor(R.color.color_00AFFF));
        set1.setHighlightLineWidth(1);
        set1.setDrawHorizontalHighlightIndicator(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //当版本大于19时，即android 4.4以上版本
            set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_chart_gradient));
        } else {
            //小于4.4，即android  4.4以下的版本版本
            set1.setFillColor(getResources().getColor(R.color.color_00AFFF));
        }

        // positive ends as the largest raw value in dataAll; an empty list leaves it 0.
        float positive = 0;
        float negative = 0;
        for (int j = 0; j < dataAll.size(); j++) {
            if (j == 0) {
                positive = (float) dataAll.get(j).getData();
                negative = (float) dataAll.get(j).getData();
            } else {
                if (positive < dataAll.get(j).getData()) {
                    positive = (float) dataAll.get(j).getData();
                }
                if (negative > dataAll.get(j).getData()) {
                    negative = (float) dataAll.get(j).getData();
                }
            }
        }
        // A maximum of exactly 0 becomes 1 so the axis top is not zero. The top is the converted
        // maximum times 1.5: a converted maximum of 20 gives a top of 30, with the bottom fixed at
        // 0.
        if (positive == 0) {
            positive = 1;
        }
        leftAxis.setAxisMaxValue(Utils.tempConversion(preFerence.getTemp(), positive) * 1.5f);
        leftAxis.setAxisMinValue(0);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // The x-value array only sets how many slots the chart has; its entries are all null, and
        // the visible text comes from the label map that initChart set.
        LineData data = new LineData(getMinutesCount(), dataSets);
        binding.lineChart.setData(data);
        binding.lineChart.notifyDataSetChanged();
    }

    /**
     * 按照20分钟一个点返回X轴的String[]
     */
    public String[] getMinutesCount() {
        if (mode == 0) {
            return new String[76];
        } else if (mode == 1) {
            return new String[510];
        } else {
            return new String[2170];
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Wraps the command string under the key PumpSerialNumber in items and sets it as a property
     * of the device's iotId through the IoT API client.
     */
    private void comm(String sendData) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", sendData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", object);
        params.put("iotId", bean.getIotId());
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                // Runs on the main thread because it touches the dialog. A code other than 200
                // closes the dialog at once; success leaves it open for the reply path.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }


    /**
     * 拉取指定时间段的温度记录，缺失的时间点以-999补齐
     */
    private void getUserMsgRecord(long start, long end, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("identifier", "Temperature");
        params.put("start", start);
        params.put("end", end);
        params.put("pageSize", pageSize);
        params.put("ordered", true);
        params.put("iotId", bean.getIotId());
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/property/timeline/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() == 200) {
                        Object data = ioTResponse.getData();
                        if (data != null) {
                            if (data instanceof org.json.JSONObject) {
                                try {
                                    org.json.JSONObject res = (org.json.JSONObject) data;
                                    if (res.has("items")) {
                                        JSONArray resArry = res.getJSONArray("items");
                                        for (int i = 0; i < resArry.length(); i++) {
                                            SensorTemp temp = new SensorTemp();
                                            org.json.JSONObject obj = resArry.getJSONObject(i);
                                            if (!lastDayFlag) {
                                                // Leading padding, from midnight of the start day up
                                                // to the first record, going backward in 20-minute
                                                // steps. A first record at 01:05 gives 65 / 20 = 3
                                                // rows, at 00:45, 00:25 and 00:05.
                                                if (i == 0) {
                                                    long startTime = Utils.dateToStamp(Utils.stampToDate(start).split(" ")[0] + " 00:00:00");
                                                    long modifytime = obj.getLong("modifytime");
                                                    long limit = (modifytime - startTime) / interval20;
                                                    List<SensorTemp> multiList0 = new ArrayList<>();
                                                    for (int j = 0; j < limit; j++) {
                                                        SensorTemp temp0 = new SensorTemp();
                                                        temp0.setIotid(bean.getIotId());
                                                        temp0.setData(-999);
                                                        temp0.setModifytime(Utils.stampToDate(modifytime - interval20 * (j + 1)).split(" ")[0]);
                                                        temp0.setDateTime(Utils.stampToDate(modifytime - interval20 * (j + 1)));
                                                        temp0.setProperty("Temperature");
                                                        temp0.setBatchId("0");
                                                        temp0.setTimestamp(j);
                                                        multiList0.add(temp0);
                                                    }
                                                    db.insertData(multiList0);
                                                } else {
                                                    // Trailing padding after the last record, only for
                                                    // days other than today. A last record at 22:00
                                                    // gives (119 - 20) / 20 = 4 rows: 22:20, 22:40,
                                                    // 23:00 and 23:20. A one-record reply takes the i ==
                                                    // 0 branch, so it gets no trailing padding.
                                                    if (resArry.length() - 1 == i) {
                                                        String dateNow = Utils.stampToDate(end).split(" ")[0];
                                                        if (!Utils.getDate().equals(dateNow)) {
                                                            long endTime = Utils.dateToStamp(dateNow + " 23:59:00");
                                                            long modifytime = obj.getLong("modifytime");
                                                            long limitEnd = (endTime - modifytime - interval20) / interval20;
                                                            List<SensorTemp> multiListEnd = new ArrayList<>();
                                                            for (int c = 0; c < limitEnd; c++) {
                                                                SensorTemp temp0 = new SensorTemp();
                                                                temp0.setIotid(bean.getIotId());
                                                                temp0.setData(-999);
                                                                temp0.setModifytime(Utils.stampToDate(modifytime + interval20 * (c + 1)).split(" ")[0]);
                                                                temp0.setDateTime(Utils.stampToDate(modifytime + interval20 * (c + 1)));
                                                                temp0.setProperty("Temperature");
                                                                temp0.setBatchId("0");
                                                                temp0.setTimestamp(c);
                                                                multiListEnd.add(temp0);
                                                            }
                                                            db.insertData(multiListEnd);
                                                        }
                                                    }
                                                }
                                            }
                                            //如果为盆将断网或者将固件断电，数据库的最后一条数据时间大于当前时间20分钟以上的首个补偿时间点
                                            lastDayFlag = false;
                                            // Fills the gap to the next record. Records at 10:00
                                            // and 11:05 give (65 - 20) / 20 = 2 rows, at 10:20 and
                                            // 10:40; a gap of 20 minutes or less gives none. Each
                                            // filler's timestamp field is its loop counter.
                                            if (i + 1 < resArry.length()) {
                                                long m2 = resArry.getJSONObject(i + 1).getLong("modifytime");
                                                long m1 = obj.getLong("modifytime");
                                                long limit = (m2 - m1 - interval20) / interval20;
                                                List<SensorTemp> multiList = new ArrayList<>();
                                                for (int k = 0; k < limit; k++) {
                                                    SensorTemp temp0 = new SensorTemp();
                                                    temp0.setIotid(bean.getIotId());
                                                    temp0.setData(-999);
                                                    temp0.setModifytime(Utils.stampToDate(obj.getLong("modifytime") + interval20 * (k + 1)).split(" ")[0]);
                                                    temp0.setDateTime(Utils.stampToDate(obj.getLong("modifytime") + interval20 * (k + 1)));
                                                    temp0.setProperty("Temperature");
                                                    temp0.setBatchId("0");
                                                    temp0.setTimestamp(k);
                                                    multiList.add(temp0);
                                                }
                                                db.insertData(multiList);

                                                // The record itself, stored after its following
                                                // gap's fillers. batchId is set only when the reply
                                                // has one.
                                                temp.setIotid(obj.getString("iotid"));
                                                temp.setData(obj.getDouble("data"));
                                                temp.setModifytime(Utils.stampToDate(obj.getLong("modifytime")).split(" ")[0]);
                                                temp.setDateTime(Utils.stampToDate(obj.getLong("modifytime")));
                                                temp.setProperty(obj.getString("property"));
                                                if (obj.has("batchId")) {
                                                    temp.setBatchId(obj.getString("batchId"));
                                                }
                                                temp.setTimestamp(obj.getLong("timestamp"));
                                                // The status uses the converted value rounded by
                                                // keep2: 0 normal, 1 low, 2 high. It applies the
                                                // same 0.5 tolerance as the header readout.
                                                String data0 = Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) temp.getData()));
                                                if (Float.parseFloat(data0) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) &&
                                                        Float.parseFloat(data0) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                                                    //正常
                                                    temp.setStatus(0);
                                                } else {
                                                    if (Float.parseFloat(data0) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5f) {
                                                        //高了
                                                        temp.setStatus(2);
                                                    } else if (Float.parseFloat(data0) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5f) {
                                                        //低了
                                                        temp.setStatus(1);
                                                    } else {
                                                        //正常
                                                        temp.setStatus(0);
                                                    }
                                                }
                                            } else {
                                                // The last record has no following record, so it is
                                                // stored without gap filling, with the same status
                                                // rule.
                                                temp.setIotid(obj.getString("iotid"));
                                                temp.setData(obj.getDouble("data"));
                                                temp.setModifytime(Utils.stampToDate(obj.getLong("modifytime")).split(" ")[0]);
                                                temp.setDateTime(Utils.stampToDate(obj.getLong("modifytime")));
                                                temp.setProperty(obj.getString("property"));
                                                if (obj.has("batchId")) {
                                                    temp.setBatchId(obj.getString("batchId"));
                                                }
                                                temp.setTimestamp(obj.getLong("timestamp"));
                                                String data0 = Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) temp.getData()));
                                                if (Float.parseFloat(data0) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) &&
                                                        Float.parseFloat(data0) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                                                    //正常
                                                    temp.setStatus(0);
                                                } else {
                                                    if (Float.parseFloat(data0) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5f) {
                                                        //高了
                                                        temp.setStatus(2);
                                                    } else if (Float.parseFloat(data0) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5f) {
                                                        //低了
                                                        temp.setStatus(1);
                                                    } else {
                                                        //正常
                                                        temp.setStatus(0);
                                                    }
                                                }
                                            }

                                            db.insertData(temp);
                                        }
                                    } else {
                                        // No records in the range. A past day with nothing stored
                                        // gets 72 filler rows at 00:00, 00:20 and so on to 23:40;
                                        // 72 × 20 minutes covers the day. Today is left empty
                                        // because its records may still arrive.
                                        binding.lineTempHelp.setVisibility(View.GONE);
                                        //如果起始时间大于这个时间加10分钟，即请求不到数据，就要按照数据完整的时间补数据取数据库对比，这天数据是否存在，是否是当前天，比如5点钟，截止到当前时间取数据，数据没有一条，也不能补。
                                        String timeDate = Utils.stampToDate(start).split(" ")[0];
                                        int count = db.getCount(bean.getIotId(), timeDate);
                                        if (count <= 0 && !timeDate.equals(Utils.getDate())) {
                                            List<SensorTemp> multiList = new ArrayList<>();
                                            for (int i = 0; i < 72; i++) {
                                                SensorTemp temp0 = new SensorTemp();
                                                temp0.setIotid(bean.getIotId());
                                                temp0.setData(-999f);
                                                temp0.setModifytime(Utils.stampToDate(Utils.dateToStamp(timeDate + " " + Utils.secToTime(interval20 / 1000 * i))).split(" ")[0]);
                                                temp0.setDateTime(Utils.stampToDate(Utils.dateToStamp(timeDate + " " + Utils.secToTime(interval20 / 1000 * i))));
                                                temp0.setProperty("Temperature");
                                                temp0.setBatchId("0");
                                                temp0.setTimestamp(i);
                                                multiList.add(temp0);
                                            }
                                            db.insertData(multiList);
                                        }
                                    }
                                    // Sent whether or not records came back, so an empty day still
                                    // advances the chain.
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = Utils.stampToDate(start).split(" ")[0];
                                    mHandler.sendMessage(msg);
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 按天数向前或向后截取日期并加载对应的数据
     */
    private void cutDay(int day_num, int pattern) {
        dataAll.clear();
        binding.lineTempHelp.setVisibility(View.GONE);
        dateList.clear();
        // Forward branch: each step moves dateRes one day later, and reaching today ends the walk.
        if (pattern != 0) {
            if (lastSet != null) {
                lastSet.clear();
            }
            nextSet = new HashSet<>();
            for (int i = 0; i < day_num; i++) {
                dateRes = Utils.setDate(1, dateRes);
                dateList.add(dateRes);
                if (!dateRes.equals(Utils.getDate())) {
                    List<SensorTemp> dataDay = db.getData(bean.getIotId(), dateRes);
                    if (dataDay.size() > 0) {
                        dataAll.addAll(dataDay);
                        sort(dataAll);
                    } else {
                        //拿取这时间点的数据,继续添加。
                        nextSet.add(dateRes);
                    }
                } else {
                    // On reaching today, the remaining suffix days are added before the first day
                    // of the window, so the window keeps day_num days and ends today. Week forward
                    // from D with D+3 as today: D+1, D+2, D+3, then suffix 4 adds D, D-1, D-2 and
                    // D-3.
                    dateRes = Utils.getDate();
                    int suffix = day_num - (i + 1);
                    if (suffix > 0) {
                        List<SensorTemp> dataDay = db.getData(bean.getIotId(), dateRes);
                        if (dataDay.size() > 0) {
                            dataAll.addAll(dataDay);
                        } else {
                            nextSet.add(dateRes);
                        }
                        dateRes = dateList.get(0);
                        for (int j = 0; j < suffix; j++) {
                            dateRes = Utils.setDate(-1, dateRes);
                            dateList.add(dateRes);
                            List<SensorTemp> dataDayPre = db.getData(bean.getIotId(), dateRes);
                            if (dataDayPre.size() > 0) {
                                dataAll.addAll(dataDayPre);
                                sort(dataAll);
                            } else {
                                nextSet.add(dateRes);
                            }
                        }
                    } else {
                        List<SensorTemp> dataDay = db.getData(bean.getIotId(), dateRes);
                        if (dataDay.size() > 0) {
                            dataAll.addAll(dataDay);
                            sort(dataAll);
                        } else {
                            nextSet.add(dateRes);
                        }
                    }
                    break;
                }
            }

            // Sorted as strings, so the last element is treated as the latest day and shown in the
            // date label.
            Collections.sort(dateList);
            String dateTimeEnd = dateList.get(dateList.size() - 1);
            binding.tvTime.setText(getString(R.string.last_date) + dateTimeEnd);

            if (dateTimeEnd.equals(Utils.getDate())) {
                lastDay = 0;
                binding.ivNext.setVisibility(View.INVISIBLE);
            }
            // Only one missing day is fetched here; message 2 fetches the rest and redraws when
            // the set is empty. The setData below draws the stored days meanwhile.
            if (nextSet.size() > 0) {
                for (String date : nextSet) {
                    getUserMsgRecord(Utils.dateToStamp(date + " 00:00:00"), Utils.dateToStamp(date + " 23:59:59"), pageSize);
                    break;
                }
            } else {
                rendering(dataAll, dateTimeEnd);
            }
            setData(dataAll);
            mHandler.sendEmptyMessage(4);
        } else {
            // Backward branch: dateRes steps one day earlier day_num times. Day D+1 with day_num 7
            // gives D-6 to D.
            if (nextSet != null) {
                nextSet.clear();
            }
            lastSet = new HashSet<>();
            for (int i = 0; i < day_num; i++) {
                dateRes = Utils.setDate(-1, dateRes);
                dateList.add(dateRes);
                List<SensorTemp> dataDay = db.getData(bean.getIotId(), dateRes);
                if (dataDay.size() > 0) {
                    dataAll.addAll(dataDay);
                    Collections.sort(dataAll, (o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
                } else {
                    lastSet.add(dateRes);
                }
            }
            Collections.sort(dateList);
            String dateTimeStart = dateList.get(dateList.size() - 1);
            binding.tvTime.setText(getString(R.string.last_date) + dateTimeStart);
            // Fetches one missing day and leaves drawing to message 2. Only a fully stored window
            // is drawn here.
            if (lastSet.size() > 0) {
                for (String date : lastSet) {
                    getUserMsgRecord(Utils.dateToStamp(date + " 00:00:00"), Utils.dateToStamp(date + " 23:59:59"), pageSize);
                    break;
                }
            } else {
                rendering(dataAll, dateTimeStart);
                setData(dataAll);
                mHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Sorts on the whole date-time string, so rows from several days interleave by day first.
     */
    private void sort(List<SensorTemp> data) {
        Collections.sort(data, (o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
    }

    /**
     * Fills the list with the rows whose date part equals date, ordered by time of day. Does
     * nothing until mAdapter exists.
     */
    private void rendering(List<SensorTemp> data, String date) {
        if (mAdapter == null) {
            return;
        }
        List<SensorTemp> dataMatch = new ArrayList<>();
        for (SensorTemp temp : data) {
            // modifytime holds only the date part, so this keeps every row of that day.
            if (temp.getModifytime().equals(date)) {
                dataMatch.add(temp);
            }
        }
        Collections.sort(dataMatch, (o1, o2) -> o1.getDateTime().split(" ")[1].substring(0, 5).compareTo(o2.getDateTime().split(" ")[1].substring(0, 5)));
        mAdapter.addData(dataMatch);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers the listener again on return from the settings screen, before any new command
        // is sent.
        registerListener();
        // 101 for both request and result is how the settings screen signals a change. The status
        // is fetched again so the thresholds and readout refresh.
        if (requestCode == 101 && resultCode == 101) {
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(3000);
            comm(Utils.sendData("04", "02", 1, "00"));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // Only a pressed button counts as a user choice. A null button or a change made through
        // setChecked resets to day mode without reloading data.
        if (radioButton == null || !radioButton.isPressed()) {
            binding.rbDay.setChecked(true);
            binding.rbMonth.setChecked(false);
            binding.rbWeek.setChecked(false);
            pattern = 0;
            mode = 0;
            lastDay = 0;
            initChart();
        } else {
            switch (checkedId) {
                case R.id.rb_day:
                    mHandler.sendEmptyMessage(3);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    mode = 0;
                    pattern = 0;
                    lastDay = 1;
                    // dateRes becomes one day after the latest day shown, because cutDay steps
                    // back first. The new window then ends on the same latest day E; for a week it
                    // runs from E-6 to E.
                    if (dateList.size() > 0) {
                        String date = dateList.get(dateList.size() - 1);
                        dateRes = Utils.setDate(1, date);
                    } else {
                        dateRes = Utils.setDate(1, dateRes);
                    }
                    // A dateRes later than today means the window ends today, so the forward arrow
                    // is hidden.
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    cutDay(1, pattern);
                    initChart();
                    break;
                case R.id.rb_week:
                    mHandler.sendEmptyMessage(3);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_888888));

                    mode = 1;
                    pattern = 0;
                    lastDay = 7;
                    if (dateList.size() > 0) {
                        String date = dateList.get(dateList.size() - 1);
                        dateRes = Utils.setDate(1, date);
                    } else {
                        dateRes = Utils.setDate(1, dateRes);
                    }
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    cutDay(7, pattern);
                    initChart();
                    break;
                case R.id.rb_month:
                    // The month case opens the dialog directly instead of posting message 3, with
                    // the same visible effect.
                    showProgressDialog(getActivity(), 0);
                    binding.rbDay.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbWeek.setTextColor(getResources().getColor(R.color.color_888888));
                    binding.rbMonth.setTextColor(getResources().getColor(R.color.color_00AFFF));

                    mode = 2;
                    pattern = 0;
                    lastDay = 30;
                    if (dateList.size() > 0) {
                        String date = dateList.get(dateList.size() - 1);
                        dateRes = Utils.setDate(1, date);
                    } else {
                        dateRes = Utils.setDate(1, dateRes);
                    }
                    if (dateRes.compareTo(Utils.getDate()) > 0) {
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivNext.setVisibility(View.VISIBLE);
                    }
                    cutDay(30, pattern);
                    initChart();
                    break;
            }
        }
    }
}
