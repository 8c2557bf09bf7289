// Out of the build. The kinds of DeferredAction that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of DeferredAction.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// DeferredAction.kt, first commit lines 31-45:
            0 -> {

                val f = target as MapSearchFragment

                if (!flag) {

                    f.binding!!.etSearch.clearFocus()

                } else {

                    f.binding!!.etSearch.requestFocus()

                }
            }


// DeferredAction.kt, first commit lines 82-120:

            3 -> {

                val activity = target as MainActivity

                // Only an exception thrown by the request itself is caught here. A task that
                // completes with a failure still reaches UpdateListener.
                try {

                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(UpdateListener(activity, flag))

                } catch (e: Exception) {

                    // Token could not be requested: continue with an empty one
                    val viewModel = activity.viewModel
                    // tokenLoaded is set on this path too, so code waiting for the token load is
                    // not left waiting.
                    viewModel.tokenLoaded.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.saveToken("")
                    }
                }
            }

            else -> {

                val f = target as MapFragment

                if (flag) {

                    f.binding!!.cameraControl.show()

                } else {

                    f.binding!!.cameraControl.hide()

                }
            }
