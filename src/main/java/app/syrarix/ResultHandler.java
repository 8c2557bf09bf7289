package app.syrarix;

import app.recommendation.RecommendationRequiredData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
  public final int kind;
  public final StepListViewModel viewModel;

  public ResultHandler(StepListViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object action) {
    // Kind 0 turns recommendation data into an action; any other kind maps a StepListState.
    switch (this.kind) {
      case 0: {
        RecommendationRequiredData data = (RecommendationRequiredData)action;
        InsightAction action1;
        // Null data falls back to the pop-up instead of opening recommendations.
        if (data != null) {
          action1 = (new app.syrarix.OpenRecommendationsAction(data));
        } else {
          action1 = (new ShowPopUp());
        }

        this.viewModel.sendAction(action1);
        return Unit.INSTANCE;
      }
      default:
        // Mask 5 (bits 0 and 2) keeps the first and third fields; only the second is replaced from
        // the current items.
        return StepListState.copy$default((StepListState)action, null, Be.J_2.V((Iterable)this.viewModel.items), null, 5);
    }
  }
}
