package app.map.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import com.steps.app.steps.R

/**
 * The home menu drawn from its fragment's [HomeMenuViewModel] (Hilt's factory, as the first
 * commit's scene takes it): the user, the maps in their order and the account links.
 */
@Composable
fun HomeMenuScene() {
    val fragment = LocalView.current.findFragment<HomeMenuFragment>()
    val viewModel = remember(fragment) { fragment.viewModels<HomeMenuViewModel>() }.value
    val state by viewModel.state.collectAsState()
    Scaffold(content = menuContent(state, viewModel::fetchPage))
}

/** One row for each of the menu's items; the last map row asks for the next page of maps. */
fun LazyListScope.menuItems(state: HomeMenuModel, onLoad: (Boolean) -> Unit) {
    val lastMap = state.items.indexOfLast { it is MapItem }
    itemsIndexed(state.items) { index, item ->
        val row = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
        when (item) {
            is ItemUser -> Text(item.data.getUserName(), row, fontWeight = FontWeight.Bold)
            is MapItem -> Text(item.data.name.orEmpty(), row)
            is ClickableItem -> Text(stringResource(item.titleRes), row)
            LogoutMenuItem -> Text(stringResource(R.string.home_menu_log_out), row)
            Line -> Divider()
        }
        if (index == lastMap) LaunchedEffect(lastMap) { onLoad(false) }
    }
}
