// Out of the build. The kinds of PermissionResultCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of PermissionResultCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// PermissionResultCallback.kt, first commit lines 108-125:
            2 -> {
                val homeViewModel = fragment.getHomeViewModel()
                homeViewModel.viewModelScope.launch(
                    block = RefreshMapStatusAction(
                        isGranted = result.isGranted(),
                        shouldIgnore = result.shouldIgnore(),
                        viewModel = homeViewModel,
                        fromLocationFlow = true,
                        isAlreadyGranted = result == PermissionResult.ALREADY_GRANTED
                    )
                )
                // Workers are scheduled only on a grant; a denial still reaches
                // RefreshMapStatusAction.
                if (result.isGranted()) {
                    scheduleWorkers(r4.p_2.e(fragment.requireContext()))
                }
            }

