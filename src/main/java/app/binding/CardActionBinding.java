/*
 * Inflates a card layout and binds its two buttons and two text views to a CardView root. inflate
 * looks up each required child in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first child the layout
 * lacks. The getters return the same fields under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionBinding implements ViewBinding
{
    public final CardView rootView;
    public final MaterialButton primary;
    public final MaterialButton secondary;
    public final TextView thumbnailView;
    public final TextView title;

    public CardActionBinding(final CardView rootView, final MaterialButton primary, final MaterialButton secondary, final TextView thumbnailView, final TextView title) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
        this.thumbnailView = thumbnailView;
        this.title = title;
    }

    public static CardActionBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated without attaching, so parent only supplies layout parameters and the caller
        // must add getRoot() to a hierarchy itself.
        final View inflate = inflater.inflate(2131558467, parent, false);
        // id always holds the ID of the lookup in progress, so a failed check falls through with
        // that ID still set. For example, if the second button is missing, id is 2131361937 when
        // the message is built.
        int id = 2131361931;
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(inflate, 2131361931);
        if (materialButton != null) {
            id = 2131361937;
            final MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(inflate, 2131361937);
            if (materialButton2 != null) {
                final CardView cardView = (CardView)inflate;
                id = 2131362412;
                // This image view must exist, but it is not kept in the binding.
                if ((ImageView)ViewBindings.findChildViewById(inflate, 2131362412) != null) {
                    id = 2131362973;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362973);
                    if (textView != null) {
                        id = 2131362974;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131362974);
                        if (textView2 != null) {
                            return new CardActionBinding(cardView, materialButton, materialButton2, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The popup's views under the names its dialogs read: allow and later buttons, description, title. */
    public MaterialButton getBtnAllow() { return primary; }

    public MaterialButton getBtnLater() { return secondary; }

    /**
     * Returns the text view stored as thumbnailView, which is looked up fourth, before title.
     */
    public TextView getSubtitleView() { return thumbnailView; }

    public TextView getTitleView() { return title; }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
