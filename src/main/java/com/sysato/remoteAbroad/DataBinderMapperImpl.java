/*
 * Maps layout resource ids and view tags to the binding classes that wrap inflated views, and maps
 * tag strings and numeric ids back to layout ids and names. getDataBinder turns an R.layout id
 * into a dense internal number from 1 to 164 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one
 * of four switch methods by (number - 1) / 50, and there requires the root view's tag to equal the
 * expected "layout/<name>_0" string before constructing the matching binding class. getLayoutId
 * runs from such a tag string back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once in static
 * initializers and only read afterwards, so the constants, both layout tables and the switch cases
 * must agree entry for entry.
 */
package com.sysato.remoteAbroad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.databinding.ActivityAboutBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAddDeviceBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAddEditFlowerBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAddGroupBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAddQuickBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAddSingleBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAlarmDetailBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAlarmDialogBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAlarmListBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityAutoTestBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityBeingConnBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityBindSuccessBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityBucketSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCalciumBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCalciumFlowCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCalibParamSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityChangeWaterBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityChangeWaterCheckBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityChatRoomBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityChinaRegionBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityConfirmWifiBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityConnChooseBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityConnDirectiveBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityConnJoinHotspotBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityConnLightBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityContainerSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCumulativeAddBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCwAddQuickBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCwAddSinglePlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCwtimeSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityCycleWeeklyBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDeleteAccountBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDeviceHomeBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDeviceSerialNumberBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDischargeSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDripBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityDsiplaySetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityF4proPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFeedbackBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFeedbackContentBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFirmwareUpdateBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFirmwareUpdateContentBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFiveEditPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFiveFlowCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFiveMainBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFivePlanListBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFlowCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityFlowerCalibrationDiagramBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityGuideImageBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityGuidePagesBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityHydrateSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityHydrationFuncBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityInitBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhAddPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhCalibrationParamBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhDetectBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhRunPumpBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityKhThresholdBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityLiquidElfBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworConnBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworkBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworkConnDeviceBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityMainBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityManualInputBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityOtherDeviceBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityPilotLampBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityPlanAlarmProblemBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityProblemListBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityQrcodeBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityRecordListBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityRmpOrFlowSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityRunMethodBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySelectDeviceBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySelectLoginBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySelectTimeBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySensorsSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySetContainerBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySetF4proNameBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySetNameBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySetTimesBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySolutionVolumeBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivitySpeedSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityStartBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTempCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTempUnitBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTestSettingsBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTimeoutDetailsBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTubeSettingBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTutorialBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityTutorialInfoBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityUserBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityUserProtocolBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityWeeklyPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX1ProTBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2sEvaporationDetailBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2sFlowCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2sMainBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srAddPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srConnDiagramBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srCorrectionBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srDischargeSetBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srFlowCalibrationBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srMainBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srQuickPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ActivityX2srSaltBindingImpl;
import com.sysato.remoteAbroad.databinding.CommonDialogBindingImpl;
import com.sysato.remoteAbroad.databinding.CommonListDialogBindingImpl;
import com.sysato.remoteAbroad.databinding.CommonTitleBindingImpl;
import com.sysato.remoteAbroad.databinding.CommonTitleTextBindingImpl;
import com.sysato.remoteAbroad.databinding.CountryListBindingImpl;
import com.sysato.remoteAbroad.databinding.CycleListDialogBindingImpl;
import com.sysato.remoteAbroad.databinding.Dialog5gAlarmBindingImpl;
import com.sysato.remoteAbroad.databinding.DialogAlarmBindingImpl;
import com.sysato.remoteAbroad.databinding.DialogCheckPickerBindingImpl;
import com.sysato.remoteAbroad.databinding.DialogPickerTimeBindingImpl;
import com.sysato.remoteAbroad.databinding.DialogSureBindingImpl;
import com.sysato.remoteAbroad.databinding.DialogX2srAlarmBindingImpl;
import com.sysato.remoteAbroad.databinding.FiveBottleFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FiveManualFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FivePlanFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FlowerpotFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FlowerpotManualFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FlowerpotPlanFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentF4proManualBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentF4proPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentManualBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentSetBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentTempSensorBindingImpl;
import com.sysato.remoteAbroad.databinding.FragmentX1proTBindingImpl;
import com.sysato.remoteAbroad.databinding.IncludeChangeWaterBindingImpl;
import com.sysato.remoteAbroad.databinding.IncludeWcManualBindingImpl;
import com.sysato.remoteAbroad.databinding.IncludeX2srExchangeManualBindingImpl;
import com.sysato.remoteAbroad.databinding.IncludeX2srExchangePlanBindingImpl;
import com.sysato.remoteAbroad.databinding.IncludeX2srStatusSensorsBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemAlarmListBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemChangeWaterTitleBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemCwPlanListBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemDayTimePrickerBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemFivePlanListBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemKhPlanListBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemRecordListBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemTimePrickerBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemWcPumpStateBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemWeeklyPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemX2srExchangeTitleBindingImpl;
import com.sysato.remoteAbroad.databinding.ItemX2srPlanListBindingImpl;
import com.sysato.remoteAbroad.databinding.KhDataFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.KhStateFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.KhTestFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.LoadMoreFootviewLayoutBindingImpl;
import com.sysato.remoteAbroad.databinding.PrivacyPolicyDialogBindingImpl;
import com.sysato.remoteAbroad.databinding.QrCameraBindingImpl;
import com.sysato.remoteAbroad.databinding.X1proTCalciumBindingImpl;
import com.sysato.remoteAbroad.databinding.X1proTManualBindingImpl;
import com.sysato.remoteAbroad.databinding.X1proTPlanBindingImpl;
import com.sysato.remoteAbroad.databinding.X2sChangeManualFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.X2sChangePlanFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.X2sChangeSetFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.X2sChangeTankFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.X2srExchangeFragmentBindingImpl;
import com.sysato.remoteAbroad.databinding.X2srStatusFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through static tables, so any two instances answer
 * identically. Unknown layout ids and unknown tag strings yield null or 0, while a known layout id
 * paired with a missing or mismatched tag throws. Adding a layout takes four coordinated edits: a
 * LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that owns its
 * 50-wide chunk, and a tag entry in InnerLayoutIdLookup. Leaving out the case makes getDataBinder
 * return null for that layout, and leaving out the tag entry makes getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as "not a layout this mapper knows". A constant equal to
   * 0 would therefore make its layout unreachable. For this one, (1 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers rise by one in the alphabetical order of the layout names as listed, so
   * activity_add_device follows activity_about. Inserting a layout in the middle of that order
   * shifts every later number by one, and an entry sitting on a chunk edge then moves into the
   * next switch method, so its case must move with it.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYADDEDITFLOWER = 3;

  private static final int LAYOUT_ACTIVITYADDGROUP = 4;

  private static final int LAYOUT_ACTIVITYADDQUICK = 5;

  private static final int LAYOUT_ACTIVITYADDSINGLE = 6;

  private static final int LAYOUT_ACTIVITYALARMDETAIL = 7;

  private static final int LAYOUT_ACTIVITYALARMDIALOG = 8;

  private static final int LAYOUT_ACTIVITYALARMLIST = 9;

  private static final int LAYOUT_ACTIVITYAUTOTEST = 10;

  private static final int LAYOUT_ACTIVITYBEINGCONN = 11;

  private static final int LAYOUT_ACTIVITYBINDSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYBUCKETSET = 13;

  private static final int LAYOUT_ACTIVITYCALCIUM = 14;

  /**
   * Worked routing: 15 gives (15 - 1) / 50 = 0, so this layout is served by
   * internalGetViewDataBinding0. Its tag there must read
   * layout/activity_calcium_flow_calibration_0, which differs from the activity_calcium tag even
   * though both names share a prefix.
   */
  private static final int LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION = 15;

  private static final int LAYOUT_ACTIVITYCALIBPARAMSET = 16;

  private static final int LAYOUT_ACTIVITYCHANGEWATER = 17;

  private static final int LAYOUT_ACTIVITYCHANGEWATERCHECK = 18;

  private static final int LAYOUT_ACTIVITYCHATROOM = 19;

  private static final int LAYOUT_ACTIVITYCHINAREGION = 20;

  private static final int LAYOUT_ACTIVITYCONFIRMWIFI = 21;

  private static final int LAYOUT_ACTIVITYCONNCHOOSE = 22;

  private static final int LAYOUT_ACTIVITYCONNDIRECTIVE = 23;

  private static final int LAYOUT_ACTIVITYCONNJOINHOTSPOT = 24;

  private static final int LAYOUT_ACTIVITYCONNLIGHT = 25;

  private static final int LAYOUT_ACTIVITYCONTAINERSET = 26;

  private static final int LAYOUT_ACTIVITYCUMULATIVEADD = 27;

  /**
   * This constant and LAYOUT_ACTIVITYADDQUICK belong to two separate layouts with separate tags.
   * Because the switch cases pick only by number, the tag comparison is what keeps a view from one
   * of these layouts from being bound as the other.
   */
  private static final int LAYOUT_ACTIVITYCWADDQUICK = 28;

  private static final int LAYOUT_ACTIVITYCWADDSINGLEPLAN = 29;

  private static final int LAYOUT_ACTIVITYCWTIMESET = 30;

  private static final int LAYOUT_ACTIVITYCYCLEWEEKLY = 31;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 32;

  private static final int LAYOUT_ACTIVITYDEVICEHOME = 33;

  private static final int LAYOUT_ACTIVITYDEVICESERIALNUMBER = 34;

  private static final int LAYOUT_ACTIVITYDISCHARGESET = 35;

  private static final int LAYOUT_ACTIVITYDRIP = 36;

  private static final int LAYOUT_ACTIVITYDSIPLAYSET = 37;

  private static final int LAYOUT_ACTIVITYF4PROPLAN = 38;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 39;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONTENT = 40;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 41;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT = 42;

  private static final int LAYOUT_ACTIVITYFIVEEDITPLAN = 43;

  private static final int LAYOUT_ACTIVITYFIVEFLOWCALIBRATION = 44;

  private static final int LAYOUT_ACTIVITYFIVEMAIN = 45;

  private static final int LAYOUT_ACTIVITYFIVEPLANLIST = 46;

  private static final int LAYOUT_ACTIVITYFLOWCALIBRATION = 47;

  private static final int LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM = 48;

  private static final int LAYOUT_ACTIVITYGUIDEIMAGE = 49;

  /**
   * Highest number in the first chunk: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 ends with
   * this case. Any renumbering that pushes this entry to 51 must also move its case into
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYGUIDEPAGES = 50;

  /**
   * First number of the second chunk: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * Its case is the first one in that method.
   */
  private static final int LAYOUT_ACTIVITYHYDRATESET = 51;

  private static final int LAYOUT_ACTIVITYHYDRATIONFUNC = 52;

  private static final int LAYOUT_ACTIVITYINIT = 53;

  private static final int LAYOUT_ACTIVITYKHADDPLAN = 54;

  private static final int LAYOUT_ACTIVITYKHCALIBRATION = 55;

  private static final int LAYOUT_ACTIVITYKHCALIBRATIONPARAM = 56;

  private static final int LAYOUT_ACTIVITYKHDETECT = 57;

  private static final int LAYOUT_ACTIVITYKHRUNPUMP = 58;

  private static final int LAYOUT_ACTIVITYKHTHRESHOLD = 59;

  private static final int LAYOUT_ACTIVITYLIQUIDELF = 60;

  private static final int LAYOUT_ACTIVITYLOCALNETWORCONN = 61;

  private static final int LAYOUT_ACTIVITYLOCALNETWORK = 62;

  private static final int LAYOUT_ACTIVITYLOCALNETWORKCONNDEVICE = 63;

  /**
   * Worked example: 64 gives (64 - 1) / 50 = 1, so the activity_main layout is built in
   * internalGetViewDataBinding1 after its tag is checked against layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 64;

  private static final int LAYOUT_ACTIVITYMANUALINPUT = 65;

  private static final int LAYOUT_ACTIVITYOTHERDEVICE = 66;

  private static final int LAYOUT_ACTIVITYPILOTLAMP = 67;

  private static final int LAYOUT_ACTIVITYPLANALARMPROBLEM = 68;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 69;

  private static final int LAYOUT_ACTIVITYQRCODE = 70;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 71;

  private static final int LAYOUT_ACTIVITYRMPORFLOWSET = 72;

  private static final int LAYOUT_ACTIVITYRUNMETHOD = 73;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 74;

  private static final int LAYOUT_ACTIVITYSELECTLOGIN = 75;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 76;

  private static final int LAYOUT_ACTIVITYSENSORSSET = 77;

  private static final int LAYOUT_ACTIVITYSETCONTAINER = 78;

  private static final int LAYOUT_ACTIVITYSETF4PRONAME = 79;

  private static final int LAYOUT_ACTIVITYSETNAME = 80;

  private static final int LAYOUT_ACTIVITYSETTIMES = 81;

  private static final int LAYOUT_ACTIVITYSOLUTIONVOLUME = 82;

  private static final int LAYOUT_ACTIVITYSPEEDSET = 83;

  private static final int LAYOUT_ACTIVITYSTART = 84;

  private static final int LAYOUT_ACTIVITYTEMPCALIBRATION = 85;

  private static final int LAYOUT_ACTIVITYTEMPUNIT = 86;

  private static final int LAYOUT_ACTIVITYTESTSETTINGS = 87;

  private static final int LAYOUT_ACTIVITYTIMEOUTDETAILS = 88;

  private static final int LAYOUT_ACTIVITYTUBESETTING = 89;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 90;

  private static final int LAYOUT_ACTIVITYTUTORIALINFO = 91;

  private static final int LAYOUT_ACTIVITYUSER = 92;

  private static final int LAYOUT_ACTIVITYUSERPROTOCOL = 93;

  private static final int LAYOUT_ACTIVITYWEEKLYPLAN = 94;

  /**
   * A constant name is the layout name upper-cased with its underscores removed, so
   * activity_x1_pro_t becomes ACTIVITYX1PROT. Its tag string keeps the underscores. Two layouts
   * whose names differed only in underscores would collide on one constant name.
   */
  private static final int LAYOUT_ACTIVITYX1PROT = 95;

  private static final int LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL = 96;

  private static final int LAYOUT_ACTIVITYX2SFLOWCALIBRATION = 97;

  private static final int LAYOUT_ACTIVITYX2SMAIN = 98;

  private static final int LAYOUT_ACTIVITYX2SRADDPLAN = 99;

  /**
   * Last number of the second chunk: (100 - 1) / 50 = 1, so internalGetViewDataBinding1 ends with
   * this case.
   */
  private static final int LAYOUT_ACTIVITYX2SRCONNDIAGRAM = 100;

  /**
   * (101 - 1) / 50 = 2 routes this first number of the third chunk to internalGetViewDataBinding2,
   * which opens with this case.
   */
  private static final int LAYOUT_ACTIVITYX2SRCORRECTION = 101;

  private static final int LAYOUT_ACTIVITYX2SRDISCHARGESET = 102;

  private static final int LAYOUT_ACTIVITYX2SRFLOWCALIBRATION = 103;

  private static final int LAYOUT_ACTIVITYX2SRMAIN = 104;

  private static final int LAYOUT_ACTIVITYX2SRQUICKPLAN = 105;

  /**
   * Last of the activity_ layouts. Numbers from 107 on cover common, dialog, fragment, include,
   * item and other layouts, still in the same alphabetical order.
   */
  private static final int LAYOUT_ACTIVITYX2SRSALT = 106;

  /**
   * 107 gives (107 - 1) / 50 = 2, so the common_dialog binding is built in
   * internalGetViewDataBinding2, next to the last few activity_x2sr layouts.
   */
  private static final int LAYOUT_COMMONDIALOG = 107;

  private static final int LAYOUT_COMMONLISTDIALOG = 108;

  private static final int LAYOUT_COMMONTITLE = 109;

  private static final int LAYOUT_COMMONTITLETEXT = 110;

  private static final int LAYOUT_COUNTRYLIST = 111;

  private static final int LAYOUT_CYCLELISTDIALOG = 112;

  /**
   * The digits stay in the constant name: dialog_5g_alarm becomes DIALOG5GALARM. It sorts before
   * dialog_alarm because '5' precedes 'a'. The routing is (113 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOG5GALARM = 113;

  private static final int LAYOUT_DIALOGALARM = 114;

  private static final int LAYOUT_DIALOGCHECKPICKER = 115;

  private static final int LAYOUT_DIALOGPICKERTIME = 116;

  private static final int LAYOUT_DIALOGSURE = 117;

  private static final int LAYOUT_DIALOGX2SRALARM = 118;

  private static final int LAYOUT_FIVEBOTTLEFRAGMENT = 119;

  private static final int LAYOUT_FIVEMANUALFRAGMENT = 120;

  private static final int LAYOUT_FIVEPLANFRAGMENT = 121;

  private static final int LAYOUT_FLOWERPOTFRAGMENT = 122;

  private static final int LAYOUT_FLOWERPOTMANUALFRAGMENT = 123;

  private static final int LAYOUT_FLOWERPOTPLANFRAGMENT = 124;

  private static final int LAYOUT_FRAGMENTF4PROMANUAL = 125;

  private static final int LAYOUT_FRAGMENTF4PROPLAN = 126;

  private static final int LAYOUT_FRAGMENTMANUAL = 127;

  private static final int LAYOUT_FRAGMENTPLAN = 128;

  private static final int LAYOUT_FRAGMENTSET = 129;

  private static final int LAYOUT_FRAGMENTTEMPSENSOR = 130;

  /**
   * This is the fragment_x1pro_t layout. Its constant, FRAGMENTX1PROT, and LAYOUT_ACTIVITYX1PROT
   * are distinct names for distinct layouts, with numbers 131 and 95, handled in different switch
   * methods.
   */
  private static final int LAYOUT_FRAGMENTX1PROT = 131;

  /**
   * The include_ layouts get their own numbers here like any other layout. The routing is (132 -
   * 1) / 50 = 2, so internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INCLUDECHANGEWATER = 132;

  private static final int LAYOUT_INCLUDEWCMANUAL = 133;

  private static final int LAYOUT_INCLUDEX2SREXCHANGEMANUAL = 134;

  private static final int LAYOUT_INCLUDEX2SREXCHANGEPLAN = 135;

  private static final int LAYOUT_INCLUDEX2SRSTATUSSENSORS = 136;

  private static final int LAYOUT_ITEMALARMLIST = 137;

  private static final int LAYOUT_ITEMCHANGEWATERTITLE = 138;

  private static final int LAYOUT_ITEMCWPLANLIST = 139;

  private static final int LAYOUT_ITEMDAYTIMEPRICKER = 140;

  private static final int LAYOUT_ITEMFIVEPLANLIST = 141;

  private static final int LAYOUT_ITEMKHPLANLIST = 142;

  private static final int LAYOUT_ITEMPLAN = 143;

  private static final int LAYOUT_ITEMRECORDLIST = 144;

  private static final int LAYOUT_ITEMTIMEPRICKER = 145;

  private static final int LAYOUT_ITEMWCPUMPSTATE = 146;

  private static final int LAYOUT_ITEMWEEKLYPLAN = 147;

  private static final int LAYOUT_ITEMX2SREXCHANGETITLE = 148;

  private static final int LAYOUT_ITEMX2SRPLANLIST = 149;

  /**
   * Last number of the third chunk: (150 - 1) / 50 = 2, so internalGetViewDataBinding2 ends with
   * the kh_data_fragment case.
   */
  private static final int LAYOUT_KHDATAFRAGMENT = 150;

  /**
   * (151 - 1) / 50 = 3 moves this and every later number to internalGetViewDataBinding3. The
   * neighbouring kh_ layouts are split across two methods by this boundary.
   */
  private static final int LAYOUT_KHSTATEFRAGMENT = 151;

  private static final int LAYOUT_KHTESTFRAGMENT = 152;

  /**
   * Worked routing: 153 gives (153 - 1) / 50 = 3, and the case there requires the tag
   * layout/load_more_footview_layout_0.
   */
  private static final int LAYOUT_LOADMOREFOOTVIEWLAYOUT = 153;

  private static final int LAYOUT_PRIVACYPOLICYDIALOG = 154;

  private static final int LAYOUT_QRCAMERA = 155;

  /**
   * The x1pro_t_ layouts sort after the load, privacy and qr names and before x2s. The routing is
   * (156 - 1) / 50 = 3.
   */
  private static final int LAYOUT_X1PROTCALCIUM = 156;

  private static final int LAYOUT_X1PROTMANUAL = 157;

  private static final int LAYOUT_X1PROTPLAN = 158;

  private static final int LAYOUT_X2SCHANGEMANUALFRAGMENT = 159;

  private static final int LAYOUT_X2SCHANGEPLANFRAGMENT = 160;

  private static final int LAYOUT_X2SCHANGESETFRAGMENT = 161;

  private static final int LAYOUT_X2SCHANGETANKFRAGMENT = 162;

  private static final int LAYOUT_X2SREXCHANGEFRAGMENT = 163;

  /**
   * Highest internal number; 164 is also the number of entries in INTERNAL_LAYOUT_ID_LOOKUP and in
   * InnerLayoutIdLookup. Numbers up to 200 would still route to case 3 in getDataBinder, but 201
   * gives (201 - 1) / 50 = 4, which has no case there, so such a layout would get null.
   */
  private static final int LAYOUT_X2SRSTATUSFRAGMENT = 164;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. The capacity of 164
   * equals the number of put calls in the static block, so the backing arrays are sized for every
   * entry up front. This table is built when the outer class is initialized, before any
   * getDataBinder call can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // SparseIntArray keeps its keys sorted and answers get by binary search, so a lookup among 164
    // keys takes about eight comparisons. The order of these put calls therefore only affects how
    // much shifting happens while the table is filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_flower, LAYOUT_ACTIVITYADDEDITFLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group, LAYOUT_ACTIVITYADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quick, LAYOUT_ACTIVITYADDQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_single, LAYOUT_ACTIVITYADDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_detail, LAYOUT_ACTIVITYALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_dialog, LAYOUT_ACTIVITYALARMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_list, LAYOUT_ACTIVITYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_test, LAYOUT_ACTIVITYAUTOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_being_conn, LAYOUT_ACTIVITYBEINGCONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_success, LAYOUT_ACTIVITYBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bucket_set, LAYOUT_ACTIVITYBUCKETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calcium, LAYOUT_ACTIVITYCALCIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calcium_flow_calibration, LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calib_param_set, LAYOUT_ACTIVITYCALIBPARAMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_water, LAYOUT_ACTIVITYCHANGEWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_water_check, LAYOUT_ACTIVITYCHANGEWATERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_china_region, LAYOUT_ACTIVITYCHINAREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_wifi, LAYOUT_ACTIVITYCONFIRMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_choose, LAYOUT_ACTIVITYCONNCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_directive, LAYOUT_ACTIVITYCONNDIRECTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_join_hotspot, LAYOUT_ACTIVITYCONNJOINHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_light, LAYOUT_ACTIVITYCONNLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_set, LAYOUT_ACTIVITYCONTAINERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cumulative_add, LAYOUT_ACTIVITYCUMULATIVEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cw_add_quick, LAYOUT_ACTIVITYCWADDQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cw_add_single_plan, LAYOUT_ACTIVITYCWADDSINGLEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cwtime_set, LAYOUT_ACTIVITYCWTIMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cycle_weekly, LAYOUT_ACTIVITYCYCLEWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_home, LAYOUT_ACTIVITYDEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_serial_number, LAYOUT_ACTIVITYDEVICESERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discharge_set, LAYOUT_ACTIVITYDISCHARGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drip, LAYOUT_ACTIVITYDRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dsiplay_set, LAYOUT_ACTIVITYDSIPLAYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_f4pro_plan, LAYOUT_ACTIVITYF4PROPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_content, LAYOUT_ACTIVITYFEEDBACKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update_content, LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_five_edit_plan, LAYOUT_ACTIVITYFIVEEDITPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_five_flow_calibration, LAYOUT_ACTIVITYFIVEFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_five_main, LAYOUT_ACTIVITYFIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_five_plan_list, LAYOUT_ACTIVITYFIVEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_calibration, LAYOUT_ACTIVITYFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flower_calibration_diagram, LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_image, LAYOUT_ACTIVITYGUIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_pages, LAYOUT_ACTIVITYGUIDEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hydrate_set, LAYOUT_ACTIVITYHYDRATESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hydration_func, LAYOUT_ACTIVITYHYDRATIONFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_add_plan, LAYOUT_ACTIVITYKHADDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_calibration, LAYOUT_ACTIVITYKHCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_calibration_param, LAYOUT_ACTIVITYKHCALIBRATIONPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_detect, LAYOUT_ACTIVITYKHDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_run_pump, LAYOUT_ACTIVITYKHRUNPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kh_threshold, LAYOUT_ACTIVITYKHTHRESHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liquid_elf, LAYOUT_ACTIVITYLIQUIDELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_networ_conn, LAYOUT_ACTIVITYLOCALNETWORCONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_network, LAYOUT_ACTIVITYLOCALNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_network_conn_device, LAYOUT_ACTIVITYLOCALNETWORKCONNDEVICE);
    // Example: getDataBinder with R.layout.activity_main reads 64 from this entry. (64 - 1) / 50 =
    // 1 then routes to internalGetViewDataBinding1, whose LAYOUT_ACTIVITYMAIN case requires the
    // tag layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_input, LAYOUT_ACTIVITYMANUALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_device, LAYOUT_ACTIVITYOTHERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pilot_lamp, LAYOUT_ACTIVITYPILOTLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_alarm_problem, LAYOUT_ACTIVITYPLANALARMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_list, LAYOUT_ACTIVITYPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rmp_or_flow_set, LAYOUT_ACTIVITYRMPORFLOWSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_method, LAYOUT_ACTIVITYRUNMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_login, LAYOUT_ACTIVITYSELECTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_time, LAYOUT_ACTIVITYSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensors_set, LAYOUT_ACTIVITYSENSORSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_container, LAYOUT_ACTIVITYSETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_f4pro_name, LAYOUT_ACTIVITYSETF4PRONAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_name, LAYOUT_ACTIVITYSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_times, LAYOUT_ACTIVITYSETTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solution_volume, LAYOUT_ACTIVITYSOLUTIONVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_set, LAYOUT_ACTIVITYSPEEDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_calibration, LAYOUT_ACTIVITYTEMPCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_unit, LAYOUT_ACTIVITYTEMPUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_settings, LAYOUT_ACTIVITYTESTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timeout_details, LAYOUT_ACTIVITYTIMEOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tube_setting, LAYOUT_ACTIVITYTUBESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial_info, LAYOUT_ACTIVITYTUTORIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_protocol, LAYOUT_ACTIVITYUSERPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_plan, LAYOUT_ACTIVITYWEEKLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x1_pro_t, LAYOUT_ACTIVITYX1PROT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2s_evaporation_detail, LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2s_flow_calibration, LAYOUT_ACTIVITYX2SFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2s_main, LAYOUT_ACTIVITYX2SMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_add_plan, LAYOUT_ACTIVITYX2SRADDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_conn_diagram, LAYOUT_ACTIVITYX2SRCONNDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_correction, LAYOUT_ACTIVITYX2SRCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_discharge_set, LAYOUT_ACTIVITYX2SRDISCHARGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_flow_calibration, LAYOUT_ACTIVITYX2SRFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_main, LAYOUT_ACTIVITYX2SRMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_quick_plan, LAYOUT_ACTIVITYX2SRQUICKPLAN);
    // Last activity_ entry, number 106. Every entry needs a case in the switch method that owns
    // its number, or getDataBinder falls through that method's switch and returns null for the
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x2sr_salt, LAYOUT_ACTIVITYX2SRSALT);
    // From here the values continue at 107 with non-activity layouts. The keys are still R.layout
    // ids from the same R class that InnerLayoutIdLookup names with its full package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_dialog, LAYOUT_COMMONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_text, LAYOUT_COMMONTITLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list, LAYOUT_COUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cycle_list_dialog, LAYOUT_CYCLELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_5g_alarm, LAYOUT_DIALOG5GALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alarm, LAYOUT_DIALOGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_picker, LAYOUT_DIALOGCHECKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_time, LAYOUT_DIALOGPICKERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure, LAYOUT_DIALOGSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_x2sr_alarm, LAYOUT_DIALOGX2SRALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.five_bottle_fragment, LAYOUT_FIVEBOTTLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.five_manual_fragment, LAYOUT_FIVEMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.five_plan_fragment, LAYOUT_FIVEPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flowerpot_fragment, LAYOUT_FLOWERPOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flowerpot_manual_fragment, LAYOUT_FLOWERPOTMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flowerpot_plan_fragment, LAYOUT_FLOWERPOTPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f4pro_manual, LAYOUT_FRAGMENTF4PROMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_f4pro_plan, LAYOUT_FRAGMENTF4PROPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_sensor, LAYOUT_FRAGMENTTEMPSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x1pro_t, LAYOUT_FRAGMENTX1PROT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_change_water, LAYOUT_INCLUDECHANGEWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wc_manual, LAYOUT_INCLUDEWCMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_x2sr_exchange_manual, LAYOUT_INCLUDEX2SREXCHANGEMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_x2sr_exchange_plan, LAYOUT_INCLUDEX2SREXCHANGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_x2sr_status_sensors, LAYOUT_INCLUDEX2SRSTATUSSENSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_list, LAYOUT_ITEMALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_water_title, LAYOUT_ITEMCHANGEWATERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cw_plan_list, LAYOUT_ITEMCWPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_time_pricker, LAYOUT_ITEMDAYTIMEPRICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_five_plan_list, LAYOUT_ITEMFIVEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kh_plan_list, LAYOUT_ITEMKHPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan, LAYOUT_ITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_list, LAYOUT_ITEMRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_pricker, LAYOUT_ITEMTIMEPRICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wc_pump_state, LAYOUT_ITEMWCPUMPSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_plan, LAYOUT_ITEMWEEKLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_x2sr_exchange_title, LAYOUT_ITEMX2SREXCHANGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_x2sr_plan_list, LAYOUT_ITEMX2SRPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kh_data_fragment, LAYOUT_KHDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kh_state_fragment, LAYOUT_KHSTATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kh_test_fragment, LAYOUT_KHTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_footview_layout, LAYOUT_LOADMOREFOOTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_dialog, LAYOUT_PRIVACYPOLICYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_camera, LAYOUT_QRCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x1pro_t_calcium, LAYOUT_X1PROTCALCIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x1pro_t_manual, LAYOUT_X1PROTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x1pro_t_plan, LAYOUT_X1PROTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2s_change_manual_fragment, LAYOUT_X2SCHANGEMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2s_change_plan_fragment, LAYOUT_X2SCHANGEPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2s_change_set_fragment, LAYOUT_X2SCHANGESETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2s_change_tank_fragment, LAYOUT_X2SCHANGETANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2sr_exchange_fragment, LAYOUT_X2SREXCHANGEFRAGMENT);
    // Last of the 164 entries. Any layout id not put here reads back 0, and getDataBinder then
    // returns null without reading the view's tag at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2sr_status_fragment, LAYOUT_X2SRSTATUSFRAGMENT);
  }

  /**
   * Serves internal numbers 1 through 50, the chunk getDataBinder chooses when (number - 1) / 50
   * is 0. Each case compares the tag with one fixed string. A match constructs the binding over
   * the given view. A mismatch throws IllegalArgumentException naming the layout and the tag
   * received. The tag is never null here because getDataBinder rejects a null tag before
   * dispatching.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the LAYOUT_ constants. A number outside 1..50 matches none of them and
    // falls through to the null return at the end.
    switch(internalId) {
      // Worked case: internal 1 with tag "layout/activity_about_0" builds
      // ActivityAboutBindingImpl. With any other tag, for instance "layout/activity_add_device_0",
      // control reaches the throw below with that tag in the message.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal sits on the left of equals, so a tag that is not a String, such as an
        // Integer, simply compares unequal and leads to the exception rather than a
        // ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          // The component and view are passed unchanged to the binding's constructor; this method
          // keeps no reference to the binding it returns.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Throwing instead of returning null means a view whose tag names another layout fails at
        // once rather than being bound to the wrong class. The message appends the tag through
        // string concatenation, so its toString shows up in the text.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEDITFLOWER: {
        if ("layout/activity_add_edit_flower_0".equals(tag)) {
          return new ActivityAddEditFlowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_edit_flower is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUP: {
        if ("layout/activity_add_group_0".equals(tag)) {
          return new ActivityAddGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDQUICK: {
        if ("layout/activity_add_quick_0".equals(tag)) {
          return new ActivityAddQuickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_quick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSINGLE: {
        if ("layout/activity_add_single_0".equals(tag)) {
          return new ActivityAddSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMDETAIL: {
        if ("layout/activity_alarm_detail_0".equals(tag)) {
          return new ActivityAlarmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMDIALOG: {
        if ("layout/activity_alarm_dialog_0".equals(tag)) {
          return new ActivityAlarmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMLIST: {
        if ("layout/activity_alarm_list_0".equals(tag)) {
          return new ActivityAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOTEST: {
        if ("layout/activity_auto_test_0".equals(tag)) {
          return new ActivityAutoTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEINGCONN: {
        if ("layout/activity_being_conn_0".equals(tag)) {
          return new ActivityBeingConnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_being_conn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDSUCCESS: {
        if ("layout/activity_bind_success_0".equals(tag)) {
          return new ActivityBindSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUCKETSET: {
        if ("layout/activity_bucket_set_0".equals(tag)) {
          return new ActivityBucketSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bucket_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALCIUM: {
        if ("layout/activity_calcium_0".equals(tag)) {
          return new ActivityCalciumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calcium is invalid. Received: " + tag);
      }
      // The tag here must read layout/activity_calcium_flow_calibration_0. A view tagged
      // layout/activity_calcium_0 but looked up under this layout's id is rejected, even though
      // the two names share a prefix.
      case  LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION: {
        if ("layout/activity_calcium_flow_calibration_0".equals(tag)) {
          return new ActivityCalciumFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calcium_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALIBPARAMSET: {
        if ("layout/activity_calib_param_set_0".equals(tag)) {
          return new ActivityCalibParamSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calib_param_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEWATER: {
        if ("layout/activity_change_water_0".equals(tag)) {
          return new ActivityChangeWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_water is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEWATERCHECK: {
        if ("layout/activity_change_water_check_0".equals(tag)) {
          return new ActivityChangeWaterCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_water_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATROOM: {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new ActivityChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHINAREGION: {
        if ("layout/activity_china_region_0".equals(tag)) {
          return new ActivityChinaRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_china_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMWIFI: {
        if ("layout/activity_confirm_wifi_0".equals(tag)) {
          return new ActivityConfirmWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNCHOOSE: {
        if ("layout/activity_conn_choose_0".equals(tag)) {
          return new ActivityConnChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNDIRECTIVE: {
        if ("layout/activity_conn_directive_0".equals(tag)) {
          return new ActivityConnDirectiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_directive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNJOINHOTSPOT: {
        if ("layout/activity_conn_join_hotspot_0".equals(tag)) {
          return new ActivityConnJoinHotspotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_join_hotspot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNLIGHT: {
        if ("layout/activity_conn_light_0".equals(tag)) {
          return new ActivityConnLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINERSET: {
        if ("layout/activity_container_set_0".equals(tag)) {
          return new ActivityContainerSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUMULATIVEADD: {
        if ("layout/activity_cumulative_add_0".equals(tag)) {
          return new ActivityCumulativeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cumulative_add is invalid. Received: " + tag);
      }
      // Cases select only by number, so a view of the activity_add_quick layout looked up with the
      // activity_cw_add_quick id lands here. It is then rejected by this tag check rather than
      // bound as the wrong class.
      case  LAYOUT_ACTIVITYCWADDQUICK: {
        if ("layout/activity_cw_add_quick_0".equals(tag)) {
          return new ActivityCwAddQuickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cw_add_quick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCWADDSINGLEPLAN: {
        if ("layout/activity_cw_add_single_plan_0".equals(tag)) {
          return new ActivityCwAddSinglePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cw_add_single_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCWTIMESET: {
        if ("layout/activity_cwtime_set_0".equals(tag)) {
          return new ActivityCwtimeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cwtime_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCLEWEEKLY: {
        if ("layout/activity_cycle_weekly_0".equals(tag)) {
          return new ActivityCycleWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEHOME: {
        if ("layout/activity_device_home_0".equals(tag)) {
          return new ActivityDeviceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESERIALNUMBER: {
        if ("layout/activity_device_serial_number_0".equals(tag)) {
          return new ActivityDeviceSerialNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_serial_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCHARGESET: {
        if ("layout/activity_discharge_set_0".equals(tag)) {
          return new ActivityDischargeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discharge_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIP: {
        if ("layout/activity_drip_0".equals(tag)) {
          return new ActivityDripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drip is invalid. Received: " + tag);
      }
      // The tag, the exception text and the class name all use the same spelling as the layout
      // resource name. A tag check compares exact strings, so all copies must stay identical.
      case  LAYOUT_ACTIVITYDSIPLAYSET: {
        if ("layout/activity_dsiplay_set_0".equals(tag)) {
          return new ActivityDsiplaySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dsiplay_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYF4PROPLAN: {
        if ("layout/activity_f4pro_plan_0".equals(tag)) {
          return new ActivityF4proPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_f4pro_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKCONTENT: {
        if ("layout/activity_feedback_content_0".equals(tag)) {
          return new ActivityFeedbackContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
        if ("layout/activity_firmware_update_0".equals(tag)) {
          return new ActivityFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT: {
        if ("layout/activity_firmware_update_content_0".equals(tag)) {
          return new ActivityFirmwareUpdateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIVEEDITPLAN: {
        if ("layout/activity_five_edit_plan_0".equals(tag)) {
          return new ActivityFiveEditPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_five_edit_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIVEFLOWCALIBRATION: {
        if ("layout/activity_five_flow_calibration_0".equals(tag)) {
          return new ActivityFiveFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_five_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIVEMAIN: {
        if ("layout/activity_five_main_0".equals(tag)) {
          return new ActivityFiveMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_five_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIVEPLANLIST: {
        if ("layout/activity_five_plan_list_0".equals(tag)) {
          return new ActivityFivePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_five_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOWCALIBRATION: {
        if ("layout/activity_flow_calibration_0".equals(tag)) {
          return new ActivityFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM: {
        if ("layout/activity_flower_calibration_diagram_0".equals(tag)) {
          return new ActivityFlowerCalibrationDiagramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flower_calibration_diagram is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEIMAGE: {
        if ("layout/activity_guide_image_0".equals(tag)) {
          return new ActivityGuideImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEPAGES: {
        if ("layout/activity_guide_pages_0".equals(tag)) {
          return new ActivityGuidePagesBindingImpl(component, view);
        }
        // Final case of this method, number 50. With the current numbering every value from 1 to
        // 50 has a case here.
        throw new IllegalArgumentException("The tag for activity_guide_pages is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of this method's 50 cases. getDataBinder sends this
    // method only numbers whose (n - 1) / 50 is 0, so this happens only if a constant is
    // renumbered without moving its case. The caller then returns null.
    return null;
  }

  /**
   * Serves numbers 51 through 100, from LAYOUT_ACTIVITYHYDRATESET to
   * LAYOUT_ACTIVITYX2SRCONNDIAGRAM. It uses the same exact-tag check and IllegalArgumentException
   * as internalGetViewDataBinding0, and getDataBinder reaches it when (number - 1) / 50 is 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this chunk. If a layout were inserted earlier in the numbering, this entry
      // would become 52 and the entry that is now 50 would have to move from
      // internalGetViewDataBinding0 into this method.
      case  LAYOUT_ACTIVITYHYDRATESET: {
        if ("layout/activity_hydrate_set_0".equals(tag)) {
          return new ActivityHydrateSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hydrate_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHYDRATIONFUNC: {
        if ("layout/activity_hydration_func_0".equals(tag)) {
          return new ActivityHydrationFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hydration_func is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINIT: {
        if ("layout/activity_init_0".equals(tag)) {
          return new ActivityInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHADDPLAN: {
        if ("layout/activity_kh_add_plan_0".equals(tag)) {
          return new ActivityKhAddPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_add_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHCALIBRATION: {
        if ("layout/activity_kh_calibration_0".equals(tag)) {
          return new ActivityKhCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHCALIBRATIONPARAM: {
        if ("layout/activity_kh_calibration_param_0".equals(tag)) {
          return new ActivityKhCalibrationParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_calibration_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHDETECT: {
        if ("layout/activity_kh_detect_0".equals(tag)) {
          return new ActivityKhDetectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_detect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHRUNPUMP: {
        if ("layout/activity_kh_run_pump_0".equals(tag)) {
          return new ActivityKhRunPumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_run_pump is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKHTHRESHOLD: {
        if ("layout/activity_kh_threshold_0".equals(tag)) {
          return new ActivityKhThresholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kh_threshold is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIQUIDELF: {
        if ("layout/activity_liquid_elf_0".equals(tag)) {
          return new ActivityLiquidElfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_liquid_elf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALNETWORCONN: {
        // This tag string and the one at LAYOUT_ACTIVITYLOCALNETWORK differ by a single letter.
        // Only an exact match passes, so each of the two views must carry its own tag to be
        // accepted here.
        if ("layout/activity_local_networ_conn_0".equals(tag)) {
          return new ActivityLocalNetworConnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_networ_conn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALNETWORK: {
        if ("layout/activity_local_network_0".equals(tag)) {
          return new ActivityLocalNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALNETWORKCONNDEVICE: {
        if ("layout/activity_local_network_conn_device_0".equals(tag)) {
          return new ActivityLocalNetworkConnDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_network_conn_device is invalid. Received: " + tag);
      }
      // Worked case: internal 64 reaches here through (64 - 1) / 50 = 1. Tag
      // "layout/activity_main_0" yields ActivityMainBindingImpl. Tag "layout/activity_user_0"
      // throws "The tag for activity_main is invalid. Received: layout/activity_user_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALINPUT: {
        if ("layout/activity_manual_input_0".equals(tag)) {
          return new ActivityManualInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERDEVICE: {
        if ("layout/activity_other_device_0".equals(tag)) {
          return new ActivityOtherDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPILOTLAMP: {
        if ("layout/activity_pilot_lamp_0".equals(tag)) {
          return new ActivityPilotLampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pilot_lamp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANALARMPROBLEM: {
        if ("layout/activity_plan_alarm_problem_0".equals(tag)) {
          return new ActivityPlanAlarmProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_alarm_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMLIST: {
        if ("layout/activity_problem_list_0".equals(tag)) {
          return new ActivityProblemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDLIST: {
        if ("layout/activity_record_list_0".equals(tag)) {
          return new ActivityRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRMPORFLOWSET: {
        if ("layout/activity_rmp_or_flow_set_0".equals(tag)) {
          return new ActivityRmpOrFlowSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rmp_or_flow_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNMETHOD: {
        if ("layout/activity_run_method_0".equals(tag)) {
          return new ActivityRunMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_run_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDEVICE: {
        if ("layout/activity_select_device_0".equals(tag)) {
          return new ActivitySelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLOGIN: {
        if ("layout/activity_select_login_0".equals(tag)) {
          return new ActivitySelectLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTIME: {
        if ("layout/activity_select_time_0".equals(tag)) {
          return new ActivitySelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENSORSSET: {
        if ("layout/activity_sensors_set_0".equals(tag)) {
          return new ActivitySensorsSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sensors_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETCONTAINER: {
        if ("layout/activity_set_container_0".equals(tag)) {
          return new ActivitySetContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETF4PRONAME: {
        if ("layout/activity_set_f4pro_name_0".equals(tag)) {
          return new ActivitySetF4proNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_f4pro_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNAME: {
        if ("layout/activity_set_name_0".equals(tag)) {
          return new ActivitySetNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTIMES: {
        if ("layout/activity_set_times_0".equals(tag)) {
          return new ActivitySetTimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_times is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOLUTIONVOLUME: {
        if ("layout/activity_solution_volume_0".equals(tag)) {
          return new ActivitySolutionVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_solution_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEEDSET: {
        if ("layout/activity_speed_set_0".equals(tag)) {
          return new ActivitySpeedSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPCALIBRATION: {
        if ("layout/activity_temp_calibration_0".equals(tag)) {
          return new ActivityTempCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPUNIT: {
        if ("layout/activity_temp_unit_0".equals(tag)) {
          return new ActivityTempUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSETTINGS: {
        if ("layout/activity_test_settings_0".equals(tag)) {
          return new ActivityTestSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEOUTDETAILS: {
        if ("layout/activity_timeout_details_0".equals(tag)) {
          return new ActivityTimeoutDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timeout_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUBESETTING: {
        if ("layout/activity_tube_setting_0".equals(tag)) {
          return new ActivityTubeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tube_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIALINFO: {
        if ("layout/activity_tutorial_info_0".equals(tag)) {
          return new ActivityTutorialInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROTOCOL: {
        if ("layout/activity_user_protocol_0".equals(tag)) {
          return new ActivityUserProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKLYPLAN: {
        if ("layout/activity_weekly_plan_0".equals(tag)) {
          return new ActivityWeeklyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weekly_plan is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of the resource name, layout/activity_x1_pro_t_0, while the
      // constant drops them. The layout name is written out here, in the exception text and in
      // InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYX1PROT: {
        if ("layout/activity_x1_pro_t_0".equals(tag)) {
          return new ActivityX1ProTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x1_pro_t is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL: {
        if ("layout/activity_x2s_evaporation_detail_0".equals(tag)) {
          return new ActivityX2sEvaporationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_evaporation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SFLOWCALIBRATION: {
        if ("layout/activity_x2s_flow_calibration_0".equals(tag)) {
          return new ActivityX2sFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SMAIN: {
        if ("layout/activity_x2s_main_0".equals(tag)) {
          return new ActivityX2sMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRADDPLAN: {
        if ("layout/activity_x2sr_add_plan_0".equals(tag)) {
          return new ActivityX2srAddPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_add_plan is invalid. Received: " + tag);
      }
      // Last case of this chunk, number 100. The next number, 101, routes to
      // internalGetViewDataBinding2 because (101 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYX2SRCONNDIAGRAM: {
        if ("layout/activity_x2sr_conn_diagram_0".equals(tag)) {
          return new ActivityX2srConnDiagramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_conn_diagram is invalid. Received: " + tag);
      }
    }
    // Reached only for a number not among this method's cases, which the bucket arithmetic in
    // getDataBinder excludes while constants and cases stay in step. The caller returns whatever
    // this returns.
    return null;
  }

  /**
   * Serves numbers 101 through 150: the last six activity_x2sr layouts, then the common, dialog,
   * fragment, include and item layouts, ending with kh_data_fragment. getDataBinder reaches it
   * when (number - 1) / 50 is 2.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2 puts this entry here rather than next to its activity_x2sr neighbours
      // in internalGetViewDataBinding1. Chunks follow the numbers, not name prefixes.
      case  LAYOUT_ACTIVITYX2SRCORRECTION: {
        if ("layout/activity_x2sr_correction_0".equals(tag)) {
          return new ActivityX2srCorrectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_correction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRDISCHARGESET: {
        if ("layout/activity_x2sr_discharge_set_0".equals(tag)) {
          return new ActivityX2srDischargeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_discharge_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRFLOWCALIBRATION: {
        if ("layout/activity_x2sr_flow_calibration_0".equals(tag)) {
          return new ActivityX2srFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRMAIN: {
        if ("layout/activity_x2sr_main_0".equals(tag)) {
          return new ActivityX2srMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRQUICKPLAN: {
        if ("layout/activity_x2sr_quick_plan_0".equals(tag)) {
          return new ActivityX2srQuickPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_quick_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SRSALT: {
        if ("layout/activity_x2sr_salt_0".equals(tag)) {
          return new ActivityX2srSaltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2sr_salt is invalid. Received: " + tag);
      }
      // First non-activity layout, number 107. Its tag has no activity_ prefix but follows the
      // same layout/<name>_0 form that InnerLayoutIdLookup maps back to R.layout.common_dialog.
      case  LAYOUT_COMMONDIALOG: {
        if ("layout/common_dialog_0".equals(tag)) {
          return new CommonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLISTDIALOG: {
        if ("layout/common_list_dialog_0".equals(tag)) {
          return new CommonListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLE: {
        if ("layout/common_title_0".equals(tag)) {
          return new CommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLETEXT: {
        if ("layout/common_title_text_0".equals(tag)) {
          return new CommonTitleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_text is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYLIST: {
        if ("layout/country_list_0".equals(tag)) {
          return new CountryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CYCLELISTDIALOG: {
        if ("layout/cycle_list_dialog_0".equals(tag)) {
          return new CycleListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cycle_list_dialog is invalid. Received: " + tag);
      }
      // The case is reached with internal 113 and passes only with the exact tag
      // layout/dialog_5g_alarm_0. The same string is the InnerLayoutIdLookup key for this layout.
      case  LAYOUT_DIALOG5GALARM: {
        if ("layout/dialog_5g_alarm_0".equals(tag)) {
          return new Dialog5gAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_5g_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALARM: {
        if ("layout/dialog_alarm_0".equals(tag)) {
          return new DialogAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPICKER: {
        if ("layout/dialog_check_picker_0".equals(tag)) {
          return new DialogCheckPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERTIME: {
        if ("layout/dialog_picker_time_0".equals(tag)) {
          return new DialogPickerTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSURE: {
        if ("layout/dialog_sure_0".equals(tag)) {
          return new DialogSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGX2SRALARM: {
        if ("layout/dialog_x2sr_alarm_0".equals(tag)) {
          return new DialogX2srAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_x2sr_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEBOTTLEFRAGMENT: {
        if ("layout/five_bottle_fragment_0".equals(tag)) {
          return new FiveBottleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_bottle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEMANUALFRAGMENT: {
        if ("layout/five_manual_fragment_0".equals(tag)) {
          return new FiveManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEPLANFRAGMENT: {
        if ("layout/five_plan_fragment_0".equals(tag)) {
          return new FivePlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTFRAGMENT: {
        if ("layout/flowerpot_fragment_0".equals(tag)) {
          return new FlowerpotFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTMANUALFRAGMENT: {
        if ("layout/flowerpot_manual_fragment_0".equals(tag)) {
          return new FlowerpotManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTPLANFRAGMENT: {
        if ("layout/flowerpot_plan_fragment_0".equals(tag)) {
          return new FlowerpotPlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTF4PROMANUAL: {
        if ("layout/fragment_f4pro_manual_0".equals(tag)) {
          return new FragmentF4proManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f4pro_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTF4PROPLAN: {
        if ("layout/fragment_f4pro_plan_0".equals(tag)) {
          return new FragmentF4proPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f4pro_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUAL: {
        if ("layout/fragment_manual_0".equals(tag)) {
          return new FragmentManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAN: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSET: {
        if ("layout/fragment_set_0".equals(tag)) {
          return new FragmentSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPSENSOR: {
        if ("layout/fragment_temp_sensor_0".equals(tag)) {
          return new FragmentTempSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTX1PROT: {
        if ("layout/fragment_x1pro_t_0".equals(tag)) {
          return new FragmentX1proTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x1pro_t is invalid. Received: " + tag);
      }
      // The include_ layouts get bindings through the same path as whole screens. Getting one
      // requires the include's root view to carry its own layout/include_change_water_0 tag.
      case  LAYOUT_INCLUDECHANGEWATER: {
        if ("layout/include_change_water_0".equals(tag)) {
          return new IncludeChangeWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_change_water is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEWCMANUAL: {
        if ("layout/include_wc_manual_0".equals(tag)) {
          return new IncludeWcManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_wc_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEX2SREXCHANGEMANUAL: {
        if ("layout/include_x2sr_exchange_manual_0".equals(tag)) {
          return new IncludeX2srExchangeManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_x2sr_exchange_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEX2SREXCHANGEPLAN: {
        if ("layout/include_x2sr_exchange_plan_0".equals(tag)) {
          return new IncludeX2srExchangePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_x2sr_exchange_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEX2SRSTATUSSENSORS: {
        if ("layout/include_x2sr_status_sensors_0".equals(tag)) {
          return new IncludeX2srStatusSensorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_x2sr_status_sensors is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARMLIST: {
        if ("layout/item_alarm_list_0".equals(tag)) {
          return new ItemAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEWATERTITLE: {
        if ("layout/item_change_water_title_0".equals(tag)) {
          return new ItemChangeWaterTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_water_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCWPLANLIST: {
        if ("layout/item_cw_plan_list_0".equals(tag)) {
          return new ItemCwPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cw_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYTIMEPRICKER: {
        if ("layout/item_day_time_pricker_0".equals(tag)) {
          return new ItemDayTimePrickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day_time_pricker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIVEPLANLIST: {
        if ("layout/item_five_plan_list_0".equals(tag)) {
          return new ItemFivePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_five_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKHPLANLIST: {
        if ("layout/item_kh_plan_list_0".equals(tag)) {
          return new ItemKhPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kh_plan_list is invalid. Received: " + tag);
      }
      // item_plan is checked by exact string, so views of the other item_ layouts ending in
      // plan_list, which carry different tags, cannot satisfy this case.
      case  LAYOUT_ITEMPLAN: {
        if ("layout/item_plan_0".equals(tag)) {
          return new ItemPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDLIST: {
        if ("layout/item_record_list_0".equals(tag)) {
          return new ItemRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEPRICKER: {
        if ("layout/item_time_pricker_0".equals(tag)) {
          return new ItemTimePrickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_pricker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWCPUMPSTATE: {
        if ("layout/item_wc_pump_state_0".equals(tag)) {
          return new ItemWcPumpStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wc_pump_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKLYPLAN: {
        if ("layout/item_weekly_plan_0".equals(tag)) {
          return new ItemWeeklyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMX2SREXCHANGETITLE: {
        if ("layout/item_x2sr_exchange_title_0".equals(tag)) {
          return new ItemX2srExchangeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_x2sr_exchange_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMX2SRPLANLIST: {
        if ("layout/item_x2sr_plan_list_0".equals(tag)) {
          return new ItemX2srPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_x2sr_plan_list is invalid. Received: " + tag);
      }
      // Last case of this chunk, number 150. kh_state_fragment and kh_test_fragment, numbers 151
      // and 152, sit in internalGetViewDataBinding3.
      case  LAYOUT_KHDATAFRAGMENT: {
        if ("layout/kh_data_fragment_0".equals(tag)) {
          return new KhDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kh_data_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId is not among this method's cases; the caller returns the null
    // unchanged.
    return null;
  }

  /**
   * Serves numbers 151 through 164, the shortest chunk, reached when (number - 1) / 50 is 3.
   * Numbers 165 to 200 would also arrive here but have no case, so they would return null until a
   * case is added.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the last chunk: (151 - 1) / 50 = 3. Same exact-tag rule as every other case.
      case  LAYOUT_KHSTATEFRAGMENT: {
        if ("layout/kh_state_fragment_0".equals(tag)) {
          return new KhStateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kh_state_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_KHTESTFRAGMENT: {
        if ("layout/kh_test_fragment_0".equals(tag)) {
          return new KhTestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kh_test_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADMOREFOOTVIEWLAYOUT: {
        if ("layout/load_more_footview_layout_0".equals(tag)) {
          return new LoadMoreFootviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_footview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYPOLICYDIALOG: {
        if ("layout/privacy_policy_dialog_0".equals(tag)) {
          return new PrivacyPolicyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_dialog is invalid. Received: " + tag);
      }
      // Worked case: internal 155 with tag "layout/qr_camera_0" builds QrCameraBindingImpl. A null
      // tag never reaches here because getDataBinder throws first.
      case  LAYOUT_QRCAMERA: {
        if ("layout/qr_camera_0".equals(tag)) {
          return new QrCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTCALCIUM: {
        if ("layout/x1pro_t_calcium_0".equals(tag)) {
          return new X1proTCalciumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_calcium is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTMANUAL: {
        if ("layout/x1pro_t_manual_0".equals(tag)) {
          return new X1proTManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTPLAN: {
        if ("layout/x1pro_t_plan_0".equals(tag)) {
          return new X1proTPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGEMANUALFRAGMENT: {
        if ("layout/x2s_change_manual_fragment_0".equals(tag)) {
          return new X2sChangeManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGEPLANFRAGMENT: {
        if ("layout/x2s_change_plan_fragment_0".equals(tag)) {
          return new X2sChangePlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGESETFRAGMENT: {
        if ("layout/x2s_change_set_fragment_0".equals(tag)) {
          return new X2sChangeSetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_set_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGETANKFRAGMENT: {
        if ("layout/x2s_change_tank_fragment_0".equals(tag)) {
          return new X2sChangeTankFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_tank_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SREXCHANGEFRAGMENT: {
        if ("layout/x2sr_exchange_fragment_0".equals(tag)) {
          return new X2srExchangeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2sr_exchange_fragment is invalid. Received: " + tag);
      }
      // Highest internal number, 164. The lookup capacities of 164 elsewhere in the class match
      // this count.
      case  LAYOUT_X2SRSTATUSFRAGMENT: {
        if ("layout/x2sr_status_fragment_0".equals(tag)) {
          return new X2srStatusFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2sr_status_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 165 and above that still give (n - 1) / 50 = 3, none of which is
    // assigned at present.
    return null;
  }

  /**
   * Entry point for a single root view. The order is: resolve the layout id to an internal number,
   * require a non-null tag, choose a chunk method, then check the exact tag and construct the
   * binding there. An unknown layout id returns null. A known id with a null tag throws
   * RuntimeException, and a known id with the wrong tag throws IllegalArgumentException from the
   * chunk method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. Layouts not listed in the static block,
    // including resources of other modules, therefore come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are mapped layouts. When the id is unknown, view is not dereferenced
    // at all, and the method falls to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chunk method, which compares it with one literal.
      // view must be non-null on this path, or the getTag call raises NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is rejected before dispatch. This is why the chunk methods can compare
      // without a null check and why their exception messages never read "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the chunk. Internal 1..50 gives 0, 51..100 gives 1, 101..150 gives
      // 2, and 151..164 gives 3; for example 101 gives 100 / 50 = 2. The subtraction keeps 50 in
      // chunk 0, since 50 / 50 would give 1.
      switch((localizedLayoutId-1)/50) {
        // Chunk 0: LAYOUT_ACTIVITYABOUT through LAYOUT_ACTIVITYGUIDEPAGES.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Chunk 1: LAYOUT_ACTIVITYHYDRATESET through LAYOUT_ACTIVITYX2SRCONNDIAGRAM.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Chunk 2: LAYOUT_ACTIVITYX2SRCORRECTION through LAYOUT_KHDATAFRAGMENT.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Chunk 3: LAYOUT_KHSTATEFRAGMENT through LAYOUT_X2SRSTATUSFRAGMENT. There is no case 4,
        // so a number of 201 or more falls out of this switch to the null below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown layout id, for a chunk index without a case, or when a chunk method
    // itself returns null.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, with the tag read from the first one. Every
   * path here ends in null or an exception. For a known layout id, the first view's tag is still
   * required, so a missing tag fails the same way as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is unknown and the tag is never
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // The RuntimeException text matches the single-view form, so both entry points report a
      // missing tag identically.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed on this path even when the tag is present, so callers must handle
    // null here.
    return null;
  }

  /**
   * Reverse of the tag check in the chunk methods: given a tag string such as
   * "layout/activity_main_0", it returns R.layout.activity_main. Null or unrecognized tags give 0,
   * the same "not found" value that SparseIntArray produces for unknown ids in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the HashMap is touched. This first call that reaches
    // InnerLayoutIdLookup below is also what initializes that class and fills its map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. Only exact strings match, so
    // "layout/activity_main_1" or "activity_main" both miss and come back as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test; a direct int conversion of a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id from 0 to 37 into its name through InnerBrLookup. Example: 7 gives
   * "detect_state" and 0 gives "_all". Any id outside that range, such as 38 or -1, gives null,
   * because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup.sKeys triggers that nested class's static initializer. The name
    // table is built lazily on the first call here, not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a freshly made instance of the base
   * adapters mapper from the androidx data binding library. This is the only other mapper this
   * class names. Callers that merge mappers can consult it for layouts and ids missing from these
   * tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below; the list is mutable and owned by the caller.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name, DataBinderMapperImpl, as the
    // library class being created.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table used only by convertBrIdToString. Java runs its static
   * block on first access to sKeys, so the table costs nothing until a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 38 equals the number of puts below, with keys 0 through 37 and no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Key 0 maps to "_all"; the rest follow in ASCII order of the names, which is why
      // "detect_state" at 7 precedes "deviceSize" at 8 ('t' before 'v'). Inserting a name shifts
      // later keys, and convertBrIdToString would then report different names for the same
      // numbers.
      sKeys.put(0, "_all");
      sKeys.put(1, "add");
      sKeys.put(2, "anti");
      sKeys.put(3, "code");
      sKeys.put(4, "container");
      sKeys.put(5, "content");
      sKeys.put(6, "date");
      sKeys.put(7, "detect_state");
      sKeys.put(8, "deviceSize");
      sKeys.put(9, "display");
      sKeys.put(10, "endDate");
      sKeys.put(11, "info");
      sKeys.put(12, "isSn");
      sKeys.put(13, "mixingPump");
      sKeys.put(14, "ml");
      sKeys.put(15, "msgRecord");
      sKeys.put(16, "name");
      sKeys.put(17, "plan");
      sKeys.put(18, "pump");
      // Names are stored exactly as written, mixed case included. convertBrIdToString returns
      // these strings unchanged, so 19 gives "realValue".
      sKeys.put(19, "realValue");
      sKeys.put(20, "replayDate");
      sKeys.put(21, "saltPump");
      sKeys.put(22, "sb");
      sKeys.put(23, "sendDate");
      sKeys.put(24, "serial");
      sKeys.put(25, "sn");
      sKeys.put(26, "sodiumPump");
      sKeys.put(27, "startDate");
      sKeys.put(28, "startTime");
      sKeys.put(29, "state");
      sKeys.put(30, "temp");
      sKeys.put(31, "testPump");
      sKeys.put(32, "time");
      sKeys.put(33, "title");
      sKeys.put(34, "total");
      sKeys.put(35, "volume");
      sKeys.put(36, "wastPump");
      // Highest key, 37. convertBrIdToString(38) finds nothing and returns null.
      sKeys.put(37, "workingTime");
    }
  }

  /**
   * Holder class for the tag-to-layout table used only by getLayoutId. Its static block runs on
   * the first access to sKeys, so the map is built lazily. Each key must match, character for
   * character, the tag literal in the corresponding switch case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(164) rounds its table up to 256 buckets. At the default 0.75 load factor the resize
     * threshold is 192, so all 164 entries go in without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(164);

    static {
      // Keys are the exact tag strings the chunk methods accept, and values are R.layout ids named
      // with the full package. The value is the same id that INTERNAL_LAYOUT_ID_LOOKUP uses as its
      // key. A tag accepted here thus leads back to the internal number through getDataBinder.
      sKeys.put("layout/activity_about_0", com.sysato.remoteAbroad.R.layout.activity_about);
      sKeys.put("layout/activity_add_device_0", com.sysato.remoteAbroad.R.layout.activity_add_device);
      sKeys.put("layout/activity_add_edit_flower_0", com.sysato.remoteAbroad.R.layout.activity_add_edit_flower);
      sKeys.put("layout/activity_add_group_0", com.sysato.remoteAbroad.R.layout.activity_add_group);
      sKeys.put("layout/activity_add_quick_0", com.sysato.remoteAbroad.R.layout.activity_add_quick);
      sKeys.put("layout/activity_add_single_0", com.sysato.remoteAbroad.R.layout.activity_add_single);
      sKeys.put("layout/activity_alarm_detail_0", com.sysato.remoteAbroad.R.layout.activity_alarm_detail);
      sKeys.put("layout/activity_alarm_dialog_0", com.sysato.remoteAbroad.R.layout.activity_alarm_dialog);
      sKeys.put("layout/activity_alarm_list_0", com.sysato.remoteAbroad.R.layout.activity_alarm_list);
      sKeys.put("layout/activity_auto_test_0", com.sysato.remoteAbroad.R.layout.activity_auto_test);
      sKeys.put("layout/activity_being_conn_0", com.sysato.remoteAbroad.R.layout.activity_being_conn);
      sKeys.put("layout/activity_bind_success_0", com.sysato.remoteAbroad.R.layout.activity_bind_success);
      sKeys.put("layout/activity_bucket_set_0", com.sysato.remoteAbroad.R.layout.activity_bucket_set);
      sKeys.put("layout/activity_calcium_0", com.sysato.remoteAbroad.R.layout.activity_calcium);
      sKeys.put("layout/activity_calcium_flow_calibration_0", com.sysato.remoteAbroad.R.layout.activity_calcium_flow_calibration);
      sKeys.put("layout/activity_calib_param_set_0", com.sysato.remoteAbroad.R.layout.activity_calib_param_set);
      sKeys.put("layout/activity_change_water_0", com.sysato.remoteAbroad.R.layout.activity_change_water);
      sKeys.put("layout/activity_change_water_check_0", com.sysato.remoteAbroad.R.layout.activity_change_water_check);
      sKeys.put("layout/activity_chat_room_0", com.sysato.remoteAbroad.R.layout.activity_chat_room);
      sKeys.put("layout/activity_china_region_0", com.sysato.remoteAbroad.R.layout.activity_china_region);
      sKeys.put("layout/activity_confirm_wifi_0", com.sysato.remoteAbroad.R.layout.activity_confirm_wifi);
      sKeys.put("layout/activity_conn_choose_0", com.sysato.remoteAbroad.R.layout.activity_conn_choose);
      sKeys.put("layout/activity_conn_directive_0", com.sysato.remoteAbroad.R.layout.activity_conn_directive);
      sKeys.put("layout/activity_conn_join_hotspot_0", com.sysato.remoteAbroad.R.layout.activity_conn_join_hotspot);
      sKeys.put("layout/activity_conn_light_0", com.sysato.remoteAbroad.R.layout.activity_conn_light);
      sKeys.put("layout/activity_container_set_0", com.sysato.remoteAbroad.R.layout.activity_container_set);
      sKeys.put("layout/activity_cumulative_add_0", com.sysato.remoteAbroad.R.layout.activity_cumulative_add);
      sKeys.put("layout/activity_cw_add_quick_0", com.sysato.remoteAbroad.R.layout.activity_cw_add_quick);
      sKeys.put("layout/activity_cw_add_single_plan_0", com.sysato.remoteAbroad.R.layout.activity_cw_add_single_plan);
      sKeys.put("layout/activity_cwtime_set_0", com.sysato.remoteAbroad.R.layout.activity_cwtime_set);
      sKeys.put("layout/activity_cycle_weekly_0", com.sysato.remoteAbroad.R.layout.activity_cycle_weekly);
      sKeys.put("layout/activity_delete_account_0", com.sysato.remoteAbroad.R.layout.activity_delete_account);
      sKeys.put("layout/activity_device_home_0", com.sysato.remoteAbroad.R.layout.activity_device_home);
      sKeys.put("layout/activity_device_serial_number_0", com.sysato.remoteAbroad.R.layout.activity_device_serial_number);
      sKeys.put("layout/activity_discharge_set_0", com.sysato.remoteAbroad.R.layout.activity_discharge_set);
      sKeys.put("layout/activity_drip_0", com.sysato.remoteAbroad.R.layout.activity_drip);
      sKeys.put("layout/activity_dsiplay_set_0", com.sysato.remoteAbroad.R.layout.activity_dsiplay_set);
      sKeys.put("layout/activity_f4pro_plan_0", com.sysato.remoteAbroad.R.layout.activity_f4pro_plan);
      sKeys.put("layout/activity_feedback_0", com.sysato.remoteAbroad.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_content_0", com.sysato.remoteAbroad.R.layout.activity_feedback_content);
      sKeys.put("layout/activity_firmware_update_0", com.sysato.remoteAbroad.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_firmware_update_content_0", com.sysato.remoteAbroad.R.layout.activity_firmware_update_content);
      sKeys.put("layout/activity_five_edit_plan_0", com.sysato.remoteAbroad.R.layout.activity_five_edit_plan);
      sKeys.put("layout/activity_five_flow_calibration_0", com.sysato.remoteAbroad.R.layout.activity_five_flow_calibration);
      sKeys.put("layout/activity_five_main_0", com.sysato.remoteAbroad.R.layout.activity_five_main);
      sKeys.put("layout/activity_five_plan_list_0", com.sysato.remoteAbroad.R.layout.activity_five_plan_list);
      sKeys.put("layout/activity_flow_calibration_0", com.sysato.remoteAbroad.R.layout.activity_flow_calibration);
      sKeys.put("layout/activity_flower_calibration_diagram_0", com.sysato.remoteAbroad.R.layout.activity_flower_calibration_diagram);
      sKeys.put("layout/activity_guide_image_0", com.sysato.remoteAbroad.R.layout.activity_guide_image);
      sKeys.put("layout/activity_guide_pages_0", com.sysato.remoteAbroad.R.layout.activity_guide_pages);
      sKeys.put("layout/activity_hydrate_set_0", com.sysato.remoteAbroad.R.layout.activity_hydrate_set);
      sKeys.put("layout/activity_hydration_func_0", com.sysato.remoteAbroad.R.layout.activity_hydration_func);
      sKeys.put("layout/activity_init_0", com.sysato.remoteAbroad.R.layout.activity_init);
      sKeys.put("layout/activity_kh_add_plan_0", com.sysato.remoteAbroad.R.layout.activity_kh_add_plan);
      sKeys.put("layout/activity_kh_calibration_0", com.sysato.remoteAbroad.R.layout.activity_kh_calibration);
      sKeys.put("layout/activity_kh_calibration_param_0", com.sysato.remoteAbroad.R.layout.activity_kh_calibration_param);
      sKeys.put("layout/activity_kh_detect_0", com.sysato.remoteAbroad.R.layout.activity_kh_detect);
      sKeys.put("layout/activity_kh_run_pump_0", com.sysato.remoteAbroad.R.layout.activity_kh_run_pump);
      sKeys.put("layout/activity_kh_threshold_0", com.sysato.remoteAbroad.R.layout.activity_kh_threshold);
      sKeys.put("layout/activity_liquid_elf_0", com.sysato.remoteAbroad.R.layout.activity_liquid_elf);
      sKeys.put("layout/activity_local_networ_conn_0", com.sysato.remoteAbroad.R.layout.activity_local_networ_conn);
      sKeys.put("layout/activity_local_network_0", com.sysato.remoteAbroad.R.layout.activity_local_network);
      sKeys.put("layout/activity_local_network_conn_device_0", com.sysato.remoteAbroad.R.layout.activity_local_network_conn_device);
      // Worked round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
      // getDataBinder with that id looks up 64, routes through (64 - 1) / 50 = 1, and accepts a
      // view whose tag is that same string.
      sKeys.put("layout/activity_main_0", com.sysato.remoteAbroad.R.layout.activity_main);
      sKeys.put("layout/activity_manual_input_0", com.sysato.remoteAbroad.R.layout.activity_manual_input);
      sKeys.put("layout/activity_other_device_0", com.sysato.remoteAbroad.R.layout.activity_other_device);
      sKeys.put("layout/activity_pilot_lamp_0", com.sysato.remoteAbroad.R.layout.activity_pilot_lamp);
      sKeys.put("layout/activity_plan_alarm_problem_0", com.sysato.remoteAbroad.R.layout.activity_plan_alarm_problem);
      sKeys.put("layout/activity_problem_list_0", com.sysato.remoteAbroad.R.layout.activity_problem_list);
      sKeys.put("layout/activity_qrcode_0", com.sysato.remoteAbroad.R.layout.activity_qrcode);
      sKeys.put("layout/activity_record_list_0", com.sysato.remoteAbroad.R.layout.activity_record_list);
      sKeys.put("layout/activity_rmp_or_flow_set_0", com.sysato.remoteAbroad.R.layout.activity_rmp_or_flow_set);
      sKeys.put("layout/activity_run_method_0", com.sysato.remoteAbroad.R.layout.activity_run_method);
      sKeys.put("layout/activity_select_device_0", com.sysato.remoteAbroad.R.layout.activity_select_device);
      sKeys.put("layout/activity_select_login_0", com.sysato.remoteAbroad.R.layout.activity_select_login);
      sKeys.put("layout/activity_select_time_0", com.sysato.remoteAbroad.R.layout.activity_select_time);
      sKeys.put("layout/activity_sensors_set_0", com.sysato.remoteAbroad.R.layout.activity_sensors_set);
      sKeys.put("layout/activity_set_container_0", com.sysato.remoteAbroad.R.layout.activity_set_container);
      sKeys.put("layout/activity_set_f4pro_name_0", com.sysato.remoteAbroad.R.layout.activity_set_f4pro_name);
      sKeys.put("layout/activity_set_name_0", com.sysato.remoteAbroad.R.layout.activity_set_name);
      sKeys.put("layout/activity_set_times_0", com.sysato.remoteAbroad.R.layout.activity_set_times);
      sKeys.put("layout/activity_solution_volume_0", com.sysato.remoteAbroad.R.layout.activity_solution_volume);
      sKeys.put("layout/activity_speed_set_0", com.sysato.remoteAbroad.R.layout.activity_speed_set);
      sKeys.put("layout/activity_start_0", com.sysato.remoteAbroad.R.layout.activity_start);
      sKeys.put("layout/activity_temp_calibration_0", com.sysato.remoteAbroad.R.layout.activity_temp_calibration);
      sKeys.put("layout/activity_temp_unit_0", com.sysato.remoteAbroad.R.layout.activity_temp_unit);
      sKeys.put("layout/activity_test_settings_0", com.sysato.remoteAbroad.R.layout.activity_test_settings);
      sKeys.put("layout/activity_timeout_details_0", com.sysato.remoteAbroad.R.layout.activity_timeout_details);
      sKeys.put("layout/activity_tube_setting_0", com.sysato.remoteAbroad.R.layout.activity_tube_setting);
      sKeys.put("layout/activity_tutorial_0", com.sysato.remoteAbroad.R.layout.activity_tutorial);
      sKeys.put("layout/activity_tutorial_info_0", com.sysato.remoteAbroad.R.layout.activity_tutorial_info);
      sKeys.put("layout/activity_user_0", com.sysato.remoteAbroad.R.layout.activity_user);
      sKeys.put("layout/activity_user_protocol_0", com.sysato.remoteAbroad.R.layout.activity_user_protocol);
      sKeys.put("layout/activity_weekly_plan_0", com.sysato.remoteAbroad.R.layout.activity_weekly_plan);
      sKeys.put("layout/activity_x1_pro_t_0", com.sysato.remoteAbroad.R.layout.activity_x1_pro_t);
      sKeys.put("layout/activity_x2s_evaporation_detail_0", com.sysato.remoteAbroad.R.layout.activity_x2s_evaporation_detail);
      sKeys.put("layout/activity_x2s_flow_calibration_0", com.sysato.remoteAbroad.R.layout.activity_x2s_flow_calibration);
      sKeys.put("layout/activity_x2s_main_0", com.sysato.remoteAbroad.R.layout.activity_x2s_main);
      sKeys.put("layout/activity_x2sr_add_plan_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_add_plan);
      sKeys.put("layout/activity_x2sr_conn_diagram_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_conn_diagram);
      sKeys.put("layout/activity_x2sr_correction_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_correction);
      sKeys.put("layout/activity_x2sr_discharge_set_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_discharge_set);
      sKeys.put("layout/activity_x2sr_flow_calibration_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_flow_calibration);
      sKeys.put("layout/activity_x2sr_main_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_main);
      sKeys.put("layout/activity_x2sr_quick_plan_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_quick_plan);
      sKeys.put("layout/activity_x2sr_salt_0", com.sysato.remoteAbroad.R.layout.activity_x2sr_salt);
      // Non-activity layouts follow the same key form, layout/<name>_0. A tag without the layout/
      // prefix or the _0 suffix is not a key, so getLayoutId returns 0 for it.
      sKeys.put("layout/common_dialog_0", com.sysato.remoteAbroad.R.layout.common_dialog);
      sKeys.put("layout/common_list_dialog_0", com.sysato.remoteAbroad.R.layout.common_list_dialog);
      sKeys.put("layout/common_title_0", com.sysato.remoteAbroad.R.layout.common_title);
      sKeys.put("layout/common_title_text_0", com.sysato.remoteAbroad.R.layout.common_title_text);
      sKeys.put("layout/country_list_0", com.sysato.remoteAbroad.R.layout.country_list);
      sKeys.put("layout/cycle_list_dialog_0", com.sysato.remoteAbroad.R.layout.cycle_list_dialog);
      sKeys.put("layout/dialog_5g_alarm_0", com.sysato.remoteAbroad.R.layout.dialog_5g_alarm);
      sKeys.put("layout/dialog_alarm_0", com.sysato.remoteAbroad.R.layout.dialog_alarm);
      sKeys.put("layout/dialog_check_picker_0", com.sysato.remoteAbroad.R.layout.dialog_check_picker);
      sKeys.put("layout/dialog_picker_time_0", com.sysato.remoteAbroad.R.layout.dialog_picker_time);
      sKeys.put("layout/dialog_sure_0", com.sysato.remoteAbroad.R.layout.dialog_sure);
      sKeys.put("layout/dialog_x2sr_alarm_0", com.sysato.remoteAbroad.R.layout.dialog_x2sr_alarm);
      sKeys.put("layout/five_bottle_fragment_0", com.sysato.remoteAbroad.R.layout.five_bottle_fragment);
      sKeys.put("layout/five_manual_fragment_0", com.sysato.remoteAbroad.R.layout.five_manual_fragment);
      sKeys.put("layout/five_plan_fragment_0", com.sysato.remoteAbroad.R.layout.five_plan_fragment);
      sKeys.put("layout/flowerpot_fragment_0", com.sysato.remoteAbroad.R.layout.flowerpot_fragment);
      sKeys.put("layout/flowerpot_manual_fragment_0", com.sysato.remoteAbroad.R.layout.flowerpot_manual_fragment);
      sKeys.put("layout/flowerpot_plan_fragment_0", com.sysato.remoteAbroad.R.layout.flowerpot_plan_fragment);
      sKeys.put("layout/fragment_f4pro_manual_0", com.sysato.remoteAbroad.R.layout.fragment_f4pro_manual);
      sKeys.put("layout/fragment_f4pro_plan_0", com.sysato.remoteAbroad.R.layout.fragment_f4pro_plan);
      sKeys.put("layout/fragment_manual_0", com.sysato.remoteAbroad.R.layout.fragment_manual);
      sKeys.put("layout/fragment_plan_0", com.sysato.remoteAbroad.R.layout.fragment_plan);
      sKeys.put("layout/fragment_set_0", com.sysato.remoteAbroad.R.layout.fragment_set);
      sKeys.put("layout/fragment_temp_sensor_0", com.sysato.remoteAbroad.R.layout.fragment_temp_sensor);
      sKeys.put("layout/fragment_x1pro_t_0", com.sysato.remoteAbroad.R.layout.fragment_x1pro_t);
      sKeys.put("layout/include_change_water_0", com.sysato.remoteAbroad.R.layout.include_change_water);
      sKeys.put("layout/include_wc_manual_0", com.sysato.remoteAbroad.R.layout.include_wc_manual);
      sKeys.put("layout/include_x2sr_exchange_manual_0", com.sysato.remoteAbroad.R.layout.include_x2sr_exchange_manual);
      sKeys.put("layout/include_x2sr_exchange_plan_0", com.sysato.remoteAbroad.R.layout.include_x2sr_exchange_plan);
      sKeys.put("layout/include_x2sr_status_sensors_0", com.sysato.remoteAbroad.R.layout.include_x2sr_status_sensors);
      sKeys.put("layout/item_alarm_list_0", com.sysato.remoteAbroad.R.layout.item_alarm_list);
      sKeys.put("layout/item_change_water_title_0", com.sysato.remoteAbroad.R.layout.item_change_water_title);
      sKeys.put("layout/item_cw_plan_list_0", com.sysato.remoteAbroad.R.layout.item_cw_plan_list);
      sKeys.put("layout/item_day_time_pricker_0", com.sysato.remoteAbroad.R.layout.item_day_time_pricker);
      sKeys.put("layout/item_five_plan_list_0", com.sysato.remoteAbroad.R.layout.item_five_plan_list);
      sKeys.put("layout/item_kh_plan_list_0", com.sysato.remoteAbroad.R.layout.item_kh_plan_list);
      sKeys.put("layout/item_plan_0", com.sysato.remoteAbroad.R.layout.item_plan);
      sKeys.put("layout/item_record_list_0", com.sysato.remoteAbroad.R.layout.item_record_list);
      sKeys.put("layout/item_time_pricker_0", com.sysato.remoteAbroad.R.layout.item_time_pricker);
      sKeys.put("layout/item_wc_pump_state_0", com.sysato.remoteAbroad.R.layout.item_wc_pump_state);
      sKeys.put("layout/item_weekly_plan_0", com.sysato.remoteAbroad.R.layout.item_weekly_plan);
      sKeys.put("layout/item_x2sr_exchange_title_0", com.sysato.remoteAbroad.R.layout.item_x2sr_exchange_title);
      sKeys.put("layout/item_x2sr_plan_list_0", com.sysato.remoteAbroad.R.layout.item_x2sr_plan_list);
      sKeys.put("layout/kh_data_fragment_0", com.sysato.remoteAbroad.R.layout.kh_data_fragment);
      sKeys.put("layout/kh_state_fragment_0", com.sysato.remoteAbroad.R.layout.kh_state_fragment);
      sKeys.put("layout/kh_test_fragment_0", com.sysato.remoteAbroad.R.layout.kh_test_fragment);
      sKeys.put("layout/load_more_footview_layout_0", com.sysato.remoteAbroad.R.layout.load_more_footview_layout);
      sKeys.put("layout/privacy_policy_dialog_0", com.sysato.remoteAbroad.R.layout.privacy_policy_dialog);
      sKeys.put("layout/qr_camera_0", com.sysato.remoteAbroad.R.layout.qr_camera);
      sKeys.put("layout/x1pro_t_calcium_0", com.sysato.remoteAbroad.R.layout.x1pro_t_calcium);
      sKeys.put("layout/x1pro_t_manual_0", com.sysato.remoteAbroad.R.layout.x1pro_t_manual);
      sKeys.put("layout/x1pro_t_plan_0", com.sysato.remoteAbroad.R.layout.x1pro_t_plan);
      sKeys.put("layout/x2s_change_manual_fragment_0", com.sysato.remoteAbroad.R.layout.x2s_change_manual_fragment);
      sKeys.put("layout/x2s_change_plan_fragment_0", com.sysato.remoteAbroad.R.layout.x2s_change_plan_fragment);
      sKeys.put("layout/x2s_change_set_fragment_0", com.sysato.remoteAbroad.R.layout.x2s_change_set_fragment);
      sKeys.put("layout/x2s_change_tank_fragment_0", com.sysato.remoteAbroad.R.layout.x2s_change_tank_fragment);
      sKeys.put("layout/x2sr_exchange_fragment_0", com.sysato.remoteAbroad.R.layout.x2sr_exchange_fragment);
      // Last of 164 entries, matching the count in INTERNAL_LAYOUT_ID_LOOKUP. A layout present
      // there but missing here can still be bound, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/x2sr_status_fragment_0", com.sysato.remoteAbroad.R.layout.x2sr_status_fragment);
    }
  }
}
