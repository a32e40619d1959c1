/*
 * Lazily makes one instance of each business, communication and storage class and caches it under
 * an enum key. Callers go through the singleton's get(Type) and cast the returned Object to the
 * class that create maps that key to. The cache is tied to the current MainApplication instance,
 * and when that instance changes, every cached object is dropped and made again on demand. Because
 * get is synchronized, concurrent first calls for one type still yield a single object.
 */
package com.meltavex.manger;

import com.meltavex.biz.AccountBiz;
import com.meltavex.biz.EventBiz;
import com.meltavex.biz.HomePageBiz;
import com.meltavex.biz.MoveApplyBiz;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.biz.SpaceBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.biz.UserCarMonthStandardFeeBiz;
import com.meltavex.biz.VehicleBiz;
import com.meltavex.biz.VersionBiz;
import com.meltavex.communcation.BuildingComImpl;
import com.meltavex.communcation.ButlerComImpl;
import com.meltavex.communcation.CityComImpl;
import com.meltavex.communcation.ConfirtPayComImpl;
import com.meltavex.communcation.EventComImpl;
import com.meltavex.communcation.HomePageComImpl;
import com.meltavex.communcation.HouseComImpl;
import com.meltavex.communcation.LGMessageComImpl;
import com.meltavex.communcation.MoveApplyComImpl;
import com.meltavex.communcation.MoveEventComImpl;
import com.meltavex.communcation.NoticeComImpl;
import com.meltavex.communcation.ParkingFeeBillComImpl;
import com.meltavex.communcation.SmallAreaComImpl;
import com.meltavex.communcation.SpaceComImpl;
import com.meltavex.communcation.UserCarMonthStandardFeeImpl;
import com.meltavex.communcation.UserComImpl;
import com.meltavex.communcation.VehicleComImpl;
import com.meltavex.communcation.VersionComImpl;
import com.meltavex.dao.NoticeDaoImpl;
import com.meltavex.dao.SpaceDaoImpl;
import com.meltavex.dao.UserDaoImpl;
import com.meltavex.owner.MainApplication;

import java.util.EnumMap;

/**
 * The service locator: one instance of each business, communication and storage class per
 * application, made on first use.
 */
public class CsqManger {

	/**
	 * Every constant except USERDAO has its own case in create, and USERDAO falls to the default
	 * branch.
	 */
	public enum Type {
		ACCOUNTBIZ, EVENTBIZ, HOMEPAGEBIZ, MOVEAPPLYBIZ, NOTICEBIZ, SPACEBIZ, USERBIZ,
		USERCARMONTHSTANDARDFEEBIZ, VEHICLEBIZ, VERSIONBIZ,
		BUILDINGCOM, BUTLERCOM, CITYCOM, CONFIRTPAYCOM, EVENTCOM, HOMEPAGECOM, HOUSECOM,
		LGMESSAGELISTCOM, MOVEAPPLYCOM, MOVEEVENTCOM, NOTICECOM, PARKINGFEEBILLCOM, SMALLAREACOM,
		SPACECOM, USERCARMONTHSTANDARDFEECOM, USERCOM, VEHICLECOM, VERSIONCOM,
		NOTICEDAO, SPACEDAO, USERDAO
	}

	/**
	 * Made when the class loads, so getInstance needs no locking.
	 */
	private static final CsqManger INSTANCE = new CsqManger();

	/**
	 * Filled only by get, one entry per Type requested since the last clear.
	 */
	private final EnumMap<Type, Object> objects = new EnumMap<Type, Object>(Type.class);
	/**
	 * Null until the first get, so that first call clears the still-empty map and records the
	 * application.
	 */
	private MainApplication application;

	private CsqManger() {
	}

	public static CsqManger getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the cached object for the type and creates it on first request. For example, two
	 * calls with SPACEDAO return the same SpaceDaoImpl until MainApplication.getInstance() yields
	 * a different object, and after that the next call makes a fresh one.
	 */
	public synchronized Object get(Type type) {
		// This is an identity comparison, so a new application instance invalidates all objects
		// made under the old one.
		if (application != MainApplication.getInstance()) {
			application = MainApplication.getInstance();
			objects.clear();
		}
		Object object = objects.get(type);
		if (object == null) {
			object = create(type);
			objects.put(type, object);
		}
		return object;
	}

	private static Object create(Type type) {
		switch (type) {
		case ACCOUNTBIZ:
			return new AccountBiz();
		case EVENTBIZ:
			return new EventBiz();
		case HOMEPAGEBIZ:
			return new HomePageBiz();
		case MOVEAPPLYBIZ:
			return new MoveApplyBiz();
		case NOTICEBIZ:
			return new NoticeBiz();
		case SPACEBIZ:
			return new SpaceBiz();
		case USERBIZ:
			return new UserBiz();
		case USERCARMONTHSTANDARDFEEBIZ:
			return new UserCarMonthStandardFeeBiz();
		case VEHICLEBIZ:
			return new VehicleBiz();
		case VERSIONBIZ:
			return new VersionBiz();
		case BUILDINGCOM:
			return new BuildingComImpl();
		case BUTLERCOM:
			return new ButlerComImpl();
		case CITYCOM:
			return new CityComImpl();
		case CONFIRTPAYCOM:
			return new ConfirtPayComImpl();
		case EVENTCOM:
			return new EventComImpl();
		case HOMEPAGECOM:
			return new HomePageComImpl();
		case HOUSECOM:
			return new HouseComImpl();
		case LGMESSAGELISTCOM:
			return new LGMessageComImpl();
		case MOVEAPPLYCOM:
			return new MoveApplyComImpl();
		case MOVEEVENTCOM:
			return new MoveEventComImpl();
		case NOTICECOM:
			return new NoticeComImpl();
		case PARKINGFEEBILLCOM:
			return new ParkingFeeBillComImpl();
		case SMALLAREACOM:
			return new SmallAreaComImpl();
		case SPACECOM:
			return new SpaceComImpl();
		case USERCARMONTHSTANDARDFEECOM:
			return new UserCarMonthStandardFeeImpl();
		case USERCOM:
			return new UserComImpl();
		case VEHICLECOM:
			return new VehicleComImpl();
		case VERSIONCOM:
			return new VersionComImpl();
		case NOTICEDAO:
			return new NoticeDaoImpl();
		case SPACEDAO:
			return new SpaceDaoImpl();
		// Only USERDAO reaches this branch, and any constant later added without a case would also
		// get a UserDaoImpl.
		default:
			return new UserDaoImpl();
		}
	}
}
