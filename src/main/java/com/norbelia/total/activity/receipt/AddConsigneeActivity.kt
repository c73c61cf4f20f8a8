package com.norbelia.total.activity.receipt

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityAddConsigneeBinding
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.CustomAddressPicker
import com.norbelia.total.viewmodel.AGReceiptViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

@AndroidEntryPoint
class AddConsigneeActivity : AGBaseActivity() {

    lateinit var binding: ActivityAddConsigneeBinding
    /**
     * View models from viewModels() are built by the factory that AppComponent wraps around the
     * default one.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val receiptViewModel: AGReceiptViewModel by viewModels()

    private var editMode = false

    private fun setupViews() {
        // Null when no Receipt was passed under "data", which puts the screen in add mode.
        // Otherwise its values fill the form.
        val receipt = intent.getSerializableExtra("data") as Receipt?
        if (receipt != null) {
            binding.tvArea.setText(receipt.province_city_district)
            binding.etName.setText(receipt.name)
            binding.etPhone.setText(receipt.phone)
            binding.etAddress.setText(receipt.address)
            // A check value of 1 marks the default address. Any other value leaves the box
            // unchecked.
            binding.checkDefault.isChecked = receipt.check == 1
        }

        editMode = (receipt != null)

        ToolbarUtils.setupToolbarWithResource(this, R.string.i, binding.tbAAC)
        // The default checkbox is shown only when editing. INVISIBLE still keeps its layout space
        // for new entries.
        binding.checkDefault.visibility = if (!editMode) View.INVISIBLE else View.VISIBLE

        binding.tvArea.setOnClickListener {
            val picker = CustomAddressPicker(this)
            picker.setOnAddressPickedListener { province, city, county ->
                var provinceCityDistrict = "${province.name}${city.name}${county.name}"
                // When the city name is the fixed label 市辖区, it is dropped. For example, province
                // "A", city 市辖区 and county "B" give "AB" rather than "A市辖区B".
                if ("市辖区" == city.name) {
                    provinceCityDistrict = "${province.name}${county.name}"
                }
                binding.tvArea.text = provinceCityDistrict
            }
            picker.show()
        }

        binding.btnSave.setOnClickListener {
            val rName =
                binding.etName.text.toString().trim()
            if (rName.isEmpty()) {
                ToastUtils.showToast(R.string.Z3)
                return@setOnClickListener
            }
            val phone =
                binding.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.showToast(R.string.b4)
                return@setOnClickListener
            }
            val provinceCityDistrict =
                binding.tvArea.text.toString().trim()
            // If the area text still equals string resource Z, it counts as no area picked, so the
            // user must pick one through the picker first.
            if (TextUtils.equals(provinceCityDistrict, resources.getString(R.string.Z))) {
                ToastUtils.showToast(R.string.j4)
                return@setOnClickListener
            }
            val address =
                binding.etAddress.text.toString().trim()
            if (address.isEmpty()) {
                ToastUtils.showToast(R.string.a4)
                return@setOnClickListener
            }
            // Sends 1 for default and 2 otherwise, which matches the check == 1 test used when
            // prefilling.
            val check = if (binding.checkDefault.isChecked) 1 else 2
            showLoading()
            // Passes -1 as the id when adding and the existing id when editing. The first lambda
            // receives the saved result and the second receives the error, and both dismiss the
            // loading indicator first.
            receiptViewModel.receiptAddUpdate(rName, phone, address, check, provinceCityDistrict, receipt?.id ?: -1L, {
                dismissLoading()
                val intent = Intent()
                // The result goes back under the same "data" key the screen reads its input from.
                intent.putExtra("data", it)
                setResult(RESULT_OK, intent)
                finish()
            }, {
                dismissLoading()
                ToastUtils.showErrorToast(it)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be inflated before setupViews or getRootView touch it.
        binding = ActivityAddConsigneeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun getRootView(): View {
        // Valid only after onCreate has inflated binding; an earlier call would throw.
        return binding.layoutContent
    }
}
