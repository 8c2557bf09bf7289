/*
 * A value that may be produced on demand, which isInitialized reports.
 */
package util.lazy;

public interface Lazy
{
	boolean isInitialized();
	
	Object getValue();
}
