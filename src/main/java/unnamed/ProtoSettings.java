/*
 * Lite protocol message holding a bit field, a timestamp that starts at -1 and a count. runMethod
 * answers the base class's requests by ordinal, returning the shared default instance, a new
 * instance, a builder, schema info or a lazily made parser.
 */
package unnamed;

public final class ProtoSettings extends LiteMessageBase {
   private static volatile MessageParser PARSER;
   private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
   private int bitField0;
   private long timestamp;
   private int count;

   @Override
   public final Object runMethod(int method, LiteMessageBase arg1) {
      switch(GroupUpdater.toOrdinal(method)) {
      case 0:
         // Ordinal 0 returns the byte 1; ordinals not listed, including 1, reach the default
         // branch, where throwing null raises a NullPointerException.
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", SettingsKind.VERIFIER, ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoSettings();
      case 4:
         return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking: the volatile field makes a parser published by one thread fully
         // visible to others, and the second read inside the lock stops two threads from each
         // creating one.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(ProtoSettings.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }

   public ProtoSettings() {
      this.timestamp = -1L;
   }

   static {
      // DEFAULT_INSTANCE is declared above this block, so it already exists when it is registered
      // here.
      LiteMessageBase.registerDefault(ProtoSettings.class, DEFAULT_INSTANCE);
   }
}
