/*
 * Base activity that inflates a view binding, creates the screen's view model from its generic
 * type, and shows a loading dialog while the view model reports loading. It also handles picking a
 * photo from the camera or the gallery. onCreate builds everything in a fixed order and then calls
 * initView, observeData and initData, which subclasses supply along with getVBInflate. A picked
 * photo path goes through dispatchSelectedPhoto to the callback given to showSelectPic, or to
 * onSelectPic when no callback is set. The file for a pending camera capture is kept across
 * recreation through the saved state.
 */
package com.meltavex.owner.kt.base.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.meltavex.owner.R
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.ui.common_page.WebViewActivity
import com.meltavex.owner.utils.EventBus
import com.meltavex.owner.utils.LinkedMapHolder
import com.meltavex.owner.utils.PhotoPicker
import com.meltavex.owner.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import app.dialog.LoadingDialog
import app.dialog.PhotoPickDialog
import java.io.File
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseVM, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    val rxPermissions: RxPermissions by lazy { RxPermissions(this) }
    /**
     * Target file of the camera capture in flight, or null when no capture is pending; it is saved
     * and restored under the pendingCameraPhoto key.
     */
    private var tempFile:File? = null
    private var _binding: VB? = null

    /**
     * Read once in onCreate; when false, viewModel is never initialized and must not be accessed.
     */
    open var vmEnable = true
    //某些页面可能不需要绑定ViewBinding
    open var dbEnable = true
    //获取相机以及相册之后回调
    var selectPicResult : ((path: String) -> Unit)? = null

    abstract fun getVBInflate(): (LayoutInflater) -> VB
    // 拍照、相册等页面结果的启动器
    var cameraLaunch: ActivityResultLauncher<Intent>? = null
    var galleryLaunch: ActivityResultLauncher<Intent>? = null
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Choosing the album opens the picker directly, while choosing the camera goes through the
     * permission check first; cancel does nothing.
     */
    var cameraClick: PhotoPickDialog.PickActionListener = object : PhotoPickDialog.PickActionListener {
        override fun clickCancel() {
        }

        override fun clickAlbum() {
            goAlbum()
        }

        override fun clickCamera() {
            gotoCamera()
        }
    }

    lateinit var photoPicker: PhotoPicker

    abstract fun initView()

    abstract fun initData()

    fun enableTranslucentStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(resources.getColor(R.color.b))

    }
    private fun createViewModel(): VM {
        // Takes the first type argument of the runtime class's direct superclass, so the concrete
        // activity must directly extend a base parameterized with a concrete view model; a deeper
        // subclass fails the cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return ViewModelProvider(this)[type as Class<VM>]
    }

    open fun observeData() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoPicker = PhotoPicker(this, savedInstanceState)
        // Restored after photoPicker exists, so a capture started before recreation can still be
        // delivered or removed.
        savedInstanceState?.getString("pendingCameraPhoto")?.let { tempFile = File(it) }
        // Registers this instance keyed by its class, so a newer instance of the same class
        // replaces the older entry.
        LinkedMapHolder.cache.put(this::class.java, this)
        if (dbEnable){
            //父类没有绑定ViewBinding,只用继承一个BaseVMActivity,就可以告诉它不用绑定ViewBinding
            _binding = getVBInflate()(layoutInflater)
            setContentView(binding.root)
        }
        if (vmEnable) {
            // 自动创建ViewModel
            viewModel = createViewModel()
            viewModel.isLoading().observe(this) { isLoading -> onLoadingChanged(this, isLoading) }
        }


        // Both launchers are registered in onCreate because registration has to happen before the
        // activity starts.
        cameraLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val pendingFile = tempFile
            // Cleared before the result is checked, so the file is handled only once whatever the
            // outcome.
            tempFile = null

            // The photo is accepted only when the result is OK and the file exists and is
            // non-empty; a cancelled or empty capture removes the file, which may be null.
            if (it.resultCode == Activity.RESULT_OK && pendingFile?.isFile == true && pendingFile.length() > 0) {
                dispatchSelectedPhoto(pendingFile.path)
            } else {
                photoPicker.removeFile(pendingFile)
            }
        }
        galleryLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.let { uri ->
                    try {
                        // Copies the content Uri into a temp file so that receivers get a file
                        // path; a read error shows a toast, and a cancelled pick does nothing.
                        val path = photoPicker.copyUriToTempFile(uri).path
                        dispatchSelectedPhoto(path)
                    } catch (e: Exception) {
                        ToastUtil.showMessageAsync(getString(R.string.failed_read_photo))
                    }
                }
            }
        }

        // Runs after binding and viewModel are set up, so subclass hooks can use both.
        initView()
        observeData()
        initData()
    }

    public override fun onDestroy() {
        if(dbEnable){
            _binding = null
        }
        EventBus.dispose(this)
        // Removes the class entry only while it still holds this instance, so a newer instance of
        // the same class stays registered.
        if (LinkedMapHolder.cache.containsValue(this)) {
            LinkedMapHolder.cache.remove(this::class.java)
        }
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoPicker.saveInstanceState(outState)
        outState.putString("pendingCameraPhoto", tempFile?.path)
    }
    fun showLoading() {
        LoadingDialog.showLoading(this)
    }

    fun hideLoading() {
        LoadingDialog.dismissLoading()
    }

    /**
     * Throws if dbEnable is false, or if accessed after onDestroy.
     */
    val binding: VB
        get() = _binding!!


    fun takePhoto() {
        try {
            // Any earlier pending file is deleted before a new one replaces it; if creating the
            // file or launching the camera throws, the new file is removed and a toast is shown.
            tempFile?.let { photoPicker.removeFile(it) }
            tempFile = photoPicker.createTempFile("camera_")
            cameraLaunch?.launch(PhotoPicker.buildCameraIntent(tempFile!!))
        } catch (e: Exception) {
            photoPicker.removeFile(tempFile)
            tempFile = null
            ToastUtil.showMessageAsync(getString(R.string.failed_read_photo))
        }
    }

    fun gotoWeb(title:String, url: String){
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }
    fun openWeb(title:String, url:String){
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url",url)
        startActivity(intent)
    }

    fun reqPermission(permissions: Array<String>, block: () -> Unit) {
        // block runs only on a granted answer; a denial is ignored.
        rxPermissions.request(*permissions).subscribe { granted -> onPermissionResult(block, granted) }
    }

    @SuppressLint("CheckResult")
    open fun goAlbum(){
        galleryLaunch?.launch(Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        )
    }
    @SuppressLint("CheckResult")
    open fun gotoCamera() {
        photoPicker.checkCameraPermission { takePhoto() }
    }


    fun showSelectPic(callBack:(path:String) -> Unit){
        selectPicResult = callBack
        // The callback stays set after it is used, so later picks reach it too.
        PhotoPickDialog(this).apply { listener = cameraClick }.show()
    }

    open fun onSelectPic(path: String){
    }

    fun showPermssionDialog(isTake: Boolean= false) {
        if(isTake){
            gotoCamera()
        }else{
            goAlbum()
        }
    }

    private fun dispatchSelectedPhoto(path: String) {
        // invoke returns Unit and is never null, so onSelectPic runs only when no callback is set.
        selectPicResult?.invoke(path) ?: onSelectPic(path)
    }

    companion object {
        /** The loading dialog follows the view model's isLoading (DispatchingObserver case 3). */
        @JvmStatic
        fun onLoadingChanged(activity: BaseActivity<*, *>, isLoading: Boolean) {
            if (isLoading) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }
        }

        /** reqPermission's answer (CallbackDispatcher case 3). */
        @JvmStatic
        fun onPermissionResult(block: () -> Unit, granted: Boolean) {
            if (granted) {
                block()
            }
        }
    }
}
