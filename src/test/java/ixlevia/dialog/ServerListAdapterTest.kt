package ixlevia.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.ui.binding.ItemServerBinding
import app.v2ray.V2rayConfig
import ixlevia.storage.sharedpreferences.PreferencesStorage
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerListAdapterTest {
    private val berlin = V2rayConfig(name = "Germany 1", flag = "de", status = true)
    private val hamburg = V2rayConfig(name = "Germany 2", flag = "de", status = true)
    private val paris = V2rayConfig(name = "France 1", flag = "fr", status = true)
    /**
     * Germany groups two servers, so its row shows "2" below.
     */
    private val germany = V2rayAdapterModel(listOf(berlin, hamburg), "Germany", "de")

    private fun groups(open: Boolean) = listOf(
        AdapterItem.Parent(germany, open), AdapterItem.Child(berlin), AdapterItem.Child(hamburg),
        AdapterItem.Parent(V2rayAdapterModel(listOf(paris), "France", "fr"), false), AdapterItem.Child(paris),
    )

    /**
     * Idles the main looper until the adapter reaches count. It gives up after 100 rounds of about
     * 10 ms without failing.
     */
    private fun RecyclerView.settle(count: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter!!.itemCount == count) return
            Thread.sleep(10)
        }
    }

    @Test
    fun groupsExpandIntoTheirServersAndATappedServerIsReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Installed before the storage is made, as the test application does first.
        AndroidKeyStoreProvider.install()
        val adapter = ServerListAdapter(PreferencesStorage.getInstance(activity))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.onParentClick = { adapter.updateItems(groups(open = it == germany)) }
        var tapped: V2rayConfig? = null
        adapter.onChildClick = { tapped = it }

        adapter.updateItems(groups(open = false))
        // Closed groups show only their parents: 2 rows.
        list.settle(2)
        val row = DataBindingUtil.getBinding<ItemServerBinding>(list.getChildAt(0))!!
        assertEquals("Germany", row.countryText.text)
        assertEquals("2", row.statusText.text)

        row.root.performClick()
        // Germany opened: its parent, its 2 servers, and France's parent make 4 rows.
        list.settle(4)
        // Row 2 is Germany's second server, below its parent at 0 and Germany 1 at 1.
        list.getChildAt(2).performClick()
        assertEquals(hamburg, tapped)
    }
}
