// Stand-in for the solovyev layout manager (org.solovyev.android.views.llm, not served): a
// LinearLayoutManager that lets a list wrap its content; recyclerview-v7 25's manager measures
// wrap_content lists itself (auto-measure), so this only passes the constructors on.
package org.solovyev.android.views.llm;

import android.content.Context;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
