/*
 * Event kinds, each carrying a fixed integer code that getCode2 returns.
 */
package messaging;

import encoding.CodedEnum;

public enum EventType implements CodedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int code;

  EventType(int code) {
    this.code = code;
  }

  @Override
  public final int getCode2() {
    return this.code;
  }
}
