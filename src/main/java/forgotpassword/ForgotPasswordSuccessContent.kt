package forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.steps.app.steps.R

/** The reset email was sent: the confirmation and a button that closes [fragment]. */
@Composable
fun ForgotPasswordSuccessContent(fragment: ForgotPasswordSuccessFragment) {
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.forgot_password_success_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.forgot_password_success_message), Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
        Button(fragment::close, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.okay_got_it_text_label))
        }
    }
}

/** The fragment's view model of type [VM], from its own store. */
inline fun <reified VM : ViewModel> ForgotPasswordBaseFragment.vm(): VM = ViewModelProvider(this)[VM::class.java]

/** The confirmation screen's view model is the forgot-password screen's, which resends the email. */
typealias ForgotPasswordSuccessViewModel = ForgotPasswordViewModel
