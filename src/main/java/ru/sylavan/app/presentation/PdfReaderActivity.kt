/*
 * Shows a PDF whose URL comes from the intent in a renderer view. The action-bar title and
 * subtitle are filled the same way as on the payment WebView screen, and the up arrow closes the
 * screen.
 */
package ru.sylavan.app.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ru.sylavan.app.databinding.AcPdfviewerBinding

class PdfReaderActivity : AppCompatActivity() {

    private lateinit var pdfViewerBinding: AcPdfviewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfViewerBinding = AcPdfviewerBinding.inflate(layoutInflater)
        setContentView(pdfViewerBinding.root)

        val title = intent.getStringExtra(EXTRA_TITLE)

        val url = intent.getStringExtra(EXTRA_URL)


        // When a title is given, the URL is shown as the subtitle; otherwise the URL is the title.
        // All calls are guarded in case there is no action bar.
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            if (title != null) {
                this?.title = title
                this?.subtitle = url
            } else {
                this?.title = url
            }
        }

        // A missing URL extra is passed on as the string "null" because of toString(). The
        // activity's coroutine scope and lifecycle are handed to the renderer together with the
        // URL.
        pdfViewerBinding.rendererView.initWithUrl(
            url.toString(),
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        val TYPE_PDF = "pdf"
        val EXTRA_TITLE = PdfReaderActivity::class.java.name + ".EXTRA_TITLE"
        val EXTRA_URL = PdfReaderActivity::class.java.name + ".EXTRA_URL"

    }
}
