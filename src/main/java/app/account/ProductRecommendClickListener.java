/*
 * Click handler for the product feedback screen. Action 0 closes it, and any other action checks
 * the form and submits it. Content, contact name and contact phone are trimmed and checked in that
 * order, with a toast for the first one that fails. Only when all pass are the picked image paths
 * sent with them through AdviceSubmitRequest. The reply goes back to ProductRecommendViewModel
 * through ProductRecommendResultConsumer.
 */
package app.account;

import android.text.TextUtils;
import android.view.View;

import account.ProductRecommendViewModel;
import app.network.request.AdviceSubmitRequest;
import app.network.request.UserApiHolder;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class ProductRecommendClickListener implements View.OnClickListener {
    public final int action;
    public final ProductRecommendActivity activity;

    public ProductRecommendClickListener(ProductRecommendActivity productRecommendActivity, int action) {
        this.action = action;
        this.activity = productRecommendActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                ProductRecommendActivity activity3 = this.activity;
                // Trimming first means input made only of spaces counts as empty.
                String content = activity3.binding.opinion.getText().toString().trim();
                String contact = activity3.binding.contactName.getText().toString().trim();
                String contactPhone = activity3.binding.contactPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessageAsync("请填写意见描述！");
                } else if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showMessageAsync("请填写联系人！");
                } else if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.showMessageAsync("请填写联系电话！");
                } else if (!AppUtils.isPhoneNumber(contactPhone)) {
                    ToastUtil.showMessageAsync(activity3.getString(R.string.correct_phone));
                } else {
                    ArrayList<String> mImgs = new ArrayList<>();
                    // Entries equal to add are dropped. For example, paths [a.jpg, add] give the
                    // request [a.jpg].
                    for (String item : activity3.imagePaths) {
                        if (!item.equals("add")){
                            mImgs.add(item);
                        }
                    }
                    ProductRecommendViewModel viewModel = activity3.viewModel;
                    // communityId from the starting intent is sent as the house id. getStringExtra
                    // returns null when the starting screen did not set it.
                    String houseId = activity3.getIntent().getStringExtra("communityId");
                    Objects.requireNonNull(viewModel);
                    // The compressor and the request are given the same mImgs list.
                    ImageCompressor compressor = new ImageCompressor(mImgs);
                    UserApiHolder repository = viewModel.repository;
                    // The compressor's file transformer is applied after the loading transformer.
                    // ProductRecommendResultConsumer with code 0 receives the result and code 1
                    // receives the error.
                    viewModel.compositeDisposable.add(new AdviceSubmitRequest(repository, repository.app, contactPhone, contact, content, houseId, mImgs).asFlowable()
                            .compose(SchedulerProvider.withLoading(viewModel.showLoading))
                            .compose(compressor.transformer())
                            .subscribe(new ProductRecommendResultConsumer(viewModel, 0), new ProductRecommendResultConsumer(viewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));


                }
                return;
        }
    }
}
