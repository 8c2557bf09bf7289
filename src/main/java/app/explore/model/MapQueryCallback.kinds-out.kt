// Out of the build. The kinds of MapQueryCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of MapQueryCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// MapQueryCallback.kt, first commit lines 39-74:

    override fun onAction() {
        when (switchId) {
            0 -> {
                val vm = this.fragment.getHomeViewModel()
                val latLng = this.fragment.getCenterLatLng()
                val zoom = this.fragment.getZoom()
                vm.onMapClicked(latLng, zoom, true)
            }
            1 -> {
                val vm = this.fragment.getHomeViewModel()
                val latLng = this.fragment.getCenterLatLng()
                val zoom = this.fragment.getZoom()
                vm.onBackToParentCategory(zoom, latLng)
            }
            // Same action as branch 0.
            2 -> {
                val vm = this.fragment.getHomeViewModel()
                val latLng = this.fragment.getCenterLatLng()
                val zoom = this.fragment.getZoom()
                vm.onMapClicked(latLng, zoom, true)
            }
            else -> {
                this.fragment.openPlaceFilter()
            }
        }
    }

    override fun onRefresh() {
        this.fragment.reloadHomeData()
        val vm = this.fragment.getHomeViewModel()
        // Unlike loadFeatures, refreshExplore runs without vm.dispatcher.
        vm.viewModelScope.launch {
            vm.refreshExplore()
        }
    }
