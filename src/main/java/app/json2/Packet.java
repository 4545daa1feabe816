/*
 * Holds one packet: a fixed type, plus data, ack id and namespace that are set after construction.
 */
package app.json2;

public final class Packet {
   public final int type;
   public Object data;
   public int ackId;
   public String namespace;

   public Packet(int type) {
      this.type = type;
   }

   public Packet(int type, Object data) {
      this(type);
      this.data = data;
   }
}
