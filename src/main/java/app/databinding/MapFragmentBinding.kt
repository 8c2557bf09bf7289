package app.databinding

/** The map fragment's binding, under the name the map header's actions cast to. */
typealias MapFragmentBinding = app.binding.MapBinding
