/*
 * Inflates the gallery bottom-sheet layout and resolves its ten child views once, keeping them as
 * fields so the sheet can reach the preview, top bar, grid and permission overlay directly. Here
 * the constructor is private and does the lookups itself from the root, so inflate is the only way
 * to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the gallery sheet (GalleryBottomSheet): the preview with its grid lines and
 * counter, the top bar, the camera button, the photo grid and the no-permission overlay.
 */
public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PhotoView photoView;
    public final Group groupGridLines;
    public final TextView tvGalleryPreviewCounter;
    public final TextView tvCancel;
    public final TextView tvSelectedFolder;
    public final TextView tvDone;
    public final ImageButton ibCamera;
    public final RecyclerView rvGallery;
    public final ConstraintLayout cNoPermissionContainer;
    public final TextView btnPhotoAccess;

    /**
     * Each findViewById searches the whole tree under root. The cast to each field's type happens
     * on assignment, so a view of another type under the same id fails here rather than at first
     * use.
     */
    private GalleryBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.photoView = root.findViewById(R.id.photoView);
        this.groupGridLines = root.findViewById(R.id.groupGridLines);
        this.tvGalleryPreviewCounter = root.findViewById(R.id.tvGalleryPreviewCounter);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        this.tvSelectedFolder = root.findViewById(R.id.tvSelectedFolder);
        this.tvDone = root.findViewById(R.id.tvDone);
        this.ibCamera = root.findViewById(R.id.ibCamera);
        this.rvGallery = root.findViewById(R.id.rvGallery);
        this.cNoPermissionContainer = root.findViewById(R.id.cNoPermissionContainer);
        this.btnPhotoAccess = root.findViewById(R.id.btnPhotoAccess);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the sheet's own root, which the constructor
        // then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GalleryBinding(root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
