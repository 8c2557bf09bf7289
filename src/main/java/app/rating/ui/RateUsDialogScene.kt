/*
 * Shows the rate-us card and leaves the answer to RateUsViewModel. The buttons call its click
 * methods, and its state flow is collected here. A LaunchedEffect keyed on that state closes the
 * hosting RateUsDialogFragment once the state becomes non-null. Dismissal therefore runs only
 * after the view model publishes the answer, never inside a click handler itself.
 */
package app.rating.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.RateUsTracker
import app.rate.RateUsViewModel
import com.steps.app.steps.R
import kotlinx.coroutines.Dispatchers

/**
 * The rate-us prompt of [RateUsDialogFragment]: Rate our app or Not now. Once the answer is
 * tracked the dialog closes with it (true for rate, false for not now).
 */
@Composable
fun RateUsDialogScene() {
    val view = LocalView.current
    // The tracker gets the application context, which outlives this dialog's view.
    val appContext = view.context.applicationContext
    // The factory only runs when the current ViewModelStoreOwner has no RateUsViewModel yet.
    // Otherwise the stored instance is returned, so its state outlives recomposition.
    // createSavedStateHandle reads the owner's creation extras, so it must be called inside the
    // initializer.
    val viewModel: RateUsViewModel = viewModel(
        factory = viewModelFactory {
            initializer { RateUsViewModel(RateUsTracker(appContext, Dispatchers.Default), createSavedStateHandle()) }
        }
    )
    val state by viewModel.state.collectAsState()
    // The effect restarts each time state changes. The when covers both sealed cases plus null,
    // and null means no answer yet, so nothing happens.
    LaunchedEffect(state) {
        when (state) {
            // findFragment resolves the fragment that hosts this view, and dismissWithResult
            // closes that fragment.
            RateUsClicked -> RateUsDialogFragment.dismissWithResult(view.findFragment(), true)
            NotNowClicked -> RateUsDialogFragment.dismissWithResult(view.findFragment(), false)
            null -> Unit
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.rate_us_title))
            // These method references only update the view model's state. The LaunchedEffect above
            // then reacts to the new state and dismisses the dialog.
            Button(onClick = viewModel::onRateUsClick) { Text(stringResource(R.string.rate_our_app)) }
            TextButton(onClick = viewModel::onNotNowClick) { Text(stringResource(R.string.permission_popup_not_now)) }
        }
    }
}
