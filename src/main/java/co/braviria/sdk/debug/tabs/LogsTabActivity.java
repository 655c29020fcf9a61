package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import co.braviria.sdk.R;
import co.braviria.sdk.debug.LogListAdapter;
import co.braviria.sdk.debug.TitleContentListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The activity for the logs tab.
 */
public class LogsTabActivity extends ListActivity
{
	private static final int[] levelColors =
			{ Color.BLACK, Color.BLACK, Color.BLACK, 0xFFCE8200, Color.RED, Color.RED };

	private LogReaderAsyncTask logReaderTask;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmob_diagnostics_logs);

		final LogListAdapter logListAdapter = new LogListAdapter(this);
		setListAdapter(logListAdapter);

		this.logReaderTask = new LogReaderAsyncTask(logListAdapter);

		final ArrayAdapter<CharSequence> logLevelsAdapter = ArrayAdapter.createFromResource(this,
				R.array.vmob_diagnostics_log_levels, android.R.layout.simple_spinner_item);
		logLevelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final Spinner levelsSpinner = (Spinner) findViewById(R.id.spinner_log_level);
		levelsSpinner.setAdapter(logLevelsAdapter);
		levelsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
					final long id)
			{
				// The spinner position picks the lowest level to show, and every level after it in
				// "VDIWEA" is kept too. For example, position 2 gives the filter "IWEA". This
				// relies on the spinner array using the same order.
				final String logLevels = "VDIWEA";
				logListAdapter.setFilterText(logLevels.substring(position));
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent)
			{
			}
		});
		// Starts at Debug (index 1), so the filter is "DIWEA".
		levelsSpinner.setSelection("VDIWEA".indexOf("D"));

		final Button clearLogsButton = (Button) findViewById(R.id.bt_clear_log);
		clearLogsButton.setOnClickListener(new Button.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				try
				{
					// Clears the device log buffer. If this fails, a toast is shown and the
					// entries already on screen are kept.
					Runtime.getRuntime().exec("logcat -c");
				}
				catch (final IOException ex)
				{
					Toast.makeText(getApplicationContext(),
							R.string.vmob_diagnostics_log_clear_failed, Toast.LENGTH_LONG).show();
					return;
				}

				LogsTabActivity.this.logReaderTask.clearLogs();
			}
		});

		// Read the logs.
		logReaderTask.execute(null, null, null);
	}

	@Override
	protected void onDestroy()
	{
		// The process is destroyed before cancelling because the reader is blocked in readLine,
		// and cancel alone does not check isCancelled again until another line arrives.
		if (logReaderTask.process != null)
		{
			logReaderTask.process.destroy();
		}
		logReaderTask.cancel(true);
		super.onDestroy();
	}

	private static class LogReaderAsyncTask extends AsyncTask<Void, String, Void>
	{
		private final LogListAdapter adapter;
		private Process process;
		private String lastTag;
		private String text;
		private TitleContentListAdapter.ListItem lastItem;

		public LogReaderAsyncTask(final LogListAdapter adapter)
		{
			this.lastTag = "";
			this.adapter = adapter;
		}

		private Void readLogs()
		{
			InputStream is;
			String errorStr = "";

			try
			{
				// Read the SDK logs only to avoid reading unnecessary logs.
				this.process = Runtime.getRuntime().exec("logcat co.braviria.sdk");
				is = process.getInputStream();
				final BufferedReader bis = new BufferedReader(new InputStreamReader(is));

				String line;
				while ((line = bis.readLine()) != null)
				{
					// Cancellation is only checked between lines.
					if (isCancelled())
					{
						break;
					}

					// Keep only lines of the form "<level>/co.braviria.sdk...".
					if (line.matches("[VDIWEA]\\/co\\.vmob\\.sdk.*"))
					{
						this.publishProgress(new String[] { line });
					}
				}

				// The error output is read only after the standard output has ended.
				is.close();

				is = process.getErrorStream();
				final BufferedReader br = new BufferedReader(new InputStreamReader(is));

				final StringBuilder sb = new StringBuilder(0);
				while ((line = br.readLine()) != null)
				{
					sb.append(line);
				}
				is.close();

				// Cleared so that onDestroy and onCancelled do not destroy a process that has
				// already finished.
				process = null;

				if (sb.length() != 0)
				{
					// Reading the output failed, report the error output to the user.
					errorStr += "Error while reading logs:\n";
					errorStr += sb.toString();
				}
			}
			catch (final IOException ex)
			{
				errorStr = "IOException error: " + ex.getMessage();
			}

			if (!errorStr.isEmpty())
			{
				// A two-element array marks an error, while a single element is a log line;
				// onProgressUpdate branches on that length.
				publishProgress(new String[] { null, errorStr });
			}

			return null;
		}

		/**
		 * Call this method to clear the screen of logs!
		 */
		private void clearLogs()
		{
			this.adapter.clear();
			// Null never equals a built tag, so the next message always starts a new item.
			this.lastTag = null;
			this.text = null;
			this.lastItem = null;
		}

		@Override
		protected Void doInBackground(final Void... params)
		{
			return readLogs();
		}

		@Override
		protected void onCancelled()
		{
			super.onCancelled();

			// On cancel, destroy and reset the process.
			if (this.process != null)
			{
				this.process.destroy();
				this.process = null;
			}
		}

		@Override
		protected void onPostExecute(final Void result)
		{
			// Clearing the filter shows every collected level along with the finished title.
			this.adapter.addTitleResource(R.string.vmob_diagnostics_log_read_finished);
			this.adapter.setFilterText(null);
		}

		@Override
		protected void onProgressUpdate(final String... values)
		{
			final int valuesSize = values.length;
			if (valuesSize == 1)
			{
				// A log message has arrived.
				// The format for it is: "A/co.vmo...(...): <Actual log message>
				// Remove everything until the first found colon.
				final String levelStr = values[0].substring(0, 1);
				// For "D/co.braviria.sdk.Foo( 123): hi", the message is " hi".
				final int indexColon = values[0].indexOf(":");

				// Discard unwanted logs, where there was no colon found.
				if (indexColon != -1)
				{
					final String message = values[0].substring(indexColon + 1);

					// Get only the <CLASSNAME> of the log.
					// The format: "A/co.vmo...(...): Actual log message.
					String tag = values[0].substring(2);
					// For the same line: "co.braviria.sdk.Foo( 123)", then ".Foo( 123)", then "Foo(
					// 123)", and the next line leaves "Foo".
					tag = tag.split(":")[0].split("co\\.vmob\\.sdk")[1].substring(1);
					tag = tag.split("\\(")[0];

					// Default to the first color.
					int color = LogsTabActivity.levelColors[0];
					final int levelIndex = "VDIWEA".indexOf(levelStr);
					if (levelIndex != -1)
					{
						// Get actual log severity color.
						color = LogsTabActivity.levelColors[levelIndex];
					}

					// Dots become line breaks, so "a.B" shows as "D/a.\nB".
					final String tagCopy = String.format("%s/%s", levelStr, tag.replace(".", ".\n"));

					// Group consecutive messages with the same tag together.
					if (tagCopy.equals(this.lastTag))
					{
						// The previous item is replaced by one holding all the grouped messages.
						this.text = String.format("%s\n%s", this.text, message);
						this.adapter.remove(this.lastItem);
					}
					else
					{
						this.lastTag = tagCopy;
						this.text = message;
					}

					this.lastItem = this.adapter.addTextualItem(this.lastTag, this.text, color);
				}
			}
			else
			{
				// Clear all logs.
				clearLogs();

				// Show the error message.
				this.adapter.addTitle(values[1]);
				this.adapter.setFilterText(null);
			}
		}
	}
}
