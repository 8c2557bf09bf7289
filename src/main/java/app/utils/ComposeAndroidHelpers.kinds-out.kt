// Out of the build. The kinds of ComposeAndroidHelpers that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ComposeAndroidHelpers.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ComposeAndroidHelpers.kt, first commit lines 3-17:
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize

// ComposeAndroidHelpers.kt, first commit lines 21-23:
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight

// ComposeAndroidHelpers.kt, first commit lines 28-32:
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface

// ComposeAndroidHelpers.kt, first commit lines 34-36:
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

// ComposeAndroidHelpers.kt, first commit lines 38-40:
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

// ComposeAndroidHelpers.kt, first commit lines 42-53:
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

// ComposeAndroidHelpers.kt, first commit lines 63-82:
import common.AppTextField
import common.logError
import common.logNotice
import common.logWarning
import crash.ExceptionGuard
import dashboard.DashboardCardContent
import dashboard.DashboardEventHandler
import emoji.MetaBoxInfo
import input.inputColors
import install.InstallReferrerDetails
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLDecoder
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.cert.Certificate

// ComposeAndroidHelpers.kt, first commit lines 84-88:
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import keyboard.rememberImeState

// ComposeAndroidHelpers.kt, first commit lines 94-105:
import logging.Logger
import onboarding.OnboardingContent
import onboarding.OnboardingState
import org.json.JSONException
import org.json.JSONObject
import pager.PageItemInfo
import pager.PageScrollState
import quirks.CameraQuirks
import referrer.queryInstallReferrers
import report.ReportEvent
import report.ReportPlaceholder
import report.ReportUiState

// ComposeAndroidHelpers.kt, first commit lines 107-112:
import sqlite.DatabaseRefHolder
import sqlite.WrappedDatabase
import style.appColors
import style.appPalette
import style.appTypography
import textfield.TextFieldLimits

// ComposeAndroidHelpers.kt, first commit lines 114-122:
import theme.LocalAppDimens
import theme.LocalAppTypography
import tls.CipherSuite
import tls.TlsConnectionInfo
import tls.TlsVersion
import util.immutableListOf
import welcome.WelcomeActions
import widgets.SecondaryButton
import work.WorkerThreadFactory

// ComposeAndroidHelpers.kt, first commit lines 129-318:
    @Composable
    @JvmStatic
    fun TextLinkButton(
        text: String,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(16.dp),
        textStyle: TextStyle = LocalAppTypography.current.button,
        color: Color = LocalAppColors.current.text.accent,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // Material TextButton handles the click and ripple; the caller's contentPadding replaces
        // its default, so the 16 dp default here sets the space around the label.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = contentPadding
        ) {
            // Color and style come from the parameters, which default to the app's accent text
            // color and button typography, read from composition locals at the call site.
            Text(text = text, color = color, style = textStyle)
        }
    }

    /**
     * The Card overload that takes onClick is marked experimental in Material, which is why the
     * opt-in is needed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @JvmStatic
    fun IconCardButton(
        text: String,
        icon: Painter,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        elevation: Dp = LocalAppDimens.current.elevation,
        iconSize: Dp = 16.dp,
        tint: Color = Color.Unspecified
    ) {
        // Height is fixed at 48 dp whatever modifier is passed. RoundedCornerShape with an Int
        // means a percent of the shorter side, so on a 48 dp tall card 12 gives corners of about
        // 5.76 dp.
        Card(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            shape = RoundedCornerShape(12),
            backgroundColor = LocalAppColors.current.background.surface,
            elevation = elevation
        ) {
            // The icon and label sit side by side, centered vertically, with no spacing between
            // them.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the icon as decorative, since the text carries
                // the meaning; with the default Unspecified tint, Icon draws the painter in its
                // own colors.
                Icon(painter = icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = tint)
                Text(text = text)
            }
        }
    }

    @Composable
    @JvmStatic
    fun DashboardCard(onEvent: DashboardEventHandler) {
        // The surface spans the full width with 20 percent corners; the same event handler is
        // passed straight through to the card content.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20),
            color = LocalAppColors.current.background.surface
        ) {
            DashboardCardContent(onEvent)
        }
    }

    @Composable
    @JvmStatic
    fun ReportScreen(state: ReportUiState, onEvent: (ReportEvent) -> Unit) {
        // Order matters: the background is drawn before systemBarsPadding, so the primary color
        // fills behind the status and navigation bars while the children are inset from them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().primary, RectangleShape)
                .systemBarsPadding()
        ) {
            // Keyboard visibility from this state drives both the bottom spacer height and the
            // focus release further down.
            val imeState = rememberImeState()
            // remember keeps one FocusRequester across recompositions, so the text field and both
            // effects below share the same requester.
            val focusRequester = remember { FocusRequester() }
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null titleRes falls back to a fixed string resource; messageRes below works
                // the same way.
                Text(
                    text = stringResource(state.titleRes ?: 2131886510),
                    style = appTypography().title
                )
                // Close, TextChanged and Submit reach the owner only through onEvent; apart from
                // focus, the screen keeps no state of its own and draws everything from state.
                IconButton(onClick = { onEvent(ReportEvent.Close) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            Spacer(Modifier.height(18.dp))
            Text(
                text = stringResource(state.messageRes ?: 2131887076),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                textAlign = TextAlign.Start,
                style = appTypography().body
            )
            Spacer(Modifier.height(16.dp))
            // The field always shows state.text, so an edit appears only once the owner of the
            // state has applied the TextChanged event.
            AppTextField(
                value = state.text,
                onValueChange = { onEvent(ReportEvent.TextChanged(it)) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .height(150.dp)
                    .padding(horizontal = 22.dp)
                    .fillMaxWidth()
                    .background(appColors().primary, RectangleShape),
                textStyle = appTypography().input,
                placeholder = { ReportPlaceholder(state) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                limits = TextFieldLimits(),
                shape = RoundedCornerShape(4.dp),
                colors = inputColors(appColors().text, appColors().text, appColors().border),
                contentPadding = PaddingValues(16.dp)
            )
            // The weighted spacer takes all the height left over in the Column, which pushes the
            // submit button to the bottom.
            Spacer(Modifier.weight(1f))
            // isLoading follows state.isSending, so the owner's send status is what switches the
            // button into its loading form.
            PrimaryButton(
                textRes = 2131886965,
                onClick = { onEvent(ReportEvent.Submit) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                isLoading = state.isSending
            )
            // The gap under the button grows to 96 dp while the keyboard is shown and drops back
            // to 24 dp when it hides.
            Spacer(Modifier.height(if (imeState.value.isVisible) 96.dp else 24.dp))
            // Keyed on Unit, this runs once when the screen enters composition, so the field gets
            // focus when the screen opens and not again on recomposition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // This restarts each time visibility flips. When the keyboard has just been hidden it
            // calls freeFocus on the field's requester; when the keyboard shows, it does nothing.
            LaunchedEffect(imeState.value.isVisible) {
                if (!imeState.value.isVisible) {
                    focusRequester.freeFocus()
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun OnboardingScreen(state: OnboardingState, actions: WelcomeActions) {
        // The background comes before systemBarsPadding, so the surface color reaches under the
        // system bars while OnboardingContent is inset from them.
        Surface(
            modifier = Modifier
                .background(LocalAppColors.current.background.surface, RectangleShape)
                .systemBarsPadding()
        ) {
            OnboardingContent(state, actions)
        }
    }

    @Composable
    @JvmStatic
    fun WelcomeScreen(actions: WelcomeActions) {
        Column(
            modifier = Modifier.fillMaxSize().background(appPalette().background, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop scales the image to fill the full width and cuts off whatever overflows; both
            // images use the same description resource.
            Image(
                painter = painterResource(2131232930),
                contentDescription = stringResource(2131886296),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(2131886631),
                style = appTypography().headline.copy(color = appColors().primary)
            )
            Text(
                text = stringResource(2131886509),
                style = appTypography().subtitle.copy(color = appColors().primary)
            )
            Text(
                text = stringResource(2131886348),
                style = appTypography().body.copy(color = appColors().primary)
            )
            // weight(1f) gives this image whatever height the texts and the button leave, and the
            // padding is taken out of that share.
            Image(
                painter = painterResource(2131232689),
                contentDescription = stringResource(2131886296),
                modifier = Modifier.weight(1f).padding(top = 48.dp, bottom = 12.dp),
                contentScale = ContentScale.Crop
            )
            // The inset is applied here, not on the outer column, so only the button stays clear
            // of the navigation bar while the images reach the screen edges.
            Column(modifier = Modifier.padding(bottom = 48.dp).systemBarsPadding()) {
                // The click wraps a call to actions.onStartClick, so the actions object is read at
                // click time.
                SecondaryButton(
                    textRes = 2131886775,
                    onClick = { actions.onStartClick() },
                    modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp),
                    textStyle = appTypography().body
                )
            }
        }
    }


// ComposeAndroidHelpers.kt, first commit lines 334-371:
    @JvmStatic
    public fun createThreadPool(daemon: Boolean): ExecutorService {
        val factory = WorkerThreadFactory(daemon)
        // One processor is left free, then the count is clamped to 2..4. For example, 8 processors
        // give 7 and then 4 threads, 3 give 2, and a single processor gives 0, which is raised to
        // 2.
        val core = Runtime.getRuntime().availableProcessors() - 1
        val threads = Math.max(2, Math.min(core, 4))
        // A fixed pool keeps exactly that many threads and queues extra tasks on an unbounded
        // queue.
        return Executors.newFixedThreadPool(threads, factory)
    }

    @JvmStatic
    public fun findScrollOffset(viewModel: PageScrollState, scrollId: Int): Int {
        // Only visible pages are searched; if the current page is not among them, target stays 0.
        val containers = viewModel.layoutInfo.visiblePages
        var target = 0
        var matched: PageItemInfo? = null
        for (container in containers) {
            // The first visible page whose index equals the current page wins, and the loop stops
            // there.
            if (container.index == viewModel.scrollPosition.currentPage.intValue) {
                matched = container
                break
            }
        }
        val container = matched
        if (container != null) {
            target = container.offset
        }
        // When scrollId is 0, the division is avoided by using the page offset itself.
        val offset = if (scrollId == 0) {
            viewModel.scrollPosition.pageOffset.floatValue
        } else {
            -target.toFloat() / scrollId
        }
        // For a nonzero scrollId the terms cancel to pageOffset times scrollId. With pageOffset
        // 0.25, scrollId 400 and target 120, offset is -0.3, totalOffset is (0.25 + 0.3) * 400 -
        // 120 = 100, and the result is -100. For scrollId 0, totalOffset is -target, so the result
        // is 120.
        val totalOffset = (viewModel.scrollPosition.pageOffset.floatValue - offset) * scrollId - target
        return -totalOffset.roundToInt()
    }


// ComposeAndroidHelpers.kt, first commit lines 377-420:
    @JvmStatic
    public suspend fun waitForContext(context: Context) {
        // coroutineScope returns only after the block and every coroutine started in its scope
        // have finished; a failure there cancels the rest and is rethrown to the caller.
        coroutineScope {
            queryInstallReferrers(context)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun toTlsConnectionInfo(session: SSLSession): TlsConnectionInfo {
        // A missing cipher suite or protocol raises IllegalStateException through error, while the
        // two null-cipher names and the protocol "NONE" raise IOException, so callers can see two
        // kinds of failure.
        val cipherSuiteString = session.cipherSuite ?: error("cipherSuite == null")
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
            cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
        ) {
            throw IOException("cipherSuite == $cipherSuiteString")
        }
        // The suite and protocol names are turned into values through the CipherSuite and
        // TlsVersion lookups by their Java names.
        val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
        val tlsVersionString = session.protocol ?: error("tlsVersion == null")
        if ("NONE" == tlsVersionString) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

        // Peer certificates are read now. An unverified peer gives an empty list rather than a
        // failure, and the trailing lambda returns this list, which is already built.
        val peerCertificates: List<Certificate> = try {
            val certs = session.peerCertificates
            if (certs != null) immutableListOf(*certs) else emptyList()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList()
        }

        // Local certificates may be null when none were sent; that case also becomes an empty
        // list.
        val localCertificates = session.localCertificates

        return TlsConnectionInfo(
            tlsVersion, cipherSuite,
            if (localCertificates != null) immutableListOf(*localCertificates) else emptyList()
        ) { peerCertificates }
    }


// ComposeAndroidHelpers.kt, first commit lines 423-697:
    @JvmStatic
    public fun loadClassOrNull(className: String): Class<*>? {
        // When ExceptionGuard has this class disabled, each reflective helper here returns null
        // without trying anything.
        if (ExceptionGuard.isDisabled(ComposeAndroidHelpers::class.java)) return null
        try {
            // Class.forName with one argument also initializes the class, so its static
            // initializers run on first load.
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // A missing class is the expected case and gives null quietly. Any other Throwable
            // goes to ExceptionGuard.handle, and if handle returns, the result is still null.
            return null
        } catch (t: Throwable) {
            ExceptionGuard.handle(t, ComposeAndroidHelpers::class.java)
        }
        return null
    }

    @JvmStatic
    fun getDeclaredMethodOrNull(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (ExceptionGuard.isDisabled(ComposeAndroidHelpers::class.java)) return null
        try {
            try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself but
                // not inherited ones; the public variant below uses getMethod, which finds public
                // methods only, inherited ones included.
                return clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                return null
            }
        } catch (t: Throwable) {
            ExceptionGuard.handle(t, ComposeAndroidHelpers::class.java)
        }
        return null
    }

    @JvmStatic
    fun getPublicMethodOrNull(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (ExceptionGuard.isDisabled(ComposeAndroidHelpers::class.java)) return null
        try {
            try {
                return clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                return null
            }
        } catch (t: Throwable) {
            ExceptionGuard.handle(t, ComposeAndroidHelpers::class.java)
        }
        return null
    }

    @JvmStatic
    fun getWrappedDatabase(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
        val cached = refHolder.database
        // The cached wrapper is reused only while its delegate equals the given database. A
        // different database replaces the cache, so switching one holder between two databases
        // builds a new wrapper on each switch.
        if (cached != null && cached.delegate == sqLiteDatabase) {
            return cached
        }
        val wrapped = WrappedDatabase(sqLiteDatabase)
        refHolder.database = wrapped
        return wrapped
    }

    @JvmStatic
    fun invokeReflectively(method: Method, clazz: Class<*>, receiver: Any?, vararg args: Any?): Any? {
        if (ExceptionGuard.isDisabled(ComposeAndroidHelpers::class.java)) return null
        try {
            // clazz.cast throws ClassCastException for a receiver of the wrong type, which lands
            // in the outer catch and goes to ExceptionGuard. A null receiver is passed on
            // unchanged, as for static methods.
            val on = if (receiver != null) clazz.cast(receiver) else receiver
            try {
                // Access errors and exceptions thrown inside the target both give null, so a null
                // result looks the same as a method that returned null or nothing.
                return method.invoke(on, *args)
            } catch (e: IllegalAccessException) {
                return null
            } catch (e: InvocationTargetException) {
                return null
            }
        } catch (t: Throwable) {
            ExceptionGuard.handle(t, ComposeAndroidHelpers::class.java)
        }
        return null
    }

    @JvmStatic
    fun isFlashAvailable(characteristics: CameraCharacteristicsWrapper): Boolean {
        // A BufferUnderflowException from the read always ends as false. The quirk lookup only
        // chooses between a warning for devices listed as known to throw and an error log, with
        // the exception, for all others.
        val flashInfo: Boolean? = try {
            characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        } catch (e: BufferUnderflowException) {
            if (CameraQuirks.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                logWarning(
                    "FlashAvailability",
                    String.format(
                        "Device is known to throw an exception while checking flash availability." +
                            " Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    )
                )
            } else {
                logError(
                    "FlashAvailability",
                    String.format(
                        "Exception thrown while checking for flash availability on device not known to" +
                            " throw exceptions during this check. Please file an issue at https://issue" +
                            "tracker.google.com/issues/new?component=618491&template=1257717 with this" +
                            " error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    ),
                    e
                )
            }
            false
        }
        // A null from the missing key is logged as a notice and reported as no flash.
        if (flashInfo == null) {
            logNotice("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
        }
        return flashInfo ?: false
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    public fun getMetaInstallReferrer(context: Context, path: String): InstallReferrerDetails? {
        // The same three columns are requested here and then looked up by name, so a provider that
        // omits any one of them yields null.
        val columnNames = arrayOf(
            "install_referrer",
            "is_ct",
            "actual_timestamp"
        )
        // use closes the cursor on every return inside the block; only the first row is read. A
        // null cursor skips the block, and the method returns null at the end.
        context.contentResolver.query(Uri.parse(path), columnNames, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                Logger.d("getMetaInstallReferrerDetails - cursor is empty or null for provider $path")
                return null
            }
            val actualTimestampColumnIndex =
                cursor.getColumnIndex("actual_timestamp")
            val isClickColumnIndex =
                cursor.getColumnIndex("is_ct")
            val installReferrerColumnIndex =
                cursor.getColumnIndex("install_referrer")

            if (actualTimestampColumnIndex == -1 ||
                isClickColumnIndex == -1 ||
                installReferrerColumnIndex == -1
            ) {
                Logger.w("getMetaInstallReferrerDetails - Required column not found in cursor for provider $path")
                return null
            }

            val actualTimeMillis = cursor.getLong(actualTimestampColumnIndex)
            // Only a stored value of exactly 1 counts as click-through; 0 or any other value is
            // logged as view-through.
            val isClickThrough = cursor.getInt(isClickColumnIndex) == 1
            val installReferrer = cursor.getString(installReferrerColumnIndex)
            val utmContent: String = try {
                // The referrer is URL-decoded, then every occurrence of "utm_content=" is removed,
                // so utm_content={"t":5} becomes {"t":5}. Malformed escapes throw
                // IllegalArgumentException and give null.
                val decoded = URLDecoder.decode(installReferrer, "UTF-8")
                decoded.replace("utm_content=", "")
            } catch (iae: IllegalArgumentException) {
                Logger.w("getMetaInstallReferrerDetails - Error decoding URL: $iae")
                return null
            }
            if (utmContent.isEmpty()) {
                Logger.w("getMetaInstallReferrerDetails - utm_content is empty for provider $path")
                return null
            }
            val logMessage =
                "getMetaInstallReferrerDetails - Got Meta Install Referrer as " +
                    (if (isClickThrough) "click-through " else "view-through ") +
                    "from provider " + path + ": " + installReferrer
            // The message goes to Log.i only when the logger is enabled and its level's severity
            // is at least 3.
            if (Logger.getEnabled() && 3 <= Logger.getLevel().severity && logMessage.isNotEmpty()) {
                Log.i("BranchSDK", logMessage)
            }
            try {
                // The remaining text must be a JSON object with a numeric "t", which becomes the
                // latency window. The record keeps the raw referrer string, not the stripped JSON,
                // and any JSON failure gives null.
                val payloadJson = JSONObject(utmContent)
                val latencyWindow = payloadJson.getLong("t")
                return InstallReferrerDetails(
                    "Meta",
                    installReferrer,
                    latencyWindow,
                    isClickThrough,
                    actualTimeMillis
                )
            } catch (je: JSONException) {
                Logger.w("getMetaInstallReferrerDetails - JSONException in queryProvider: $je")
                return null
            }
        }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun parseMetaBox(mappedBuffer: MappedByteBuffer): MetaBoxInfo {
        // duplicate shares the bytes but has its own position and byte order, so the caller's
        // mapped buffer is not moved; the little-endian switch below changes only this copy.
        val byteBuffer = mappedBuffer.duplicate()
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
        // A 4-byte field is skipped and an unsigned 16-bit entry count is read; the next 6 bytes
        // are then skipped to reach the first 16-byte directory record.
        byteBuffer.position(byteBuffer.position() + 4)
        val entryCount = byteBuffer.short.toInt() and 65535
        // A count above 100 is rejected as unreadable rather than walked.
        if (entryCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        byteBuffer.position(byteBuffer.position() + 6)
        var metaBoxOffset: Long = -1L
        for (i in 0 until entryCount) {
            val type = byteBuffer.int
            byteBuffer.position(byteBuffer.position() + 4) // checksum
            // Masking with 4294967295 reads the offset as unsigned, so a value with its top bit
            // set stays positive instead of turning negative.
            val offset = byteBuffer.int.toLong() and 4294967295L
            byteBuffer.position(byteBuffer.position() + 4) // length
            // The loop stops at the first matching tag. With no match, metaBoxOffset stays -1 and
            // the method ends in the IOException.
            if (1835365473 == type) { // tag "meta"
                metaBoxOffset = offset
                break
            }
        }
        if (metaBoxOffset != -1L) {
            // The jump is relative to the current position, so the stored offset acts as an
            // absolute position in the duplicate; the 12 bytes after it are skipped before the
            // entry count.
            val delta = (metaBoxOffset - byteBuffer.position()).toInt()
            byteBuffer.position(byteBuffer.position() + delta)
            byteBuffer.position(byteBuffer.position() + 12)
            // Each following entry is 12 bytes: a tag, a start relative to the meta table, and a
            // length.
            val nameCount = byteBuffer.int.toLong() and 4294967295L
            for (i in 0 until nameCount) {
                val type = byteBuffer.int
                val start = byteBuffer.int.toLong() and 4294967295L
                val len = byteBuffer.int
                if (1164798569 == type || 1701669481 == type) { // tag "Emji" or "emji"
                    // On a match the position moves to start plus metaBoxOffset; for example, a
                    // table at 5000 with start 200 lands at 5200.
                    byteBuffer.position((start + metaBoxOffset).toInt())
                    val metaBoxInfo = MetaBoxInfo()
                    val bb: ByteBuffer = byteBuffer
                    bb.order(ByteOrder.LITTLE_ENDIAN)
                    // An int is read at the position without moving it and added to it. At 5200,
                    // an int of 16 stores position 5216; an int of 8 at 5216 then gives
                    // vtableStart 5208, and the short at 5208 becomes vtableSize.
                    val endianed = bb.getInt(bb.position())
                    val xmpLength = bb.position() + endianed
                    metaBoxInfo.buffer = bb
                    metaBoxInfo.position = xmpLength
                    val nameLength = xmpLength - bb.getInt(xmpLength)
                    metaBoxInfo.vtableStart = nameLength
                    metaBoxInfo.vtableSize = bb.getShort(nameLength)
                    return metaBoxInfo
                }
            }
        }
        // Reached when there is no matching table, or when the table holds no matching entry.
        throw IOException("Cannot read metadata.")
    }

