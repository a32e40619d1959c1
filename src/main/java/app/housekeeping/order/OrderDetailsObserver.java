/*
 * Reacts to view-model LiveData changes on the order-details screen, with the mode fixed at
 * construction. Action 0 copies the loaded OrderDetailsBean from the view model into the activity
 * and caches its goods/service and service-record list. It then fills the bound views: the
 * appointment row, customer and item text, a status-dependent cancel button and its handler, a QR
 * code of the service number, the inviter label and the service-record list. Any other action
 * treats the change as a successful cancellation and leaves the screen. Both modes ignore the
 * emitted value itself.
 */
package app.housekeeping.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.meltavex.owner.R;
import com.meltavex.owner.adapter.ServiceRecordAdapter;
import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.utils.RxBus;

public final class OrderDetailsObserver implements androidx.lifecycle.Observer<Object> {

    public final int action;
    public final OrderDetailsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0 -> {
                OrderDetailsActivity detailsActivity = activity;
                // The posted value is only a signal; the data is read from viewModel.orderDetails,
                // which OrderDetailsResponseConsumer action 0 assigns before it posts.
                detailsActivity.orderDetails = detailsActivity.viewModel.orderDetails;
                // Both caches are reset to null when no details are loaded, so later null checks
                // on them also guard against a missing orderDetails.
                detailsActivity.goodService = detailsActivity.orderDetails == null ? null : detailsActivity.orderDetails.getGood_service();
                detailsActivity.serviceRecords = detailsActivity.orderDetails == null ? null : detailsActivity.orderDetails.getServicee_realized();
                if (detailsActivity.orderDetails != null) {
                    String phone = detailsActivity.orderDetails.getPhone();
                    // No appointment yet: hide the appointment row and show the make-appointment
                    // icon on the contact button, matching the check in OrderDetailsClickListener
                    // action 2.
                    if (TextUtils.isEmpty(detailsActivity.orderDetails.getSubscribe_time())) {
                        detailsActivity.binding.layoutOne.setVisibility(View.GONE);
                        detailsActivity.binding.contactButton.setBackgroundResource(R.drawable.make_an_appointment_icon);
                    } else {
                        detailsActivity.binding.layoutOne.setVisibility(View.VISIBLE);
                        detailsActivity.binding.textOne.setText(detailsActivity.orderDetails.getSubscribe_time());
                        detailsActivity.binding.contactButton.setBackgroundResource(R.drawable.icon_order_details3);
                    }
                    detailsActivity.binding.textTwo.setText(detailsActivity.orderDetails.getUser_name());
                    detailsActivity.binding.textThree.setText(detailsActivity.orderDetails.getUser_phone());
                    detailsActivity.binding.textFour.setText(detailsActivity.orderDetails.getAddress());
                    detailsActivity.binding.textFive.setText(detailsActivity.orderDetails.getTitle());
                    detailsActivity.binding.textSix.setText(new StringBuilder("¥").append(detailsActivity.orderDetails.getPrice()).toString());
                    detailsActivity.binding.textSeven.setText(new StringBuilder("规格：").append(detailsActivity.orderDetails.getSpec_info()).toString());
                    // Button text and handler depend on gs_status. Only "comment" and "success"
                    // attach a listener here. "finish", "prerefund" and "refund" change only the
                    // text, and any other status leaves the button as it was. "finish" and
                    // "comment" also hide the contact button.
                    if ("finish".equals(detailsActivity.orderDetails.getGs_status())) {
                        detailsActivity.binding.cancelButton.setText("已完成");
                        detailsActivity.binding.contactButton.setVisibility(View.GONE);
                    } else if ("prerefund".equals(detailsActivity.orderDetails.getGs_status())) {
                        detailsActivity.binding.cancelButton.setText("退款中");
                    } else if ("refund".equals(detailsActivity.orderDetails.getGs_status())) {
                        detailsActivity.binding.cancelButton.setText("已退款");
                    } else if ("comment".equals(detailsActivity.orderDetails.getGs_status())) {
                        detailsActivity.binding.cancelButton.setText("待评价");
                        detailsActivity.binding.contactButton.setVisibility(View.GONE);
                        detailsActivity.binding.cancelButton.setOnClickListener(new OrderDetailsClickListener(detailsActivity, 3));
                    } else if ("success".equals(detailsActivity.orderDetails.getGs_status())) {
                        OrderDetailsBean.GoodServiceDTO goodOrService = detailsActivity.goodService;
                        boolean canCancel = false;
                        // Cancel is offered only when the goods/service has is_yyl equal to "1";
                        // otherwise the button offers a refund. The same flag picks the
                        // CancelOrRefundClickListener mode, so the label and the action stay in
                        // step.
                        if (goodOrService != null && "1".equals(goodOrService.getIs_yyl())) {
                            canCancel = true;
                        }
                        detailsActivity.binding.cancelButton.setText(canCancel ? "取消" : "申请退款");
                        detailsActivity.binding.cancelButton.setOnClickListener(new CancelOrRefundClickListener(detailsActivity, canCancel));
                    }
                    detailsActivity.binding.textEight.setText(detailsActivity.orderDetails.getOrder_sn());
                    detailsActivity.binding.textNine.setText(detailsActivity.orderDetails.getSpec_info());
                    detailsActivity.binding.textTen.setText(new StringBuilder("¥").append(detailsActivity.orderDetails.getPrice()).toString());
                    detailsActivity.binding.textEleven.setText(detailsActivity.orderDetails.getCreate_time());
                    String serviceNumber = detailsActivity.orderDetails.getService_number();
                    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                    try {
                        // An empty or null service number skips the QR code: the image is hidden
                        // and layoutThree is shown in its place.
                        if (!TextUtils.isEmpty(serviceNumber)) {
                            int WIDTH = 350;
                            int HEIGHT = 350;
                            // Render the service number as a black-on-white QR code
                            BitMatrix encode = multiFormatWriter.encode(serviceNumber, BarcodeFormat.QR_CODE, WIDTH, HEIGHT);
                            int width = encode.getWidth();
                            int height = encode.getHeight();
                            // Row-major ARGB buffer: pixel (x, y) sits at y * width + x, so with
                            // width 350 the pixel (2, 1) is index 352. Set modules become opaque
                            // black and the rest opaque white.
                            int[] pixels = new int[width * height];
                            for (int y = 0; y < height; y++) {
                                int offset = y * width;
                                for (int x = 0; x < width; x++) {
                                    pixels[offset + x] = encode.get(x, y) ? 0xff000000 : 0xffffffff;
                                }
                            }
                            Bitmap encode_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            encode_bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                            detailsActivity.binding.imageOne.setImageBitmap(encode_bitmap);
                            InputMethodManager systemService = (InputMethodManager) detailsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        } else {
                            detailsActivity.binding.layoutThree.setVisibility(View.VISIBLE);
                            detailsActivity.binding.imageOne.setVisibility(View.GONE);
                        }
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                    String inviter_type = detailsActivity.orderDetails.getInviter_type();
                    String inviterLabel;
                    // A null inviter_type is mapped to "" so the string switch cannot throw. "2"
                    // and "3" select the phone-number and name labels, while "0", "1", null or any
                    // other value fall back to the referral-code label.
                    switch (inviter_type == null ? "" : inviter_type) {
                        case "0":
                            inviterLabel = "推荐码";
                            break;
                        case "2":
                            inviterLabel = "手机号";
                            break;
                        case "3":
                            inviterLabel = "姓名";
                            break;
                        default:
                            inviterLabel = "推荐码";
                            break;
                    }
                    detailsActivity.binding.textTwelve.setText(inviterLabel);
                    detailsActivity.binding.textThirteen.setText(detailsActivity.orderDetails.getInviter_number());
                }
                // This runs even when orderDetails is null, but goodService is then null too. Only
                // the first image is loaded, so the image list must be non-empty.
                if (detailsActivity.goodService != null) {
                    ImageLoader.loadImage(detailsActivity.goodService.getImgs().get(0),
                            detailsActivity.binding.imageTwo);
                }
                // The remaining count is spec_number minus realized_number, both parsed as decimal
                // integers: spec 10 and realized 3 give "7". A null or non-numeric value in either
                // makes Integer.valueOf throw.
                if (detailsActivity.serviceRecords != null && detailsActivity.serviceRecords.size() > 0) {
                    detailsActivity.binding.layoutTwo.setVisibility(View.VISIBLE);
                    detailsActivity.binding.textFourteen.setText(detailsActivity.orderDetails.getRealized_number());
                    detailsActivity.binding.textFifteen.setText(new StringBuilder("").append(Integer.valueOf(detailsActivity.orderDetails.getSpec_number()) - Integer.valueOf(detailsActivity.orderDetails.getRealized_number())).toString());
                    // A new layout manager and adapter are created on every change, replacing the
                    // previous list contents.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(detailsActivity);
                    detailsActivity.binding.listFollowing.setLayoutManager(linearLayoutManager);
                    ServiceRecordAdapter serviceRecordAdapter = new ServiceRecordAdapter(detailsActivity.serviceRecords);
                    detailsActivity.binding.listFollowing.setAdapter(serviceRecordAdapter);
                }
            }
            // Covers any action other than 0. The posted value is not checked, so any change
            // counts as a successful cancellation.
            default -> {
                OrderDetailsActivity detailsActivity = activity;
                ToastUtil.showMessageAsync("取消成功");
                // Publishes event code 24 with true on RxBus before leaving. finish() then removes
                // this screen, so going back from MyOrderActivity does not return to the cancelled
                // order.
                RxBus.publish(24, true);
                detailsActivity.startActivity(new Intent(detailsActivity, MyOrderActivity.class));
                detailsActivity.finish();
            }
        }
    }

    public OrderDetailsObserver(OrderDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
