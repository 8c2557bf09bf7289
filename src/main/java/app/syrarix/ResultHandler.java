/*
 * Converts nullable RecommendationRequiredData into an InsightAction and sends it to the view
 * model. Non-null data becomes an OpenRecommendationsAction; null becomes ShowPopUp.
 */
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
    // Kind 0 turns recommendation data into an action.
    switch (this.kind) {
      // Every kind value lands in this branch, since the switch has no other case.
      default: {
        RecommendationRequiredData data = (RecommendationRequiredData)action;
        InsightAction action1;
        if (data != null) {
          action1 = (new app.syrarix.OpenRecommendationsAction(data));
        } else {
          action1 = (new ShowPopUp());
        }

        this.viewModel.sendAction(action1);
        return Unit.INSTANCE;
      }
    }
  }
}
