/*
 * Walks a fixed three-level area tree through three list dialogs in a row, each opened from the
 * previous dialog's tap. It then hands the province, city and district to the listener. The tree
 * is parsed once, when the companion loads, from a packed string into nested Area objects.
 */
package com.norbelia.total.view

import android.app.Activity
import android.app.AlertDialog
import com.norbelia.total.R

/**
 * Picks a province, then a city, then a district, each from a list dialog.
 */
class CustomAddressPicker(private val activity: Activity) {

    /**
     * Districts are leaves and keep the empty child list.
     */
    class Area(val name: String, val children: List<Area> = emptyList())

    /**
     * The default does nothing, so show works before a listener is set.
     */
    private var listener: (Area, Area, Area) -> Unit = { _, _, _ -> }

    fun setOnAddressPickedListener(listener: (Area, Area, Area) -> Unit) {
        this.listener = listener
    }

    fun show() {
        // Each choice is captured by the next lambda, so all three reach the listener together.
        pick(AREAS) { province -> pick(province.children) { city -> pick(city.children) { listener(province, city, it) } } }
    }

    private fun pick(areas: List<Area>, onPicked: (Area) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.Z)
            .setItems(areas.map { it.name }.toTypedArray()) { _, which -> onPicked(areas[which]) }
            .show()
    }

    companion object {
        /** Province>city:district,district;city:...|province>... */
        private const val DATA = "北京市>市辖区:东城区,西城区,朝阳区,海淀区,丰台区" +
                "|上海市>市辖区:黄浦区,徐汇区,静安区,浦东新区" +
                "|广东省>广州市:越秀区,天河区,海珠区,白云区;深圳市:福田区,罗湖区,南山区,宝安区;佛山市:禅城区,南海区,顺德区" +
                "|浙江省>杭州市:上城区,拱墅区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区" +
                "|江苏省>南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,工业园区" +
                "|四川省>成都市:锦江区,青羊区,武侯区,成华区;绵阳市:涪城区,游仙区"

        /**
         * The string splits on "|" into provinces, ">" into name and cities, ";" into cities, ":"
         * into name and districts, and "," into districts. E.g. "A>B:c,d;E:f" gives province A
         * with city B (c, d) and city E (f).
         */
        val AREAS: List<Area> = DATA.split("|").map { province ->
            Area(province.substringBefore(">"), province.substringAfter(">").split(";").map { city ->
                Area(city.substringBefore(":"), city.substringAfter(":").split(",").map { Area(it) })
            })
        }
    }
}
