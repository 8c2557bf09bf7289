package app.flags

/** Which crash data is collected: reports, ANRs and build ids. */
class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
