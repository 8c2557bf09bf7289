package maphelpers

import androidx.core.os.bundleOf
import app.map2.MapFragment
import app.map2.MapParams

/** A community map's screen opened on [params], which it reads under "MAP_PARAM". */
fun createMapFragment(params: MapParams): MapFragment =
    MapFragment().apply { arguments = bundleOf("MAP_PARAM" to params) }
