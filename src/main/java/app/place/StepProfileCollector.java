/*
 * Flow collector that turns each ResultWrapper for a place profile into PlaceProfileViewModel
 * updates. A Success stores the cursor and, for a non-null step, refreshes attachments and posts.
 * It then branches on fromRemote, which decides whether local results are filtered and whether
 * posts are added with true or false. After a non-local success with a step, the step goes to
 * refreshLiveData, and a closed step also starts a SavePlaceCoroutine. A GenericError becomes a
 * ShowError event. Both paths end by setting the loading and progress values to FALSE.
 */
package app.place;

import androidx.lifecycle.ViewModelKt;
import com.steps.app.steps.v3.domain.model.ResultWrapper;
import com.steps.app.steps.v3.ui.model.step.Place;
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepProfileCollector implements FlowCollector {
        public final PlaceProfileViewModel viewModel;
        /**
         * Chosen by the creator; selects the remote branch that checks isLocal before each step.
         */
        public final boolean fromRemote;

        public StepProfileCollector(PlaceProfileViewModel placeProfileViewModel, boolean z) {
                this.viewModel = placeProfileViewModel;
                this.fromRemote = z;
        }

        @Override
        public final Object emit(Object obj, Continuation continuation) {
                List arrayList;
                List arrayList2;
                Place place;
                ResultWrapper wrapper = (ResultWrapper) obj;
                boolean z = wrapper instanceof ResultWrapper.Success;
                PlaceProfileViewModel viewModel = this.viewModel;
                if (z) {
                        ResultWrapper.Success success = (ResultWrapper.Success) wrapper;
                        place = ((StepProfileWrapper) success.getValue()).getStep();
                        // The cursor is saved for both branches, including when it is null.
                        viewModel.pendingQuery = ((StepProfileWrapper) success.getValue()).getCursor();
                        if (this.fromRemote) {
                                StepProfileWrapper stepProfileWrapper = (StepProfileWrapper) success.getValue();
                                if (!stepProfileWrapper.isLocal() && stepProfileWrapper.getStep() != null) {
                                        // PlaceLookupCoroutine is created only for non-local
                                        // results with a step and passed, with the view-model
                                        // scope, to Xe.I_2.t.
                                        Xe.I_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new PlaceLookupCoroutine((Continuation) null, viewModel, stepProfileWrapper.getStep()), 3);
                                }
                                Place step = stepProfileWrapper.getStep();
                                if (step != null) {
                                        viewModel.updatePostAttachments(step);
                                        viewModel.loadPosts(step.getId());
                                }
                                // Here isLocal is passed as the second argument, while the
                                // non-remote branch passes null.
                                viewModel.loadExtras(stepProfileWrapper.getStep(), stepProfileWrapper.isLocal());
                                // Local results skip removeLoadingItems and addPosts. Example: a
                                // local emission followed by a remote one adds posts only once,
                                // from the remote one.
                                if (!stepProfileWrapper.isLocal()) {
                                        viewModel.removeLoadingItems();
                                        List post2 = stepProfileWrapper.getPost();
                                        // A null post list becomes an empty ArrayList, so addPosts
                                        // always receives a list.
                                        if (post2 == null) {
                                                arrayList2 = new ArrayList();
                                        } else {
                                                arrayList2 = post2;
                                        }
                                        viewModel.addPosts(arrayList2, false);
                                }
                        } else {
                                StepProfileWrapper stepProfileWrapper2 = (StepProfileWrapper) success.getValue();
                                Place step2 = stepProfileWrapper2.getStep();
                                if (step2 != null) {
                                        viewModel.updatePostAttachments(step2);
                                        viewModel.loadPosts(step2.getId());
                                }
                                viewModel.loadExtras(stepProfileWrapper2.getStep(), null);
                                List post3 = stepProfileWrapper2.getPost();
                                if (post3 == null) {
                                        arrayList = new ArrayList();
                                } else {
                                        arrayList = post3;
                                }
                                // The non-remote branch adds posts with true whether or not the
                                // result is local.
                                viewModel.addPosts(arrayList, true);
                        }
                        // Uses the step read at the start. Local results and results without a
                        // step skip both the refresh and the save.
                        if (!((StepProfileWrapper) success.getValue()).isLocal() && place != null) {
                                viewModel.refreshLiveData.k(place);
                                if (place.isClosed()) {
                                        Xe.I_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new SavePlaceCoroutine((Continuation) null, viewModel, place), 3);
                                }
                        }
                } else if (wrapper instanceof ResultWrapper.GenericError) {
                        viewModel.navigationEvents.k(new ShowError(((ResultWrapper.GenericError) wrapper).getError()));
                } else {
                        // Any ResultWrapper subtype other than Success or GenericError throws here
                        // and skips the flag resets below.
                        throw new NoWhenBranchMatchedException();
                }
                // Reached after either handled case, so success and error both end the loading and
                // progress state.
                viewModel.isLoadingLiveData.k(Boolean.FALSE);
                viewModel.progressLiveData.k(Boolean.FALSE);
                return Unit.INSTANCE;
        }
}
