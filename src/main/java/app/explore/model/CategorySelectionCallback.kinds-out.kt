// Out of the build. The kinds of CategorySelectionCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of CategorySelectionCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// CategorySelectionCallback.kt, first commit lines 54-123:

            else -> {
                val fragment =
                    owner as SearchFragment

                (fragment.binding as SearchPanelBinding).run {
                    etSearch.hideKeyboard()

                    fragment.viewModel.apply {
                        // Read before launching, so ChangeCategory gets the text as it was at the
                        // moment of selection.
                        val text =
                            etSearch
                                .text
                                .toString()

                        // Launched and not awaited, so the map-state switch or closeFragment below
                        // can run before the change finishes.
                        viewModelScope.launch {
                            ChangeCategory(
                                viewModel = this@apply,
                                category = category,
                                text = text
                            ).change()
                        }
                    }

                    when (category.id) {
                        // This category switches the map state instead of returning a result
                        "69e178de-14be-11ee-a9cb-614c6a0a867a" ->
                            fragment.viewModel.updateMapState(
                                state = StMap(
                                    id = "CwX3l0tJjXE"
                                )
                            )

                        else -> {
                            // The fragment is closed first. The same category is then passed to b0
                            // twice, in separate bundles, under HOME_SEARCH_KEY and LIST_VIEW_KEY.
                            fragment.closeFragment()

                            /**
                             * Search panel
                             */
                            val parameters =
                                bundleOf(
                                    "CATEGORY_OBJECT" to category
                                )

                            fragment.parentFragmentManager.b0(
                                parameters,
                                "HOME_SEARCH_KEY"
                            )

                            /**
                             * List map view
                             * */
                            val listParameters =
                                bundleOf(
                                    "CATEGORY_OBJECT" to category
                                )

                            fragment.parentFragmentManager.b0(
                                listParameters,
                                "LIST_VIEW_KEY"
                            )
                        }
                    }
                }
            }
