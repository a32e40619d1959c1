/*
 * Holds app-wide constants: server base addresses and URLs derived from them, input-validation
 * patterns, action and key strings, integer codes for list operations, tag types and requests, and
 * a map from display labels to index strings. Every field is static, and all except ACTION are
 * compile-time constants.
 */
package com.meltavex.constants;

import java.util.HashMap;

public class Const {
	/**
	 * EXEC_URL and HELP_URL read BASE_URL, which is declared further down. This works because
	 * BASE_URL, URL_R and URL are all constant expressions, so the compiler inlines the text and
	 * it is never null during class initialization.
	 */
	public static final String EXEC_URL = Const.BASE_URL + "/app/index/";
	public static final String HELP_URL = Const.BASE_URL + "/help.html";

	/**
	 * As a whole-string match (String.matches), this accepts 11 digits: a 1, then one of 3, 4, 5,
	 * 7 or 8, then nine more digits. So 13000000000 fits, while 12000000000 and any 10-digit
	 * number do not.
	 */
	public static final String MOBILE_REG = "[1][34578]\\d{9}";
	/**
	 * Six to sixteen ASCII letters or digits; "abc12" (five characters) fails, as does any symbol.
	 */
	public static final String PWD_REG = "[a-zA-Z0-9]{6,16}";
	public static final boolean RELEASE = true;
	/**
	 * DEBUG is derived from RELEASE, so changing RELEASE alone flips both, and because both are
	 * constants, code guarded by them can be dropped at compile time.
	 */
	public static final boolean DEBUG = !RELEASE;

	/**
	 * The prefix has no trailing dot, so the value is "com.lg.actionACTION_CHANGE_ADDRESS"; the
	 * same joining applies to the other "com.lg.action" + name constants below.
	 */
	public static final String ACTION_CHANGE_ADDRESS = "com.lg.action"
			+ "ACTION_CHANGE_ADDRESS";

	public static final String ACTION_FINISH_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_FINISH_ORDER_SUCCESS";
	public static final String ACTION_GRAB_ORDER_CLICK = "com.lg.action"
			+ "ACTION_GRAB_ORDER_CLICK";
	public static final String ACTION_CANEL_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_CANEL_ORDER_SUCCESS";
	public static final String ACTION_OWNER_ORDER_FINISH = "com.lg.action"
			+ "ACTION_OWNER_ORDER_FINISH";

	public static final String KEY_FOR_LAT = "com.csq365.key4lat";
	public static final String KEY_FOR_LNG = "com.csq365.key4lng";

	public static final int SCAN_BARCODE_REQUEST = 1;
	public static final String KEY_FOR_COMMUNITY_ID = "com.csq365.key4community_id";
	public static final String KEY_FOR_COMMUNITY_NAME = "com.csq365.key4community_name";

	public static final String KEY_FOR_SERVICE_LOCATION = "com.csq365.key4service_location";
	public static final String KEY_FOR_SELECTED_SERVICE = "com.csq365.key4selected_service";
	public static final String KEY_FOR_SPACE_ID = "com.csq365.key4space_id";
	public static final String KEY_FOR_EVENT_STATUS = "com.csq365.key4event_status";
	public static final String KEY_FOR_SELECTED_SPACE = "com.csq365.key4selected_space";
	public static final String KEY_FOR_IS_SERVE = "com.csq365.key4is_serve";
	public static final String KEY_FOR_ORDER_ID = "com.csq365.key4order_id";

	public static final String KEY_FOR_REG_ADDRESS = "com.csq365.key4register_addres";
	public static final String KEY_FOR_DEL_LOCATION_ID = "com.lg.action"
			+ "KEY_FOR_DEL_LOCATION_ID";
	public static final String KEY_FOR_DEL_SERVICE_ID = "com.lg.action"
			+ "KEY_FOR_DEL_SERVICE_ID";

	public static final String ACTION_SAVE_USER_INFO = "com.lg.action"
			+ "ACTION_SAVE_USER_INFO";
	public static final String ACTION_EDIT_USER_INFO = "com.lg.action"
			+ "ACTION_EDIT_USER_INFO";

	public static final String ACTION_CANCLE_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_CANCLE_ORDER_SUCCESS";
	public static final String ACTION_GRAB_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_GRAB_ORDER_SUCCESS";
	public static final String ACTION_COMPLAIN_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_COMPLAIN_ORDER_SUCCESS";
	public static final String ACTION_EVALUATE_ORDER_SUCCESS = "com.lg.action"
			+ "ACTION_EVALUATE_ORDER_SUCCESS";
	public static final String ACTION_SERVANT_VERIFICATION_SUCCESS = "com.lg.action"
			+ "ACTION_SERVANT_VERIFICATION_SUCCESS";

	public static final String ACTION_CHANGE_USER_INFO_SUCCESS = "com.lg.action"
			+ "ACTION_CHANGE_USER_INFO_SUCCESS";

	public static final String ACTION_DATA_DOWNLOAD_START = "com.lg.actiondata.DOWN_LOAD_START";
	public static final String ACTION_DATA_DOWNLOAD_SUCCESS = "com.lg.actiondata.DOWN_LOAD_SUCCESS";

	public static final String ACTION_ONLINE_EXEC_START = "com.lg.actionexec.ACTION_ONLINE_EXEC_START";
	public static final String ACTION_ONLINE_EXEC_END = "com.lg.actionexec.ACTION_ONLINE_EXEC_END";
	public static final String ACTION_WXPAY_SUCCESS = "com.lg.actionwxpay.ACTION_WXPAY_SUCCESS";
	public static final String ACTION_INIT_START = "com.lg.actioninit.ACTION_INIT_START";
	public static final String ACTION_INIT_END = "com.lg.actioninit.ACTION_INIT_END";
	public static final String ACTION_PASS_ACCOUNT = "com.lg.actionACTION_PASS_ACCOUNT";
	public static final String ACTION_PASS_MOVE_APPLY = "com.lg.actionACTION_PASS_MOVE_APPLY";
	public static final String APPROVAL_REFRESH = "com.lg.actioninit.APPROVAL_REFRESH";
	public static final String ACTION_OWNER_RE_VERIFICATION = "com.lg.actionACTION_OWNER_RE_VERIFICATION";
	/**
	 * Shares the owner string, so a receiver cannot tell the two actions apart by value.
	 */
	public static final String ACTION_SERVANT_RE_VERIFICATION = ACTION_OWNER_RE_VERIFICATION;
	public static final String ACTION_OWNER_COMPLAIN_FINISH = "com.lg.actionACTION_SERVER_ORDER_FINISH";
	public static final String ACTION_SERVER_COMPLAIN_FINISH = "com.lg.actionACTION_SERVER_COMPLAIN_FINISH";
	public static final String ACTION_SERVER_ORDER_FINISH = "com.lg.actionKEY_FOR_DEL_LOCATION_ID";

	/**
	 * Selects which server every derived URL uses; it points at URL_R, which equals URL.
	 */
	public static final String BASE_URL = Const.URL_R;
	/**
	 * 外网地址，上线使用
	 */
	private static final String URL = "https://community.example";
	public static final String IMG_BASE_URL = URL + "";
	private static final String URL_R = URL;
	/**
	 * 测试地址
	 */

	private static final String URL_T = "http://dev.community.example";
	/**
	 * 测试地址
	 */

	private static final String URL_T_CJ = "http://test.partner.example";
	public static final String RESOURECES_BASE_URL = "http://203.0.113.10:7002";

	/**
	 * Built by appending the REST path to RESOURECES_BASE_URL, so changing that host moves both.
	 */
	public static final String RESOURECES_BASE_RESTFUL_URL = RESOURECES_BASE_URL
			+ "/liferestful/RESTful/";
	public static final String FIRST_SHAREDPREFERENCES_NAME = "first_pref";

	public final static int TYPE_OWNER = 291;
	public final static int TYPE_WAITER = 292;

	/**
	 * LIST_LOADMORE, LIST_REFRESH and LIST_DELETE hold distinct values, so a single int can tell
	 * the three list operations apart.
	 */
	public final static int LIST_LOADMORE = 273;

	public final static int LIST_REFRESH = 274;

	public final static int LIST_DELETE = 275;

	public final static int LIST_PAGE_SIZE = 30;

	public final static int OPERATE_SUBMIT_ADVICE_AND_COMPLAIN = 309;

	public final static int OPERATE_GET_TAG_DATA = 310;

	public final static int OPERATE_GET_ORDER_LIST = 311;

	/**
	 * The TAG_TYPE codes run from 1 to 5 and overlap with the TYPE_ADVICE codes, the community
	 * lookup types and SCAN_BARCODE_REQUEST, so compare a code only against its own group.
	 */
	public final static int TAG_TYPE_CANCEL_ORDER = 1;
	public final static int TAG_TYPE_EVALUATE_OWNER = 2;
	public final static int TAG_TYPE_EVALUATE_WAITER = 3;
	public final static int TAG_TYPE_COMPLAIN_OWNER = 4;
	public final static int TAG_TYPE_COMPLAIN_WAITER = 5;

	public static final String KEY_FOR_PREPAYID = "com.csq365.key4PREPAYID";

	public final static int TYPE_ADVICE = 1;
	public final static int TYPE_COMPLAIN_OWENR = 2;
	public final static int TYPE_COMPLAIN_WAITER = 3;

	public final static int TYPE_GET_COMMUNITIES_BY_LOCATION = 1;
	public final static int TYPE_GET_COMMUNITIES_BY_KEYWORD = 2;

	/**
	 * Filled once by the static block when the class initializes. HashMap keeps no insertion
	 * order, and get returns null for any label not listed.
	 */
	public static final HashMap<String, String> ACTION = new HashMap<String, String>();

	static {
		// Each of the nine labels maps to its own index string, "0" through "8", in the order
		// listed.
		ACTION.put("历史缴费", "0");
		ACTION.put("我的报事报修", "1");
		ACTION.put("我的钥匙", "2");
		ACTION.put("账号管理", "3");
		ACTION.put("搬家管理", "4");
		ACTION.put("反馈建议", "5");
		ACTION.put("设置", "6");
		ACTION.put("物业监督电话", "7");
		ACTION.put("帮助中心", "8");
	}
}
