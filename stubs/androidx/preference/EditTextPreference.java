// Stand-in for androidx.preference.EditTextPreference (see Preference.java beside it).
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
