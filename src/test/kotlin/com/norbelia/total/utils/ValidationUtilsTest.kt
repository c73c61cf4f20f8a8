/*
 * Checks the four contact validators on samples. Phones fail with a leading 2 or only 10 digits.
 * QQ numbers fail with a leading 0 or only 4 digits. WeChat ids fail with a leading digit. Emails
 * fail without a dotted domain.
 */
package com.norbelia.total.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {
    @Test
    fun contactFormats() {
        assertEquals(listOf(true, false), listOf("a.b@mail.cn", "a@b").map(ValidationUtils::isEmail))
        assertEquals(listOf(true, false, false), listOf("13800138000", "23800138000", "1380013800").map(ValidationUtils::isPhone))
        assertEquals(listOf(true, false, false), listOf("12345", "01234", "1234").map(ValidationUtils::isQq))
        assertEquals(listOf(true, false), listOf("wx_user1", "1wxuser").map(ValidationUtils::isWeChat))
    }
}
