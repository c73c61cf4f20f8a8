package com.norbelia.total.interfacee

import com.norbelia.total.bean.UnLockFunctionMode

/** What the VIP popup asks and tells about the function it unlocks. */
interface OpenVipTipsDialogListener {
    fun costIntegral(): Int

    fun costIntegralMode(): UnLockFunctionMode

    fun onOpenVipClick()

    fun onLookADClick()

    fun onDoSomething()

    fun onIsVip()
}
