// Stand-in for the Kotlin Android Extensions views of layout fragment_more_result (not served).
package kotlinx.android.synthetic.main.fragment_more_result

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import kotlinx.android.synthetic.SyntheticViews

val Fragment.recyclerViewMoreResult get() = SyntheticViews.find<RecyclerView>(this, ViewIds.recyclerViewMoreResult)
