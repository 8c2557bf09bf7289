/*
 * Logging contract with four levels, each taking a tag, a message and a throwable.
 */
package logging;

import app.model.Message2;
import app.model.Tag;

public interface Logger2 {
  void d(final Tag tag, final Message2 message, final Throwable throwable);

  void e(final Tag tag, final Message2 message, final Throwable throwable);

  void i(final Tag tag, final Message2 message, final Throwable throwable);

  void w(final Tag tag, final Message2 message, final Throwable throwable);
}
