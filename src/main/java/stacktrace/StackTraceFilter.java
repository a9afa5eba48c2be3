/*
 * Shortens stack traces in one of two ways chosen by mode. Mode 0 trims traces longer than limit
 * to limit frames, keeping the head and tail. Any other mode collapses back-to-back repeats of a
 * frame cycle, so each cycle appears at most limit times in a row.
 */
package stacktrace;

import java.util.HashMap;
import java.util.Map;

public class StackTraceFilter implements StackTraceProcessor
{
	public final int mode;
	public final int limit;

	public StackTraceFilter(final int limit, final int mode)
	{
		if ((this.mode = mode) == 1)
		{
			this.limit = limit;
			return;
		}

		this.limit = limit;
	}

	@Override
	public StackTraceElement[] filter(StackTraceElement[] stackTraceElements)
	{
		StackTraceElement[] filtered = stackTraceElements;
		switch (mode)
		{

			case 0:
			{
				int length = stackTraceElements.length;
				int midpoint = limit;
				// Example: limit 5 and 8 frames give max 2 and min 3, so frames 0-2 and 6-7 are
				// kept; traces of limit frames or fewer are returned unchanged.
				if (length > midpoint)
				{
					int max = midpoint / 2;
					final int min = midpoint - max;
					filtered = new StackTraceElement[midpoint];
					System.arraycopy(stackTraceElements, 0, filtered, 0, min);
					System.arraycopy(stackTraceElements, stackTraceElements.length - max, filtered, min, max);
				}
				return filtered;
			}

			default:
			{
				int viewLimit = limit;
				final Map<StackTraceElement, Integer> lastRepeatAt = new HashMap<>();
				final StackTraceElement[] repeatCheckedCleaned = new StackTraceElement[stackTraceElements.length];

				int repeatHits = 0;
				int repeatCount = 1;
				for (int i = 0; i < stackTraceElements.length; i++)
				{
					final StackTraceElement element = stackTraceElements[i];
					final Integer lastIndex = lastRepeatAt.get(element);

					// A frame seen before marks a candidate cycle from its last index to here,
					// which counts only if the next patternLen frames match that earlier run and
					// fit in the array.
					if (lastIndex != null)
					{
						// A possible repeat
						final int patternLen = i - lastIndex;

						// Is there a repeat?
						boolean repeat = i + patternLen <= stackTraceElements.length;
						for (int ix = 0; ix < patternLen && repeat; ix++)
						{
							repeat = stackTraceElements[lastIndex + ix].equals(stackTraceElements[i + ix]);
						}

						if (repeat)
						{
							final int repeatLen = i - lastIndex;
							// Example with limit 2: A B A B A B C yields A B A B C, because the
							// third copy of the cycle is skipped but still stepped over.
							if (repeatCount < viewLimit)
							{
								System.arraycopy(stackTraceElements, i, repeatCheckedCleaned, repeatHits, repeatLen);
								repeatHits += repeatLen;
								repeatCount++;
							}
							lastRepeatAt.put(element, i);
							i += repeatLen - 1;
							continue;
						}
					}

					// no match
					repeatCheckedCleaned[repeatHits] = stackTraceElements[i];
					repeatHits++;
					repeatCount = 1;
					lastRepeatAt.put(element, i);
				}

				final StackTraceElement[] flTrace = new StackTraceElement[repeatHits];
				System.arraycopy(repeatCheckedCleaned, 0, flTrace, 0, repeatHits);
				// The original array is returned when nothing was removed.
				return (repeatHits < stackTraceElements.length) ? flTrace : filtered;
			}
		}
	}
}
