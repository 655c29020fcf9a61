/*
 * Turns the parser's current token into a RawJsonValue wrapping JSON text. A null token yields
 * null and a scalar yields the parser's text. A structure is rebuilt as text by reading tokens
 * forward until its closing bracket, which leaves the parser on that closing token.
 */
package unnamed;

public final class RawJsonDeserializer extends Deserializer
{
    @Override
    public final Object deserialize(final TokenReader parser, final DecodingContext context) {
        final TokenKind s = parser.currentToken();
        RawJsonValue value;
        if (s == TokenKind.VALUE_NULL) {
            value = null;
        }
        else {
            // A scalar's text is used as returned by getText, without adding quotes.
            if (!s.isStructStart) {
                final String text = parser.getText();
                value = new RawJsonValue(new JsonText(text));
                return value;
            }
            // copy the whole structure back into JSON text
            final StringBuilder sb = new StringBuilder(128);
            // The writer wraps the same builder, so readText output lands in sequence with the
            // brackets and commas appended directly.
            final StringBuilderWriter writer = new StringBuilderWriter(sb);
            char c;
            if (parser.currentToken() == TokenKind.START_OBJECT) {
                c = '{';
            }
            else {
                c = '[';
            }
            sb.append(c);
            // i is the nesting depth, starting at 1 for the opening bracket already written; the
            // loop ends when the matching close brings it to 0.
            int i = 1;
            TokenKind previous = parser.currentToken();
            while (i > 0) {
                TokenKind token = parser.nextToken();
                // A comma goes before every token except the first in a container, a closing
                // token, or the value after a field name; e.g. {"a":1,"b":[2,3]} gets commas only
                // before "b" and 3.
                if (!previous.isStructStart && !token.isStructEnd && previous != TokenKind.FIELD_NAME) {
                    sb.append(',');
                }
                switch (token.ordinal()) {
                    default: {
                        switch (token.ordinal()) {
                            default: {
                                parser.readText(writer);
                                break;
                            }
                            case 7:
                            // These two ordinals get their text wrapped in quotes, and a field
                            // name also gets the colon.
                            case 5: {
                                sb.append("\"");
                                parser.readText(writer);
                                String suffix = "\"";
                                if (token == TokenKind.FIELD_NAME) {
                                    suffix = "\":";
                                }
                                sb.append(suffix);
                                break;
                            }
                        }
                        break;
                    }
                    // Ordinals 2 and 4 close a level and ordinals 1 and 3 open one, each writing
                    // the bracket matching the token.
                    case 4: {
                        --i;
                        char c3;
                        if (token == TokenKind.END_OBJECT) {
                            c3 = '}';
                        }
                        else {
                            c3 = ']';
                        }
                        sb.append(c3);
                        break;
                    }
                    case 3: {
                        ++i;
                        char c4;
                        if (token == TokenKind.START_OBJECT) {
                            c4 = '{';
                        }
                        else {
                            c4 = '[';
                        }
                        sb.append(c4);
                        break;
                    }
                    case 2: {
                        --i;
                        char c5;
                        if (token == TokenKind.END_OBJECT) {
                            c5 = '}';
                        }
                        else {
                            c5 = ']';
                        }
                        sb.append(c5);
                        break;
                    }
                    case 1: {
                        ++i;
                        char c6;
                        if (token == TokenKind.START_OBJECT) {
                            c6 = '{';
                        }
                        else {
                            c6 = '[';
                        }
                        sb.append(c6);
                        break;
                    }
                }
                previous = token;
            }
            final String string = sb.toString();
            value = new RawJsonValue(new JsonText(string));
        }
        return value;
    }
}
