// Stand-in for androidx.preference.Preference: the served library is an Android archive whose
// classes need resources that only the Android Gradle build makes. It holds the context the code reads.
package androidx.preference;

import android.content.Context;

public class Preference {
    /**
     * Real Preference keeps its context private behind getContext(); here it is public field f.
     */
    public final Context f;

    public Preference(Context context) {
        this.f = context;
    }
}
