/*
 * Routes callbacks from many listener and reactive interfaces to one target object, and picks the
 * handler by the integer kind fixed at construction. Each use site builds its own instance, with a
 * target of the type its kind expects. Each branch casts target, and the incoming value, to that
 * type, so a mismatched kind and target fails with ClassCastException when the callback fires.
 * accept, onItemChildClick and apply switch on kind, and a kind they do not list falls to their
 * default branch. onItemClick, call, onApplyWindowInsets and run ignore kind and expect one target
 * type each.
 */
package app.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.VisitorInvitationAdapter;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.kt.base.BaseVM;
import com.meltavex.owner.kt.base.act.BaseActivity;
import com.meltavex.owner.kt.ui.collection.SigningListActivity;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentRecordVM;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentVM;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentVoucherVM;
import com.meltavex.owner.kt.widget.UploadFilePanelView;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.ui.face_collection.FaceKeySelectActivity;
import com.meltavex.owner.ui.housekeeper_message.MessageDetailsActivity;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;
import com.meltavex.owner.ui.life_services.ConfirmOrderActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.main.AppUpgradeViewModel;
import com.meltavex.owner.ui.main.BluetoothKeySelectActivity;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.main.ServiceFragment;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.ui.mine.SysPermissionActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.utils.UploadPhotoCache;

import app.account.AccountResponseConsumer;
import app.account.MineSettingViewModel;

import io.reactivex.Flowable;

import rx.functions.Action1;



import io.reactivex.disposables.CompositeDisposable;

import app.face.listeners.FaceCollectionResultConsumer;
import app.face.listeners.FaceCollectionViewModel;

import app.lanvifen.FaceRequestHost;
import app.lanvifen.HaiKangOpenDoor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.FlowableTransformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;


import door.ble.FragmentViewUtils;

import app.housekeeping.order.EvaluateViewModel;
import app.housekeeping.order.MyOrderViewModel;
import app.housekeeping.order.RefundViewModel;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mivolor.CommodityDetailsViewModel;
import app.mivolor.ServicesProjectViewModel;

import app.location2.LocationUtils;

import network.NetworkSource;
import rx.SchedulerProvider;


import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import org.reactivestreams.Publisher;

import app.adapter.BaseQuickAdapter;

import app.request2.UserRequests;
import app.request2.VersionInfoRequest;

import io.reactivex.internal.functions.Functions;


import app.callbacks.FileUploadTask;

/**
 * 统一派发类 回调接口代理类.
 * 按 kind 将各接口的回调分派到目标对象.
 */
public final class CallbackDispatcher
		implements
		OnApplyWindowInsetsListener,
		Consumer,
		BaseQuickAdapter.OnItemChildClickListener,
		VisitorInvitationAdapter.OnItemClickListener,
		Action,
		Action1,
		BaseQuickAdapter.OnItemClickListener,
		app.dialog.fragments.FeeEstimateDialog.FeeDialogCallback,
		app.camera.CameraHelper.CaptureResultListener,
		FlowableTransformer {

	/**
	 * Selects the branch inside accept, onItemChildClick and apply. The same number means
	 * different handlers in each method: kind 1 stores a File in accept but wraps a NetworkSource
	 * in apply.
	 */
	public final int kind;// 类型

	/**
	 * Receiver of every dispatched callback; its runtime type must match what the active branch
	 * casts it to.
	 */
	public final Object target;// 目标调用类

	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Opens commodity details for the tapped project and passes its gs_id as the gsId extra;
	 * target must be a HousekeepingActivity.
	 */
	@Override
	public void onItemClick(View view, int position) {
		//跳转到商品详情页面
		HousekeepingActivity that = (HousekeepingActivity) target;
		Intent intent = new Intent(that, CommodityDetailsActivity.class);
		// position indexes projectList directly, so the list must stay in step with the adapter.
		intent.putExtra("gsId", that.projectList.get(position).getGs_id());
		that.startActivity(intent);
	}

	/**
	 * Consumer entry: where is the emitted value, cast per kind to a File, BaseResponse or
	 * Boolean. Any kind not listed, including 4, 8 or 11, reaches the default branch, which treats
	 * where as an app-upgrade response.
	 */
	@Override
	public void accept(Object where) {
		switch (kind) {
			case 1: {
				File file = (File) where;
				BaseEditActivity that = (BaseEditActivity) target;

				// Only records the file on the activity; nothing is redrawn here.
				that.sourceFile = file;
			}
			break;
			case 2: {
				BaseVM.onRequestSuccess((Function1) target, (BaseResponse) where);
			}
			break;
			case 3: {
				Function0 fun = (Function0) target;//回调

				// Forwards the permission grant flag together with the callback to run.
				BaseActivity.onPermissionResult(fun, (Boolean) where);
			}
			break;
			case 5: {
				FitmentRecordVM.onLoadSuccess((FitmentRecordVM) target, (BaseResponse) where);
			}
			break;
			case 6: {
				FitmentVM.onProgressLoaded((FitmentVM) target, (BaseResponse) where);
			}
			break;
			case 7: {
				FitmentVoucherVM.onVoucherLoaded((FitmentVoucherVM) target, (BaseResponse) where);
			}
			break;
			case 9: {
				BaseResponse bean = (BaseResponse) where;
				View.OnClickListener that = (View.OnClickListener) target;
				// Success needs code 200 and non-null data, and onClick then gets a null View, so
				// the listener must not depend on its argument. Code -201 shows the already-liked
				// toast; any other code is dropped without feedback.
				if (bean.getCode() == 200 && null != bean.getData()) {
					that.onClick(null);
				} else if (bean.getCode() == -201) {
					ToastUtil.showMessageAsync("已经赞过了");
				}
			}
			break;
			case 10: {
				File file = (File) where;
				FaceCollectionInfoActivity that = (FaceCollectionInfoActivity) target;

				// Skips the update once the activity is finishing or destroyed, because the file
				// can arrive after the screen is gone.
				if (!that.isFinishing() && !that.isDestroyed()) {
					that.saveStateHelper.addFile(file);
					that.showImage(file.getPath());
				}
			}
			break;
			case 14: {
				BaseResponse bean = (BaseResponse) where;
				EvaluateViewModel that = (EvaluateViewModel) target;

				// Posts only the server message, whatever the response code.
				that.messages.postValue(bean.getMessage());
			}
			break;
			case 15: {
				BaseResponse bean = (BaseResponse) where;
				MyOrderViewModel that = (MyOrderViewModel) target;

				// orders is assigned before the flag is posted, so an observer reacting to
				// orderState reads the new list.
				that.orders = (List) bean.getData();
				that.orderState.postValue(Boolean.TRUE);
			}
			break;
			case 16: {
				OrderDetailsActivity that = (OrderDetailsActivity) target;
				// Any emitted value closes the order details screen; where is not read.
				that.finish();
			}
			break;
			case 17: {
				BaseResponse bean = (BaseResponse) where;
				RefundViewModel that = (RefundViewModel) target;

				// Signals success without inspecting the response.
				that.resultLiveData.postValue(Boolean.TRUE);
			}
			break;
			case 19: {
				BaseResponse bean = (BaseResponse) where;
				CommodityDetailsViewModel that = (CommodityDetailsViewModel) target;

				// skuDetails is filled before the LiveData signal so observers can read it
				// straight away.
				that.skuDetails = (SkuDetailsBean) bean.getData();
				that.skuDetailsLiveData.postValue(Boolean.TRUE);
			}
			break;
			case 20: {/** 订单支付结果 */
				Boolean result = (Boolean) where;
				ConfirmOrderActivity that = (ConfirmOrderActivity) target;
				that.payResultInfo(result);
			}
			break;
			case 22: {
				BaseResponse bean = (BaseResponse) where;
				ServicesProjectViewModel that = (ServicesProjectViewModel) target;

				// Same order as above: projects is set first, then projectsLive is signalled.
				that.projects = (List) bean.getData();
				that.projectsLive.postValue(Boolean.TRUE);
			}
			break;
			case 24: {
				ServiceFragment that = (ServiceFragment) target;
				// Reloads community data; the emitted value is ignored.
				that.loadCommunityData();
			}
			break;
			default: {
				BaseResponse bean = (BaseResponse) where;
				AppUpgradeViewModel that = (AppUpgradeViewModel) target;

				// Unwraps the response data as AppUpgradeInfoBean and posts it.
				that.appUpgradeInfo.postValue((AppUpgradeInfoBean) bean.getData());
			}
			break;
		}
	}

	/**
	 * Child-view clicks inside list rows, routed by kind; any unlisted kind goes to the
	 * ProductRecommendActivity image grid.
	 */
	@Override
	public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
		switch (kind) {
			case 4:
				SigningListActivity.onCancelSigningItemClick((SigningListActivity) target, adapter, view, position);
				break;
			case 8:
				UploadFilePanelView.handleItemChildClick((UploadFilePanelView) target, adapter, view, position);
				break;
			case 11: {
				FaceKeySelectActivity that = (FaceKeySelectActivity) target;
				// Only taps on the select control start a request; other child views of the row do
				// nothing.
				if (view.getId() == R.id.lin_select) {
					FaceCollectionViewModel viewModel = that.viewModel;
					String c_communityid = LocationUtils.getPksmallarea();
					String indexCode = ((HaiKangLanviFenBean) that.keyList.get(position)).getIndexCode();
					// Query map holds the common API params plus the fixed c_id and the community
					// id from LocationUtils; the body carries the tapped key's index code.
					HashMap map = new HashMap<>();
					map.putAll(ApiHeaders.getCommonParams());
					map.put("c_id", "60069");
					map.put("c_communityid", c_communityid);
					HashMap body = new HashMap<>();
					body.put("indexCode", indexCode);
					CompositeDisposable disposables = viewModel.compositeDisposable;
					FaceRequestHost host = viewModel.repository;
					// Results go to FaceCollectionResultConsumer kind 8 and errors to kind 9.
					// Loading is shown through SchedulerProvider.bind, and the subscription is
					// added to the view model's CompositeDisposable.
					disposables.add(new HaiKangOpenDoor(host, host.app, map, body).asFlowable()
							.compose(SchedulerProvider.bind(viewModel.showLoading))
							.subscribe(new FaceCollectionResultConsumer(viewModel, 8),
									new FaceCollectionResultConsumer(viewModel, 9), Functions.EMPTY_ACTION,
									FlowableInternalHelper.RequestMax.INSTANCE));
				}
			}
			break;
			case 13: {
				MessageDetailsActivity that = (MessageDetailsActivity) target;
				// Makes the preview visible, then loads the tapped item's image string into it.
				that.binding.imageOne.setVisibility(View.VISIBLE);
				ImageLoader.load((String) that.items.get(position),
						that.binding.imageOne);
			}
			break;
			case 23: {
				BluetoothKeySelectActivity that = (BluetoothKeySelectActivity) target;
				// Reaching the key handoff needs the GPS provider on, fine location granted and
				// Bluetooth enabled; each failing check shows its own prompt and stops.
				if (view.getId() == R.id.lin_select) {
					// 定位已开启且已有定位权限时才继续
					boolean ready = false;
					if (((LocationManager) that.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps")) {
						// Any result other than PERMISSION_GRANTED shows the tip and stops here.
						if (ContextCompat.checkSelfPermission(that, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
							AppUtils.showSimpleDialog(that, that.getString(R.string.permission_location));
						} else {
							ready = true;
						}
					} else {
						ToastUtil.showMessageAsync("系统检测到未开启GPS定位服务");
						Intent intent = new Intent();
						intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
						// Opens system location settings with request code 1315; ready stays
						// false, so nothing else happens on this tap.
						that.startActivityForResult(intent, 1315);
					}
					if (ready) {
						if (that.bluetoothAdapter == null) {
							// The adapter is fetched once and cached on the activity for later
							// taps.
							that.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
						}
						if (that.bluetoothAdapter.isEnabled()) {
							// The screen finishes first, then the selected key is published on
							// RxBus event 11.
							that.finish();
							RxBus.publish(11, that.keyList.get(position));
						} else {
							// Asks the user to enable Bluetooth. A SecurityException is swallowed,
							// so the toast below still shows either way.
							try {
								that.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"),
										1);
							} catch (SecurityException e) {}
							ToastUtil.showMessageAsync("亲！没开蓝牙");
						}
					}
				}
			}
			break;
			default: {
				ProductRecommendActivity that = (ProductRecommendActivity) target;
				int id = view.getId();
				// Two of these ids call showPhotoSourceDialog with editIndex set: -1 for the first, the tapped
				// position for the third. The second removes that image.
				if (id != R.id.iv_add) {
					if (id != R.id.item_grid_images_2) {
						if (id == R.id.activity_signing_list_9) {
							that.editIndex = position;
							that.showPhotoSourceDialog(false);
						}
					} else {
						that.imagePaths.remove(position);
						// 少于3张时补回添加项
						if (that.imagePaths.size() < 3 && !that.imagePaths.contains("add")) {
							that.imagePaths.add("add");
						}
						// Full refresh, because positions shift after a removal and a placeholder
						// may have been appended.
						that.imageAdapter.notifyDataSetChanged();
					}
				} else {
					that.editIndex = -1;
					that.showPhotoSourceDialog(false);
				}
			}
			break;
		}
	}

	/**
	 * Used with compose. Kinds 0 and 1 map each item and turn an error into a final fallback item,
	 * so the stream completes instead of failing. Every other kind only moves delivery to the main
	 * thread.
	 */
	@Override
	public Publisher apply(Flowable s) {
		switch (kind) {
			case 0: {
				ImageCompressor that = (ImageCompressor) target;

				// FileUploadTask kind 9 maps each item; kind 10 builds the fallback value from the
				// error.
				FileUploadTask uploadTask = new FileUploadTask(that, 9);
				FlowableMap mapped = new FlowableMap<>(s, uploadTask);
				FileUploadTask failTask = new FileUploadTask(that, 10);
				return new FlowableOnErrorReturn<>(mapped, failTask);
			}
			case 1: {
				MutableLiveData that = (MutableLiveData) target;

				// Two NetworkSource instances on the same LiveData: one maps items, the other
				// turns an error into a value.
				NetworkSource source = new NetworkSource(that);
				FlowableMap mapped = new FlowableMap<>(s, source);
				NetworkSource errorSource = new NetworkSource(that);
				return new FlowableOnErrorReturn<>(mapped, errorSource);
			}
			// Any kind other than 0 and 1 lands here: a paged list whose consumer (a
			// SchedulerProvider.Callback) handles a failure itself.
			default: {
				// Results and failures are observed on the main scheduler.
				return s.observeOn(AndroidSchedulers.mainThread());
			}
		}
	}

	/**
	 * Action1 callback whose argument is ignored: each call sends a get_new_version request for
	 * android. The response goes to AccountResponseConsumer kind 1, and errors go to
	 * HomeErrorHandler.ignoreErrorOne.
	 */
	@Override
	public void call(Object where) {
		MineSettingActivity that = (MineSettingActivity) target;
		MineSettingViewModel viewModel = that.viewModel;
		HashMap map = new HashMap<>();
		map.put("v_type", "android");
		HashMap params = new HashMap<>();
		FragmentViewUtils.putJsonParams(params, "A", "get_new_version", map, "P");
		CompositeDisposable disposables = viewModel.compositeDisposable;
		UserRequests api = viewModel.repository;
		// The subscription is kept in the view model's CompositeDisposable, and loading is shown
		// through SchedulerProvider.bind.
		disposables.add(new VersionInfoRequest(api, api.app, params).asFlowable()
				.compose(SchedulerProvider.bind(viewModel.showLoading))
				.subscribe(new AccountResponseConsumer(viewModel, 1), HomeErrorHandler.ignoreErrorOne, Functions.EMPTY_ACTION,
						FlowableInternalHelper.RequestMax.INSTANCE));
	}

	/**
	 * Any row opens this app's system details settings; position and view are not used. If
	 * starting the activity throws, a failure toast is shown and the trace is printed.
	 */
	@Override
	public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
		SysPermissionActivity that = (SysPermissionActivity) target;
		try {
			Intent intent = new Intent();
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.fromParts("package", that.getPackageName(), null));
			that.startActivity(intent);
		} catch (Exception e) {
			ToastUtil.showMessageAsync("打开失败");
			e.printStackTrace();
		}
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		View that = (View) target;
		// Pads target with the top and bottom system window insets and zero on the left and right,
		// then returns insets unchanged.
		that.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
		return insets;
	}

	@Override
	public void run() {
		// target is the File to release from the upload photo cache, passed with the flag set to
		// true.
		File file = (File) target;
		UploadPhotoCache.release(file, true);
	}
}
