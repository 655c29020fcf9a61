/*
 * Turns a parsed token into a Float. A float-number token is read directly, and primitive targets
 * go to the inherited primitive parser. For the wrapper type, the token id selects array
 * unwrapping, the null value, text parsing or number reading, and any other id is reported as a
 * mismatch.
 */
package unnamed;

public final class FloatDeserializer extends ScalarValueDeserializer {
   public static final FloatDeserializer wrapperInstance;
   public static final FloatDeserializer primitiveInstance;

   static {
      // The primitive instance defaults to 0.0F and the wrapper instance to null.
      primitiveInstance = new FloatDeserializer(Float.TYPE, 0.0F);
      wrapperInstance = new FloatDeserializer(Float.class, null);
   }

   public FloatDeserializer(Class valueType, Float defaultValue) {
      super(valueType, 7, defaultValue, 0.0F);
   }

   @Override
   public final Object deserialize(TokenReader parser, DecodingContext context) {
      Object value;
      if (parser.hasToken(TokenKind.VALUE_NUMBER_FLOAT)) {
         value = parser.getFloatValue();
      } else if (this.isPrimitive) {
         value = this.parsePrimitive(parser, context);
      } else {
         int tokenId = parser.currentTokenId();
         Class valueClass = this.valueClass;
         if (tokenId == 1) {
            context.reportUnexpectedToken(parser, valueClass);
            throw null;
         }

         if (tokenId == 3) {
            value = (Float)this.deserializeFromArray(parser, context);
         } else if (tokenId == 11) {
            value = (Float)this.getNullValue(context);
         } else if (tokenId == 6) {
            // Special float spellings are checked on the raw text before the coercion check or
            // trimming.
            String text = parser.getText();
            Float special = FloatSpecials.parseSpecial(text);
            if (special != null) {
               value = special;
            } else {
               // A coercion result of 3 yields the null value and 4 the empty value; any other
               // result falls through to parsing.
               int coercion = this.checkStringCoercion(context, text);
               if (coercion == 3) {
                  value = (Float)this.getNullValue(context);
               } else if (coercion == 4) {
                  value = (Float)this.emptyValue;
               } else {
                  // Trimming first means " 1.5 " parses to 1.5f, and text that parseFloat rejects
                  // is reported as an invalid value.
                  String trimmed = text.trim();
                  if (this.isTextualNull(context, trimmed)) {
                     value = (Float)this.getNullValue(context);
                  } else {
                     try {
                        value = Float.parseFloat(trimmed);
                     } catch (IllegalArgumentException e) {
                        context.reportInvalidValue(valueClass, trimmed, "not a valid `Float` value");
                        throw null;
                     }
                  }
               }
            }
         } else if (tokenId == 7 || tokenId == 8) {
            value = parser.getFloatValue();
         } else {
            context.reportTokenMismatch(parser, this.getValueType(context));
            throw null;
         }
      }

      return value;
   }
}
