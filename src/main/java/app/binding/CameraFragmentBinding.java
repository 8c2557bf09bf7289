/*
 * View binding for the camera sheet. inflate loads the camera layout once and looks up the
 * preview, the control icons, the save button and the two groups that gather the picture-taking
 * controls and the review controls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

/**
 * The camera sheet (CameraFragment): the preview with its close, flash, lens and shutter controls,
 * and the taken picture's review with back-to-camera and save.
 */
public final class CameraFragmentBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final PreviewView preview;
    public final ImageView btnConfirm;
    public final ImageView ivClose;
    public final ImageView ivLight;
    public final ImageView ivRotate;
    public final ImageView ivTakePicture;
    public final ImageView ivBackToCam;
    public final Button btnSave;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * these two groups switches the taking controls and the picture review as wholes.
     */
    public final Group groupTakePicture;
    public final Group groupPictureOverview;

    public CameraFragmentBinding(ConstraintLayout rootView, PreviewView preview, ImageView btnConfirm, ImageView ivClose, ImageView ivLight,
            ImageView ivRotate, ImageView ivTakePicture, ImageView ivBackToCam, Button btnSave, Group groupTakePicture,
            Group groupPictureOverview) {
        this.rootView = rootView;
        this.preview = preview;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivLight = ivLight;
        this.ivRotate = ivRotate;
        this.ivTakePicture = ivTakePicture;
        this.ivBackToCam = ivBackToCam;
        this.btnSave = btnSave;
        this.groupTakePicture = groupTakePicture;
        this.groupPictureOverview = groupPictureOverview;
    }

    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent but not attached, so the parent supplies the layout
        // params and the code below adds it.
        View root = inflater.inflate(R.layout.camera_fragment, parent, false);
        // A null parent is skipped even when attachToParent is true, which leaves the view
        // detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The arguments follow the constructor's order. findViewById gives null for an id the
        // layout lacks, and the root cast throws if the layout root is not a ConstraintLayout.
        return new CameraFragmentBinding((ConstraintLayout) root, root.findViewById(R.id.preview), root.findViewById(R.id.btnConfirm),
                root.findViewById(R.id.ivClose), root.findViewById(R.id.ivLight), root.findViewById(R.id.ivRotate),
                root.findViewById(R.id.ivTakePicture), root.findViewById(R.id.ivBackToCam), root.findViewById(R.id.btnSave),
                root.findViewById(R.id.groupTakePicture), root.findViewById(R.id.groupPictureOverview));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
