package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The drag handle line at the top of the place info slider, moved down with the sheet's top inset.
 */
class HandLineLoading(context: Context, attrs: AttributeSet?) : View(context, attrs)
