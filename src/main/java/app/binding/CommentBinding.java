package app.binding;

import android.view.View;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the author text and an EmojiTextView body. The root is a plain View returned by getRoot().
 */
public final class CommentBinding implements ViewBinding
{
    public final View rootView;
    public final TextView author;
    public final EmojiTextView body;

    public CommentBinding(final View rootView, final TextView author, final EmojiTextView body) {
        this.rootView = rootView;
        this.author = author;
        this.body = body;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
