/*
 * Immutable record of a push message. Its event is always MESSAGE_DELIVERED and its platform
 * always ANDROID, while every other field is copied directly from the constructor arguments.
 */
package messaging;

public final class PushMessage {
  public final String collapseKey;
  public final String data;
  public final EventType event;
  public final String image;
  public final String messageId;
  public final PlatformType platform;
  public final String senderId;
  public final long timestamp;
  public final String to;
  public final int ttl;
  public final MessageType type;
  public final String url;

  public PushMessage(final long timestamp, final String messageId, final String senderId, final MessageType type, final String to, final String collapseKey, final int ttl, final String url, final String data, final String image) {
    this.event = EventType.MESSAGE_DELIVERED;
    this.platform = PlatformType.ANDROID;
    this.messageId = messageId;
    this.senderId = senderId;
    this.to = to;
    this.ttl = ttl;
    this.collapseKey = collapseKey;
    this.timestamp = timestamp;
    this.type = type;
    this.url = url;
    this.data = data;
    this.image = image;
  }
}
