// A keyboard-visibility library's listener under its shortened name (qf.c_2): c is told whether the
// soft keyboard is open. The library is not served; the app's listeners implement it.
package qf

interface c_2 {
    fun c(isVisible: Boolean)
}
