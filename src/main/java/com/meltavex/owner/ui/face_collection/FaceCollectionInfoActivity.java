/*
 * Lets a signed-in user record a face photo. initView fills name, phone and ID card from
 * LocationUtils.getUserInfo. It wires the back button, collect button, face image and submit
 * button to FaceCollectionClickListener tags 0 to 3. A result with request code 100 carries a
 * photo path, which is compressed through a Flowable chain whose output goes to CallbackDispatcher
 * tag 10. showImage displays a path and, for one supplier value, also keeps a Base64 copy. Four
 * view-model LiveData report outcomes to FaceCollectionObserver.
 */
package com.meltavex.owner.ui.face_collection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import com.meltavex.owner.R;
import app.callbacks.FileUploadTask;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.ImageLoader;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.visitor.InvitationFunctions;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;

import app.location2.LocationUtils;

import app.databinding.BaseClearInputFormBinding;

import app.face.listeners.FaceCollectionViewModel;
import app.face.listeners.FaceCollectionClickListener;
import app.face.listeners.FaceCollectionObserver;

import app.listener.CallbackDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;


import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;


/**
 * 录入人脸页面
 */
public class FaceCollectionInfoActivity extends BaseActivity<FaceCollectionViewModel,BaseClearInputFormBinding> {
   public static final int defaultValue = 0;

   public String imagePath;
   /**
    * This stays null unless the supplier check in showImage passes and the file decodes. A later
    * photo that fails to decode leaves the earlier string in place.
    */
   public String base64Image;
   public String idCard;
   public String userName;
   public String phone;
   public HashMap fields;

   @Override
   public int getLayoutId() {
      return R.layout.activity_face_collection_info;
   }

   @Override
   public void initView() {
      StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
      StatusBarUtil.setDarkStatusIcon(this);

      binding.toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);

      binding.toolbarLayout.backButton.setOnClickListener(new FaceCollectionClickListener(this, 0));

      binding.toolbarLayout.titleText.setText(R.string.face_scan_title); //人脸识别标题

      binding.collectButton.setOnClickListener(new FaceCollectionClickListener(this, 1));

      binding.faceImage.setOnClickListener(new FaceCollectionClickListener(this, 2));
      binding.submitButton.setOnClickListener(new FaceCollectionClickListener(this, 3));

      UserInfoBean userInfoBean = LocationUtils.getUserInfo();
      // Without stored user info the three texts keep whatever the layout defines.
      if (userInfoBean != null) {
         binding.nameText.setText(userInfoBean.getUser_name());
         binding.phoneText.setText(userInfoBean.getPhone());
         binding.idCardText.setText(userInfoBean.getId_card());
      }
   }

   public void showImage(String file) {
      imagePath = file;
      ImageLoader.load(imagePath, R.drawable.defult_person, binding.faceImage);
      // The Base64 step runs only when the configured supplier equals the literal "tongtong".
      if (!TextUtils.isEmpty(LocationUtils.getDjcompanySupplier()) && "tongtong".equals(LocationUtils.getDjcompanySupplier())) {
         //当服务商是通通的时候需要把图片转成base64
         Bitmap photoBmp = null;
         if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile gives null for a missing or unreadable file, and then base64Image is left
            // as it was.
            photoBmp = BitmapFactory.decodeFile(imagePath);
         }
         if (photoBmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photoBmp.compress(Bitmap.CompressFormat.PNG, 40, baos);
            byte[] bytes = baos.toByteArray();
            // Base64 turns every 3 bytes into 4 characters, so 30000 PNG bytes become 40000
            // characters. DEFAULT also inserts a line break every 76 characters.
            base64Image = Base64.encodeToString(bytes, Base64.DEFAULT);
         }
      }
   }

   @Override
   public void observeData() {
      viewModel.updateFaceResult.observe(this, new FaceCollectionObserver(this, 0));
      viewModel.addFaceResult.observe(this, new FaceCollectionObserver(this, 1));
      viewModel.messageLiveData.observe(this, new FaceCollectionObserver(this, 2));
      viewModel.tongTongFaceData.observe(this, new FaceCollectionObserver(this, 3));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The result is ignored unless the request code is 100, the result is RESULT_OK and data is
      // present.
      if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
         String tempImgPath = data.getStringExtra("path");
         boolean equals = !TextUtils.isEmpty(tempImgPath);
         if (equals) {
            saveStateHelper.addFile(new File(tempImgPath));
         }
         if (!TextUtils.isEmpty(tempImgPath)) {
            String path = tempImgPath;
            List<String> photos = Collections.singletonList(path);
            ImageCompressor compressor = new ImageCompressor(photos);
            // The chain starts with a one-path list and moves to an io thread. FileUploadTask tag
            // 11 maps it through the compressor, then it moves to the main thread and through the
            // compressor's transformer. FILE_FROM_LIST then maps the list to a file for
            // CallbackDispatcher tag 10. Errors reach FileUploadTask tag 6.
            Flowable source = Flowable.just(photos).observeOn(Schedulers.io());
            //压缩图片
            FileUploadTask compressFunction = new FileUploadTask(compressor, 11);
            Flowable compressed = new FlowableMap<>(source, compressFunction)
                  .observeOn(AndroidSchedulers.mainThread()).compose(compressor.transformer());
            InvitationFunctions mapper = InvitationFunctions.FILE_FROM_LIST;
            new FlowableMap<>(compressed, mapper)
                  .subscribe(new CallbackDispatcher(this, 10), new FileUploadTask(compressor, 6), Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);
         }
      }
      TextUtils.isEmpty(LocationUtils.getDjcompanySupplier());
   }
}
