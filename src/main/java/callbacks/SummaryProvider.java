/*
 * Callback that supplies the summary text shown for a preference.
 */
package callbacks;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence summaryFor(Preference preference);
}
