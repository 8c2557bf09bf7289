package m4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stands for androidx.viewbinding.ViewBinding under its shortened name: b() is getRoot().
 */
public interface a_2 extends ViewBinding {

    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
