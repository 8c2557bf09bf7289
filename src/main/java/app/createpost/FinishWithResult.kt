/*
 * Review text and images sent from the model to the sheet on submit.
 */
package app.createpost

import com.steps.app.steps.v3.ui.model.post.Attachment

data class FinishWithResult(val blurb:String,val images:ArrayList<Attachment>)
