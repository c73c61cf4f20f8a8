package toast

import com.hjq.toast.Toaster

/** The app's one toast helper. */
object ToastUtils {
    fun show(resId: Int) = Toaster.show(resId)
    fun show(text: CharSequence?) = Toaster.show(text)
    fun showRes(resId: Int) = Toaster.show(resId)
    fun showText(text: CharSequence?) = Toaster.show(text)
    fun showToast(resId: Int) = Toaster.show(resId)
    fun showShort(resId: Int) = Toaster.show(resId)
    fun showToast(text: CharSequence?) = Toaster.show(text)
    fun showError(text: CharSequence?) = Toaster.show(text)
    fun showErrorRes(resId: Int) = Toaster.show(resId)
    fun showErrorToast(text: CharSequence?) = Toaster.show(text)
    fun showMessage(text: CharSequence?) = Toaster.show(text)
    fun showResource(resId: Int) = Toaster.show(resId)
    fun showToastRes(resId: Int) = Toaster.show(resId)
}
