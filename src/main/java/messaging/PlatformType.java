/*
 * Platform kinds, each carrying a fixed integer code that getCode2 returns.
 */
package messaging;

import encoding.CodedEnum;

public enum PlatformType implements CodedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int code;

  PlatformType(int code) {
    this.code = code;
  }

  @Override
  public final int getCode2() {
    return this.code;
  }
}
