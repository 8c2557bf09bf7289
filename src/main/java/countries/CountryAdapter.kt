/*
 * Lists Country items: onCreateViewHolder inflates one row layout and looks up its container,
 * image and title by id, and onBindViewHolder fills those views and sends clicks to the
 * constructor's listener. Rows are compared through CountryDiffCallback, and every holder created
 * is a CountryViewHolder carrying that same listener.
 */
package countries

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerItemBinding
import app.country.Country
import app.ui.util.getLayoutInflater
import app.ui.util.onClick
import androidx.viewbinding.ViewBindings
import java.util.Locale
import com.steps.app.steps.R

class CountryAdapter(val countryClickListener: (Country) -> Unit) : ListAdapter<Country, RecyclerView.ViewHolder>(CountryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.getLayoutInflater().inflate(2131558541, parent, false)
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = 2131362094
        // missingId moves to the next id only after the previous child is found, so the exception
        // below names the first child that is absent.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362094) != null) {
            missingId = 2131362375
            val image = ViewBindings.findChildViewById(view, 2131362375) as ImageView?
            if (image != null) {
                missingId = 2131362873
                val title = ViewBindings.findChildViewById(view, 2131362873) as TextView?
                if (title != null) {
                    return CountryViewHolder(
                        ContainerItemBinding(layout, layout, image, title, 0),
                        countryClickListener
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a CountryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).binding.apply {
            val country = getItem(position)
            // The click handler is set again on every bind, so a recycled row reports the country
            // at its current position.
            container.onClick { holder.countryClickListener.invoke(country) }
            title.text = title.context.getString(R.string.country_picker_name_with_code, country.name, country.code)
            // Drawables are looked up by the lowercased country code; "do" is a Java keyword,
            // which Android resource names may not be, so that one is looked up as do_.
            val iconResId = image.context.resources.getIdentifier(country.countryCode.lowercase(Locale.ROOT).lowercase(Locale.ENGLISH).let {
                if (it == "do") "do_" else it
            }, "drawable", image.context.packageName)
            image.setImageResource(iconResId)
        }
    }
}
