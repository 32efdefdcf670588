/*
 * Shows a web page in a WebView under a toolbar, with both the page URL and the toolbar title
 * taken from the launch data returned by getData(); the other lifecycle hooks do nothing here.
 */
package com.teltatro.chamkasupplier.ui

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.extension.getData

class TermConditionActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_term_condition
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val data = getData()
        // Both entries must be present and be Strings, otherwise the cast throws and onCreated
        // fails before anything is shown.
        val url = data["url"] as String
        val title = data["title"] as String
        val toolbar = findViewById<Toolbar>(R.id.sec_toolbar)
        supportActionBar(toolbar, title, false)

        findViewById<WebView>(R.id.web_view).loadUrl(
            url
        )
        // Caching is switched off on the same WebView's settings, and cacheMode is set to
        // LOAD_NO_CACHE.
        findViewById<WebView>(R.id.web_view).settings.setAppCacheEnabled(false)
        findViewById<WebView>(R.id.web_view).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
    }

    override fun setPresenter() {
    }

    override fun onCompleted() {
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }
}
