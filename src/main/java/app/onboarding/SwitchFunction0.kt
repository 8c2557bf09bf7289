/*
 * Wraps a no-argument function and checks or reshapes its result by caseId: most ids cast it to
 * ViewModelStoreOwner, four pass it through, and the rest handle a list, a call made only for its
 * effect, or a preferences file.
 */
package app.onboarding

import java.io.File
import okio.Path.Companion.toOkioPath

class SwitchFunction0(
    val caller: kotlin.jvm.functions.Function0<*>,
    val caseId: Int
) : kotlin.jvm.functions.Function0<Any?>{
    override fun invoke(): Any? {
        return when(caseId){
            0, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
                17, 20, 21, 22, 23, 24 -> caller.invoke() as androidx.lifecycle.ViewModelStoreOwner
            4, 5, 18, 19 -> caller.invoke()
            25 -> {
                try {
                    caller.invoke() as kotlin.collections.List<*>
                }catch (exception: javax.net.ssl.SSLPeerUnverifiedException){
                    kotlin.collections.emptyList<Any>()
                }
            }

            26 -> {
                // The result is dropped, and true is returned once the call completes.
                caller.invoke()
                true
            }


            27->{
                val file = caller.invoke() as File
                val name = file.name
                // For example, "a.preferences_pb" yields preferences_pb and passes, while "a.txt"
                // or a name without a dot fails with IllegalStateException.
                val extension = name.substringAfterLast('.', "")
                check(extension == "preferences_pb"){
                    "File extension for file: $file does not match required extension for" +
                            " Preferences file: preferences_pb"
                }
                val internalFilePath = file.absoluteFile.toOkioPath()
                internalFilePath
            }

            else -> caller.invoke() as androidx.lifecycle.ViewModelStoreOwner
        }
    }
}
