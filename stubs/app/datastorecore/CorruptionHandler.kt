package app.datastorecore

/**
 * Stands for DataStore's ReplaceFileCorruptionHandler under another name: produceNewData makes the
 * data that replaces a corrupt file (LatLngUtils.createDataStore hands it on).
 */
class CorruptionHandler(val produceNewData: (Any?) -> Any?)
