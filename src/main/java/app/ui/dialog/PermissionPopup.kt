/*
 * Shows a card popup with a title, a description and two buttons, building its view binding by
 * hand and sizing the window to the screen width minus side margins on each resume. Title and
 * description arrive as plain strings in the arguments, and the buttons report true or false to
 * popupClickListener through PopupButtonClickListener before closing the popup.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.PermissionPopupBinding
import app.interop.SharedHelpers
import app.permission.AllowClickListener
import app.sheet2.ScreenName
import app.util.AppUtils

@ScreenName(name = "PermissionPopup")
public class PermissionPopup : BalloonPopupWindow<PermissionPopupBinding>() {
   /**
    * Must be assigned before either button is clicked, or the click throws
    * UninitializedPropertyAccessException.
    */
   public lateinit var popupClickListener: AllowClickListener

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.setStyle(1, 2131952501)
   }

   /**
    * Looks up the four required children in order, and missingId always holds the ID currently
    * being looked up, so the exception names the first absent view; the root must also be a
    * CardView or the cast fails.
    */
   override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
      val view: View = inflater.inflate(2131558699, container, false)
      var missingId: Int = 2131361952
      val firstButton = ViewBindings.findChildViewById<Button>(view, 2131361952)
      if (firstButton != null) {
         missingId = 2131361953
         val secondButton = ViewBindings.findChildViewById<Button>(view, 2131361953)
         if (secondButton != null) {
            missingId = 2131362884
            val descriptionView = ViewBindings.findChildViewById<TextView>(view, 2131362884)
            if (descriptionView != null) {
               missingId = 2131363013
               val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363013)
               if (titleView != null) {
                  return PermissionPopupBinding(view as CardView,
                     firstButton,
                     secondButton,
                     descriptionView,
                     titleView)
               }
            }
         }
      }

      throw NullPointerException("Missing required view with ID: "
         + view.resources.getResourceName(missingId))
   }

   /**
    * Runs on every resume, so the width is set again each time; if intDpToPx(24) gives 48, a
    * 720-pixel-wide screen yields 720 - 48 - 48 = 624 pixels.
    */
   override fun onResume() {
      super.onResume()
      val dialog: Dialog? = this.getDialog()
      if (dialog != null) {
         val window: Window? = dialog.getWindow()
         if (window != null) {
            val attrs: LayoutParams = window.getAttributes()
            val horizontalMargin: Int = AppUtils.intDpToPx(24)
            val context: Context = this.requireContext()
            attrs.width = SharedHelpers.getScreenBounds(context).width() - horizontalMargin - horizontalMargin
            window.setAttributes(attrs)
         }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val bindingNotNullCheck: PermissionPopupBinding = binding!!

      val title:String?
      var description:String?
      title = arguments?.getString("title")
      description = arguments?.getString("description")

    if(title!=null)bindingNotNullCheck.titleView.text = title
      if(description!= null )bindingNotNullCheck.descriptionView.text = description
      // The first button reports true and the second false, and both dismiss the popup afterwards.
      bindingNotNullCheck.firstButton.setOnClickListener(PopupButtonClickListener(this,0))
      bindingNotNullCheck.secondButton.setOnClickListener( PopupButtonClickListener(this,1))
   }
 }
