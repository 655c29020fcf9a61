/*
 * Turns each log call into a single-line JSON string and hands it to the LogSink method picked by
 * the level's ordinal. The message is formatted by LogMessageFormatter and escaped by JsonEscaper,
 * then the exception message, the extra JSON fragment and any properties follow it in that order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p> JSON Logger </p>
 *
 * Writes each message as a single-line JSON object with the formatted message,
 * the optional exception message and the optional extra JSON.
 */

public final class JsonLogger {
	public static final JsonEscaper ESCAPER = JsonEscaper.INSTANCE;
	public final String extraJson;
	public final List<UniqueProperty> properties;
	public static final JsonLogger EMPTY = new JsonLogger(null, null, null, false);
	public final boolean hasExtra;
	public final boolean enabled;
	public final LogLevel level;
	public final LogSink sink;
	public JsonLogger(LogSink sink, LogLevel level, String messageJson, boolean enable) {
		this.sink = sink;
		this.level = level;
		enabled = enable;
		this.properties =Collections.emptyList();
		// A null fragment becomes empty, and hasExtra then stays false so no stray comma is
		// written.
		this.extraJson = messageJson == null ? "" :messageJson;
		this.hasExtra = !this.extraJson.isEmpty();
	}
	
	
	
	public void log(LogLevel level, String message, Object... args) {
		// Disabled loggers, such as EMPTY with its null sink, return before the sink or formatter
		// is touched.
		if (!enabled) {
			return;
		}

		// A trailing Throwable argument is taken as the exception; when the sink is not at debug
		// level it is also dropped from the formatting arguments.
		boolean hasException = args.length==0?false:args[args.length-1] instanceof Throwable;
		Throwable exception = null;
		if(hasException) {Object arg1 = args[args.length-1];exception =(arg1 instanceof Throwable)?(Throwable) arg1:null;
			boolean enab = sink.isDebugEnabled();
			if (!enab) {
				args = Arrays.copyOf(args, args.length - 1);
			}
		}
		FormattedLogMessage dm = LogMessageFormatter.format(message, args);
		message = dm.message;
		if (message == null) {message = "";}
		List<UniqueProperty> dr= this.properties;
		// Capacity estimate of 20 characters per property plus 20 for the fixed parts; with no
		// properties, a 30-character message and an empty fragment it comes to 50.
		int requestlength = dr.size() *20 + 20;
		requestlength +=  message.length();
		requestlength +=  this.extraJson.length();
		StringBuilder  json = new StringBuilder(requestlength);
		json.append("{\"az.sdk.message\":\"");
		JsonEscaper.escape(json,message);
		json.append("\"");
		if (exception != null) {
			json.append(",\"exception\":");
			String exstring = exception.getMessage();
			if (exstring != null) {
				json.append("\"");
				JsonEscaper.escape(json, exstring);
				json.append("\"");
			} else {
				json.append("null");
			}
		}
		// The extra fragment is spliced in raw after a comma, so it must already be valid JSON
		// members without surrounding braces.
		if(this.hasExtra)
			json.append(",").append(extraJson);
		for(UniqueProperty property  : dr) {
				json.append(",");
				property.appendTo(json);
		}
		json.append("}");

		final String msgJson = json.toString();
		// The level parameter, not the field, picks the sink method: ordinals 0 to 3 go to debug,
		// info, warn and error, and any other ordinal drops the message.
		switch(level.ordinal()){
			case 0:
				sink.debug(msgJson, dm.throwable);
				break;
			case 1:
				sink.info(msgJson, dm.throwable);
				break;
			case 2:
				sink.warn(msgJson, dm.throwable);
				break;
			case 3:
				sink.error(msgJson, dm.throwable);
				break;
		}
	}
 
}
