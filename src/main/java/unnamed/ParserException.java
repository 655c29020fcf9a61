/*
 * Stream read exception that exposes its parser both as the processor and through getParser, and
 * keeps the inherited message unchanged.
 */
package unnamed;

public class ParserException extends StreamReadException {
    @Override
    public final Object getProcessor() {
        return this.parser;
    }

    @Override
    public final JsonParser getParser() {
        return this.parser;
    }

    @Override
    public final String getMessage() {
        return super.getMessage();
    }

    public ParserException(JsonParser parser, String msg) {
        super(parser, msg);
    }

    public ParserException(String msg, JsonLocation loc, Throwable rootCause) {
        super(msg, loc, rootCause);
    }
}
