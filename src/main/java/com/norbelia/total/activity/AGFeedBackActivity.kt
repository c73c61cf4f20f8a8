/*
 * Runs a feedback form where the user writes text of up to 1000 characters, may add a typed
 * contact, and attaches up to five images or videos, each uploaded to Qiniu storage as soon as it
 * is picked. Intent extras set the title, description, hint, category, prefilled text and whether
 * a file is required. Picked media goes from the gallery launcher to fetchTokenAndUpload, which
 * gets one token and puts each file. Every successful upload appends its stored key and entity to
 * two parallel lists that drive five preview slots, and currentSlot names the next slot to fill.
 * Deleting removes the remote file first and then shifts both lists left, and leaving by back or
 * the menu asks for confirmation and deletes every uploaded file. Submitting goes through login,
 * checks the text and contact, and sends the text, contact, app and device details and file keys
 * through the view model.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.FeedbackFilesType
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.databinding.ActivityFeedBackBinding
import com.norbelia.total.image.compat.Gallery
import com.norbelia.total.image.compat.extensions.callbacks.GalleryResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.material.activity.MaterialGalleryActivity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener
import com.norbelia.total.image.utils.GalleryUtils
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.ValidationUtils as ContactValidator
import com.norbelia.total.utils.DateUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.MediaPickDialog
import com.norbelia.total.utils.SystemInfoUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qiniu.android.common.FixedZone
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtils
import org.json.JSONObject
import app.permission.PermissionInterceptor
import toast.ToastUtils
import java.io.File

/**
 * 意见反馈
 */
@AndroidEntryPoint
class AGFeedBackActivity : AGHiltBaseActivity() {
    /**
     * Set from the isRequireImage extra. When true, both submitFeedback and the submit button need
     * at least one uploaded file, and the required marker is shown.
     */
    private var requireImage = false
    private lateinit var mBinding: ActivityFeedBackBinding
    /**
     * The factory comes from AppComponent.viewModelFactory, wrapping the default one, and the
     * viewModels() delegate below builds AGFeedBackViewModel with it.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGFeedBackViewModel by viewModels()

    /**
     * 当前选中的类型
     */
    var selectedCategory: String = ""

    /** 最多选择文件数量 */
    private val maxFiles = 5
    /**
     * One-based number of the slot the next successful upload fills. showPreview reads it and
     * onUploadComplete then adds one; removals and failed deletes reset it to the file count plus
     * one.
     */
    private var currentSlot = 1

    private val logTag = "AGFeedBackActivity"
    /**
     * Built once in initUploadManager during onCreate, and every put in uploadEntity goes through
     * this instance.
     */
    lateinit var uploadManager: UploadManager
    private var title = ""
    private var description = ""
    private var category = ""
    private var contentHint = ""
    /**
     * True only when the title equals the default resource string; it is passed to the exit
     * confirmation dialog.
     */
    private var titleIsDefault = true
    private var content = ""

    /**
     * 已选文件（用于管理文件删除）
     */
    val scanEntities: ArrayList<ScanEntity> = ArrayList()
    /**
     * Holds the video flag and stored key of each uploaded file, with the same order and length as
     * scanEntities; index plus one is the slot number. This list is what gets submitted and what
     * deleteAllFiles walks.
     */
    private val feedbackFilesType: ArrayList<FeedbackFilesType> = ArrayList()

    /** 意见反馈内容最大长度 */
    val maxTextLength = 1000

    /** 上传进度（key -> 百分比） */
    private val uploadProgress: HashMap<String, Int> = HashMap()

    /** 上传顺序（按 key 记录） */
    private val uploadOrder: ArrayList<String> = ArrayList()

    /** onCreate 辅助方法 ---------------------------------------------------- */

    private fun readIntentExtras() {
        // Each text extra falls back when missing or empty. For example, a title extra of "" gives
        // the default title, so titleIsDefault becomes true.
        val defaultTitle = resources.getString(R.string.feedback_title)
        title = intent.getStringExtra("title")?.takeIf { it.isNotEmpty() } ?: defaultTitle
        description = intent.getStringExtra("desc")?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.feedback_desc)
        category = intent.getStringExtra("category")?.takeIf { it.isNotEmpty() } ?: "意见反馈"
        contentHint = intent.getStringExtra("contentHint")?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.feedback_content_hint)
        titleIsDefault = title == defaultTitle

        requireImage = intent.getBooleanExtra("isRequireImage", false)
        // A missing content extra becomes empty, and refreshViews only fills the field when it is
        // non-empty.
        content = intent.getStringExtra("content") ?: ""
    }

    private fun refreshViews() {
        ToolbarUtils.setupToolbar(this, title, mBinding.agToolbar)
        // The contact row shows only for the default title, so a screen opened with a custom title
        // hides the contact field.
        mBinding.llContact.visibility =
            if (title == resources.getString(R.string.feedback_title)) View.VISIBLE else View.GONE

        if (!TextUtils.isEmpty(content)) mBinding.etContent.setText(content)
        mBinding.etContent.hint = contentHint
        mBinding.tvDesc.text = description
        mBinding.tvRequired.visibility = if (requireImage) View.VISIBLE else View.GONE
    }

    /**
     * 设置分类选择
     */
    private fun setupCategorySpinner() {
        val types: Array<String> = resources.getStringArray(R.array.contact_types)
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            types
        )
        mBinding.spinnerType.adapter = spinnerAdapter
        // selectedCategory stays empty until the spinner reports a selection. submitFeedback uses
        // it as the contact prefix and to pick a validator.
        mBinding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedCategory = parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // With no selection, the first entry of the array is used.
                selectedCategory = types[0]
            }
        }
    }

    /** 权限 / 图库 回调 ---------------------------------------------------- */

    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(SimpleGalleryListener(this) { entities: List<ScanEntity> ->
            LogUtils.debug(logTag, "onGalleryResources: " + entities.size)
            // An empty result starts nothing; otherwise the whole batch shares one token request.
            if (entities.isNotEmpty()) {
                fetchTokenAndUpload(entities)
            }
        })
    )

    /**
     * Like galleryLauncher, this is registered while the activity is constructed, before it
     * starts, as the Activity Result API requires. submitFeedback runs only from its success
     * callback, so every submission passes login first.
     */
    private val loginLauncher =
        LoginUtils.registerLoginLauncher(
            this,
            { _: AGV2UserInfo -> submitFeedback() },
            { _: LoginFailedStatus -> ToastUtils.showErrorRes(R.string.login_failed) })

    /** 图片选择 / 删除 ---------------------------------------------- */

    private fun pickImages(slot: Int) {
        // A slot number not above the file count holds a file, so tapping it asks to delete. For
        // example, with two files, slot 2 asks to delete and slot 3 opens the picker. The picker's
        // first callback asks for video access and the second for image access.
        if (feedbackFilesType.size >= slot) {
            DialogUtils.showDeleteConfirm(this) { removeSlot(slot) }
        } else {
            MediaPickDialog.show(this, { requestMediaPermission(true) }, { requestMediaPermission(false) })
        }
    }

    /**
     * 显示指定索引的预览图片
     */
    private fun showPreview(file: File?) {
        // Fills the slot named by currentSlot, shows its delete button and reveals the next slot's
        // frame so another file can be added; slot 5 has no next frame. onUploadComplete calls
        // this before advancing currentSlot.
        when (currentSlot) {
            1 -> {
                mBinding.ivAfb1.visibility = View.VISIBLE
                mBinding.ivAfbDelete1.visibility = View.VISIBLE
                mBinding.flAfb2.visibility = View.VISIBLE
                Glide.with(this).load(file).into(mBinding.ivAfb1)
            }

            2 -> {
                mBinding.ivAfb2.visibility = View.VISIBLE
                mBinding.ivAfbDelete2.visibility = View.VISIBLE
                mBinding.flAfb3.visibility = View.VISIBLE
                Glide.with(this).load(file).into(mBinding.ivAfb2)
            }

            3 -> {
                mBinding.ivAfb3.visibility = View.VISIBLE
                mBinding.ivAfbDelete3.visibility = View.VISIBLE
                mBinding.flAfb4.visibility = View.VISIBLE
                Glide.with(this).load(file).into(mBinding.ivAfb3)
            }

            4 -> {
                mBinding.ivAfb4.visibility = View.VISIBLE
                mBinding.ivAfbDelete4.visibility = View.VISIBLE
                mBinding.flAfb5.visibility = View.VISIBLE
                Glide.with(this).load(file).into(mBinding.ivAfb4)
            }

            5 -> {
                mBinding.ivAfb5.visibility = View.VISIBLE
                mBinding.ivAfbDelete5.visibility = View.VISIBLE
                Glide.with(this).load(file).into(mBinding.ivAfb5)
            }
        }
    }

    private fun removeSlot(slot: Int) {
        // currentSlot is set before the lookup. A slot past the last file returns without a
        // request.
        currentSlot = slot
        val filesType: FeedbackFilesType? = feedbackFilesType.getOrNull(slot - 1)
        if (filesType == null) {
            return
        }
        // Single deletes pass an empty callback because nothing has to run when the list empties.
        deleteRemoteFile(slot, filesType.qiniuKey) {
        }
    }

    /**
     * 删除远程 key 对应文件
     */
    private fun deleteRemoteFile(slot: Int, qiniuKey: String, callback: () -> Unit) {
        showProgress(R.string.deleting)
        // Local lists change only after the remote delete succeeds. On failure both lists and
        // previews stay as they were, and the next upload goes to the slot after the last file.
        viewModel.deleteFile("anguo-private", qiniuKey, {
            removeFileAt(slot)
            hideProgress()
            // The callback runs only when this success leaves no entity. deleteAllFiles passes the
            // same callback for every file, so it proceeds once, after the last delete.
            if (scanEntities.size == 0) {
                // 没有文件了，直接调用回调
                callback.invoke()
            }
        }, { error: String ->
            currentSlot = feedbackFilesType.size + 1
            hideProgress()
            ToastUtils.show(error)
        })
    }

    /**
     * 移除本地记录的第 slot 个文件，并刷新预览
     */
    fun removeFileAt(slot: Int) {
        // Expects both lists to have the same length and slot to lie between 1 and that length,
        // since entries of both are indexed together.
        val size = feedbackFilesType.size
        // The key of the removed slot, read before the entries after it move left.
        val removedKey: String? = feedbackFilesType.getOrNull(slot - 1)?.qiniuKey
        // Every index below size holds an entry, so fileCount equals the count before removal.
        var fileCount = 0
        for (i in 0 until size) {
            if (feedbackFilesType.getOrNull(i) != null) {
                fileCount++
            }
        }
        // 被删除位置之后的文件依次前移
        val total = feedbackFilesType.size
        // Entries from index slot-1 onward take their right neighbour's value, skipping the last
        // index. For example, with [A,B,C] and slot 2, index 1 takes C, giving [A,C,C], and
        // removing index 2 then leaves [A,C].
        for (i in 0 until total) {
            if (i >= slot - 1 && i != feedbackFilesType.size - 1) {
                feedbackFilesType[i] = feedbackFilesType[i + 1]
                scanEntities[i] = scanEntities[i + 1]
            }
        }
        // The last index is dropped from both lists because its value now also sits one place to
        // the left.
        val lastIndex = fileCount - 1
        feedbackFilesType.removeAt(lastIndex)
        scanEntities.removeAt(lastIndex)
        updateSubmitButton()
        // Dropping the key keeps later progress messages from listing or counting the deleted
        // file.
        uploadProgress.remove(removedKey)
        uploadOrder.remove(removedKey)
        // fileCount is the old count, so the slot that empties is the old last one. It gets the
        // add icon, loses its delete button, hides the frame after it and becomes currentSlot. For
        // example, with three files, slot 3 resets and currentSlot is 3.
        when (fileCount) {
            1 -> {
                Glide.with(this).load(R.mipmap.ic_add_image).into(mBinding.ivAfb1)
                mBinding.ivAfbDelete1.visibility = View.GONE
                mBinding.flAfb2.visibility = View.INVISIBLE
                currentSlot = 1
            }

            2 -> {
                Glide.with(this).load(R.mipmap.ic_add_image).into(mBinding.ivAfb2)
                mBinding.ivAfbDelete2.visibility = View.GONE
                mBinding.flAfb3.visibility = View.INVISIBLE
                currentSlot = 2
            }

            3 -> {
                Glide.with(this).load(R.mipmap.ic_add_image).into(mBinding.ivAfb3)
                mBinding.ivAfbDelete3.visibility = View.GONE
                mBinding.flAfb4.visibility = View.INVISIBLE
                currentSlot = 3
            }

            4 -> {
                Glide.with(this).load(R.mipmap.ic_add_image).into(mBinding.ivAfb4)
                mBinding.ivAfbDelete4.visibility = View.GONE
                mBinding.flAfb5.visibility = View.INVISIBLE
                currentSlot = 4
            }

            5 -> {
                Glide.with(this).load(R.mipmap.ic_add_image).into(mBinding.ivAfb5)
                mBinding.ivAfbDelete5.visibility = View.GONE
                currentSlot = 5
            }
        }
        // Every remaining entity is then reloaded from the first slot on, because after the shift
        // each may sit one slot further left. getSlotImageView takes the zero-based index.
        for (i in 0 until scanEntities.size) {
            val entity: ScanEntity? = scanEntities.getOrNull(i)
            if (entity != null) {
                Glide.with(this).load(entity.uri).into(getSlotImageView(i))
            }
        }
    }

    /** 提交相关 -------------------------------------------------------------- */

    private fun checkBeforeSubmit(proceed: () -> Unit) {
        // The text is trimmed, so whitespace alone counts as empty.
        val fbContent: String = mBinding.etContent.text?.trim().toString()
        // With no text and no file, proceed runs at once. Otherwise a confirmation dialog appears,
        // and confirming deletes every uploaded file before proceed runs. The third dialog
        // argument is true only when files exist but the text is empty.
        if (TextUtils.isEmpty(fbContent) && feedbackFilesType.size == 0) {
            proceed.invoke()
        } else if (TextUtils.isEmpty(fbContent) && feedbackFilesType.size > 0) {
            DialogUtils.showExitConfirm(this, titleIsDefault, true) {
                deleteAllFiles { proceed.invoke() }
            }
        } else if (!TextUtils.isEmpty(fbContent) && feedbackFilesType.size == 0) {
            DialogUtils.showExitConfirm(this, titleIsDefault, false) {
                deleteAllFiles { proceed.invoke() }
            }
        } else {
            DialogUtils.showExitConfirm(this, titleIsDefault, false) {
                deleteAllFiles { proceed.invoke() }
            }
        }
    }

    fun deleteAllFiles(proceed: () -> Unit) {
        // With no files, proceed runs here, since no delete callback would call it.
        if (feedbackFilesType.size == 0) {
            proceed.invoke()
            return
        }
        // One delete request is sent per file, numbered from 1 in list order. proceed is handed to
        // each but runs only from the success that empties the list, so if a delete fails, proceed
        // does not run and the screen stays.
        feedbackFilesType.forEachIndexed { i, file ->
            currentSlot = i + 1
            deleteRemoteFile(i + 1, file.qiniuKey, proceed)
        }
    }

    fun submitFeedback() {
        val feedback: String = mBinding.etContent.getText().toString().trim()
        val contact: String = mBinding.etContact.getText().toString().trim()

        // The contact is sent as category, a hyphen and the text. For example, category X and
        // contact 12345 give X-12345, and an empty contact sends an empty string.
        val contactInfo: String = if (TextUtils.isEmpty(contact)) {
            ""
        } else {
            "$selectedCategory-$contact"
        }
        // A text of maxTextLength characters is within the limit, as the counter and the button allow.
        if (feedback.length > maxTextLength) {
            ToastUtils.showErrorRes(R.string.feedback_too_long)
            return
        }

        // Checks run in this order: length, emptiness, required file, then contact format. The
        // first failure shows a message and returns without sending.
        if (feedback.isEmpty()) {
            ToastUtils.show(getString(R.string.feedback_empty))
            return
        }
        if (requireImage && feedbackFilesType.size == 0) {
            ToastUtils.show(getString(R.string.feedback_image_required))
            return
        }
        if (contact.isNotEmpty()) {
            // Only the four contact categories are validated. Any other selectedCategory,
            // including the initial empty one, passes unchecked.
            when (selectedCategory) {
                getString(R.string.contact_phone) -> if (!ContactValidator.isPhone(contact)) {
                    ToastUtils.show(
                        String.format(
                            getString(R.string.contact_format_error),
                            getString(R.string.contact_phone)
                        )
                    )
                    return
                }

                getString(R.string.contact_email) -> if (!ContactValidator.isEmail(contact)) {
                    ToastUtils.show(
                        String.format(
                            getString(R.string.contact_format_error),
                            getString(R.string.contact_email)
                        )
                    )
                    return
                }

                getString(R.string.contact_wechat) -> if (!ContactValidator.isWeChat(contact)) {
                    ToastUtils.show(
                        String.format(
                            getString(R.string.contact_format_error),
                            getString(R.string.contact_wechat)
                        )
                    )
                    return
                }

                getString(R.string.contact_qq) -> if (!ContactValidator.isQq(contact)) {
                    ToastUtils.show(
                        String.format(
                            getString(R.string.contact_format_error),
                            getString(R.string.contact_qq)
                        )
                    )
                    return
                }
            }
        }
        val appName: String = AppInfoUtils.getAppName(this)
        val deviceModel: String = SystemInfoUtils.getDeviceModel(this)
        val systemVersion: String = SystemInfoUtils.getSystemVersion()
        var versionName = ""
        // A NameNotFoundException leaves versionName empty, and the feedback is still sent.
        try {
            val packageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName?.trim() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val deviceId: String = DeviceUtils.getDeviceId(this)
        // showLoading is paired with hideProgress in both result callbacks below.
        showLoading()
        // category here is the intent extra, not the spinner's selectedCategory, which only shapes
        // contactInfo.
        viewModel.feedBack(
            packageName,
            feedback,
            contactInfo,
            appName,
            deviceModel,
            versionName,
            systemVersion,
            deviceId,
            category,
            feedbackFilesType,
            {
                hideProgress()
                // The dialog cannot be cancelled, so only OK closes the screen, returning
                // RESULT_OK to the caller.
                val dialog: MessageDialog =
                    MessageDialog.show(
                        getString(R.string.feedback_success_title),
                        getString(R.string.feedback_success_message),
                        getString(android.R.string.ok)
                    )
                dialog.setOkButton(fun(
                    baseDialog: MessageDialog,
                    v: View
                ): Boolean {
                    setResult(RESULT_OK)
                    finish()
                    return false
                }).setCancelable(false)
            },
            { error: String ->
                hideProgress()
                ToastUtils.show(error)
            })
    }

    override fun contentRoot(): View? = mBinding.llContent

    /** 启动入口辅助 ---------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        // mBinding must be set before the helpers run, since each reads views. Extras are read
        // before refreshViews shows them, and bindListeners also creates the upload manager.
        super.onCreate(savedInstanceState)
        mBinding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        readIntentExtras()
        refreshViews()
        bindListeners()
        initBackHandler()
    }

    /** 初始化七牛云上传管理器 */
    private fun initUploadManager() {
        // Timeouts are 90 seconds each, over HTTPS, in a fixed zone.
        val config: Configuration = Configuration.Builder()
            .connectTimeout(90)
            .useHttps(ServerUrlConfig.QINIU_UP_HOST == null)
            .responseTimeout(90)
            .zone(ServerUrlConfig.QINIU_UP_HOST?.let { FixedZone(arrayOf(it)) } ?: FixedZone.zone0)
            .build()
        // When ServerUrlConfig.QINIU_UP_HOST is set, HTTPS is off and the zone holds that one
        // host; when it is null, HTTPS is on with FixedZone.zone0.
        uploadManager = UploadManager(config)
    }

    private fun initBackHandler() {
        // Because the callback is enabled, it takes over back, so the screen closes only through
        // checkBeforeSubmit, after any uploaded files are deleted.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkBeforeSubmit { finish() }
            }
        })
    }

    /**
     * 绑定点击 / 输入相关监听
     */
    private fun bindListeners() {
        // The upload manager is created here, before any listener below can open the picker and
        // start an upload.
        setupCategorySpinner()
        initUploadManager()
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Over the limit, the text is cut to maxTextLength and the cursor moves to the
                // end. For example, a paste reaching 1003 characters is cut to 1000 and the toast
                // reports 3. setText re-enters this watcher with 1000 characters, and that nested
                // call sets the counter to 1000/1000.
                val length = s.length
                if (length <= maxTextLength) {
                    mBinding.tvCount.text = "${length}/${maxTextLength}"
                } else {
                    val substring: String =
                        mBinding.etContent.getText().toString().substring(0, maxTextLength)
                    mBinding.etContent.setText(substring)
                    mBinding.etContent.setSelection(mBinding.etContent.length())
                    val content: String =
                        getString(R.string.content_over_limit, (length - maxTextLength))
                    ToastUtils.show(content)
                }
                // The length left in the field: after a cut, the shortened text's.
                updateSubmitButton(mBinding.etContent.length())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Delete buttons and slot images pass one-based slot numbers.
        mBinding.ivAfbDelete1.setOnClickListener(fun(view: View?) {
            removeSlot(1)
        })
        mBinding.ivAfbDelete2.setOnClickListener(fun(
            view: View?
        ) {
            removeSlot(2)
        })
        mBinding.ivAfbDelete3.setOnClickListener(fun(
            view: View?
        ) {
            removeSlot(3)
        })
        mBinding.ivAfbDelete4.setOnClickListener(fun(
            view: View?
        ) {
            removeSlot(4)
        })
        mBinding.ivAfbDelete5.setOnClickListener(fun(
            view: View?
        ) {
            removeSlot(5)
        })

        mBinding.ivAfb1.setOnClickListener(fun(
            view: View?
        ) {
            pickImages(1)
        })
        mBinding.ivAfb2.setOnClickListener(fun(
            view: View?
        ) {
            pickImages(2)
        })
        mBinding.ivAfb3.setOnClickListener(fun(
            view: View?
        ) {
            pickImages(3)
        })
        mBinding.ivAfb4.setOnClickListener(fun(
            view: View?
        ) {
            pickImages(4)
        })
        mBinding.ivAfb5.setOnClickListener(fun(
            view: View?
        ) {
            pickImages(5)
        })
        // Submitting first goes through login, and loginLauncher's success callback then calls
        // submitFeedback.
        mBinding.btnSubmit.setOnClickListener(fun(v: View) {
            LoginUtils.startLogin(this@AGFeedBackActivity, loginLauncher)
        })
    }

    /**
     * The button is enabled only for 1 to maxTextLength characters and, when requireImage is set,
     * at least one file. For example, 20 characters with requireImage and no file leaves it
     * disabled. The default argument counts the untrimmed text, while submitFeedback checks the
     * trimmed text.
     */
    private fun updateSubmitButton(length: Int = mBinding.etContent.text.length) {
        val filesOk = if (requireImage) feedbackFilesType.size > 0 else true
        if (length in 1..maxTextLength && filesOk) {
            mBinding.btnSubmit.setEnabled(true)
            mBinding.btnSubmit.delegate.setBackgroundColor(getResources().getColor(R.color.submit_enabled))
        } else {
            mBinding.btnSubmit.setEnabled(false)
            mBinding.btnSubmit.delegate.setBackgroundColor(getResources().getColor(R.color.submit_disabled))
        }
    }

    private fun requestMediaPermission(isVideo: Boolean) {
        // READ_MEDIA_VIDEO and READ_MEDIA_IMAGES are the Android 13 media permissions, and CAMERA
        // is requested with either one.
        val permission =
            if (isVideo) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_MEDIA_IMAGES
        val rationaleRes = if (isVideo) R.string.select_video else R.string.select_image
        XXPermissions.with(this)
            .permission(permission, Manifest.permission.CAMERA)
            .interceptor(
                PermissionInterceptor(
                    getString(R.string.feedback_title),
                    getString(R.string.feedback_permission_tips)
                )
            )
            .request { _, allGranted: Boolean ->
                if (allGranted) {
                    // The count passed is the number of free slots, maxFiles minus the files held.
                    // For example, with two files it is 5 - 2 = 3.
                    val utils = GalleryUtils
                    Gallery.Companion.startGallery(
                        this,
                        utils.createGalleryConfigs(
                            this, isVideo,
                            maxFiles - scanEntities.size, false
                        ),
                        utils.createMaterialGalleryConfig(this, rationaleRes),
                        MaterialGalleryActivity::class.java,
                        galleryLauncher
                    )
                } else {
                    // When not all are granted, a toast shows and XXPermissions opens the
                    // permission settings for the same two permissions.
                    ToastUtils.showRes(R.string.permission_denied)
                    XXPermissions.startPermissionActivity(
                        this,
                        permission,
                        Manifest.permission.CAMERA
                    )
                }
            }
    }

    /**
     * 通过获取到的 token 进行批量上传
     */
    private fun fetchTokenAndUpload(entities: List<ScanEntity>) {
        // uploadProgress is cleared for the new batch, while uploadOrder keeps earlier keys. For
        // example, after two earlier uploads, the new files are numbered 3 and 4 in the progress
        // message.
        showLoading()
        uploadProgress.clear()
        viewModel.getQiniuToken("anguo-private", { token: String ->
            if (token.isEmpty()) {
                LogUtils.logError("token 获取失败")
                hideProgress()
                return@getQiniuToken
            }
            hideProgress()
            // Every file in the batch uses the same token, and all puts are started in turn
            // without waiting. i becomes part of each key.
            entities.forEachIndexed { i, entity ->
                uploadEntity(token, entity, i)
            }
        }, { error: String ->
            hideProgress()
            ToastUtils.showError(error)
        })
    }

    /**
     * 上传单个文件至七牛
     */
    private fun uploadEntity(token: String, entity: ScanEntity, index: Int) {
        // A file that cannot be resolved is skipped with no message and no progress entry.
        val file: File = GalleryUtils.getFileFromScanEntity(this, entity) ?: return
        val key: String = buildUploadKey(entity, index)
        // The entry starts at 0, which onUploadProgress treats as not started and leaves out of
        // the message.
        uploadProgress[key] = 0
        uploadOrder.add(key)
        val upProgressHandler: UpProgressHandler =
            UpProgressHandler { progressKey: String, percent: Double ->
                onUploadProgress(progressKey, percent)
            }
        val options: UploadOptions = UploadOptions(null, null, true, upProgressHandler, null)
        // The completion callback asserts ResponseInfo is non-null. The key it reports is passed
        // on only for the log line.
        uploadManager.put(
            file,
            key,
            token,
            { uploadKey: String?, info: ResponseInfo?, response: JSONObject? ->
                onUploadComplete(
                    entity,
                    file,
                    uploadKey,
                    info!!,
                    response
                )
            },
            options
        )
    }

    /**
     * 上传进度回调
     */
    private fun onUploadProgress(key: String, percent: Double) {
        // percent is a fraction; for example, 0.456 becomes 45 after truncation.
        uploadProgress[key] = (percent * 100).toInt()
        val sb: StringBuilder = StringBuilder()
        // Lines are numbered by position in uploadOrder plus one, and appear only for keys above
        // 0%. For example, order [k1, k2] with k1 at 100 and k2 at 0 gives a single line numbered
        // 1.
        uploadOrder.forEach { k: String ->
            val valueInt: Int = uploadProgress[k] ?: 0
            if (valueInt != 0) {
                val orderIndex: String = (uploadOrder.indexOf(k) + 1).toString()
                sb.append(
                    String.format(
                        getResources().getString(R.string.upload_progress),
                        orderIndex,
                        "$valueInt%"
                    )
                )
                sb.append("\n")
            }
        }
        LogUtils.debug(logTag, "progressMessages $sb")
        // The whole message is rebuilt on every progress callback.
        showProgressMessage(sb.toString())
    }

    /**
     * 上传完成回调
     */
    private fun onUploadComplete(
        entity: ScanEntity,
        originalFile: File,
        key: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        // On success, both lists grow together and the preview fills currentSlot before it
        // advances, so slots fill in the order the completion callbacks run.
        if (info.isOK) {
            hideProgress()
            // response is assumed non-null when info reports OK, and its key field is the stored
            // key later used for deletion and submission.
            val qiniuKey: String = response!!.getString("key")
            val filesType: FeedbackFilesType =
                FeedbackFilesType(entity.isVideo, qiniuKey)
            feedbackFilesType.add(filesType)
            scanEntities.add(entity)
            updateSubmitButton()
            showPreview(originalFile)
            currentSlot += 1
        } else {
            // A failed upload is not recorded, so it takes no slot; its progress message closes.
            hideProgress()
            ToastUtils.showErrorRes(R.string.upload_failed)
        }
        LogUtils.info(logTag, "$key,\r\n $info,\r\n 3res")
    }

    private fun buildUploadKey(entity: ScanEntity, index: Int): String {
        // If the file cannot be resolved, the key is an empty string.
        val file: File = GalleryUtils.getFileFromScanEntity(this, entity) ?: return ""
        val filePath: String = file.getAbsolutePath()
        // The extension is the text after the last dot in the full path, or unknow when the path
        // has no dot.
        val fileType: String = if (filePath.contains(".")) {
            val split: List<String> = filePath.split(".")
            split[split.size - 1]
        } else {
            "unknow"
        }
        val currentTime: String = DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd/HH_mm_ss")
        val packageName: String = getPackageName().replace(".", "_")
        // For example, index 1 for photo.jpg in package com.norbelia.total gives
        // feedback/com_norbelia_total/TIME/2.jpg, where TIME follows yyyy/MM/dd/HH_mm_ss. The time
        // has one-second resolution, so within a batch the index keeps keys apart.
        return "feedback/$packageName/$currentTime/${index + 1}.$fileType"
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.feedback, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_feedback_list -> {

                // The feedback list opens only after the same exit check as back, so uploaded
                // files are deleted before leaving.
                checkBeforeSubmit(fun() {
                    IntentNavigator.openFeedbackList(this)
                })
                // true marks the item as handled.
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /** 辅助方法：根据 slot 获取对应 ImageView */
    private fun getSlotImageView(slot: Int): ImageView {
        // Takes a zero-based index, unlike the one-based slot numbers elsewhere; any other value
        // falls back to the first view.
        return when (slot) {
            0 -> mBinding.ivAfb1
            1 -> mBinding.ivAfb2
            2 -> mBinding.ivAfb3
            3 -> mBinding.ivAfb4
            4 -> mBinding.ivAfb5
            else -> mBinding.ivAfb1
        }
    }

    companion object {
        /** FeedBackPermissionCallback's grant: once all are granted the media request goes on to the gallery. */
        @JvmStatic
        fun forwardMediaPermissionResult(
            activity: AGFeedBackActivity, isVideo: Boolean, position: Int, tag: String, permissions: List<String>, all: Boolean
        ) {
            // Only all and isVideo are read. When all is false nothing happens, and when it is
            // true requestMediaPermission runs again from the start.
            if (all) activity.requestMediaPermission(isVideo)
        }
    }
}
