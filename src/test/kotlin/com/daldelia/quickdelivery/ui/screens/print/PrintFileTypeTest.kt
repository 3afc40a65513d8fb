/*
 * Drives the print screen's file-upload path under Robolectric and checks which picked files it
 * keeps. Each test gets its own stub HTTP server, whose address reaches the app through the
 * "app.api.base_url" system property. FilesProvider stands in for a document source: it reports a
 * MIME type from the file name's extension and serves a temp file grown to the byte count in the
 * URI's "size" query. pick() taps the upload view, checks that a GET_CONTENT picker was launched,
 * and hands a content URI back as the picker's result. The tests then read the error texts and the
 * view model's stored URI to see whether the file was refused or taken.
 */
package com.daldelia.quickdelivery.ui.screens.print

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class PrintFileTypeTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 is passed, so the real address is always read back from baseUrl() rather than
        // assumed.
        server = StubServer.start(0, File("stubs/server/data"))
        // Set in @Before, so it is in place before any test builds the activity.
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        // Stopped after every test, so the next test starts a fresh server.
        server.stop()
    }

    /** Files whose type is their name's extension. */
    class FilesProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * "notes.zip" gives "zip", which maps to "application/zip" once openPrintScreen registers
         * it. A name with no '.' passes the whole name as the extension, since substringAfterLast
         * returns the input when the delimiter is missing. The !! throws for a URI with no path
         * segment.
         */
        override fun getType(uri: Uri): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment!!.substringAfterLast('.'))
        /**
         * The query, insert, delete and update overrides below are stubs that return null or 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // A new temp file on every open; the path segment is used as the suffix, so the file
            // name ends in, say, "big.pdf".
            val file = File.createTempFile("print", uri.lastPathSegment)
            // setLength sets the exact size from "?size=" without writing any content, so
            // "size=10000001" gives a file of 10000001 bytes. The !! throws if the query has no
            // "size".
            RandomAccessFile(file, "rw").use { it.setLength(uri.getQueryParameter("size")!!.toLong()) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
    }

    private fun pick(activity: CalvizoPrintActivity, uri: String) {
        // The upload control is found by its tag and clicked; this click is expected to start the
        // file picker.
        activity.window.decorView.findViewWithTag<View>(CalvizoPrintLandingPageFragment.TAG_UPLOAD).performClick()
        // This takes the most recent start-for-result that was recorded. It is null if nothing was
        // started, and the next line then fails.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The result comes back as RESULT_OK with the URI as its data, the shape a real picker
        // returns.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        // Runs the work posted while the result is handled, so the assertions see the updated
        // views.
        ShadowLooper.idleMainLooper()
    }

    private fun openPrintScreen(): CalvizoPrintActivity {
        // These register the extensions that FilesProvider.getType looks up in this same
        // MimeTypeMap singleton.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        Robolectric.setupContentProvider(FilesProvider::class.java, "files")
        // setup() takes the activity through create, start and resume, so its views exist before
        // pick() searches them.
        return Robolectric.buildActivity(CalvizoPrintActivity::class.java).setup().get()
    }

    @Test
    fun aFileOfATypeThatCannotBePrintedIsRefused() {
        val activity = openPrintScreen()
        val root = activity.window.decorView
        // The file is a small 100 bytes, so only its type can cause the refusal.
        pick(activity, "content://files/notes.zip?size=100")

        assertEquals("File type not supported", root.findViewWithTag<TextView>(CalvizoPrintLandingPageFragment.TAG_ERROR_TITLE).text.toString())
        assertEquals(
            "Files of type ZIP cannot be printed",
            root.findViewWithTag<TextView>(CalvizoPrintLandingPageFragment.TAG_ERROR_SUBTITLE).text.toString(),
        )
        val landing = activity.currentFragment as CalvizoPrintLandingPageFragment
        // A refused file leaves no URI in the view model.
        assertNull(landing.getPrintViewModel().fileUriObserver.value)
    }

    @Test
    fun aPdfOfUpTo10MbIsTakenAndALargerOneIsRefused() {
        val activity = openPrintScreen()
        val root = activity.window.decorView
        val landing = activity.currentFragment as CalvizoPrintLandingPageFragment

        // One byte over 10000000 is refused, while exactly 10000000 is taken below, so the limit
        // includes 10000000 bytes.
        pick(activity, "content://files/big.pdf?size=10000001")
        assertEquals("File is too large", root.findViewWithTag<TextView>(CalvizoPrintLandingPageFragment.TAG_ERROR_TITLE).text.toString())
        assertNull(landing.getPrintViewModel().fileUriObserver.value)

        pick(activity, "content://files/resume.pdf?size=10000000")
        // The URI is stored whole, query string included.
        assertEquals("content://files/resume.pdf?size=10000000", landing.getPrintViewModel().fileUriObserver.value.toString())
        assertEquals("pdf", landing.getPrintViewModel().fileType)
        // The stored type is lower-case "pdf", while the label shows it upper-cased before the
        // file name.
        assertEquals("PDF: resume.pdf", root.findViewWithTag<TextView>(CalvizoPrintLandingPageFragment.TAG_FILE).text.toString())
    }
}
