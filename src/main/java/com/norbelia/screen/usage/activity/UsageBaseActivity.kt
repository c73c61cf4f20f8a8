package com.norbelia.screen.usage.activity

import androidx.activity.ComponentActivity

/** Base of the usage screens drawn with Compose. */
open class UsageBaseActivity : ComponentActivity()
