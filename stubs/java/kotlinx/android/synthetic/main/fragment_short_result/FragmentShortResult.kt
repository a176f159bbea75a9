// Stand-in for the Kotlin Android Extensions views of layout fragment_short_result (not served).
package kotlinx.android.synthetic.main.fragment_short_result

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import kotlinx.android.synthetic.SyntheticViews

val Fragment.recyclerViewShortResult get() = SyntheticViews.find<RecyclerView>(this, ViewIds.recyclerViewShortResult)
val Fragment.textViewSectionTitle get() = SyntheticViews.find<TextView>(this, ViewIds.textViewSectionTitle)
val Fragment.seeMoreButton get() = SyntheticViews.find<TextView>(this, ViewIds.seeMoreButton)
