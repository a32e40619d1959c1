/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * instance. A static SparseIntArray first maps each R.layout id to a dense local number from 1 to
 * 168. getDataBinder then requires the root view to carry a tag and dispatches on that number: it
 * handles 1–100 in two switches of its own and hands 101–150 and 151–168 to getDataBinderFrom101
 * and getDataBinderFrom151. Every case accepts exactly one tag string and either constructs a
 * binding or throws IllegalArgumentException. Layout ids absent from the table yield null, and
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package com.meltavex.owner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RelativeListBinding;
import app.databinding.CalendarBinding;
import app.databinding.ListFooterBinding;
import app.databinding.CheckListBinding;
import app.databinding.AppBarListBinding;
import app.databinding.ToolbarViewPagerBinding;
import app.databinding.MainPageBinding;
import app.databinding.ToolbarLinearBinding;
import app.databinding.StepFormBinding;
import app.databinding.PageDetailBinding;
import app.databinding.FormBinding;
import app.databinding.FaceCollectionInfoBindingImpl;
import app.databinding.EditFormBinding;
import app.databinding.SwipeRefreshToolbarBinding;
import app.databinding.FormRatingBinding;
import app.databinding.RatingAndTagsBinding;
import app.databinding.RatingFormBinding;
import app.databinding.ClearInputFormBinding;
import app.databinding.RecyclerToolbarBinding2;
import app.databinding.ToolbarPageBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.ScrollableFormBinding2;
import app.databinding.FrameContentBinding;
import app.databinding.CellFormBinding;
import app.databinding.ProfileBinding3;
import app.databinding.RefreshListBinding;
import app.databinding.FitmentFormBinding2;
import app.databinding.OrderDetailBinding;
import app.databinding.FitmentStepBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.DetailBinding;
import app.databinding.RelativeListBinding2;
import app.databinding.ActivityHousekeepingBinding;
import app.databinding.SearchPageBindingImpl;
import app.databinding.EditTextToolbarBinding;
import app.databinding.EditFormBinding4;
import app.databinding.CheckListContentBinding;
import app.databinding.ItemEditBinding;
import app.databinding.LoginPasswordBinding;
import app.databinding.TabsDividerBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.ContainerRefreshListBinding;
import app.databinding.FormEditBinding;
import app.databinding.MainListBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ToolbarRecyclerPanelBinding;
import app.databinding.CheckPageBindingImpl;
import app.databinding.IncludedToolbarFormBinding;
import app.databinding.ImageGridBinding;
import app.databinding.EditFormContentBinding;
import app.databinding.FormBinding2;
import app.databinding.OrderAmountBinding;
import app.databinding.EditDetailBinding;
import app.databinding.ScrollableFormBinding;
import app.databinding.ProfileBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.HomeBannerBinding;
import app.databinding.RecordsBinding;
import app.databinding.TitleBarViewPagerBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ToolbarFourTextBinding;
import app.databinding.ActivityProductRecommendBindingImpl;
import app.databinding.RatingFormContentBinding;
import app.databinding.CheckableListBinding;
import app.databinding.RefreshFormBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.EditFormBinding3;
import app.databinding.RadioFormBinding;
import app.databinding.LoginFormBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ToolbarEditFormBinding;
import app.databinding.ToolbarTextBinding3;
import app.databinding.RecyclerToolbarBinding3;
import app.databinding.TabLayoutBinding;
import app.databinding.EditableFormBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarRecyclerListBinding;
import app.databinding.DualListBinding;
import app.databinding.GridViewBinding;
import app.databinding.ExpandableListBinding;
import app.databinding.ListBinding;
import app.databinding.CellGridBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.RelativeHeaderBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.ConstraintImageBinding2;
import app.databinding.RecyclerToolbarBinding4;
import app.databinding.ToolbarTextBinding;
import app.databinding.ToolbarImageBinding;
import app.databinding.EditTextFormBinding2;
import app.databinding.FormWithToolbarBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.WebPageBinding;
import app.databinding.StatusBinding;
import app.databinding.ThreeTextBinding2;
import app.databinding.ThreeTextBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.VehicleInputFormBinding;
import app.databinding.FiveTextRowBinding;
import app.databinding.NumInputItemBinding;
import app.databinding.StatusItemBinding3;
import app.databinding.TextListBinding;
import app.databinding.RatingItemBinding;
import app.databinding.SingleImageBinding;
import app.databinding.ImageStripBinding;
import app.databinding.RelativeRootBinding;
import app.databinding.HomeBinding;
import app.databinding.EditListBinding2;
import app.databinding.ContentListBinding;
import app.databinding.NetworkListBinding;
import app.databinding.MenuGridItemBinding;
import app.databinding.HomeBinding2;
import app.databinding.StatusItemBinding;
import app.databinding.TitleItemBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.SingleTextRowBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.RecyclerStatusBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.RatingDetailBinding;
import app.databinding.TitleListBinding2;
import app.databinding.ImageTextsBinding;
import app.databinding.DividerItemBinding;
import app.databinding.TagFlowBinding;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.InputFormBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.SquareFrameBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.SquareFrameBinding2;
import app.databinding.FrameImageBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.StatusItemBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.TextCardBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.ItemIconTextBinding;
import app.databinding.ImageTextItemBinding2;
import app.databinding.SingleItemBinding;
import app.databinding.SingleLabelBinding;
import app.databinding.LabelBinding;
import app.databinding.ImageTextBinding4;
import app.databinding.IconTextBinding;
import app.databinding.CounterBinding;
import app.databinding.TitleItemBinding2;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ItemBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.LinearTextBinding;
import app.databinding.EditTextBinding;
import app.databinding.ImageInfoBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.IconGridBinding2;
import app.databinding.ListTextBinding;
import app.databinding.SimpleRelativeBinding;
import app.databinding.RatingHeaderBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.TitleBarBinding;
import app.databinding.ToolbarBinding;
import app.databinding.RelativeImageBinding;
import app.databinding.IconGridBinding;
import app.databinding.EditTextFormBinding;

/**
 * Keeps no instance fields, so every result depends only on the arguments and the static lookup
 * table, and separate instances behave identically. Adding a layout takes three coordinated edits:
 * a new local id constant, a put in the static block, and a case in the switch whose range covers
 * the new number. Missing any one of them either leaves the layout unknown (null result) or leaves
 * a known id with no case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder relies on that to tell an unknown layout (0) from a known one (1 or more).
   */
  private static final int LAYOUT_ACTIVITYADDRESSADMINISTRATION = 1;

  /**
   * Ids rise by exactly one with no gaps, which keeps the constants in the same order as the puts
   * and the cases. The switches compare values, not names, so two constants sharing a value would
   * make the Java switch fail to compile.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTTIME = 2;

  private static final int LAYOUT_ACTIVITYAUTHORITYMANAGER = 3;

  private static final int LAYOUT_ACTIVITYBLUETOOTHKEYSELECT = 4;

  private static final int LAYOUT_ACTIVITYBUILDINGKEY = 5;

  private static final int LAYOUT_ACTIVITYBUTLERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBUTLERTEAM = 7;

  private static final int LAYOUT_ACTIVITYBUYRUBBISH = 8;

  private static final int LAYOUT_ACTIVITYCLOSEANACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 10;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 12;

  private static final int LAYOUT_ACTIVITYCONSTRUCTORREGISTER = 13;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 14;

  private static final int LAYOUT_ACTIVITYEDITCAR = 15;

  private static final int LAYOUT_ACTIVITYEVALUATE = 16;

  private static final int LAYOUT_ACTIVITYEVALUATELAYOUT = 17;

  private static final int LAYOUT_ACTIVITYEVALUATEORDERS = 18;

  /**
   * Id 19 pairs with ClearInputFormBinding in the dispatch, while FaceCollectionInfoBindingImpl is
   * bound to id 13. The class names do not follow the constant names, so read the case body before
   * assuming which binding a layout gets.
   */
  private static final int LAYOUT_ACTIVITYFACECOLLECTIONINFO = 19;

  private static final int LAYOUT_ACTIVITYFACEDATAMANAGE = 20;

  private static final int LAYOUT_ACTIVITYFACEKEYSELECT = 21;

  private static final int LAYOUT_ACTIVITYFACEREGISTRATION = 22;

  private static final int LAYOUT_ACTIVITYFITMENT = 23;

  private static final int LAYOUT_ACTIVITYFITMENTBILLDETAIL = 24;

  private static final int LAYOUT_ACTIVITYFITMENTCOMPANYFORM = 25;

  private static final int LAYOUT_ACTIVITYFITMENTPAYRESULT = 26;

  private static final int LAYOUT_ACTIVITYFITMENTRECORD = 27;

  private static final int LAYOUT_ACTIVITYFITMENTREGISTER = 28;

  private static final int LAYOUT_ACTIVITYFITMENTVOUCHER = 29;

  private static final int LAYOUT_ACTIVITYGARBAGE = 30;

  private static final int LAYOUT_ACTIVITYGUIDE = 31;

  private static final int LAYOUT_ACTIVITYHISTORICALDETAILS = 32;

  private static final int LAYOUT_ACTIVITYHISTORYLIST = 33;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPING = 34;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPERMESSAGE = 35;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGCOMPLAINT = 36;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYLOGOFF = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYLOGINCHECK = 40;

  /**
   * Id 41 falls in the first switch of getDataBinder, which holds ids 1 through 50, so it is
   * resolved without touching the helper methods.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 41;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 42;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 43;

  private static final int LAYOUT_ACTIVITYMINEADDHOUSE = 44;

  private static final int LAYOUT_ACTIVITYMINECAR = 45;

  private static final int LAYOUT_ACTIVITYMINEEDITINFO = 46;

  private static final int LAYOUT_ACTIVITYMINEHOUSE = 47;

  private static final int LAYOUT_ACTIVITYMINEHOUSEORDER = 48;

  private static final int LAYOUT_ACTIVITYMINESETTING = 49;

  /**
   * Id 50 is the last case of the first switch in getDataBinder. A lookup for any id from 51
   * onward passes through that switch without a match and reaches the second one.
   */
  private static final int LAYOUT_ACTIVITYMYORDER = 50;

  /**
   * Id 51 opens the second switch in getDataBinder, which covers 51 through 100.
   */
  private static final int LAYOUT_ACTIVITYNEWBUTLERDETAIL = 51;

  private static final int LAYOUT_ACTIVITYNEWINVOICETITLE = 52;

  private static final int LAYOUT_ACTIVITYONLINEPAYMENT = 53;

  private static final int LAYOUT_ACTIVITYOPENINVOICE = 54;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 55;

  private static final int LAYOUT_ACTIVITYORDERPAYMENTRESULT = 56;

  private static final int LAYOUT_ACTIVITYPARKINGPAYMENTRESULT = 57;

  private static final int LAYOUT_ACTIVITYPAYMENTOVERVIEW = 58;

  private static final int LAYOUT_ACTIVITYPAYMENTRECORDS = 59;

  private static final int LAYOUT_ACTIVITYPICTUREBROWSING = 60;

  private static final int LAYOUT_ACTIVITYPREPAYRECHARGE = 61;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 62;

  private static final int LAYOUT_ACTIVITYPRODUCTRECOMMEND = 63;

  private static final int LAYOUT_ACTIVITYPROPERTYEVALUATION = 64;

  /**
   * Ids 65 and 96 both construct ToolbarListBinding, so two different layout tags lead to
   * instances of the same binding class.
   */
  private static final int LAYOUT_ACTIVITYPROPERTYEVALUATIONTIPS = 65;

  private static final int LAYOUT_ACTIVITYPROPERTYINVOICE = 66;

  private static final int LAYOUT_ACTIVITYPROPERTYNOTICE = 67;

  private static final int LAYOUT_ACTIVITYPROPERTYPAYMENTRECORD = 68;

  private static final int LAYOUT_ACTIVITYPROPERTYSPECIALEVENTS = 69;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 70;

  private static final int LAYOUT_ACTIVITYPUBLISHBUTLERMSG = 71;

  private static final int LAYOUT_ACTIVITYREFUND = 72;

  private static final int LAYOUT_ACTIVITYREGISTER = 73;

  private static final int LAYOUT_ACTIVITYREGISTERTIPS = 74;

  private static final int LAYOUT_ACTIVITYRELEASEPASS = 75;

  private static final int LAYOUT_ACTIVITYREPAIRTIPS = 76;

  private static final int LAYOUT_ACTIVITYREPORTEVENTDETAILS = 77;

  private static final int LAYOUT_ACTIVITYREPORTEVENTLIST = 78;

  private static final int LAYOUT_ACTIVITYREPORTREPAIR = 79;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 80;

  private static final int LAYOUT_ACTIVITYSELECTINVOICETITLE = 81;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 82;

  private static final int LAYOUT_ACTIVITYSELECTPIC = 83;

  private static final int LAYOUT_ACTIVITYSELECTPROPERTY = 84;

  private static final int LAYOUT_ACTIVITYSELECTSPACE = 85;

  private static final int LAYOUT_ACTIVITYSERVICEEVALUATE = 86;

  private static final int LAYOUT_ACTIVITYSETFINDPASSWORD = 87;

  private static final int LAYOUT_ACTIVITYSETTINGVERSION = 88;

  private static final int LAYOUT_ACTIVITYSIGNINGLIST = 89;

  private static final int LAYOUT_ACTIVITYSPLASH = 90;

  private static final int LAYOUT_ACTIVITYSYSPERMISSION = 91;

  private static final int LAYOUT_ACTIVITYSYSTEMATICNOTIFICATION = 92;

  private static final int LAYOUT_ACTIVITYTIPINFO = 93;

  private static final int LAYOUT_ACTIVITYVERIFICATIONFINDPASSWORD = 94;

  private static final int LAYOUT_ACTIVITYVISITORSINVITED = 95;

  private static final int LAYOUT_ACTIVITYVISITORSINVITEDTIPS = 96;

  private static final int LAYOUT_ACTIVITYWEBVIEWLAYOUT = 97;

  /**
   * Id 98 names an adapter row layout yet sits in the same numbering as the screens. The prefix of
   * a layout name has no effect on which method handles it; only the numeric value does.
   */
  private static final int LAYOUT_ADAPTERREPORTLIST = 98;

  /**
   * Dialog layouts take ids 99 to 105 and straddle the split at 100. Ids 99 and 100 are resolved
   * inside getDataBinder, and ids 101 to 105 are resolved by getDataBinderFrom101.
   */
  private static final int LAYOUT_DIALOGBOTTOMMENUGENDER = 99;

  /**
   * Id 100 is the highest value handled directly inside getDataBinder; its case is the last one of
   * the second switch.
   */
  private static final int LAYOUT_DIALOGBOTTOMMENUIDENTITY = 100;

  /**
   * Id 101 is the first value that reaches the block arithmetic. Because (101 - 1) / 50 = 2, it is
   * handled by getDataBinderFrom101.
   */
  private static final int LAYOUT_DIALOGBUY = 101;

  private static final int LAYOUT_DIALOGCARNO = 102;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMCONFIRM = 103;

  private static final int LAYOUT_DIALOGINPUT = 104;

  private static final int LAYOUT_DIALOGPAYSELECTLAYOUT = 105;

  private static final int LAYOUT_DISPOSEEMPLOYEEADAPTER = 106;

  private static final int LAYOUT_EVALUATEEMPLOYITEMLAYOUT = 107;

  private static final int LAYOUT_EVENTDETAILSIMAGELAYOUT = 108;

  private static final int LAYOUT_FITMENTSTEPS = 109;

  /**
   * Fragment layouts occupy ids 110 through 115. All of them are resolved by getDataBinderFrom101,
   * because (110 - 1) / 50 and (115 - 1) / 50 both equal 2.
   */
  private static final int LAYOUT_FRAGMENTGROUPPURCHASEMAIN = 110;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 111;

  private static final int LAYOUT_FRAGMENTMESSAGEFEEDBACK = 112;

  private static final int LAYOUT_FRAGMENTMINEMAIN = 113;

  private static final int LAYOUT_FRAGMENTMYREPORTLIST = 114;

  private static final int LAYOUT_FRAGMENTSERVERMAIN = 115;

  /**
   * Item layouts start at id 116 and span both helper methods: 116–150 are handled in
   * getDataBinderFrom101 and 151–154 in getDataBinderFrom151.
   */
  private static final int LAYOUT_ITEMADDRESSADMINISTRATION = 116;

  private static final int LAYOUT_ITEMALLSERVICES = 117;

  private static final int LAYOUT_ITEMBUILDINGKEY = 118;

  private static final int LAYOUT_ITEMBUTLERTEAM = 119;

  private static final int LAYOUT_ITEMCAR = 120;

  private static final int LAYOUT_ITEMCITY = 121;

  private static final int LAYOUT_ITEMDETAILSDISPOSEEMPLOYEE = 122;

  private static final int LAYOUT_ITEMDETAILSDISPOSERESULT = 123;

  private static final int LAYOUT_ITEMDETAILSEVALUATEEVENT = 124;

  private static final int LAYOUT_ITEMDETAILSEVENTDES = 125;

  private static final int LAYOUT_ITEMDETAILSPROGRESSHISTORY = 126;

  private static final int LAYOUT_ITEMDETAILSPROGRESSITEM = 127;

  private static final int LAYOUT_ITEMDETAILSREPORTBASE = 128;

  private static final int LAYOUT_ITEMDOORKEY = 129;

  private static final int LAYOUT_ITEMEDITCAR = 130;

  private static final int LAYOUT_ITEMGRIDIMAGE = 131;

  private static final int LAYOUT_ITEMGRIDIMAGEADD = 132;

  private static final int LAYOUT_ITEMGRIDIMAGETAKEPHOTO = 133;

  private static final int LAYOUT_ITEMGRIDIMAGES = 134;

  private static final int LAYOUT_ITEMGRIDIMAGESADD = 135;

  private static final int LAYOUT_ITEMGRIDIMAGESTAKEPHOTO = 136;

  private static final int LAYOUT_ITEMHISTORYLIST = 137;

  private static final int LAYOUT_ITEMHOUSECHILD = 138;

  private static final int LAYOUT_ITEMIMAGEDETAIL = 139;

  private static final int LAYOUT_ITEMMESSAGENOTIFICATION = 140;

  private static final int LAYOUT_ITEMMINEHOUSECOMMUNITYLAYOUT = 141;

  private static final int LAYOUT_ITEMMINEHOUSEMEMBERLAYOUT = 142;

  private static final int LAYOUT_ITEMORDERDETAILS = 143;

  private static final int LAYOUT_ITEMOTHERLOCATION = 144;

  private static final int LAYOUT_ITEMPARKINGTIMELIMIT = 145;

  private static final int LAYOUT_ITEMPICTUREBROWSING = 146;

  private static final int LAYOUT_ITEMPROPERTYCHILD = 147;

  private static final int LAYOUT_ITEMPROPERTYPARENT = 148;

  private static final int LAYOUT_ITEMRECORDS = 149;

  /**
   * Id 150 is the last one for getDataBinderFrom101, since (150 - 1) / 50 = 2 while 151 already
   * yields 3.
   */
  private static final int LAYOUT_ITEMREPORTEVENT = 150;

  /**
   * Id 151 is the first one for getDataBinderFrom151, since (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMSELECTLOCATION = 151;

  private static final int LAYOUT_ITEMSELECTORGSPACE = 152;

  private static final int LAYOUT_ITEMSELECTORGSPACEALL = 153;

  private static final int LAYOUT_ITEMWRITEOFFRECORD = 154;

  /**
   * The shared views with the layout_ prefix start at 155. Together with the remaining ids up to
   * 168, they all belong to getDataBinderFrom151.
   */
  private static final int LAYOUT_LAYOUTCELLINPUTVIEW = 155;

  private static final int LAYOUT_LAYOUTCELLVIEW = 156;

  private static final int LAYOUT_LAYOUTCOLLECTIONSTEP = 157;

  private static final int LAYOUT_LAYOUTFITMENTSTEPVIEW = 158;

  private static final int LAYOUT_LAYOUTUPLOADFILEPANEL = 159;

  private static final int LAYOUT_LOADINGEMPTYLAYOUT = 160;

  private static final int LAYOUT_NETWORKERRORLAYOUT = 161;

  private static final int LAYOUT_RECORDSTOOLBARLAYOUT = 162;

  private static final int LAYOUT_RECYCLERVIEWLAYOUT = 163;

  private static final int LAYOUT_TITLEBARLAYOUT = 164;

  private static final int LAYOUT_TOOLBARLAYOUTCOMMON = 165;

  private static final int LAYOUT_TOPARROWBRANDLOGOLAYOUT = 166;

  private static final int LAYOUT_VIEWMULTIIMAGES = 167;

  /**
   * Id 168 is the highest. (168 - 1) / 50 = 3 keeps it in getDataBinderFrom151, and any id up to
   * 200 would land there too. An id of 201 would give methodIndex 4, which no branch handles, so
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_VIEWNUMINPUT = 168;

  /**
   * Translates R.layout ids, which are arbitrary large integers, into the dense local ids above,
   * so the switches can work on small consecutive values. The initial capacity of 168 equals the
   * number of puts in the static block, so the array does not have to grow while it is filled.
   * SparseIntArray finds keys by binary search over its sorted key array.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Runs once during class initialization, before getDataBinder can read the table. Each key
    // must be a distinct R.layout id; putting the same key twice would keep only the later local
    // id, and the earlier layout's case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_administration, LAYOUT_ACTIVITYADDRESSADMINISTRATION);
        // Puts follow the order of the constants, but SparseIntArray keeps its keys sorted itself,
        // so the order of these lines does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_time, LAYOUT_ACTIVITYAPPOINTMENTTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authority_manager, LAYOUT_ACTIVITYAUTHORITYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blue_tooth_key_select, LAYOUT_ACTIVITYBLUETOOTHKEYSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_building_key, LAYOUT_ACTIVITYBUILDINGKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_butler_detail, LAYOUT_ACTIVITYBUTLERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_butler_team, LAYOUT_ACTIVITYBUTLERTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_rubbish, LAYOUT_ACTIVITYBUYRUBBISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_an_account, LAYOUT_ACTIVITYCLOSEANACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_details, LAYOUT_ACTIVITYCOMMODITYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constructor_register, LAYOUT_ACTIVITYCONSTRUCTORREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_car, LAYOUT_ACTIVITYEDITCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_layout, LAYOUT_ACTIVITYEVALUATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_orders, LAYOUT_ACTIVITYEVALUATEORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_collection_info, LAYOUT_ACTIVITYFACECOLLECTIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_data_manage, LAYOUT_ACTIVITYFACEDATAMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_key_select, LAYOUT_ACTIVITYFACEKEYSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_registration, LAYOUT_ACTIVITYFACEREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment, LAYOUT_ACTIVITYFITMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_bill_detail, LAYOUT_ACTIVITYFITMENTBILLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_company_form, LAYOUT_ACTIVITYFITMENTCOMPANYFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_pay_result, LAYOUT_ACTIVITYFITMENTPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_record, LAYOUT_ACTIVITYFITMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_register, LAYOUT_ACTIVITYFITMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_voucher, LAYOUT_ACTIVITYFITMENTVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garbage, LAYOUT_ACTIVITYGARBAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_details, LAYOUT_ACTIVITYHISTORICALDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_list, LAYOUT_ACTIVITYHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_keeping, LAYOUT_ACTIVITYHOUSEKEEPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeper_message, LAYOUT_ACTIVITYHOUSEKEEPERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_complaint, LAYOUT_ACTIVITYHOUSEKEEPINGCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_check, LAYOUT_ACTIVITYLOGINCHECK);
        // R resolves to com.meltavex.owner.R here, since it is neither imported nor qualified.
        // Renaming or deleting a layout file therefore breaks compilation at this reference
        // instead of silently breaking dispatch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notification, LAYOUT_ACTIVITYMESSAGENOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_add_house, LAYOUT_ACTIVITYMINEADDHOUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_car, LAYOUT_ACTIVITYMINECAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_edit_info, LAYOUT_ACTIVITYMINEEDITINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_house, LAYOUT_ACTIVITYMINEHOUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_house_order, LAYOUT_ACTIVITYMINEHOUSEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_butler_detail, LAYOUT_ACTIVITYNEWBUTLERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_invoice_title, LAYOUT_ACTIVITYNEWINVOICETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_payment, LAYOUT_ACTIVITYONLINEPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_invoice, LAYOUT_ACTIVITYOPENINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_payment_result, LAYOUT_ACTIVITYORDERPAYMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_payment_result, LAYOUT_ACTIVITYPARKINGPAYMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_overview, LAYOUT_ACTIVITYPAYMENTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_records, LAYOUT_ACTIVITYPAYMENTRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_browsing, LAYOUT_ACTIVITYPICTUREBROWSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepay_recharge, LAYOUT_ACTIVITYPREPAYRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_recommend, LAYOUT_ACTIVITYPRODUCTRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_evaluation, LAYOUT_ACTIVITYPROPERTYEVALUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_evaluation_tips, LAYOUT_ACTIVITYPROPERTYEVALUATIONTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_invoice, LAYOUT_ACTIVITYPROPERTYINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_notice, LAYOUT_ACTIVITYPROPERTYNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_payment_record, LAYOUT_ACTIVITYPROPERTYPAYMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_special_events, LAYOUT_ACTIVITYPROPERTYSPECIALEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_butler_msg, LAYOUT_ACTIVITYPUBLISHBUTLERMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_tips, LAYOUT_ACTIVITYREGISTERTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_pass, LAYOUT_ACTIVITYRELEASEPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_tips, LAYOUT_ACTIVITYREPAIRTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_event_details, LAYOUT_ACTIVITYREPORTEVENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_event_list, LAYOUT_ACTIVITYREPORTEVENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_repair, LAYOUT_ACTIVITYREPORTREPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_invoice_title, LAYOUT_ACTIVITYSELECTINVOICETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pic, LAYOUT_ACTIVITYSELECTPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_property, LAYOUT_ACTIVITYSELECTPROPERTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_space, LAYOUT_ACTIVITYSELECTSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_evaluate, LAYOUT_ACTIVITYSERVICEEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_findpassword, LAYOUT_ACTIVITYSETFINDPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_version, LAYOUT_ACTIVITYSETTINGVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signing_list, LAYOUT_ACTIVITYSIGNINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_permission, LAYOUT_ACTIVITYSYSPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_systematic_notification, LAYOUT_ACTIVITYSYSTEMATICNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip_info, LAYOUT_ACTIVITYTIPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_findpassword, LAYOUT_ACTIVITYVERIFICATIONFINDPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitors_invited, LAYOUT_ACTIVITYVISITORSINVITED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitors_invited_tips, LAYOUT_ACTIVITYVISITORSINVITEDTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_layout, LAYOUT_ACTIVITYWEBVIEWLAYOUT);
        // Non-activity layouts are registered in the same table. From this line on, the puts cover
        // adapters, dialogs, fragments, item rows and shared views, ids 98 to 168.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_report_list, LAYOUT_ADAPTERREPORTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_menu_gender, LAYOUT_DIALOGBOTTOMMENUGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_menu_identity, LAYOUT_DIALOGBOTTOMMENUIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy, LAYOUT_DIALOGBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_no, LAYOUT_DIALOGCARNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_confirm, LAYOUT_DIALOGCOMMONBOTTOMCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_select_layout, LAYOUT_DIALOGPAYSELECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dispose_employee_adapter, LAYOUT_DISPOSEEMPLOYEEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_employ_item_layout, LAYOUT_EVALUATEEMPLOYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_image_layout, LAYOUT_EVENTDETAILSIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fitment_steps, LAYOUT_FITMENTSTEPS);
        // Fragment layouts are registered exactly like activities; the table records no difference
        // in what hosts a layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_purchase_main, LAYOUT_FRAGMENTGROUPPURCHASEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_feedback, LAYOUT_FRAGMENTMESSAGEFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_main, LAYOUT_FRAGMENTMINEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_report_list, LAYOUT_FRAGMENTMYREPORTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_main, LAYOUT_FRAGMENTSERVERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_administration, LAYOUT_ITEMADDRESSADMINISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_services, LAYOUT_ITEMALLSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_building_key, LAYOUT_ITEMBUILDINGKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_butler_team, LAYOUT_ITEMBUTLERTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car, LAYOUT_ITEMCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_dispose_employee, LAYOUT_ITEMDETAILSDISPOSEEMPLOYEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_dispose_result, LAYOUT_ITEMDETAILSDISPOSERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_evaluate_event, LAYOUT_ITEMDETAILSEVALUATEEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_event_des, LAYOUT_ITEMDETAILSEVENTDES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_progress_history, LAYOUT_ITEMDETAILSPROGRESSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_progress_item, LAYOUT_ITEMDETAILSPROGRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_report_base, LAYOUT_ITEMDETAILSREPORTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_door_key, LAYOUT_ITEMDOORKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_car, LAYOUT_ITEMEDITCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image, LAYOUT_ITEMGRIDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image_add, LAYOUT_ITEMGRIDIMAGEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image_take_photo, LAYOUT_ITEMGRIDIMAGETAKEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_images, LAYOUT_ITEMGRIDIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_images_add, LAYOUT_ITEMGRIDIMAGESADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_images_take_photo, LAYOUT_ITEMGRIDIMAGESTAKEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_list, LAYOUT_ITEMHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_child, LAYOUT_ITEMHOUSECHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_detail, LAYOUT_ITEMIMAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_notification, LAYOUT_ITEMMESSAGENOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_house_community_layout, LAYOUT_ITEMMINEHOUSECOMMUNITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_house_member_layout, LAYOUT_ITEMMINEHOUSEMEMBERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details, LAYOUT_ITEMORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_location, LAYOUT_ITEMOTHERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_time_limit, LAYOUT_ITEMPARKINGTIMELIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_browsing, LAYOUT_ITEMPICTUREBROWSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_child, LAYOUT_ITEMPROPERTYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_parent, LAYOUT_ITEMPROPERTYPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_records, LAYOUT_ITEMRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_event, LAYOUT_ITEMREPORTEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_location, LAYOUT_ITEMSELECTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_org_space, LAYOUT_ITEMSELECTORGSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_org_space_all, LAYOUT_ITEMSELECTORGSPACEALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_off_record, LAYOUT_ITEMWRITEOFFRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cell_input_view, LAYOUT_LAYOUTCELLINPUTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cell_view, LAYOUT_LAYOUTCELLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection_step, LAYOUT_LAYOUTCOLLECTIONSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fitment_step_view, LAYOUT_LAYOUTFITMENTSTEPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upload_file_panel, LAYOUT_LAYOUTUPLOADFILEPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_empty_layout, LAYOUT_LOADINGEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error_layout, LAYOUT_NETWORKERRORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_toolbar_layout, LAYOUT_RECORDSTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_layout, LAYOUT_RECYCLERVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_layout, LAYOUT_TITLEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_common, LAYOUT_TOOLBARLAYOUTCOMMON);
        // The key and the constant are paired by this put alone. The constant's wording does not
        // have to match the resource name for dispatch to work.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_arrow_logan_logo_layout, LAYOUT_TOPARROWBRANDLOGOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_images, LAYOUT_VIEWMULTIIMAGES);
        // This is the last of 168 puts; with it the table holds every local id from 1 to 168
        // exactly once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_input, LAYOUT_VIEWNUMINPUT);
  }

  /**
   * Lists the other mappers this one relies on: exactly one, the mapper from
   * androidx.databinding.library.baseAdapters. A new list and a new mapper instance are built on
   * every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. It translates layoutId to a local id and returns null if the id
   * is unknown. It then insists on a non-null tag and finds the case for the local id, whose tag
   * check decides between building the binding and throwing. For example, R.layout.activity_login
   * becomes 39, the first switch matches, and a tag of "layout/activity_login_0" yields an
   * ItemEditBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a layoutId that was never put, i.e. any layout not
    // registered in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip all checks, including the tag check, and fall through to return null;
    // only known layouts require a tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view given by the caller, and each case compares it against
      // one exact string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot match any case. This therefore fails early
      // with a RuntimeException instead of reaching the IllegalArgumentException inside a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50. The switch has no default, so any other id drops through to the
      // second switch unchanged.
      switch(localizedLayoutId) {
        // Every case follows this shape: a literal-first equals, so a non-String tag simply fails
        // the comparison instead of causing a cast error. It is then followed by construction of
        // the binding with the caller's component and view.
        case  LAYOUT_ACTIVITYADDRESSADMINISTRATION: {
          if("layout/activity_address_administration_0".equals(tag)) {
            return new RelativeListBinding(bindingComponent, view);
          }
          // Reached when the id is right but the tag differs, for example when a view inflated
          // from another layout is passed with this layoutId. The message shows both the expected
          // layout name and the received tag.
          throw new IllegalArgumentException("The tag for activity_address_administration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENTTIME: {
          // Only the exact string with the _0 suffix passes. A tag such as
          // "layout/activity_appointment_time_1" would reach the throw below.
          if("layout/activity_appointment_time_0".equals(tag)) {
            return new CalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORITYMANAGER: {
          // Id 3 builds HomeBinding2, a different class from HomeBinding, which fragment_home_main
          // (id 111) builds in getDataBinderFrom101.
          if("layout/activity_authority_manager_0".equals(tag)) {
            return new HomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authority_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTHKEYSELECT: {
          if("layout/activity_blue_tooth_key_select_0".equals(tag)) {
            return new ListFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_blue_tooth_key_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUILDINGKEY: {
          // Id 5 yields CheckListBinding. CheckListContentBinding, a separate class, belongs to
          // activity_log_off at id 38.
          if("layout/activity_building_key_0".equals(tag)) {
            return new CheckListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_building_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUTLERDETAIL: {
          if("layout/activity_butler_detail_0".equals(tag)) {
            return new AppBarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_butler_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUTLERTEAM: {
          if("layout/activity_butler_team_0".equals(tag)) {
            // Id 7 builds ToolbarViewPagerBinding. activity_guide (id 31) uses the separate
            // ViewPagerBinding, and activity_picture_browsing (id 60) uses
            // TitleBarViewPagerBinding.
            return new ToolbarViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_butler_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYRUBBISH: {
          if("layout/activity_buy_rubbish_0".equals(tag)) {
            return new MainPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_rubbish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSEANACCOUNT: {
          if("layout/activity_close_an_account_0".equals(tag)) {
            return new ToolbarLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_an_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if("layout/activity_collection_0".equals(tag)) {
            return new StepFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAILS: {
          if("layout/activity_commodity_details_0".equals(tag)) {
            return new PageDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if("layout/activity_confirm_order_0".equals(tag)) {
            // Id 12 builds FormBinding; FormBinding2 serves activity_new_invoice_title at id 52 in
            // the second switch.
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTRUCTORREGISTER: {
          if("layout/activity_constructor_register_0".equals(tag)) {
            // Id 13 is activity_constructor_register, yet the class built is
            // FaceCollectionInfoBindingImpl. The layout whose name matches that class,
            // activity_face_collection_info (id 19), builds ClearInputFormBinding, so follow the
            // case bodies, not the names, when tracing a layout to its binding.
            return new FaceCollectionInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_constructor_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if("layout/activity_edit_address_0".equals(tag)) {
            // Id 14 builds EditFormBinding. EditFormBinding4 (id 37) and EditFormBinding3 (id 71)
            // are separate classes for other layouts.
            return new EditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCAR: {
          if("layout/activity_edit_car_0".equals(tag)) {
            // Id 15 (activity_edit_car) builds SwipeRefreshToolbarBinding, while the row layout
            // item_edit_car at id 130 builds InputFormBinding in getDataBinderFrom101.
            return new SwipeRefreshToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATE: {
          if("layout/activity_evaluate_0".equals(tag)) {
            // Ids 16, 17 and 18 are neighbouring evaluation layouts but build three different
            // classes: FormRatingBinding, RatingAndTagsBinding and RatingFormBinding.
            return new FormRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATELAYOUT: {
          if("layout/activity_evaluate_layout_0".equals(tag)) {
            return new RatingAndTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEORDERS: {
          if("layout/activity_evaluate_orders_0".equals(tag)) {
            return new RatingFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECOLLECTIONINFO: {
          if("layout/activity_face_collection_info_0".equals(tag)) {
            return new ClearInputFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_collection_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEDATAMANAGE: {
          if("layout/activity_face_data_manage_0".equals(tag)) {
            // Id 20 builds RecyclerToolbarBinding2, one of four numbered siblings. The others are
            // RecyclerToolbarBinding (id 42), RecyclerToolbarBinding3 (id 77) and
            // RecyclerToolbarBinding4 (id 91).
            return new RecyclerToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_data_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEKEYSELECT: {
          if("layout/activity_face_key_select_0".equals(tag)) {
            return new ToolbarPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_key_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEREGISTRATION: {
          if("layout/activity_face_registration_0".equals(tag)) {
            // Id 22 builds CameraPreviewBinding. Like every case, it inspects only the tag string,
            // not the view hierarchy below the root.
            return new CameraPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENT: {
          if("layout/activity_fitment_0".equals(tag)) {
            return new FrameContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTBILLDETAIL: {
          if("layout/activity_fitment_bill_detail_0".equals(tag)) {
            // Id 24 builds ScrollableFormBinding2; ScrollableFormBinding belongs to
            // activity_order_details at id 55.
            return new ScrollableFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTCOMPANYFORM: {
          if("layout/activity_fitment_company_form_0".equals(tag)) {
            return new CellFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_company_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTPAYRESULT: {
          if("layout/activity_fitment_pay_result_0".equals(tag)) {
            // Id 26 builds ProfileBinding3. ProfileBinding2 (id 46) and ProfileBinding (id 56)
            // belong to other layouts.
            return new ProfileBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTRECORD: {
          if("layout/activity_fitment_record_0".equals(tag)) {
            // Id 27 builds RefreshListBinding and id 69 builds RefreshListBinding2. Each class is
            // produced only for its own tag.
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTREGISTER: {
          if("layout/activity_fitment_register_0".equals(tag)) {
            // Id 28 builds FitmentFormBinding2; no unsuffixed FitmentFormBinding is built anywhere
            // in this mapper.
            return new FitmentFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITMENTVOUCHER: {
          if("layout/activity_fitment_voucher_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitment_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGARBAGE: {
          if("layout/activity_garbage_0".equals(tag)) {
            // Id 30 (activity_garbage) builds FitmentStepBinding, which is separate from the
            // binding for layout_fitment_step_view (id 158, IconGridBinding2).
            return new FitmentStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_garbage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICALDETAILS: {
          if("layout/activity_historical_details_0".equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYLIST: {
          if("layout/activity_history_list_0".equals(tag)) {
            // Id 33 builds RelativeListBinding2; the unsuffixed RelativeListBinding is the result
            // for id 1.
            return new RelativeListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPING: {
          if("layout/activity_house_keeping_0".equals(tag)) {
            // Id 34 is activity_house_keeping and builds ActivityHousekeepingBinding. The next id,
            // 35, is activity_housekeeper_message, a different resource with a different class.
            return new ActivityHousekeepingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_keeping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPERMESSAGE: {
          if("layout/activity_housekeeper_message_0".equals(tag)) {
            return new SearchPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeper_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGCOMPLAINT: {
          if("layout/activity_housekeeping_complaint_0".equals(tag)) {
            return new EditTextToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if("layout/activity_invoice_detail_0".equals(tag)) {
            return new EditFormBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if("layout/activity_log_off_0".equals(tag)) {
            return new CheckListContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            // Id 39 (activity_login) builds ItemEditBinding and id 40 (activity_login_check)
            // builds LoginPasswordBinding. LoginFormBinding is reserved for activity_register at
            // id 73.
            return new ItemEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCHECK: {
          if("layout/activity_login_check_0".equals(tag)) {
            return new LoginPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new TabsDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
          if("layout/activity_message_details_0".equals(tag)) {
            // Id 42 builds the unsuffixed RecyclerToolbarBinding from the four-member family noted
            // at id 20.
            return new RecyclerToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTIFICATION: {
          if("layout/activity_message_notification_0".equals(tag)) {
            return new ContainerRefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEADDHOUSE: {
          if("layout/activity_mine_add_house_0".equals(tag)) {
            return new FormEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_add_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECAR: {
          if("layout/activity_mine_car_0".equals(tag)) {
            return new MainListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEEDITINFO: {
          if("layout/activity_mine_edit_info_0".equals(tag)) {
            return new ProfileBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEHOUSE: {
          if("layout/activity_mine_house_0".equals(tag)) {
            // Id 47 builds ToolbarRecyclerPanelBinding. ToolbarRecyclerBinding (id 80) and
            // ToolbarRecyclerListBinding (id 81) are distinct classes despite the close names.
            return new ToolbarRecyclerPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEHOUSEORDER: {
          if("layout/activity_mine_house_order_0".equals(tag)) {
            return new CheckPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_house_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTING: {
          if("layout/activity_mine_setting_0".equals(tag)) {
            return new IncludedToolbarFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if("layout/activity_my_order_0".equals(tag)) {
            // Id 50 is the last case of this switch. For this id the method returns or throws
            // here, and the second switch is never entered.
            return new ImageGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
      }
      // Covers local ids 51 to 100. Every id from 1 to 50 has already returned or thrown, so only
      // 51 and above arrive here; ids 101 and above pass through with no match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWBUTLERDETAIL: {
          if("layout/activity_new_butler_detail_0".equals(tag)) {
            return new EditFormContentBinding(bindingComponent, view);
          }
          // IllegalArgumentException is unchecked, so it leaves getDataBinder without any
          // declaration in the signature and reaches whoever called it unless caught there.
          throw new IllegalArgumentException("The tag for activity_new_butler_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWINVOICETITLE: {
          if("layout/activity_new_invoice_title_0".equals(tag)) {
            // Id 52 builds FormBinding2, the counterpart to the FormBinding built for id 12.
            return new FormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invoice_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPAYMENT: {
          if("layout/activity_online_payment_0".equals(tag)) {
            return new OrderAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENINVOICE: {
          if("layout/activity_open_invoice_0".equals(tag)) {
            return new EditDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if("layout/activity_order_details_0".equals(tag)) {
            return new ScrollableFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYMENTRESULT: {
          if("layout/activity_order_payment_result_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGPAYMENTRESULT: {
          if("layout/activity_parking_payment_result_0".equals(tag)) {
            // Id 57 builds ImageTextBinding2; ImageTextBinding4 belongs to item_property_child at
            // id 147.
            return new ImageTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTOVERVIEW: {
          if("layout/activity_payment_overview_0".equals(tag)) {
            return new HomeBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTRECORDS: {
          if("layout/activity_payment_records_0".equals(tag)) {
            // Id 59 builds RecordsBinding, while the row layout item_records at id 149 builds
            // CounterBinding.
            return new RecordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREBROWSING: {
          if("layout/activity_picture_browsing_0".equals(tag)) {
            return new TitleBarViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_browsing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAYRECHARGE: {
          if("layout/activity_prepay_recharge_0".equals(tag)) {
            return new ProfileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepay_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if("layout/activity_privacy_policy_0".equals(tag)) {
            return new ToolbarFourTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTRECOMMEND: {
          if("layout/activity_product_recommend_0".equals(tag)) {
            return new ActivityProductRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYEVALUATION: {
          if("layout/activity_property_evaluation_0".equals(tag)) {
            // Id 64 builds RatingFormContentBinding, distinct from the RatingFormBinding built for
            // id 18.
            return new RatingFormContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYEVALUATIONTIPS: {
          if("layout/activity_property_evaluation_tips_0".equals(tag)) {
            // Id 65 builds ToolbarListBinding. Id 96 builds the same class, so a
            // ToolbarListBinding instance alone does not tell which of the two layouts it came
            // from.
            return new ToolbarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_evaluation_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYINVOICE: {
          if("layout/activity_property_invoice_0".equals(tag)) {
            // Id 66 builds CheckableListBinding; the similarly named CheckableItemBinding is built
            // for item_building_key at id 118.
            return new CheckableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYNOTICE: {
          if("layout/activity_property_notice_0".equals(tag)) {
            return new RefreshFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYPAYMENTRECORD: {
          if("layout/activity_property_payment_record_0".equals(tag)) {
            // Id 68 builds RecyclerListBinding; RecyclerListBinding3 belongs to
            // recycler_view_layout at id 163.
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_payment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYSPECIALEVENTS: {
          if("layout/activity_property_special_events_0".equals(tag)) {
            return new RefreshListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_special_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if("layout/activity_protocol_0".equals(tag)) {
            // Id 70 builds WebViewBinding2, while activity_web_view_layout at id 97 builds
            // WebPageBinding.
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHBUTLERMSG: {
          if("layout/activity_publish_butler_msg_0".equals(tag)) {
            return new EditFormBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_butler_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if("layout/activity_refund_0".equals(tag)) {
            return new RadioFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            // Id 73 builds LoginFormBinding and id 87 builds LoginFormBinding2.
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERTIPS: {
          if("layout/activity_register_tips_0".equals(tag)) {
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEPASS: {
          if("layout/activity_release_pass_0".equals(tag)) {
            return new ToolbarEditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAIRTIPS: {
          if("layout/activity_repair_tips_0".equals(tag)) {
            // Id 76 builds ToolbarTextBinding3; the unsuffixed ToolbarTextBinding is built for id
            // 92.
            return new ToolbarTextBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEVENTDETAILS: {
          if("layout/activity_report_event_details_0".equals(tag)) {
            // Id 77 builds RecyclerToolbarBinding3, from the four-member family noted at id 20.
            return new RecyclerToolbarBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEVENTLIST: {
          if("layout/activity_report_event_list_0".equals(tag)) {
            return new TabLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTREPAIR: {
          if("layout/activity_report_repair_0".equals(tag)) {
            return new EditableFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if("layout/activity_select_city_0".equals(tag)) {
            return new ToolbarRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTINVOICETITLE: {
          if("layout/activity_select_invoice_title_0".equals(tag)) {
            return new ToolbarRecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_invoice_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOCATION: {
          if("layout/activity_select_location_0".equals(tag)) {
            // Id 82 builds DualListBinding. The row layout item_select_location at id 151 builds
            // CheckBoxItemBinding in getDataBinderFrom151.
            return new DualListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPIC: {
          if("layout/activity_select_pic_0".equals(tag)) {
            return new GridViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPROPERTY: {
          if("layout/activity_select_property_0".equals(tag)) {
            return new ExpandableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSPACE: {
          if("layout/activity_select_space_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEEVALUATE: {
          if("layout/activity_service_evaluate_0".equals(tag)) {
            return new CellGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETFINDPASSWORD: {
          if("layout/activity_set_findpassword_0".equals(tag)) {
            return new LoginFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_findpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGVERSION: {
          if("layout/activity_setting_version_0".equals(tag)) {
            return new RelativeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINGLIST: {
          if("layout/activity_signing_list_0".equals(tag)) {
            return new RecyclerFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            // Id 90 builds ConstraintImageBinding2; the unsuffixed ConstraintImageBinding is built
            // for id 136.
            return new ConstraintImageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSPERMISSION: {
          if("layout/activity_sys_permission_0".equals(tag)) {
            // Id 91 builds RecyclerToolbarBinding4, the last member of the family noted at id 20.
            return new RecyclerToolbarBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMATICNOTIFICATION: {
          if("layout/activity_systematic_notification_0".equals(tag)) {
            return new ToolbarTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_systematic_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPINFO: {
          if("layout/activity_tip_info_0".equals(tag)) {
            return new ToolbarImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONFINDPASSWORD: {
          if("layout/activity_verification_findpassword_0".equals(tag)) {
            // Id 94 builds EditTextFormBinding2; EditTextFormBinding belongs to view_num_input at
            // id 168.
            return new EditTextFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_findpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORSINVITED: {
          if("layout/activity_visitors_invited_0".equals(tag)) {
            return new FormWithToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitors_invited is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORSINVITEDTIPS: {
          if("layout/activity_visitors_invited_tips_0".equals(tag)) {
            // Id 96 is the second case building ToolbarListBinding. Its tag string differs from id
            // 65's, so each case still accepts only its own layout.
            return new ToolbarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitors_invited_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLAYOUT: {
          if("layout/activity_web_view_layout_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREPORTLIST: {
          if("layout/adapter_report_list_0".equals(tag)) {
            // Id 98, the adapter_report_list row, builds StatusBinding, which has no numbered
            // siblings among the classes built here.
            return new StatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMENUGENDER: {
          if("layout/dialog_bottom_menu_gender_0".equals(tag)) {
            // Ids 99 and 100 build ThreeTextBinding2 and ThreeTextBinding respectively, so the
            // suffixed class belongs to the lower id.
            return new ThreeTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_menu_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMENUIDENTITY: {
          if("layout/dialog_bottom_menu_identity_0".equals(tag)) {
            // Id 100 is the final case handled without the helpers. After this switch only ids 101
            // to 168 remain to be resolved.
            return new ThreeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_menu_identity is invalid. Received: " + tag);
        }
      }
      // ids above 100 are resolved in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex is computed only for ids 101–168, because every id from 1 to 100 has a case
      // above that returns or throws. For example, dialog_buy is id 101 and (101 - 1) / 50 = 2, so
      // this branch passes it on.
      if(methodIndex == 2) {
        // The tag is passed along rather than read again, so the null check above also protects
        // the helpers' comparisons.
        return getDataBinderFrom101(bindingComponent, view, localizedLayoutId, tag);
      }
      // Takes ids 151 to 168; for example, view_num_input at 168 gives (168 - 1) / 50 = 3.
      if(methodIndex == 3) {
        return getDataBinderFrom151(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layoutId missing from the table (local id 0), and for any local id that none
    // of the ranges above covers. Callers receive null to mean that this mapper does not handle
    // the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is split across several views. For a known layout it reads
   * the tag of views[0] and throws if the tag is missing, but no case follows. Every input that
   * does not throw therefore returns null, and none of the 168 layouts here receives a binding
   * through this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is touched, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Dispatch for local ids 101 to 150, called from getDataBinder with the tag already checked for
   * null. Called directly with any other id, the switch matches nothing and the method returns
   * null. A null tag here would fail every equals and throw the case's IllegalArgumentException,
   * not getDataBinder's RuntimeException.
   */
  public final ViewDataBinding getDataBinderFrom101(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGBUY: {
        if("layout/dialog_buy_0".equals(tag)) {
          // Id 101 is the first id routed here, by (101 - 1) / 50 = 2, and builds
          // ProfileHeaderBinding.
          return new ProfileHeaderBinding(bindingComponent, view);
        }
        // getDataBinder returns this method's result directly without catching, so this exception
        // reaches the caller exactly as one thrown in the main switches would.
        throw new IllegalArgumentException("The tag for dialog_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARNO: {
        if("layout/dialog_car_no_0".equals(tag)) {
          return new VehicleInputFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_no is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONBOTTOMCONFIRM: {
        if("layout/dialog_common_bottom_confirm_0".equals(tag)) {
          return new FiveTextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if("layout/dialog_input_0".equals(tag)) {
          // Id 104 (dialog_input) builds NumInputItemBinding, while view_num_input at id 168
          // builds EditTextFormBinding.
          return new NumInputItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYSELECTLAYOUT: {
        if("layout/dialog_pay_select_layout_0".equals(tag)) {
          // Id 105 builds StatusItemBinding3. StatusItemBinding (id 116) and StatusItemBinding2
          // (id 137) belong to row layouts further down this same method.
          return new StatusItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISPOSEEMPLOYEEADAPTER: {
        if("layout/dispose_employee_adapter_0".equals(tag)) {
          return new TextListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dispose_employee_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATEEMPLOYITEMLAYOUT: {
        if("layout/evaluate_employ_item_layout_0".equals(tag)) {
          return new RatingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for evaluate_employ_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILSIMAGELAYOUT: {
        if("layout/event_details_image_layout_0".equals(tag)) {
          return new SingleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for event_details_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FITMENTSTEPS: {
        if("layout/fitment_steps_0".equals(tag)) {
          // Id 109 (fitment_steps) builds ImageStripBinding, unrelated to the FitmentStepBinding
          // built for id 30.
          return new ImageStripBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fitment_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPPURCHASEMAIN: {
        if("layout/fragment_group_purchase_main_0".equals(tag)) {
          return new RelativeRootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_purchase_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAIN: {
        if("layout/fragment_home_main_0".equals(tag)) {
          // Id 111 builds HomeBinding, the unsuffixed counterpart of the HomeBinding2 built for id
          // 3.
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEFEEDBACK: {
        if("layout/fragment_message_feedback_0".equals(tag)) {
          return new EditListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEMAIN: {
        if("layout/fragment_mine_main_0".equals(tag)) {
          return new ContentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREPORTLIST: {
        if("layout/fragment_my_report_list_0".equals(tag)) {
          return new NetworkListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERMAIN: {
        if("layout/fragment_server_main_0".equals(tag)) {
          return new MenuGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSADMINISTRATION: {
        if("layout/item_address_administration_0".equals(tag)) {
          return new StatusItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_administration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLSERVICES: {
        if("layout/item_all_services_0".equals(tag)) {
          // Id 117 builds TitleItemBinding; TitleItemBinding2 is built for item_report_event at id
          // 150.
          return new TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_all_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUILDINGKEY: {
        if("layout/item_building_key_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_building_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUTLERTEAM: {
        if("layout/item_butler_team_0".equals(tag)) {
          return new ImageTextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_butler_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAR: {
        if("layout/item_car_0".equals(tag)) {
          return new SingleTextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITY: {
        if("layout/item_city_0".equals(tag)) {
          // Id 121 builds SingleTextBinding2; the unsuffixed SingleTextBinding is the result for
          // id 138.
          return new SingleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSDISPOSEEMPLOYEE: {
        if("layout/item_details_dispose_employee_0".equals(tag)) {
          // Ids 122 and 123 are adjacent detail rows that build RecyclerStatusBinding and
          // RecyclerTextBinding respectively.
          return new RecyclerStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_dispose_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSDISPOSERESULT: {
        if("layout/item_details_dispose_result_0".equals(tag)) {
          return new RecyclerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_dispose_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSEVALUATEEVENT: {
        if("layout/item_details_evaluate_event_0".equals(tag)) {
          return new RatingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_evaluate_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSEVENTDES: {
        if("layout/item_details_event_des_0".equals(tag)) {
          return new TitleListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_event_des is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSPROGRESSHISTORY: {
        if("layout/item_details_progress_history_0".equals(tag)) {
          return new ImageTextsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_progress_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSPROGRESSITEM: {
        if("layout/item_details_progress_item_0".equals(tag)) {
          return new DividerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_progress_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSREPORTBASE: {
        if("layout/item_details_report_base_0".equals(tag)) {
          return new TagFlowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_details_report_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOORKEY: {
        if("layout/item_door_key_0".equals(tag)) {
          // Id 129 builds CheckBoxItemBinding2; CheckBoxItemBinding belongs to id 151 in the other
          // helper.
          return new CheckBoxItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_door_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITCAR: {
        if("layout/item_edit_car_0".equals(tag)) {
          return new InputFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGE: {
        if("layout/item_grid_image_0".equals(tag)) {
          // Ids 131 to 136 are six grid image layouts, each with its own class:
          // SquareFrameBinding, ImageOnlyBinding, ImageOverlayBinding, FrameImageBinding,
          // SquareFrameBinding2 and ConstraintImageBinding.
          return new SquareFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGEADD: {
        if("layout/item_grid_image_add_0".equals(tag)) {
          // The tags of id 132 (item_grid_image_add) and id 135 (item_grid_images_add) differ only
          // by one letter. A swapped layoutId therefore throws instead of binding the wrong class.
          return new ImageOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_image_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGETAKEPHOTO: {
        if("layout/item_grid_image_take_photo_0".equals(tag)) {
          return new ImageOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_image_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGES: {
        if("layout/item_grid_images_0".equals(tag)) {
          return new FrameImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGESADD: {
        if("layout/item_grid_images_add_0".equals(tag)) {
          return new SquareFrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_images_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDIMAGESTAKEPHOTO: {
        if("layout/item_grid_images_take_photo_0".equals(tag)) {
          // Id 136 builds ConstraintImageBinding; ConstraintImageBinding2 is the result for id 90.
          return new ConstraintImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_images_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYLIST: {
        if("layout/item_history_list_0".equals(tag)) {
          return new StatusItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSECHILD: {
        if("layout/item_house_child_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEDETAIL: {
        if("layout/item_image_detail_0".equals(tag)) {
          return new SingleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENOTIFICATION: {
        if("layout/item_message_notification_0".equals(tag)) {
          return new TextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEHOUSECOMMUNITYLAYOUT: {
        if("layout/item_mine_house_community_layout_0".equals(tag)) {
          return new RecyclerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_house_community_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEHOUSEMEMBERLAYOUT: {
        if("layout/item_mine_house_member_layout_0".equals(tag)) {
          return new ItemIconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_house_member_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILS: {
        if("layout/item_order_details_0".equals(tag)) {
          // Id 143 builds ImageTextItemBinding2; ImageTextItemBinding is the result for id 152 in
          // getDataBinderFrom151.
          return new ImageTextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERLOCATION: {
        if("layout/item_other_location_0".equals(tag)) {
          return new SingleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGTIMELIMIT: {
        if("layout/item_parking_time_limit_0".equals(tag)) {
          return new SingleLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_time_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREBROWSING: {
        if("layout/item_picture_browsing_0".equals(tag)) {
          // Id 146 builds LabelBinding, a separate class from the SingleLabelBinding built for id
          // 145 just above.
          return new LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_browsing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYCHILD: {
        if("layout/item_property_child_0".equals(tag)) {
          // Id 147 builds ImageTextBinding4, which is unrelated in dispatch to the
          // ImageTextBinding2 built for id 57.
          return new ImageTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_property_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYPARENT: {
        if("layout/item_property_parent_0".equals(tag)) {
          return new IconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_property_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDS: {
        if("layout/item_records_0".equals(tag)) {
          return new CounterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTEVENT: {
        if("layout/item_report_event_0".equals(tag)) {
          // Id 150 is the last case here; (150 - 1) / 50 = 2 is why it lives in this method and
          // not the next.
          return new TitleItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_event is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101–150. getDataBinder never routes such an id here, so this
    // path matters only for direct calls.
    return null;
  }

  /**
   * Dispatch for local ids 151 to 168, the final 18 layouts, with the same contract as
   * getDataBinderFrom101: a mismatched tag throws and an unknown id returns null. A layout given
   * id 169 would also be routed here, since (169 - 1) / 50 = 3, so its case would belong in this
   * switch.
   */
  public final ViewDataBinding getDataBinderFrom151(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMSELECTLOCATION: {
        if("layout/item_select_location_0".equals(tag)) {
          // Id 151 is the first id routed here, by (151 - 1) / 50 = 3, and builds
          // CheckBoxItemBinding.
          return new CheckBoxItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTORGSPACE: {
        if("layout/item_select_org_space_0".equals(tag)) {
          return new ImageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_org_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTORGSPACEALL: {
        if("layout/item_select_org_space_all_0".equals(tag)) {
          // Id 153 builds ItemBinding. The tags of ids 152 and 153 differ only by the _all suffix,
          // and equals requires the whole string, so neither case accepts the other's tag.
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_org_space_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITEOFFRECORD: {
        if("layout/item_write_off_record_0".equals(tag)) {
          return new LinearTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_write_off_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCELLINPUTVIEW: {
        if("layout/layout_cell_input_view_0".equals(tag)) {
          // Id 155 builds EditTextBinding, while its neighbour layout_cell_view at id 156 builds
          // ImageInfoBinding.
          return new EditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cell_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCELLVIEW: {
        if("layout/layout_cell_view_0".equals(tag)) {
          return new ImageInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cell_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLLECTIONSTEP: {
        if("layout/layout_collection_step_0".equals(tag)) {
          return new SingleTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection_step is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFITMENTSTEPVIEW: {
        if("layout/layout_fitment_step_view_0".equals(tag)) {
          // Id 158 builds IconGridBinding2; the unsuffixed IconGridBinding is the result for id
          // 167.
          return new IconGridBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fitment_step_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPLOADFILEPANEL: {
        if("layout/layout_upload_file_panel_0".equals(tag)) {
          return new ListTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_file_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGEMPTYLAYOUT: {
        if("layout/loading_empty_layout_0".equals(tag)) {
          return new SimpleRelativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NETWORKERRORLAYOUT: {
        if("layout/network_error_layout_0".equals(tag)) {
          return new RatingHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for network_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSTOOLBARLAYOUT: {
        if("layout/records_toolbar_layout_0".equals(tag)) {
          return new ToolbarTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for records_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWLAYOUT: {
        if("layout/recycler_view_layout_0".equals(tag)) {
          // Id 163 builds RecyclerListBinding3, the sibling of the RecyclerListBinding built for
          // id 68.
          return new RecyclerListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBARLAYOUT: {
        if("layout/title_bar_layout_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTCOMMON: {
        if("layout/toolbar_layout_common_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_common is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPARROWBRANDLOGOLAYOUT: {
        if("layout/top_arrow_logan_logo_layout_0".equals(tag)) {
          return new RelativeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_arrow_brand_logo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIIMAGES: {
        if("layout/view_multi_images_0".equals(tag)) {
          return new IconGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_images is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNUMINPUT: {
        if("layout/view_num_input_0".equals(tag)) {
          // Id 168, the highest local id, builds EditTextFormBinding; EditTextFormBinding2 belongs
          // to id 94.
          return new EditTextFormBinding(bindingComponent, view);
        }
        // String concatenation renders the received tag through its toString, so a non-String tag
        // object still appears in the message.
        throw new IllegalArgumentException("The tag for view_num_input is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 151–168 on a direct call; from getDataBinder only ids 151 to 168
    // arrive here.
    return null;
  }
}
