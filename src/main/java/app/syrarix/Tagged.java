package app.syrarix;

// Component interface used to inject NewStepsInsightFragment
public interface Tagged {
}
