/*
 * Defines a lite message with five int fields and a shared default instance that is registered
 * once when the class loads. dispatch answers requests by method number.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
   private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
   private int firstField_;
   private int fourthField_;
   private int secondField_;
   private int thirdField_;
   private int fifthField_;


   static {
      LiteMessage.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(int method, LiteMessage other) {
      // The switch works on method minus one, so method 4 lands on case 3 and returns a new
      // message, method 5 returns a builder on the default instance, and method 6 returns the
      // shared default itself.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] fields = new Object[]{"", "", "", "", ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new ProtoMessage();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
