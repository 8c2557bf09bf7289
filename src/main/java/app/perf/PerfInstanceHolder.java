/*
 * Keeps one PerfLogger, fetched from PerfLogger.getInstance when this class is initialized.
 */
package app.perf;

import logging.PerfLogger;

public final class PerfInstanceHolder  implements components.Supplier{

	public static final PerfLogger defaultInstance = PerfLogger.getInstance();
}
