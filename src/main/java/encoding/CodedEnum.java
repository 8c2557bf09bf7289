package encoding;

/** An enum constant with a fixed wire code. */
public interface CodedEnum {
  int getCode2();
}
